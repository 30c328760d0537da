// Small working replacement of SmartRefreshLayout 1.0.x, which no registry serves: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** A footer of a SmartRefreshLayout: a child view implementing it is taken as the footer. */
public interface RefreshFooter {
    View getView();

    SpinnerStyle getSpinnerStyle();

    /** While the footer shows, pulled by the user or moving by itself; percent is offset / footerHeight. */
    void onPullingUp(float percent, int offset, int footerHeight, int extendHeight);

    /** The load runs: the footer may start its animation. */
    void onStartAnimator(RefreshLayout layout, int footerHeight, int extendHeight);

    /** The load ended; returns how long in ms the footer stays before closing. */
    int onFinish(RefreshLayout layout, boolean success);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
