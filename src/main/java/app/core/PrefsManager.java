/*
 * Wraps one shared preferences store in typed getters and setters for a fixed set of settings,
 * each keyed by a Strings.u call rather than a literal. getInstance creates a single PrefsManager
 * lazily, and the constructor fills the static prefs and editor that every accessor reads. Until a
 * PrefsManager has been constructed, those statics are null and any getter or setter throws
 * NullPointerException.
 */
package app.core;

import util.Strings;
import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {
    public static PrefsManager instance;
    public static ObfuscatedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public final String label;
    public Context context;

    static {
        Strings.u("", "");
    }

    public PrefsManager(Context context) {
        this.label = Strings.u("", "");
        Strings.u("", "");
        Strings.u("", "");

        this.context = context;
        // Constructing a second PrefsManager directly replaces the static prefs and editor for
        // every existing instance too.
        prefs = new ObfuscatedPreferences(context);
        editor = prefs.edit();
    }

    /**
     * Only the first call uses its context; later calls return the cached instance and ignore the
     * argument.
     */
    public static PrefsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsManager(context);
        }
        return instance;
    }

    // Appends one decoded piece for every character of the input
    public static String mapChars(String str) {
        // Only str.length() matters, since the characters themselves are never read; "abc" appends
        // three pieces, and a null str throws.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            sb.append(Strings.u("", ""));
        }
        return sb.toString();
    }

    // getters
    public boolean getFlag() {
        return prefs.getBoolean(Strings.u("", ""), false);
    }

    public String getToken() {
        return prefs.getString(Strings.u("", ""), "");
    }

    public String getUserId() {
        return prefs.getString(Strings.u("", ""), "");
    }

    public String getCleanedValue() {
        // A missing entry falls back to "", so the replace then runs on an empty string.
        String raw = prefs.getString(Strings.u("", ""), "");
        return raw.replace(Strings.u("", ""), "");
    }

    public String getLocale() {
        return prefs.getString(Strings.u("", ""), "");
    }

    public String getRegion() {
        return prefs.getString(Strings.u("", ""), "");
    }

    /**
     * An unset count reads as 0.
     */
    public int getCount() {
        return prefs.getInt(Strings.u("", ""), 0);
    }

    public String getDeviceName() {
        return prefs.getString(Strings.u("", ""), "");
    }

    /**
     * This and the next two flags read as false when unset.
     */
    public boolean isReady() {
        return prefs.getBoolean(Strings.u("", ""), false);
    }

    public boolean isEnabled() {
        return prefs.getBoolean(Strings.u("", ""), false);
    }

    public boolean isActive() {
        return prefs.getBoolean(Strings.u("", ""), false);
    }

    // setters
    public void setFlag(boolean b) {
        // Every setter shares the one static editor and finishes with apply, which returns
        // nothing, so callers get no success result.
        editor.putBoolean(Strings.u("", ""), b).apply();
    }

    public void setToken(String token) {
        editor.putString(Strings.u("", ""), token).apply();
    }

    public void setUserId(String id) {
        editor.putString(Strings.u("", ""), id).apply();
    }

    public void setLocale(String locale) {
        editor.putString(Strings.u("", ""), locale).apply();
    }

    public void setRegion(String region) {
        editor.putString(Strings.u("", ""), region).apply();
    }

    public void setCount(int c) {
        editor.putInt(Strings.u("", ""), c).apply();
    }
}
