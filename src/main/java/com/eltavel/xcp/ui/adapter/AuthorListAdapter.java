/*
 * Fills an author row with the name, a works count appended to a fixed caption, the description
 * text and the logo image. The row layout comes from the caller and must contain all four ids used
 * here.
 */
package com.eltavel.xcp.ui.adapter;

import android.widget.ImageView;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.eltavel.xcp.bean.AuthorBean;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.eltavel.R;

public class AuthorListAdapter extends BaseQuickAdapter<AuthorBean, BaseViewHolder> {
    public AuthorListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorBean item, int position) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_artVideoCount, "作品 :" + item.getArtVideoCount());
        helper.setText(R.id.tv_info, item.getInfo());
        ImageLoadUtils.load(mContext, item.getLogo(), (ImageView) helper.getView(R.id.iv_header));
    }
}
