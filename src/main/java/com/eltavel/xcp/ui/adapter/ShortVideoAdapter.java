/*
 * Binds short-video cards as tiles sized from the display width, each showing the author name and
 * avatar, the title and the cover. Taps on the whole tile are reported as child clicks.
 */
package com.eltavel.xcp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.example.zeylibrary.utils.nor.__Display;
import com.eltavel.xcp.bean.ShortVideoBean;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.eltavel.R;

public class ShortVideoAdapter extends BaseQuickAdapter<ShortVideoBean, BaseViewHolder> {
    public ShortVideoAdapter() {
        super(R.layout.item_short_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortVideoBean item, int position) {
        int width = __Display.getDisplayWidth() / 2;
        // Tiles are half the display wide, with height scaled by 860/614 in integer arithmetic. A
        // 1080px display gives a width of 540 and a height of 540*860/614, which is 756.
        int height = width * 860 / 614;
        __Display.setViewSize(helper.getView(R.id.cl_parent), width, height);
        helper.setText(R.id.tv_user_name, item.getUserInfo().getUserName());
        helper.setText(R.id.tv_title, item.getTitle());
        // The cover and avatar are loaded only when their URLs are non-empty.
        if (!TextUtils.isEmpty(item.getPicUrl())) {
            ImageLoadUtils.load(helper.itemView.getContext(), item.getPicUrl(), (ImageView) helper.getView(R.id.iv_cover));
        }
        if (!TextUtils.isEmpty(item.getUserInfo().getPortrait())) {
            ImageLoadUtils.loadCircle(helper.itemView.getContext(), item.getUserInfo().getPortrait(), (ImageView) helper.getView(R.id.iv_user_portrait));
        }
        helper.addOnClickListener(R.id.cl_parent);
    }
}
