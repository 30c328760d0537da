/*
 * Writes error messages to the Android log under one fixed tag.
 */
package com.eltavel.Library.emoji.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "emoji";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
