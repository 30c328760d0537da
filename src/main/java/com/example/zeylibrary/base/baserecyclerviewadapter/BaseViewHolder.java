/*
 * Holds one item view for BaseQuickAdapter, caches child views by id, and routes child click and
 * long-click events back to the adapter that created it. The adapter field is set in
 * onCreateViewHolder and must be set before any child listener fires or getDataPosition runs. Ids
 * passed to addOnClickListener are also recorded so the touch-based OnItemChildClickListener can
 * find those children.
 */
package com.example.zeylibrary.base.baserecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 条目的 ViewHolder：按 id 缓存子控件，并登记要回调给适配器的子控件点击
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final Set<Integer> childClickViewIds = new LinkedHashSet<>();
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    public View getConvertView() {
        return itemView;
    }

    public <T extends View> T getView(int viewId) {
        // findViewById runs once per id. A missing id caches null, which reads as not cached, so
        // it is looked up again next time.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: a wrong T fails with ClassCastException where the result is assigned.
        return (T) view;
    }

    /**
     * 设置文字，返回该 TextView
     */
    public TextView setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return view;
    }

    public void setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
    }

    public void setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
    }

    /**
     * false 时为 GONE（不占位置）
     */
    public void setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 子控件的点击交给适配器的 OnItemChildClickListener，position 为数据下标
     */
    public void addOnClickListener(int viewId) {
        // Recorded even when the view is absent. The LinkedHashSet keeps each id once, in the
        // order of the first calls.
        childClickViewIds.add(viewId);
        View view = getView(viewId);
        // Each call replaces the view's earlier click listener, so calling this on every bind
        // leaves only one.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter.getOnItemChildClickListener() != null) {
                        adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, getDataPosition());
                    }
                }
            });
        }
    }

    /**
     * 子控件的长按交给适配器的 OnItemChildLongClickListener，position 为数据下标
     */
    public void addOnLongClickListener(int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Without a listener, the long press is not consumed.
                    return adapter.getOnItemChildLongClickListener() != null
                            && adapter.getOnItemChildLongClickListener().onItemChildLongClick(adapter, v, getDataPosition());
                }
            });
        }
    }

    /**
     * Ids registered with addOnClickListener, read by listener.OnItemChildClickListener.
     */
    public Set<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }

    int getDataPosition() {
        // Example: with a header item, layout position 1 is data index 0.
        return getLayoutPosition() - adapter.getHeaderLayoutCount();
    }
}
