package com.eltavel.Library.picture.decoration;

/**
 * GridSpacingItemDecoration that never puts space under a cell, edges or not.
 */
public class GridSpacingNoBTItemDecoration extends GridSpacingItemDecoration {

    public GridSpacingNoBTItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }

    @Override
    protected int bottomSpacing() {
        return 0;
    }
}
