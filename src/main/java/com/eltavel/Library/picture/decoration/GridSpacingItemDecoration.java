package com.eltavel.Library.picture.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Equal gaps between the cells of a grid of spanCount columns. With includeEdge the outer edges
 * get the gap too; without it only the space between cells does, shared so that every cell keeps
 * the same width.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    protected final int spanCount;
    protected final int spacing;
    protected final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
        outRect.bottom = bottomSpacing();
    }

    /** Space under each cell: the gap with edges included, none otherwise. */
    protected int bottomSpacing() {
        return includeEdge ? spacing : 0;
    }
}
