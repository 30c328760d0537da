/*
 * Binds each short video's cover picture into the player_iv_cover view of item_video_player,
 * loading it through the adapter's mContext.
 */
package com.eltavel.xcp.ui.adapter;

import android.widget.ImageView;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.eltavel.xcp.bean.ShortVideoBean;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.eltavel.R;

public class VideoPlayerAdapter extends BaseQuickAdapter<ShortVideoBean, BaseViewHolder> {
    public VideoPlayerAdapter() {
        super(R.layout.item_video_player);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortVideoBean item, int position) {
        // Only getPicUrl is read from the bean. The title and user info are not bound in this
        // layout.
        ImageLoadUtils.load(mContext, item.getPicUrl(), (ImageView) helper.getView(R.id.player_iv_cover));
    }
}
