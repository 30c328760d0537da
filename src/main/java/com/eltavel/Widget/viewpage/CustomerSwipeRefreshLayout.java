/*
 * SwipeRefreshLayout subclass whose touch and intercept overrides hand every event straight to the
 * parent. allowRefresh records the pointer position at ACTION_DOWN into ox/oy and at ACTION_UP
 * into nx/ny.
 */
package com.eltavel.Widget.viewpage;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomerSwipeRefreshLayout extends SwipeRefreshLayout {
    public CustomerSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomerSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    float ox,oy,nx,ny;
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    /**
     * Returns true only on an ACTION_MOVE that passes the distance check; down and up events just
     * record coordinates and return false.
     */
    private boolean allowRefresh(MotionEvent ev) {
        boolean isRefresh=false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //手指按下时的坐标
            ox = ev.getX();
            oy = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            nx = ev.getX();
            ny = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if ((ny - ox) > 100)
                isRefresh=true;
        }
        return isRefresh;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }
}
