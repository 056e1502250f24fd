/*
 * Typed read and write helpers over one private SharedPreferences file, reached through the
 * application context, so callers need no Context of their own.
 */
package com.lorbeDor.client.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorbeDor.client.base.MyApplication;

/**
 * The app's saved settings (token, user, current company, ...), in one SharedPreferences file.
 */
public class SPUtils {
    private static final String NAME = "lorbeDor_sp";

    private static SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setString(String key, String value) {
        // apply() updates memory at once and saves to disk in the background, so a read right
        // after sees the new value.
        sp().edit().putString(key, value).apply();
    }

    /**
     * def is returned when the key was never written.
     */
    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void setInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static void setLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }
}
