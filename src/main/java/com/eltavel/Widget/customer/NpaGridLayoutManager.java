/*
 * Linear layout manager whose constructors only pass through to the parent and which turns off
 * predictive item animations.
 */
package com.eltavel.Widget.customer;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class NpaGridLayoutManager extends LinearLayoutManager {
    public NpaGridLayoutManager(Context context) {
        super(context);
    }

    public NpaGridLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public NpaGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returning false makes RecyclerView skip the predictive pre-layout pass when items are added
     * or removed.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
