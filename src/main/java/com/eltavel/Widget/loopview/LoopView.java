/*
 * Draws a wheel of strings and turns it by touch. offset holds the pixels dragged beyond the
 * selected item, normalize moves whole rows from offset into selected, and onDraw places each row
 * from both. A finger moving up makes offset positive, which lifts the rows so later items reach
 * the middle. Release or cancel rounds to the nearest item, clears offset and reports selected to
 * the listener whether or not it changed.
 */
package com.eltavel.Widget.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: a vertical wheel of texts; the item in the middle, between the two divider lines,
 * is the selected one. Dragging turns the wheel, releasing snaps to the nearest item and tells
 * the listener. It wraps around unless setNotLoop was called.
 */
public class LoopView extends View {

    /**
     * onDraw paints one extra row above and below these, so rows sliding in during a drag are
     * already drawn.
     */
    private static final int VISIBLE_ITEMS = 7;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private boolean loop = true;
    private int selected = 0;
    private float offset = 0; // pixels dragged away from the selected item
    private float lastY;
    private OnItemSelectedListener listener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.LTGRAY);
        setTextSize(16);
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        float px = size * getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setNotLoop() {
        loop = false;
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        selected = 0;
        offset = 0;
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItem() {
        return selected;
    }

    /**
     * At 16 sp and scaledDensity 3 the text is 48 px, a row is 96 px and the measured height asked
     * for is 672 px.
     */
    private float itemHeight() {
        return centerPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ih = itemHeight();
        float cy = getHeight() / 2f, cx = getWidth() / 2f;
        canvas.drawLine(0, cy - ih / 2, getWidth(), cy - ih / 2, dividerPaint);
        canvas.drawLine(0, cy + ih / 2, getWidth(), cy + ih / 2, dividerPaint);
        int n = items.size();
        if (n == 0) {
            return;
        }
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selected + i;
            if (loop) {
                // With n = 5, index -1 gives ((-1 % 5) + 5) % 5 = 4, the last item.
                index = ((index % n) + n) % n;
            } else if (index < 0 || index >= n) {
                continue;
            }
            float y = cy + i * ih - offset;
            Paint paint = Math.abs(y - cy) < ih / 2 ? centerPaint : textPaint;
            // Shifting by half of descent + ascent centres the glyphs vertically on y.
            canvas.drawText(items.get(index), cx, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                normalize(false);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                normalize(true);
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(selected);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Moves whole items from the offset into the selection; snap also drops the remainder. */
    private void normalize(boolean snap) {
        float ih = itemHeight();
        // While dragging, steps truncate toward zero, so the selection moves only after a full
        // row; on release they round instead. With 96 px rows, offset 250 while dragging gives 2
        // steps and leaves 58; release then rounds 58 / 96 to 1 more step and sets offset to 0.
        int steps = snap ? Math.round(offset / ih) : (int) (offset / ih);
        // n is above zero here, because onTouchEvent returns before any call when items is empty.
        int n = items.size();
        int target = selected + steps;
        if (loop) {
            target = ((target % n) + n) % n;
        } else {
            target = Math.max(0, Math.min(target, n - 1));
        }
        // Without looping, only the clamped move is taken out of offset, so a push past an end
        // keeps its excess until the check below clears it.
        int moved = loop ? steps : target - selected;
        offset = snap ? 0 : offset - moved * ih;
        selected = target;
        if (!loop && ((selected == 0 && offset < 0) || (selected == n - 1 && offset > 0))) {
            offset = 0;
        }
    }
}
