/*
 * A thin wrapper over one SharedPreferences file named after the package and opened in private
 * mode. Each getter returns the stored value or the given default, and writes go through the
 * editor from edit(), which takes effect only after apply or commit.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

// The app's private preferences.
public class ObfuscatedPreferences {
    public SharedPreferences prefs;

    public ObfuscatedPreferences(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }
}
