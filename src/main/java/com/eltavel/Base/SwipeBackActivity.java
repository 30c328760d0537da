package com.eltavel.Base;

import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Activity that closes when the user drags it from the left edge to the right. A touch that starts
 * within 20dp of the left edge and then moves right more than it moves up or down drags the page;
 * letting go past a third of the width finishes the activity, otherwise the page slides back.
 * Taps and other gestures reach the views as usual.
 */
public abstract class SwipeBackActivity extends AppCompatActivity {
    private boolean swipeBackEnable = true;
    private boolean edgeTouch;
    private boolean dragging;
    private float downX, downY;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        if (!enable && dragging) {
            dragging = false;
            content().animate().translationX(0).start();
        }
    }

    /**
     * Back press hook: subclasses override it to act before the screen closes; the default leaves
     * the screen as a back press does.
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    private View content() {
        return getWindow().getDecorView().findViewById(android.R.id.content);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!swipeBackEnable) {
            return super.dispatchTouchEvent(ev);
        }
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                edgeTouch = downX < 20 * getResources().getDisplayMetrics().density;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                if (edgeTouch && !dragging && dx > ViewConfiguration.get(this).getScaledTouchSlop()
                        && dx > Math.abs(ev.getRawY() - downY)) {
                    dragging = true;
                    // The views saw the touch start; tell them it is no longer theirs.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    content.setTranslationX(Math.max(0, dx));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                edgeTouch = false;
                if (dragging) {
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && content.getTranslationX() > content.getWidth() / 3f) {
                        finish();
                        overridePendingTransition(0, 0);
                    } else {
                        content.animate().translationX(0).start();
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
