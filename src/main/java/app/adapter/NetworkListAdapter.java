/*
 * Backs an Android list or spinner with rows built from one of two data shapes, chosen by which
 * constructor is called. In network mode each element is a JSONObject: two of its fields fill the
 * title and info texts, and a third, lower-cased, is matched against a long ordered chain of
 * substring keys to pick an icon. In server mode each element is a String[]: its first entry is
 * upper-cased and matched the same way to pick a flag drawable, and it also fills the title and
 * picks the description text. The final field mode, fixed in the constructor, is read by every
 * override and by createItemView to route each call to the right list access or row builder.
 */
package app.adapter;

import util.Strings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dev.master.jiocard.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Extends the raw ArrayAdapter type, so items come back as Object and each path casts them: to
 * JSONObject in network mode and to String[] in server mode. The Java compile-time type of the
 * constructor argument, not the runtime contents, decides the mode, so a caller must pick the
 * static type of the list it passes with care.
 */
public class NetworkListAdapter extends ArrayAdapter{

    // 0: network list of JSONObject entries, 1: server list of String[] entries
    public final int mode;

    /**
     * Kept so that network rows can be inflated with it. Server rows use getContext() instead,
     * which returns the context handed to the ArrayAdapter constructor, so both paths inflate with
     * the same context.
     */
    public Context context;
    /**
     * Holds the same list object that is passed to the ArrayAdapter constructor. It is declared as
     * Object, so network-mode code casts it back to List before each use. Replacing this field
     * after construction would make the network-mode getCount and getItem read a different list
     * than the one ArrayAdapter and getPosition use.
     */
    public Object data;

    /**
     * Spinner drop-down rows are built the same way as the collapsed view. convertView is ignored,
     * so each call inflates a fresh layout instead of reusing a recycled row.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // mode never changes after construction, and both branches call createItemView, which
        // makes its own mode decision. The result for a position is therefore the same whichever
        // branch runs.
        switch (mode) {
            case 0:
                return createItemView(position, parent);
            default:
                return createItemView(position, parent);
        }
    }

    /**
     * Called by the list or spinner for each visible position. Like getDropDownView, it builds a
     * new row on every call through createItemView, and it passes no recycled view along.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both cases go to createItemView; the real network or server split happens there, based
        // on the same mode field.
        switch (mode) {
            case 0:
                return createItemView(position, parent);
            default:
                return createItemView(position, parent);
        }
    }

    /**
     * The list uses this count to decide how many positions it will ask getView and getItem for.
     * The value must match the list that getItem reads; otherwise positions go out of range.
     */
    @Override
    public int getCount() {
        // Network mode reads the size of the stored data list directly. Server mode asks
        // ArrayAdapter, which counts the list it was constructed with. Both are the same object
        // unless data is reassigned later.
        switch (mode) {
            case 0:
                return ((List) data).size();
            default:
                return super.getCount();
        }
    }

    /**
     * createView reads server items through super.getItem, while network rows read data directly.
     * A caller that uses getItem gets the JSONObject or String[] for that position, matching what
     * the row shows.
     */
    @Override
    public Object getItem(int position) {
        // Network mode indexes the stored list itself. An index outside 0 to getCount()-1 throws
        // IndexOutOfBoundsException from the List implementation.
        switch (mode) {
            case 0:
                return ((List) data).get(position);
            default:
                return super.getItem(position);
        }
    }

    /**
     * Looks up an item's index, for example to preselect a spinner entry from a known item.
     * ArrayAdapter finds it with indexOf on its own list, so matching uses equals on the stored
     * element.
     */
    @Override
    public int getPosition(Object item) {
        // Both modes use ArrayAdapter's lookup. A JSONObject does not override equals, so in
        // network mode only the same instance is found; an equal-looking copy gives -1.
        switch (mode) {
            case 0:
                return super.getPosition(item);
            default:
                return super.getPosition(item);
        }
    }
    /**
     * Chosen by Java overload resolution whenever the argument's static type is ArrayList, because
     * this overload is more specific than the List one. For example, new NetworkListAdapter(ctx,
     * new ArrayList<JSONObject>()) still lands here and sets server mode, and createView would
     * then fail to cast a JSONObject to String[].
     */
    public NetworkListAdapter(Context context, ArrayList data) {
        // The server_item layout id given to ArrayAdapter is never used for inflation here,
        // because createView inflates that layout itself with its own parent and attach settings.
        super(context, R.layout.server_item,data);
        this.mode = 1;
        this.data = data;
        this.context = context;
    }

    /**
     * Reached only when the argument's static type is List or another non-ArrayList List type, for
     * example a variable declared as List or a LinkedList. This selects network mode, where every
     * element must be a JSONObject.
     */
    public NetworkListAdapter(Context context, List data) {
        // As with the other constructor, ArrayAdapter gets a layout id that the overridden getView
        // never passes to its own inflation; the network row is inflated in createItemView.
        super(context, R.layout.network_item,data);
        this.mode = 0;
        this.data = data;
        this.context = context;
    }

    //Builds the row for the current mode
    public View createItemView(int position, ViewGroup parent) {
        // Only mode 0 is handled inline. Every other value falls to the default branch and gets a
        // server row, so mode 1 and any future value are treated the same.
        switch (mode) {
            case 0: {
                final View result;
                TextView network_item_title;
                TextView network_item_info;
                ImageView network_item_icon;

                // Passing parent with attachToRoot false lets the parent's layout params apply to
                // the row root while leaving it unattached. The list or spinner attaches the
                // returned view itself; attaching here would make it add the same child twice.
                result = LayoutInflater.from(context).inflate(R.layout.network_item, parent, false);

                // These ids must exist in network_item. If one is missing, its lookup returns null
                // and the first setText or setImageResource on it throws. The surrounding catch
                // then swallows that exception and leaves the row partly filled.
                network_item_title = result.findViewById(R.id.network_item_title);
                network_item_info = result.findViewById(R.id.network_item_info);
                network_item_icon = result.findViewById(R.id.network_item_icon);

                // Covers every step that reads the entry. These include a JSONException from
                // getString on a missing key, a ClassCastException if an element is not a
                // JSONObject, and an index error from the split below. Any failure stops filling
                // at that point, so fields set before it keep their values and later ones keep the
                // layout defaults.
                try {
                    // Reads from the data field rather than getItem. This gives the same element,
                    // because in network mode getItem also indexes data.
                    JSONObject item = (JSONObject) ((List) data).get(position);
                    // When the field contains the separator, only the text before its first
                    // occurrence is shown; a value like X<sep>Y displays X. split treats the
                    // separator as a regular expression. A value that starts with it yields an
                    // empty title. A value made only of separators yields an empty array, so [0]
                    // throws and the catch leaves title, info and icon unset.
                    network_item_title.setText(item.getString(Strings.text("","")).contains(Strings.text("",""))
                            ? item.getString(Strings.text("","")).split(Strings.text("",""))[0]
                            : item.getString(Strings.text("","")));
                    // The info line shows the field's full value with no trimming. A missing key
                    // throws here, after the title is already set, so the row keeps its title but
                    // loses its info and icon.
                    network_item_info.setText(item.getString(Strings.text("","")));
                    // The value is lower-cased with the default locale before the chain below,
                    // which tests it with contains and takes the first branch that matches. Order
                    // therefore decides the icon: a value holding two keys gets the earlier
                    // branch's drawable. The final else chooses between two drawables with one
                    // more contains test, so every value that reaches the chain gets some icon.
                    final String network = item.getString(Strings.text("","")).toLowerCase();
                    //get the network icon
                    if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_wifi);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_etisalat);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_du);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(2131231223);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_stc);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_mobily);
                    else if (network.contains(Strings.text("","")) || network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(2131231216);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(2131231217);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(2131231166);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_dhiraagu);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_lebera);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(2131231142);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_robi);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(2131231084);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(2131231106);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_starhub);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_imagin);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_whatsapp);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_facebook);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_twitter);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_youtube);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_wechat);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_netflix);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_tiktok);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_bkash);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_deezer);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_etisalat);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_friendi);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(2131231121);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_grameenphone);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_imo);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_instagram);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(2131231140);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_jazz);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_messanger);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_mobitel);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_mtn);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_omantel);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_drago);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(2131231174);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_singtel);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(2131231190);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(2131231191);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_telenor);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_teletalk);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_virgin);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(2131231214);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_viva_kuwait);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_wifi);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_your_freedom);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_zee);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_zong);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_banglalink);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_gp);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_dst);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(2131231119);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_flexi);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_gmail);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_likee);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_nogod);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(2131231171);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_progresif);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_snapchat);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_starhub);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_uber);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_unfone);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(2131231208);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_video_game);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_zoom);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_stream);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_nos);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_soundcloud);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_vinaphone);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(2131231182);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_starhub);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_alo);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_du);
                    else if (network.contains(Strings.text("","")))
                        network_item_icon.setImageResource(R.drawable.ic_starhub);
                    else
                        network_item_icon.setImageResource(network.contains(Strings.text("",""))
                                ? R.drawable.ic_batelco : 2131231144);
                } catch (Exception e) {
                    // an unreadable entry keeps the inflated row as it is
                }
                // The row is returned whether or not filling succeeded, so a bad entry still takes
                // up its position in the list instead of breaking the whole adapter.
                return result;
            }
            default:
                // Server mode has no try block. An element that is not a String[], or one with no
                // entries, throws out of getView to the calling list.
                return createView(position, parent);
        }
    }

    /**
     * Builds one server row: it inflates server_item, derives an upper-cased key from the item's
     * first string, and then sets the flag icon, title and description from it.
     */
    private View createView(int position, ViewGroup parent) {

        final View result;
        ImageView server_item_icon;
        TextView server_item_title;
        TextView server_description;

        // getContext() returns the context given to the ArrayAdapter constructor, the same object
        // as the context field, so inflation and theming match network rows.
        result = LayoutInflater.from(getContext()).inflate(R.layout.server_item, parent, false);

        // The three views must exist in server_item. A missing id returns null, and the first call
        // on it throws, because nothing in this method catches.
        server_item_icon = result.findViewById(R.id.server_item_icon);
        server_item_title = result.findViewById(R.id.server_item_title);
        server_description = result.findViewById(R.id.server_description);

        // Element 0 of the item array is upper-cased with the default locale and used only for
        // matching. The title below uses the original case. The item comes from super.getItem, so
        // it is read from ArrayAdapter's own list.
        final String str_1 = ((String[]) super.getItem(position))[0].toUpperCase();
        //get the flag type
        if (str_1.contains(Strings.text("",""))) {
            // First of an ordered chain of substring tests on the upper-cased name. The first key
            // found picks the flag, so a name that contains keys from two branches always shows
            // the earlier branch's flag.
            server_item_icon.setImageResource(R.drawable.flag_ad);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_ae);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_af);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_ag);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_ao);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_ar);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_at);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_aw);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_az);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_ba);
            Strings.text("","");
        } else if (!str_1.contains(Strings.text("","")) && str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_bb);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_bd);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_be);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_bf);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_bg);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_bh);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_bj);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_bn);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_br);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_bs);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_bt);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_bw);
            Strings.text("v9zWzotfous=\n","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_by);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_bz);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_ca);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_cd);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_cf);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_cg);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_ch);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_ci);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_cn);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_de);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_dj);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_dk);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_dm);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_do);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_dz);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_ec);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_ee);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_eg);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_er);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_et);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_fi);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_fj);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_fr);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_gb);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_ge);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_gl);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_gm);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_gq);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_gy);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_hk);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_hn);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_id);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_in);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_iq);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_ir);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_it);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_jm);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_jp);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_kg);
            Strings.text("","cwVptremeZ0=\n");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_km);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_kw);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_lk);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_ls);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_lv);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_me);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_mg);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_mh);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_mk);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_mv);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_mw);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_mx);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_na);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_ng);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_np);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_nr);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_nz);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_om);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_ph);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_pk);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_py);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_qa);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_ro);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_rs);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_rw);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_sa);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_se);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_sg);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_tj);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_tr);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_tz);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_us);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_ug);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_uz);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_vc);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_ve);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_ws);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_ye);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_za);
            Strings.text("","");
        } else if (str_1.contains(Strings.text("",""))) {
            server_item_icon.setImageResource(R.drawable.flag_zm);
            Strings.text("","");
        } else {
            // Reached only when none of the keys above occur in the upper-cased name. The row then
            // gets a single fallback drawable set by its raw resource id, so no server row is left
            // without an icon.
            server_item_icon.setImageResource(2131231144);
        }

        // The title repeats the item's first string in its original case. getItem is called again
        // here instead of reusing the lookup made for str_1; for the same position it returns the
        // same element.
        server_item_title.setText(((String[]) super.getItem(position))[0]);
        // The description is one of two fixed strings. The choice depends only on whether the
        // upper-cased name contains one more marker key, so matching is case-insensitive for
        // lower-case input: a name whose lower-case spelling matches the upper-cased key still
        // counts.
        server_description.setText(str_1.contains(Strings.text("",""))?Strings.text("",""):Strings.text("","wnguMod+b0A=\n"));

        // Like network rows, the new row is returned unattached. The calling list view or spinner
        // attaches it at the requested position.
        return result;
    }
}
