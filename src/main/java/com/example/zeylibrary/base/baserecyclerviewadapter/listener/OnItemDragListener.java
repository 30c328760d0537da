/*
 * Declares the callbacks a row drag reports: its start, each move of the source holder from one
 * data index to the target's, and its end.
 */
package com.example.zeylibrary.base.baserecyclerviewadapter.listener;

import android.support.v7.widget.RecyclerView;

/**
 * 拖动条目的开始、移动、结束，pos 为数据下标
 */
public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
