/*
 * Stand-in for the Umeng analytics SDK (com.umeng.umsdk:analytics 8.0.0), which is served but does
 * not run under Robolectric: it needs com.umeng.umsdk:common, whose classes fail the JVM's bytecode
 * verifier there ("Expecting a stackmap frame"). Only the members this app calls. Nothing is sent
 * anywhere: like the SDK it times each page (onPageStart..onPageEnd) and each session of an
 * activity (onResume..onPause), and writes what it measured to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static final Map<String, Long> started = new HashMap<>();

    public static void onPageStart(String page) {
        start("page " + page);
    }

    public static void onPageEnd(String page) {
        end("page " + page);
    }

    public static void onResume(Context context) {
        start("session " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        end("session " + context.getClass().getName());
    }

    /** An event with its attributes: written to the log, like the rest. */
    public static void onEventObject(Context context, String event, Map<String, Object> attributes) {
        Log.i(TAG, "event " + event + " " + attributes);
    }

    private static synchronized void start(String key) {
        started.put(key, SystemClock.elapsedRealtime());
    }

    private static synchronized void end(String key) {
        Long begin = started.remove(key);
        if (begin == null) {
            Log.w(TAG, key + " ended without a start");
        } else {
            Log.i(TAG, key + " " + (SystemClock.elapsedRealtime() - begin) + " ms");
        }
    }
}
