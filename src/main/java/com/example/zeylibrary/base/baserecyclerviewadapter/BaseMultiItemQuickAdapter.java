/*
 * Lets each data item pick its layout. A data item's view type is its own getItemType value, and
 * the layout comes from the type-to-layout table that subclasses fill with addItemType.
 */
package com.example.zeylibrary.base.baserecyclerviewadapter;

import android.util.SparseIntArray;

import com.example.zeylibrary.base.baserecyclerviewadapter.entity.MultiItemEntity;

import java.util.List;

/**
 * 多布局适配器：条目的类型取自 MultiItemEntity.getItemType()，布局由 addItemType 登记
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter() {
        this(null);
    }

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    /**
     * Every type the items can return must be registered before binding. A later call for the same
     * type replaces its layout.
     */
    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        // An unregistered type yields 0, the SparseIntArray default, and 0 is then used as the
        // layout id.
        return layouts.get(viewType);
    }
}
