/*
 * Adds no drawing of its own: the constructor passes context and orientation unchanged to the
 * support library's DividerItemDecoration.
 */
package com.eltavel.Base.adapter;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * 列表分割线：在每一项之间画主题的 listDivider，orientation 为 LinearLayoutManager.VERTICAL(1) 或 HORIZONTAL(0)
 */
public class BaseRecyclerViewDivider extends DividerItemDecoration {

    public BaseRecyclerViewDivider(Context context, int orientation) {
        super(context, orientation);
    }
}
