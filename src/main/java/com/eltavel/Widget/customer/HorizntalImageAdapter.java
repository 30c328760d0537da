/*
 * A BaseQuickAdapter that binds HorizontalImageData items to the item_horizontal_image_view
 * layout, loading each cover image and toggling its delete button and tip.
 */
package com.eltavel.Widget.customer;

import android.text.TextUtils;
import android.widget.ImageView;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.eltavel.R;

public class HorizntalImageAdapter extends BaseQuickAdapter<HorizontalImageData, BaseViewHolder> {
    public HorizntalImageAdapter() {
        super(R.layout.item_horizontal_image_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, HorizontalImageData item, int pos) {
        // A non-empty URL takes precedence; otherwise the item's local image file is loaded into
        // the cover.
        if (!TextUtils.isEmpty(item.getUrl()))ImageLoadUtils.load(helper.itemView.getContext(),item.getUrl(), (ImageView) helper.getView(R.id.cover));
        else ImageLoadUtils.load(helper.itemView.getContext(),item.getImgFile(), (ImageView) helper.getView(R.id.cover));
        helper.setVisible(R.id.del,item.isShowDel());
        helper.setVisible(R.id.tip,item.isShowTip());
        helper.setText(R.id.tip,item.getTip());
        // Registers cover and del as child-click targets, so taps on them reach the adapter's
        // item-child click listener with this position.
        helper.addOnClickListener(R.id.cover);
        helper.addOnClickListener(R.id.del);
    }
}
