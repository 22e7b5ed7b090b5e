/*
 * Static helpers over one private SharedPreferences file, opened lazily and shared by the promo
 * code for int and boolean values. Writes use apply(), which updates memory at once and writes to
 * disk in the background.
 */
package app.promo.config;

import android.content.Context;
import android.content.SharedPreferences;

public class PromoPrefs {
    private static SharedPreferences prefs;

    public static SharedPreferences getPrefs() {
        // The first call must come after PromoApplication.onCreate has stored the app context,
        // because the file is opened through it.
        if (prefs == null) {
            prefs = PromoApplication.getAppContext().getSharedPreferences("com.lib_promotion", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void setInt(String key, int value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public static void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }
}
