/*
 * Draws the items of a WheelViewAdapter as centred text rows 40 dp high, with the current item
 * between two lines in the middle, and turns vertical drags into a pixel offset of all rows. The
 * offset is clamped so the first or last item cannot move past the centre. On release the offset
 * is rounded to whole rows and handed to setCurrentItem, which clamps the index, clears the offset
 * and notifies listeners only when the item really changed. Drawing reads only currentItem and
 * scrollOffset.
 */
package com.eltavel.Library.Wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.eltavel.Library.Wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: five rows visible, the middle one is the current item. Dragging turns
 * the wheel; on release it settles on the nearest item and the changing listeners are told.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final int itemHeight;
    private WheelViewAdapter viewAdapter;
    private int currentItem;
    /** Drag distance in pixels from the current item; positive moves toward earlier items. */
    private float scrollOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Row height in pixels, used for measuring, drawing and turning drag distance into item
        // steps.
        itemHeight = (int) (40 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.GRAY);
        centerPaint.set(textPaint);
        centerPaint.setColor(Color.BLACK);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(density);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    /** New items; the current position is kept when it still exists, else the last item. */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        int count = getItemsCount();
        if (currentItem >= count) {
            // With no items, count - 1 is -1, so the position falls to 0. Listeners are not called
            // for this change.
            currentItem = Math.max(0, count - 1);
        }
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to index (clamped to the items) and tells the listeners if it changed. */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(count - 1, index));
        scrollOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Iterates a copy, so a listener may add listeners inside its callback without
            // breaking the loop.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows (200 dp) within what the parent allows, then measures exactly that
        // height so the middle row sits at the centre.
        int height = resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        // Ascent is negative, so this moves the baseline down by half the text height and centres
        // each string on its row's y.
        float textShift = -(textPaint.descent() + textPaint.ascent()) / 2;
        // Three rows on each side of the middle, one more than the two visible, so a row sliding
        // in during a drag is already drawn.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            String name = viewAdapter.getItem(index).getName();
            // The row within half a row of the centre is drawn in black, even mid-drag.
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            canvas.drawText(name == null ? "" : name, x, y + textShift, center ? centerPaint : textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // keep the offset inside the items
                float min = -(getItemsCount() - 1 - currentItem) * itemHeight;
                // Example: 10 items, current 2, 80 px rows. The offset ranges from -560 (last item
                // centred) to 160 (first item centred).
                float max = currentItem * itemHeight;
                scrollOffset = Math.max(min, Math.min(max, scrollOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Rounds to the nearest row. An offset of 100 px with 80 px rows gives 1 step,
                // moving to the previous item; 30 px gives 0, and the wheel snaps back.
                int steps = Math.round(scrollOffset / itemHeight);
                setCurrentItem(currentItem - steps);
                scrollOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
