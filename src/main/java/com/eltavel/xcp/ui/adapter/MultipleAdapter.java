/*
 * Shows each MultipleBean as a single text cell reading its multiply value followed by "X"; e.g. 5
 * becomes "5X". The text is colored c_e40445 when getIsClick() is 1 and white for any other value,
 * so the selected look comes entirely from the bean.
 */
package com.eltavel.xcp.ui.adapter;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.xcp.bean.MultipleBean;
import com.eltavel.eltavel.R;

public class MultipleAdapter extends BaseQuickAdapter<MultipleBean, BaseViewHolder> {

    public MultipleAdapter() {
        super(R.layout.listview_item_multiple);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleBean bean, int position) {

        if(bean.getIsClick() == 1){
            holder.setTextColor(R.id.tv_multiple_num, __App.getResource().getColor(R.color.c_e40445));
        }else{
            holder.setTextColor(R.id.tv_multiple_num, __App.getResource().getColor(R.color.white));
        }

        holder.setText(R.id.tv_multiple_num, bean.getMultiply() + "X");
    }
}
