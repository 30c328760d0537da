/*
 * Shows an author as just a name and a logo in the header image, using whatever layout the caller
 * passes. That layout needs only the tv_name and iv_header ids.
 */
package com.eltavel.xcp.ui.adapter;

import android.widget.ImageView;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.eltavel.xcp.bean.AuthorBean;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.eltavel.R;

public class GridAuthorAdapter extends BaseQuickAdapter<AuthorBean,BaseViewHolder> {
    public GridAuthorAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorBean item, int position) {
helper.setText(R.id.tv_name,item.getName());
        ImageLoadUtils.load(mContext,item.getLogo(), (ImageView) helper.getView(R.id.iv_header));
    }
}
