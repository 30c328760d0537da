/*
 * Writes info messages under the tag "performance". The library's main-process check runs on every
 * call, so messages logged from any other process of the app are dropped. The executor set through
 * setExecutor is held in a static field.
 */
package com.eltavel.xcp.launchstarter.utils;

import android.util.Log;

import com.eltavel.MyApplication;
import com.example.zeylibrary.Utils.Utils;

import java.util.concurrent.ExecutorService;

/**
 * LogCat统一管理类
 *
 */
public class LogUtils {
    private static ExecutorService sExecutorService;
    public static final String TAG = "performance";

    public static void setExecutor(ExecutorService executorService) {
        sExecutorService = executorService;
    }

    public static void i(final String info) {
        if (Utils.isMainProcess(MyApplication.getApplication())) {
            Log.i(TAG, info);
        }
    }

}
