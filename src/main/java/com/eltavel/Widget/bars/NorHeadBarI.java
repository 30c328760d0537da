package com.eltavel.Widget.bars;

import android.view.View;

/**
 * Clicks on the three parts of a plain head bar, each with the bar's data.
 */
public interface NorHeadBarI<T> {
    void onLeftClick(View leftView, T data);

    void onRightClick(View rightView, T data);

    void onTitleClick(View titleView, T data);
}
