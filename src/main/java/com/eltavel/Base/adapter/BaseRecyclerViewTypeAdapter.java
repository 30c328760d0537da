/*
 * A RecyclerView adapter base that keeps its items in a BaseAdapterData whose change hook calls
 * notifyDataSetChanged, so any edit made through getData() redraws the list. Subclasses return
 * layout resources from setLayouts, which the constructor copies into mLayouts, and fill each row
 * in initView. Binding calls initView, then attaches the item click listener, then calls
 * refreshUI. scrollToPosition clamps its index and scrolls once layout has run.
 */
package com.eltavel.Base.adapter;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.leo.click.SingleClick;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewTypeAdapter<T, H extends BaseRecylerViewHolder> extends RecyclerView.Adapter<H> {
    /**
     * Every data change is routed to this adapter's notifyDataSetChanged.
     */
    protected BaseAdapterData<T> mData = new BaseAdapterData() {
        @Override
        public void _notifyDataSetChanged() {
            notifyDataSetChanged();

        }
    };

    protected List<Integer> mLayouts = new ArrayList<>();

    public BaseRecyclerViewTypeAdapter() {
        // setLayouts runs inside the superclass constructor, before subclass field initialisers,
        // so it must not depend on subclass fields.
        for (int layoutRes : setLayouts()) {
            mLayouts.add(layoutRes);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // RecyclerView.Adapter returns 0 here, so unless a subclass overrides this method, every
        // row uses the first layout.
        return super.getItemViewType(position);
    }
    protected OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    protected OnViewClickListener mOnViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.mOnViewClickListener = onViewClickListener;
    }
    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mData.size() > 0) {
            // viewType is used directly as an index into mLayouts, so it must lie between 0 and
            // the number of layouts minus one. With no items, null is returned, and
            // onBindViewHolder skips a null holder.
            return (H) new BaseRecylerViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayouts.get(viewType), parent, false));
        } else {
            return null;
        }
    }
    public void refreshUI() {
    }
    @Override
    public void onBindViewHolder(BaseRecylerViewHolder holder, final int position) {
        if (holder != null) {
            try {
                initView(holder, position);
                if (mOnItemClickListener != null) {
                    // The listener captures the position from this bind. It reports that position,
                    // together with the item found there when the click happens.
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SingleClick
                        public void onClick(View v) {
                            mOnItemClickListener.setOnItemClick(holder.getConvertView(), position, mData.get(position));
                        }
                    });
                }
                refreshUI();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    protected abstract void initView(BaseRecylerViewHolder holder, int position);
    public int getSize() {
        return mData != null ? mData.size() : 0;
    }
    public BaseAdapterData<T> getData() {
        return mData;
    }

    protected abstract int[] setLayouts();

    public interface OnItemClickListener<T> {
        abstract void setOnItemClick(View v, int mPosition, T mData);
    }
    public interface OnViewClickListener<T> {
        abstract void setOnItemClick(View v, int mPosition, T mData);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    public void scrollToPosition(final Activity activity, final RecyclerView recyclerView, final LinearLayoutManager layoutManager, final int position) {
        if (!layoutManager.getStackFromEnd()) {
            layoutManager.setStackFromEnd(true);
        }
        // 在recycler view 已经初始化完成之后，执行下面的方法
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {

                // The inner post defers the scroll by one more message on the main thread's queue.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The index is clamped: with 10 items, -3 scrolls to 0 and 15 scrolls to
                        // 9. Each branch uses offset 0, so the target row's top aligns with the
                        // list's top.
                        if (position < 0) {
                            recyclerView.scrollToPosition(0);
                            layoutManager.scrollToPositionWithOffset(0, 0);

                        } else if (position >= getData().size()) {
                            recyclerView.scrollToPosition(getData().getSize() - 1);
                            layoutManager.scrollToPositionWithOffset(getData().getSize() - 1, 0);
                        } else {
                            recyclerView.scrollToPosition(position);
                            layoutManager.scrollToPositionWithOffset(position, 0);
                        }

                    }
                });
            }
        });
    }
}
