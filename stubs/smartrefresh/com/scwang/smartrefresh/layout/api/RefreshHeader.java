// Small working replacement of SmartRefreshLayout 1.0.x, which no registry serves: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * A header of a SmartRefreshLayout: a child view implementing it is taken as the header.
 * Offsets are in px; extendHeight is how far it may be pulled beyond its own height.
 */
public interface RefreshHeader {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onInitialized(RefreshKernel kernel, int headerHeight, int extendHeight);

    /** While the user pulls; percent is offset / headerHeight. */
    void onPullingDown(float percent, int offset, int headerHeight, int extendHeight);

    /** While the header moves without the user: opening for a refresh, or closing. */
    void onReleasing(float percent, int offset, int headerHeight, int extendHeight);

    /** The user let go far enough: the refresh starts. */
    void onRefreshReleased(RefreshLayout layout, int headerHeight, int extendHeight);

    /** The refresh runs: the header may start its animation. */
    void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight);

    /** The refresh ended; returns how long in ms the header stays open before closing. */
    int onFinish(RefreshLayout layout, boolean success);

    boolean isSupportHorizontalDrag();

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
