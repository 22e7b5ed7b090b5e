/*
 * Reads and writes single values in the app's default shared preferences, fetching the preferences
 * object on every call.
 */
package com.garretra.fakecall.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garretra.fakecall.common.BaseApplication;

/**
 * Static wrapper over the app's default preferences. It needs BaseApplication's context, so it
 * must not be used before BaseApplication.onCreate has set it.
 */
public class PreferenceHelper {

    public static SharedPreferences getPreferences() {
        // Android caches the preferences object for each file, so calling this every time does not
        // read the file again.
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication.getAppContext());
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        // Reading a key that was stored with another type throws ClassCastException instead of
        // returning the default.
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk in the background; the new value can be read at once, but a write
        // lost when the process is killed is not reported.
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }
}
