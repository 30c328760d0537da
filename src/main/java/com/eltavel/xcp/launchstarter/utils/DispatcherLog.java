/*
 * Writes info messages under the tag "task", gated by a static flag that starts as true and can be
 * switched at runtime through setDebug.
 */
package com.eltavel.xcp.launchstarter.utils;

import android.util.Log;

/**
 * 环境日志管理
 *
 */
public class DispatcherLog {
    private static boolean sDebug = true;

    public static void i(String msg) {
        if (!sDebug) {
            return;
        }
        Log.i("task", msg);
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static void setDebug(boolean sDebug) {
        DispatcherLog.sDebug = sDebug;
    }
}
