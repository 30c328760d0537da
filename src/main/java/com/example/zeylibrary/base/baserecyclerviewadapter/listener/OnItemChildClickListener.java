/*
 * Detects taps on registered child views from the RecyclerView's touch stream instead of from
 * listeners on the children. A GestureDetector is created on the first intercepted event. Each
 * single tap finds the item under the finger and checks its holder's recorded child ids in
 * registration order. It reports the first child that is shown and whose screen bounds contain the
 * tap.
 */
package com.example.zeylibrary.base.baserecyclerviewadapter.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;

/**
 * 加到 RecyclerView 上（addOnItemTouchListener）：点按条目中用 addOnClickListener 登记过的子控件时回调，
 * position 为数据下标。It only watches the touches, so the views still get them too.
 */
public abstract class OnItemChildClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The first RecyclerView seen is kept and used for every later tap.
        if (gestureDetector == null) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    dispatchTap(e);
                    // false leaves the tap unconsumed by the detector.
                    return false;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        // Returning false means the RecyclerView never hands the gesture to this listener's
        // onTouchEvent.
        return false;
    }

    private void dispatchTap(MotionEvent e) {
        View itemView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Taps on empty space, or on a RecyclerView whose adapter is not a BaseQuickAdapter, are
        // ignored.
        if (itemView == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        // Assumes the holder is a BaseViewHolder, which is what BaseQuickAdapter creates.
        BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildViewHolder(itemView);
        for (int id : holder.getChildClickViewIds()) {
            View child = itemView.findViewById(id);
            // isShown excludes children that are hidden or inside a hidden parent. The first match
            // wins, so overlapping children report only once.
            if (child != null && child.isShown() && contains(child, e)) {
                // Reports the data index: layout position minus the header item.
                onSimpleItemChildClick(adapter, child, holder.getLayoutPosition() - adapter.getHeaderLayoutCount());
                return;
            }
        }
    }

    private boolean contains(View view, MotionEvent e) {
        int[] location = new int[2];
        // Screen coordinates are compared with raw event coordinates, so list scrolling and parent
        // offsets do not matter. Example: a 50x40 child at (100,200) contains (149,239) but not
        // (150,239).
        view.getLocationOnScreen(location);
        float x = e.getRawX();
        float y = e.getRawY();
        return x >= location[0] && x < location[0] + view.getWidth()
                && y >= location[1] && y < location[1] + view.getHeight();
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
