/*
 * Shows each HorizontalBean's name in a single-layout list whose layout id and initial data come
 * from the caller, and makes the name view a child click target.
 */
package com.eltavel.MVP.Adapter;

import android.widget.TextView;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.eltavel.MVP.Dtos.HorizontalBean;
import com.eltavel.eltavel.R;

import java.util.List;

/**
 * 横向浏览的适配器
 */

public class BrowseAdapter extends BaseQuickAdapter<HorizontalBean, BaseViewHolder> {

    public BrowseAdapter(int layoutResId, List<HorizontalBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HorizontalBean item, int position) {
        TextView schedulesTx = (TextView) holder.getView(R.id.name);
        holder.setText(R.id.name, item.getName());
        holder.addOnClickListener(R.id.name);
    }
}
