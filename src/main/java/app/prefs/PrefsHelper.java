/*
 * Wraps one SharedPreferences file named after the app package and opened in private mode, behind
 * a lazily created shared instance. Reads and writes lock on that preferences object, and writes
 * use apply.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    public static PrefsHelper instance;
    public static SharedPreferences preferences;

    public PrefsHelper(Context context) {
        // Assigns the static field, so building another PrefsHelper directly swaps the preferences
        // that every instance uses.
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public synchronized static PrefsHelper getInstance(Context context) {
        if (instance == null) {
            // The context is used only on the first call; later calls return the existing instance
            // whatever context they pass.
            instance = new PrefsHelper(context);
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        synchronized (preferences) {
            return preferences.getString(key, defaultValue);
        }
    }

    public void putString(String key, String value) {
        synchronized (preferences) {
            // apply updates the in-memory values at once and writes to disk in the background,
            // with no result reported.
            preferences.edit().putString(key, value).apply();
        }
    }


    public Boolean getBoolean(String key, boolean defaultValue) {
        synchronized (preferences) {
            return preferences.getBoolean(key, defaultValue);
        }
    }

    public void putBoolean(String key, boolean value) {
        synchronized (preferences) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }
}
