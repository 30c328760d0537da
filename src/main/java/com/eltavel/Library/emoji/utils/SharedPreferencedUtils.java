/*
 * Wraps the app's default SharedPreferences in static typed getters and setters, caching the
 * preferences object on first use. Each setter opens an editor, writes one key and calls commit(),
 * which writes on the calling thread and whose success result is discarded.
 */
package com.eltavel.Library.emoji.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreferencedUtils {
    /**
     * Filled lazily by getPreference and reused for all later calls, whatever Context they pass.
     */
    public static SharedPreferences mPreference;

    public static SharedPreferences getPreference(Context context) {
        if (mPreference == null) {
            mPreference = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return mPreference;
    }

    public static void setInteger(Context context, String key, int value) {
        getPreference(context).edit().putInt(key, value).commit();
    }

    public static int getInteger(Context context, String key, int defValue) {
        return getPreference(context).getInt(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        getPreference(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        // Returns null when the key is absent.
        return getPreference(context).getString(key, null);
    }

    public static String getString(Context context, String key, String defaultvalue) {
        return getPreference(context).getString(key, defaultvalue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreference(context).getBoolean(key, defaultValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getPreference(context).edit().putBoolean(key, value).commit();
    }

    /**
     * The boxed Float is unboxed for putFloat, so a null value throws NullPointerException;
     * setLong and the two getters with boxed defaults behave the same way.
     */
    public static void setFloat(Context context, String key, Float value) {
        getPreference(context).edit().putFloat(key, value).commit();
    }

    public static Float getFloat(Context context, String key, Float defaultValue) {
        return getPreference(context).getFloat(key, defaultValue);
    }
    public static void setLong(Context context, String key, Long value) {
        getPreference(context).edit().putLong(key, value).commit();
    }

    public static Long getLong(Context context, String key, Long defaultValue) {
        return getPreference(context).getLong(key, defaultValue);
    }
}
