/*
 * Loads network and server lists from a bundled JSON resource into two spinners. When the connect
 * button is pressed it asks for VPN consent, and it starts the tunnel service once consent is
 * granted. Consent comes back through onActivityResult. The click handler also calls that method
 * directly when no consent screen is needed, so both paths start the service in the same place.
 * Status text arrives as in-app broadcasts, which the receiver registered in onStart and removed
 * in onStop writes into the status view.
 */
package app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.widget.Spinner;
import android.widget.TextView;

import app.adapter.NetworkListAdapter;
import app.core.PrefsManager;
import app.daemon.TunnelService;
import dev.master.jiocard.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

// The launcher screen: network and server spinners, a connect button and the tunnel's status.
public class MainActivity extends Activity {
    public static final int REQUEST_VPN = 1;
    public TextView status;

    /**
     * Registered without a handler, so onReceive runs on the main thread and can touch the view
     * directly; it only hears broadcasts between onStart and onStop.
     */
    public final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            status.setText(intent.getStringExtra(TunnelService.EXTRA_STATUS));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Called only for its side effect; the returned instance is discarded.
        PrefsManager.getInstance(this);
        status = findViewById(R.id.status_text);
        List<JSONObject> networks = new ArrayList<JSONObject>();
        ArrayList<String[]> servers = new ArrayList<String[]>();
        try (InputStream in = getResources().openRawResource(R.raw.data)) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // resource as one token; an empty resource throws NoSuchElementException, which is
            // caught below.
            JSONObject data = new JSONObject(new Scanner(in).useDelimiter("\\A").next());
            JSONArray networkArray = data.getJSONArray("networks");
            for (int i = 0; i < networkArray.length(); i++) {
                networks.add(networkArray.getJSONObject(i));
            }
            JSONArray serverArray = data.getJSONArray("servers");
            for (int i = 0; i < serverArray.length(); i++) {
                JSONArray server = serverArray.getJSONArray(i);
                // Each server entry is a JSON array of strings, copied into a String[] of the same
                // length.
                String[] entry = new String[server.length()];
                for (int j = 0; j < entry.length; j++) {
                    entry[j] = server.getString(j);
                }
                servers.add(entry);
            }
        } catch (Exception e) {
            // A read or parse failure is shown as status text, and the lists keep whatever entries
            // were added before it, so the spinners can end up partly filled or empty.
            status.setText(e.toString());
        }
        ((Spinner) findViewById(R.id.network_spinner)).setAdapter(new NetworkListAdapter(this, networks));
        ((Spinner) findViewById(R.id.server_spinner)).setAdapter(new NetworkListAdapter(this, servers));
        findViewById(R.id.connect_button).setOnClickListener(v -> {
            // prepare returns null when consent is already held, otherwise the intent for the
            // system consent screen.
            Intent consent = VpnService.prepare(this);
            if (consent != null) {
                startActivityForResult(consent, REQUEST_VPN);
            } else {
                // With no consent needed, this reuses the result path so the service is started by
                // the same code.
                onActivityResult(REQUEST_VPN, RESULT_OK, null);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or refused consent starts nothing.
        if (requestCode == REQUEST_VPN && resultCode == RESULT_OK) {
            startService(new Intent(this, TunnelService.class));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(TunnelService.ACTION_STATUS);
        // From API 33, a dynamically registered receiver must declare whether it is exported;
        // NOT_EXPORTED accepts only this app's broadcasts, which matches the package-scoped sends
        // from the service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(statusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(statusReceiver, filter);
        }
    }

    @Override
    protected void onStop() {
        // Pairs with the registration in onStart; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(statusReceiver);
        super.onStop();
    }
}
