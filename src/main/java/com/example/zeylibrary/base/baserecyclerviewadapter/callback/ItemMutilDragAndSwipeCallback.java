/*
 * Connects ItemTouchHelper to BaseItemMultiDraggableAdapter for drag-only reordering. Data items
 * may move in all four directions and across layout types. Fixed items can neither be dragged nor
 * be dropped onto. Each accepted move is applied to the adapter's data through onItemDragMoving,
 * and the dragging flag makes onItemDragEnd fire only for a drag that was started.
 */
package com.example.zeylibrary.base.baserecyclerviewadapter.callback;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseItemMultiDraggableAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;

/**
 * ItemTouchHelper 的回调：数据条目可在不同布局类型之间拖动换位；头部、尾部等不动。
 * The adapter starts a drag on a long press itself, and there is no swipe.
 */
public class ItemMutilDragAndSwipeCallback extends ItemTouchHelper.Callback {

    private final BaseItemMultiDraggableAdapter mAdapter;
    private boolean dragging;

    public ItemMutilDragAndSwipeCallback(BaseItemMultiDraggableAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Drags start only when the adapter's long-press listener calls startDrag.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (BaseQuickAdapter.isFixedViewType(viewHolder.getItemViewType())) {
            // Empty movement flags make ItemTouchHelper refuse to drag fixed items.
            return makeMovementFlags(0, 0);
        }
        // All four directions let items move in grids as well as in lists; the swipe flags are 0.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Refusing fixed targets keeps data items from trading places with the header, footer or
        // load-more item.
        return !BaseQuickAdapter.isFixedViewType(target.getItemViewType());
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder source, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, source, fromPos, target, toPos, x, y);
        // Only reached after onMove returned true; the adapter reorders its data and notifies the
        // move.
        mAdapter.onItemDragMoving(source, target);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // viewHolder is null when the state returns to idle, so only a real drag start is
        // reported.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            dragging = true;
            mAdapter.onItemDragStart(viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The flag limits the end report to interactions that actually reached the drag state, and
        // it is reset before the call.
        if (dragging) {
            dragging = false;
            mAdapter.onItemDragEnd(viewHolder);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Never called: swiping is off (isItemViewSwipeEnabled).
    }
}
