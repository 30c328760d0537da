/*
 * Binds PointChildCommonBean rows into a layout supplied by the caller: title and time text, a
 * cover resized and loaded at the big picture size, and a state label. The label shows its text
 * only while the status is 1. Every other status hides it, so the label is reset on each bind of a
 * recycled row.
 */
package com.eltavel.xcp.ui.adapter;

import android.widget.ImageView;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.example.zeylibrary.utils.nor.__Display;
import com.eltavel.Common._c;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.bean.PointChildCommonBean;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.eltavel.R;

public class PointChildCommonAdapter extends BaseQuickAdapter<PointChildCommonBean, BaseViewHolder> {


    public PointChildCommonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder vh, PointChildCommonBean pointChildCommonBean, int position) {

        // The cover is the display width minus twice the qb_px_60 dimension wide and half that
        // tall; e.g. if the dimension resolved to 60 px, a 1080 px screen gives 960 by 480, set
        // before the image load starts.
        final int dewidth = (int) (Tools.getDisplayWidth() - (mContext.getResources().getDimension(R.dimen.qb_px_60) * 2));
        final int deheight = dewidth / 2;

        int pxDimen = (int) mContext.getResources().getDimension(R.dimen.qb_px_10);

        vh.setText(R.id.tv_title,pointChildCommonBean.getTitle());
        vh.setText(R.id.tv_time,pointChildCommonBean.getTime());

        String picUrl = pointChildCommonBean.getPicUrl();
        __Display.setViewSize(vh.getView(R.id.iv_cover), dewidth, deheight);
        ImageLoadUtils.load(mContext, Tools.replacePickUrl(picUrl, _c.PICSIZE_BIGPIC),
                (ImageView) vh.getView(R.id.iv_cover), R.drawable.zwt, pxDimen);

        // Status 0 and any value other than 1 take the same hidden path.
        int status = pointChildCommonBean.getStatus();
        if (status == 0) {
            vh.setVisible(R.id.stv_state,false);
        } else if (status == 1) {
            vh.setVisible(R.id.stv_state,true);
            vh.setText(R.id.stv_state,"更新中...");
        } else {
             vh.setVisible(R.id.stv_state,false);
        }




    }


}
