/*
 * Draws a column of section labels in the right strip of the list and turns touches there into
 * jumps. The labels come from the adapter's SectionIndexer, which is looked up again on each draw
 * and touch, and the strip appears only while setFastScrollEnabled has switched it on.
 */
package com.eltavel.Widget.customer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * A ListView with a letter index down its right edge (once fast scroll is enabled): the letters
 * are the adapter's sections, and touching one scrolls to that section.
 */
public class IndexableListView extends ListView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean indexEnabled = false;
    private boolean touchingIndex = false;

    public IndexableListView(Context context) {
        this(context, null);
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void setFastScrollEnabled(boolean enabled) {
        // The override does not call super, so the flag only turns this drawn index on or off.
        indexEnabled = enabled;
        invalidate();
    }

    private SectionIndexer indexer() {
        ListAdapter adapter = getAdapter();
        // Adding headers or footers wraps the adapter, so the indexer is sought in the wrapped
        // one.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof SectionIndexer ? (SectionIndexer) adapter : null;
    }

    private Object[] sections() {
        SectionIndexer indexer = indexer();
        Object[] sections = indexer == null ? null : indexer.getSections();
        return sections == null ? new Object[0] : sections;
    }

    private float barWidth() {
        return 20 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Object[] sections = sections();
        if (!indexEnabled || sections.length == 0) {
            return;
        }
        // Example: 600 px and 6 sections give cells 100 px tall with centres at 50, 150 and so on;
        // text size / 3 lowers the baseline toward each centre.
        float cellHeight = (float) getHeight() / sections.length;
        float x = getWidth() - barWidth() / 2;
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(String.valueOf(sections[i]), x, cellHeight * i + cellHeight / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Object[] sections = sections();
        if (indexEnabled && sections.length > 0) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // Whether a gesture belongs to the index is fixed on its down event, so a drag
                // that starts there keeps scrolling after it leaves the strip.
                touchingIndex = ev.getX() >= getWidth() - barWidth();
            }
            if (touchingIndex) {
                int section = (int) (ev.getY() / getHeight() * sections.length);
                // A drag can go past the view's edges; with 6 sections on 600 px, y 250 gives
                // section 2 and y -20 clamps to 0.
                section = Math.max(0, Math.min(section, sections.length - 1));
                // indexer() is non-null here because sections() is empty without it; header rows
                // are added because the indexer counts positions in the wrapped adapter.
                setSelection(indexer().getPositionForSection(section) + getHeaderViewsCount());
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    touchingIndex = false;
                }
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }
}
