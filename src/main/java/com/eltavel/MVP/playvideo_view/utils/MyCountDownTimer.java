package com.eltavel.MVP.playvideo_view.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down on the main thread: onTick every interval with the milliseconds left and the
 * number of ticks so far (from 1), then onFinish. cancel stops it; start restarts it.
 */
public abstract class MyCountDownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTime;
    private int ticks;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = stopTime - android.os.SystemClock.elapsedRealtime();
            if (left <= 0) {
                onFinish();
                return;
            }
            onTick(left, ++ticks);
            handler.postDelayed(this, Math.min(countDownInterval, left));
        }
    };

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished, int tickCount);

    public abstract void onFinish();

    public final synchronized MyCountDownTimer start() {
        handler.removeCallbacks(tick);
        ticks = 0;
        stopTime = android.os.SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
        return this;
    }

    public final synchronized void cancel() {
        handler.removeCallbacks(tick);
    }
}
