/*
 * A DrawerLayout whose drawers open only through the toggle methods, never by swiping, and whose
 * closes are delayed. The toggles set isInterceptTouchEvent before opening. The drawer listener
 * records the open drawer and isOpenBelowView, and onInterceptTouchEvent uses both to decide
 * whether touches go to the drawer or to the content. Each close override posts itself again after
 * delayedTime and closes only on a later call, guarded by its own flag; onBackPressedCloseDrawable
 * reuses the recorded drawer view.
 */
package com.eltavel.Widget.customer;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 自定义左右侧拉帘
 */

public class CDrawerLayout extends DrawerLayout {

    /**
     * Each flag is set once by its close override's posted runnable and is not cleared here, so
     * only the first close of each kind waits delayedTime (360 ms); later calls close at once.
     */
    private boolean isDelayed_ = false;
    private boolean isDelayed_drawerView = false;
    private boolean isDelayed_gravity = false;
    private int delayedTime = 360;

    /**
     * 打开状态不拦截，否则拦截
     */
    private boolean isInterceptTouchEvent = false;

    /**
     * contentView是否响应触摸
     */
    private boolean isOpenBelowView = false;

    public CDrawerLayout(Context context) {
        this(context, null);
    }

    public void onRightDrawerLayout() {
        if (isDrawerOpen(Gravity.RIGHT)) {
            closeDrawer(Gravity.RIGHT);
        } else {
            // Opening through the toggle makes the parent leave touches to this layout until a
            // close clears the flag again.
            isInterceptTouchEvent = true;
            openDrawer(Gravity.RIGHT);
        }
    }

    public void onLeftDrawerLayout() {
        if (isDrawerOpen(Gravity.LEFT)) {
            closeDrawer(Gravity.LEFT);
        } else {
            isInterceptTouchEvent = true;
            openDrawer(Gravity.LEFT);
        }
    }

    public CDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        //禁止滑动打开,不适用默认的手势打开
        setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // Remembered so onBackPressedCloseDrawable can close the same drawer.
                CDrawerLayout.this.drawerView = drawerView;
                isOpenBelowView = true;
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                isOpenBelowView = false;
                super.onDrawerClosed(drawerView);
            }
        });
    }

    private Handler mHandler = new Handler();

    @Override
    public void closeDrawers() {

        // On the first call the flag is false, so nothing closes yet; the runnable sets the flag
        // and calls this method again, and that second call reaches super.closeDrawers.
        mHandler.postDelayed(
                new Runnable() {
                    public void run() {
                        if (!isDelayed_) {
                            isDelayed_ = true;
                            closeDrawers();
                        }
                    }
                }, delayedTime);
        if (isDelayed_)
            super.closeDrawers();
    }

    @Override
    public void closeDrawer(final View drawerView) {
        isInterceptTouchEvent = false;
        mHandler.postDelayed(
                new Runnable() {
                    public void run() {
                        if (!isDelayed_drawerView) {
                            isDelayed_drawerView = true;
                            closeDrawer(drawerView);
                        }
                    }
                }, delayedTime);
        if (isDelayed_drawerView)
            super.closeDrawer(drawerView);
    }

    @Override
    public void closeDrawer(final int gravity) {
        isInterceptTouchEvent = false;
        mHandler.postDelayed(
                new Runnable() {
                    public void run() {
                        if (!isDelayed_gravity) {
                            isDelayed_gravity = true;
                            closeDrawer(gravity);
                        }
                    }
                }, delayedTime);
        if (isDelayed_gravity)
            super.closeDrawer(gravity);
    }

    /**
     * Field initializers run after the DrawerLayout constructor, so getContext() is already
     * available here.
     */
    private int mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private float mLastMotionX;
    private float mLastMotionY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Runs on every event, so the parent's permission to intercept always follows the current
        // flag.
        getParent().requestDisallowInterceptTouchEvent(isInterceptTouchEvent);
        if (isOpenBelowView) {
            try {
                final float x = ev.getX();
                final float y = ev.getY();
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mLastMotionX = x;
                        mLastMotionY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        final int xTopDiff = (int) Math.abs(x - mLastMotionX);
                        final int yTopDiff = (int) Math.abs(y - mLastMotionY);
                        // The decision waits until the finger moves past the touch slop. It then
                        // intercepts if horizontal travel is more than four times vertical: dx 40
                        // with dy 8 intercepts (40 > 32), but dy 12 does not (40 > 48 fails).
                        if (xTopDiff * xTopDiff + yTopDiff * yTopDiff > mTouchSlop * mTouchSlop) {
                            return xTopDiff > yTopDiff * 4;
                        }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.onInterceptTouchEvent(ev);
        }
        // With no drawer open, the content always keeps its touches.
        return false;
    }

    private View drawerView;

    /**
     * 关闭drawable
     *
     * @return 返回赋值交给 Activity， true 会执行返回键
     */
    public boolean onBackPressedCloseDrawable() {
        if (isOpenBelowView) {
            // This close follows the delay rules of closeDrawer(View), and false tells the caller
            // the back press was used up.
            closeDrawer(drawerView);
            return false;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }


}
