/*
 * Picks a view type for each data item through the subclass's getItemType and maps each registered
 * type to a layout resource; registerItemType returns this, so registrations chain.
 */
package com.example.zeylibrary.base.baserecyclerviewadapter.util;

import android.util.SparseIntArray;

import java.util.List;

/**
 * 为 BaseQuickAdapter 的条目按数据选类型，并登记各类型的布局
 */
public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public final int getDefItemViewType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    public final int getLayoutId(int viewType) {
        // A type that was never registered gives SparseIntArray's default of 0.
        return layouts.get(viewType);
    }
}
