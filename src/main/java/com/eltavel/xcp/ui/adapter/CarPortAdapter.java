/*
 * Shows car port entries in item_car_port rows, each with a rounded cover image, series and model
 * names, and an audit status badge. The badge's text, stroke colour and text colour depend on the
 * audit status code. Clicks and long clicks on the row container go to the adapter's child
 * listeners, so the owning screen handles both by position.
 */
package com.eltavel.xcp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.eltavel.xcp.bean.CarPortBean;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.eltavel.R;

public class CarPortAdapter extends BaseQuickAdapter<CarPortBean, BaseViewHolder> {

    public CarPortAdapter() {
        super(R.layout.item_car_port);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarPortBean item, int position) {
ImageLoadUtils.loadRounder(mContext,item.getImg(), (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_series_name,item.getSeriesName());
        helper.setText(R.id.tv_model_name,item.getModelName());

        RoundTextView tv_status= helper.getView(R.id.tv_status);

        // Codes 1, 2 and 3 each show the badge with its own label (pending review, not passed,
        // passed). Each code also uses its own colour resource for both stroke and text. Every
        // other code hides the badge with GONE, so it takes no space. Each branch sets visibility
        // itself because a recycled row may have been hidden before.
        switch (item.getAuditStatus()){
            case 1:
                tv_status.setVisibility(View.VISIBLE);
                tv_status.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.c_292929));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.c_292929));
                tv_status.setText("待审核");
                break;
            case 2:
                tv_status.setVisibility(View.VISIBLE);
                tv_status.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.c_ff6000));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.c_ff6000));
                tv_status.setText("未通过");
                break;
            case 3:
                tv_status.setVisibility(View.VISIBLE);
                tv_status.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.c_6ab39c));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.c_6ab39c));
                tv_status.setText("已通过");
                break;
                default:
                    tv_status.setVisibility(View.GONE);
                    break;
        }

        helper.addOnClickListener(R.id.car_port_parent);
        helper.addOnLongClickListener(R.id.car_port_parent);
    }
}
