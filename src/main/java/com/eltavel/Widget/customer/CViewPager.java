/*
 * Reports a clear horizontal fling made while the pager sits on its first or last page. Every
 * touch event goes to a GestureDetector before normal dispatch, and its fling callback decides
 * which end, if any, was hit.
 */
package com.eltavel.Widget.customer;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.eltavel.Data.Interfaces.IGestureEvent;

/**
 * A ViewPager that reports a horizontal fling past its ends: a swipe towards the left edge on the
 * first page calls onLeft, a swipe towards the right edge on the last page calls onRight.
 */
public class CViewPager extends ViewPager {

    private IGestureEvent.ISimpleGestureListener lrListener;
    private final GestureDetector detector;

    public CViewPager(Context context) {
        this(context, null);
    }

    public CViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Nothing is reported without a listener or an adapter, and the detector can hand
                // over a null start event.
                if (lrListener == null || e1 == null || e2 == null || getAdapter() == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // Example: on a 600 px wide pager a fling needs at least 100 px of sideways
                // travel, and at least twice as much sideways as vertical.
                if (Math.abs(dx) < Math.abs(dy) * 2 || Math.abs(dx) < getWidth() / 6f) {
                    return false;
                }
                // The finger moved rightward while on page 0, where there is no earlier page.
                if (dx > 0 && getCurrentItem() == 0) {
                    lrListener.onLeft();
                    return true;
                }
                if (dx < 0 && getCurrentItem() == getAdapter().getCount() - 1) {
                    lrListener.onRight();
                    return true;
                }
                return false;
            }
        });
    }

    public void setLRListener(IGestureEvent.ISimpleGestureListener listener) {
        lrListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event, even those a child consumes, and its result is discarded,
        // so the pager still pages as usual.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
