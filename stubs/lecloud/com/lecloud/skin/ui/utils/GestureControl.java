/*
 * Stand-in for the LeCloud player skin (com.lecloud.skin), which no registry serves: turns a
 * horizontal drag across a view into a seek. A drag across the whole width is one minute; the gap
 * reported to onSeekTo is in milliseconds, negative backwards.
 */
package com.lecloud.skin.ui.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class GestureControl {
    private static final int WIDTH_MS = 60000;

    private GestureControlListener listener;
    private boolean touchable = true;
    private float downX;

    public interface GestureControlListener {
        void onTouchUp();

        void onSeekTo(int seekGap);
    }

    public GestureControl(Context context, final View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!touchable) return false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                } else if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                    int width = Math.max(v.getWidth(), 1);
                    int gap = (int) ((event.getX() - downX) * WIDTH_MS / width);
                    if (gap != 0) listener.onSeekTo(gap);
                    listener.onTouchUp();
                }
                return false;
            }
        });
    }

    public void setOnGestureControlListener(GestureControlListener listener) {
        this.listener = listener;
    }

    /** true stops the drags from seeking. */
    public void cancelTouchable(boolean cancel) {
        touchable = !cancel;
    }
}
