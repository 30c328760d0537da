/*
 * Draws a track with two round thumbs and maps touches on it to a low and a high value. toX and
 * toValue convert between values and pixels along a track inset by one thumb radius at each end. A
 * down event picks the nearer thumb, and every later event moves it through moveTo, which clamps
 * the value and notifies the listener. dragging holds the active thumb and is 0 between gestures.
 */
package com.eltavel.Widget.customer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs choosing a range between min and max. The thumbs keep at least
 * "reserve" apart; with more than one cell the values snap to (max - min) / cells steps. The
 * listener hears every move and, separately, the release of a thumb.
 */
public class RangeSeekBar extends View {

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue);

        void onRangeChangedACTION_UP(RangeSeekBar view, float leftValue, float rightValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0, max = 100, reserve = 0;
    private int cells = 1;
    private float left = 0, right = 100;
    private int dragging = 0; // 1 left thumb, 2 right thumb
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRules(float min, float max, float reserve, int cells) {
        this.min = min;
        this.max = max;
        this.reserve = reserve;
        this.cells = cells;
        // Re-clamps the current values to the new bounds.
        setValue(left, right);
    }

    public void setValue(float leftValue, float rightValue) {
        left = Math.max(min, Math.min(leftValue, max));
        // Right is clamped to the range from left to max.
        right = Math.max(left, Math.min(rightValue, max));
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float radius() {
        return getHeight() / 2f;
    }

    private float toX(float value) {
        float r = radius();
        // Example: width 300 and height 24 give r = 12 and a 276 px track, so the value 50 of
        // 0..100 lands at x = 150.
        return r + (getWidth() - 2 * r) * (value - min) / (max - min);
    }

    private float toValue(float x) {
        float r = radius();
        float v = min + (x - r) / (getWidth() - 2 * r) * (max - min);
        if (cells > 1) {
            float step = (max - min) / cells;
            // Snaps to the nearest step from min; e.g. 0..100 in 4 cells gives step 25, and x =
            // 100 on the 300 px bar gives 31.9, which snaps to 25.
            v = min + Math.round((v - min) / step) * step;
        }
        return Math.max(min, Math.min(v, max));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 24dp when the parent leaves it open, and the thumb radius is half the
        // height.
        int h = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f, r = radius();
        paint.setStrokeWidth(r / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(r, cy, getWidth() - r, cy, paint);
        paint.setColor(0xFFE8380D);
        canvas.drawLine(toX(left), cy, toX(right), cy, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(toX(left), cy, r * 0.9f, paint);
        canvas.drawCircle(toX(right), cy, r * 0.9f, paint);
        // This pass outlines the white thumbs; the style goes back to FILL afterwards, so the next
        // draw starts in fill style.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(toX(left), cy, r * 0.9f, paint);
        canvas.drawCircle(toX(right), cy, r * 0.9f, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb takes the gesture; a tie goes to the left one.
                dragging = Math.abs(x - toX(left)) <= Math.abs(x - toX(right)) ? 1 : 2;
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(x);
                dragging = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onRangeChangedACTION_UP(this, left, right);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float x) {
        float v = toValue(x);
        // When both thumbs sit on one value, the tie rule always picks the left thumb, so the
        // direction of movement decides instead: moving right takes the right thumb, which is free
        // to rise.
        if (dragging != 0 && left == right && x != toX(left)) {
            dragging = x > toX(left) ? 2 : 1;
        }
        if (dragging == 1) {
            // Left stays at least reserve below right; e.g. right 60, reserve 10 and target 55
            // give 50.
            left = Math.min(v, right - reserve);
            left = Math.max(left, min);
        } else if (dragging == 2) {
            right = Math.max(v, left + reserve);
            right = Math.min(right, max);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right);
        }
    }
}
