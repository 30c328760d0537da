/*
 * Tracks one pointer through a gesture to decide on each move whether the given ViewGroup's
 * parents may intercept touches, then dispatches the event to that view. ACTION_DOWN records the
 * first pointer's id and start coordinates. ACTION_MOVE acts only while
 * hasRequestDisallowIntercept is true, which only its setter turns on, and then claims mostly
 * horizontal drags. ACTION_UP and ACTION_CANCEL clear the flag, so a caller has to set it again
 * for each gesture that should be claimed.
 */
package com.example.zeylibrary.Utils;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class ViewTouchHepler {
    private static final int INVALID_POINTER = -1;
    private int mActiveDispatchPointerId = -1;
    private boolean hasRequestDisallowIntercept = false;
    private float mInitialDisPatchDownY;
    private float mInitialDisPatchDownX;
    /**
     * Nothing in this class changes it, so any horizontal movement greater than zero passes the
     * slop test.
     */
    private float mTouchSlop = 0;

    public boolean Touch(ViewGroup view, MotionEvent ev) {
        // getAction is not masked, so pointer-down and pointer-up actions carrying an index do not
        // match any case and are only dispatched.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Index 0 is the first finger down; its id, not its index, is kept because indices
                // can shift as other pointers come and go.
                mActiveDispatchPointerId = MotionEventCompat.getPointerId(ev, 0);
                final float initialDownX = getMotionEventX(ev, mActiveDispatchPointerId);
                // A failed lookup returns -1, so the previous start coordinate is kept.
                if (initialDownX != ViewTouchHepler.INVALID_POINTER) {
                    mInitialDisPatchDownX = initialDownX;
                }
                final float initialDownY = getMotionEventY(ev, mActiveDispatchPointerId);
                if (initialDownY != ViewTouchHepler.INVALID_POINTER) {
                    mInitialDisPatchDownY = initialDownY;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)
                    hasRequestDisallowIntercept = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (hasRequestDisallowIntercept) {
                    float x = getMotionEventX(ev, mActiveDispatchPointerId);
                    float y = getMotionEventY(ev, mActiveDispatchPointerId);
                    if (mInitialDisPatchDownX != ViewTouchHepler.INVALID_POINTER && x != ViewTouchHepler.INVALID_POINTER
                            && mInitialDisPatchDownY != ViewTouchHepler.INVALID_POINTER && y != ViewTouchHepler.INVALID_POINTER) {
                        // Example: start (100,200), now (130,210): dx 30, dy 10; 0.7 × 30 = 21 >
                        // 10, so the touch is claimed. At (110,220): dx 10, dy 20; 7 < 20, so
                        // parents may intercept.
                        x = Math.abs(x - mInitialDisPatchDownX);
                        y = Math.abs(y - mInitialDisPatchDownY);
                        // Keep the touch for a mostly horizontal drag beyond the slop
                        if (x > mTouchSlop && 0.7f * x > y) {
                            view.requestDisallowInterceptTouchEvent(true);
                        } else {
                            view.requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        // If the tracked pointer or a start point is missing, interception is
                        // allowed again.
                        view.requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        // Every action is dispatched, whichever case ran, and the view's result is returned to the
        // caller.
        return view.dispatchTouchEvent(ev);
    }

    private float getMotionEventY(MotionEvent ev, final int activePointerId) {
        // Returns -1 when the tracked id is not in this event, for example after that finger has
        // lifted.
        final int pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
        if (pointerIndex < 0) {
            return -1;
        }
        return MotionEventCompat.getY(ev, pointerIndex);
    }

    private float getMotionEventX(MotionEvent ev, final int activePointerId) {
        final int pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
        if (pointerIndex < 0) {
            return -1;
        }
        return MotionEventCompat.getX(ev, pointerIndex);
    }

    public static int getInvalidPointer() {
        return INVALID_POINTER;
    }

    public float getInitialDisPatchDownX() {
        return mInitialDisPatchDownX;
    }

    /**
     * Setters return this so that calls can be chained.
     */
    public ViewTouchHepler setInitialDisPatchDownX(final float initialDisPatchDownX) {
        mInitialDisPatchDownX = initialDisPatchDownX;
        return this;
    }

    public float getInitialDisPatchDownY() {
        return mInitialDisPatchDownY;
    }

    public ViewTouchHepler setInitialDisPatchDownY(final float initialDisPatchDownY) {
        mInitialDisPatchDownY = initialDisPatchDownY;
        return this;
    }

    public int getActiveDispatchPointerId() {
        return mActiveDispatchPointerId;
    }

    public ViewTouchHepler setActiveDispatchPointerId(final int activeDispatchPointerId) {
        mActiveDispatchPointerId = activeDispatchPointerId;
        return this;
    }

    public boolean isHasRequestDisallowIntercept() {
        return hasRequestDisallowIntercept;
    }

    public ViewTouchHepler setHasRequestDisallowIntercept(final boolean hasRequestDisallowIntercept) {
        this.hasRequestDisallowIntercept = hasRequestDisallowIntercept;
        return this;
    }
}
