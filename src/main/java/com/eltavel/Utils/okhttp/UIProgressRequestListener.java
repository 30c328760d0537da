package com.eltavel.Utils.okhttp;

import android.os.Handler;
import android.os.Looper;

/**
 * Upload progress delivered on the main thread: the counts reported from the writing thread are
 * posted to onUIRequestProgress.
 */
public abstract class UIProgressRequestListener implements ProgressRequestListener {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onRequestProgress(final long bytesWrite, final long contentLength, final boolean done) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onUIRequestProgress(bytesWrite, contentLength, done);
            }
        });
    }

    public abstract void onUIRequestProgress(long bytesWrite, long contentLength, boolean done);
}
