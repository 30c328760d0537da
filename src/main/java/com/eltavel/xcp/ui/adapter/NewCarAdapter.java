/*
 * Binds CarPortBean rows into a layout supplied by the caller. It loads the bean's image into
 * iv_cover at the small picture size, with the zwt placeholder, and writes the series and model
 * names into two text views. The layout passed to the constructor must contain iv_cover,
 * tv_seriesName and tv_modelName.
 */
package com.eltavel.xcp.ui.adapter;

import android.widget.ImageView;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.eltavel.Common._c;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.bean.CarPortBean;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.eltavel.R;

public class NewCarAdapter extends BaseQuickAdapter<CarPortBean, BaseViewHolder> {

    public NewCarAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder vh, CarPortBean carPortBean, int position) {

        int pxDimen = (int) mContext.getResources().getDimension(R.dimen.qb_px_10);
        ImageView iconId = vh.getView(R.id.iv_cover);
        ImageLoadUtils.load(mContext,Tools.replacePickUrl(carPortBean.getImg(),_c.PICSIZE_MINPIC),iconId, R.drawable.zwt, pxDimen);
        vh.setText(R.id.tv_seriesName,carPortBean.getSeriesName());
        vh.setText(R.id.tv_modelName,carPortBean.getModelName());

    }
}
