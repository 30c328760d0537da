/*
 * Adds long-press drag reordering to the multi-layout adapter. Once enableDragItem hands it an
 * ItemTouchHelper, each bound data item gets a long-press listener that starts a drag. The drag
 * callback then calls onItemDragStart once, onItemDragMoving for each step and onItemDragEnd at
 * the end. Each of these turns adapter positions into data indexes by subtracting the header item,
 * reorders mData where needed, and forwards to the optional OnItemDragListener.
 */
package com.example.zeylibrary.base.baserecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.example.zeylibrary.base.baserecyclerviewadapter.entity.MultiItemEntity;
import com.example.zeylibrary.base.baserecyclerviewadapter.listener.OnItemDragListener;

import java.util.Collections;
import java.util.List;

/**
 * 可长按拖动排序的多布局适配器，与 callback.ItemMutilDragAndSwipeCallback 一起使用
 */
public abstract class BaseItemMultiDraggableAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    private ItemTouchHelper mItemTouchHelper;
    private OnItemDragListener mOnItemDragListener;

    public BaseItemMultiDraggableAdapter(List<T> data) {
        super(data);
    }

    /**
     * 长按数据条目开始拖动
     */
    public void enableDragItem(ItemTouchHelper itemTouchHelper) {
        mItemTouchHelper = itemTouchHelper;
    }

    public void setOnItemDragListener(OnItemDragListener onItemDragListener) {
        mOnItemDragListener = onItemDragListener;
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        super.onBindViewHolder(holder, position);
        // Header, footer, empty and load-more items never get the listener. Items bound before
        // enableDragItem only get it when they are bound again.
        if (mItemTouchHelper != null && !isFixedViewType(holder.getItemViewType())) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mItemTouchHelper.startDrag(holder);
                    // true marks the long press as handled.
                    return true;
                }
            });
        }
    }

    private int getDataPosition(RecyclerView.ViewHolder viewHolder) {
        // With a header item, adapter position 3 becomes data index 2.
        return viewHolder.getAdapterPosition() - getHeaderLayoutCount();
    }

    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null) {
            mOnItemDragListener.onItemDragStart(viewHolder, getDataPosition(viewHolder));
        }
    }

    /**
     * 把 source 的数据移到 target 的位置
     */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = getDataPosition(source);
        int to = getDataPosition(target);
        // Adjacent swaps shift the items in between by one place. Example: [a,b,c,d] moving from 1
        // to 3 swaps (1,2) and then (2,3), giving [a,c,d,b].
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        // Adapter positions are used here because the RecyclerView counts the header item.
        notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        if (mOnItemDragListener != null) {
            mOnItemDragListener.onItemDragMoving(source, from, target, to);
        }
    }

    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null) {
            mOnItemDragListener.onItemDragEnd(viewHolder, getDataPosition(viewHolder));
        }
    }
}
