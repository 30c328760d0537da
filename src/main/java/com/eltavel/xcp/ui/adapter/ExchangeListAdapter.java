/*
 * Binds each gift exchange record to an item_gift_exchange row with its picture, name and time.
 * The image is loaded with the item view's own context rather than the adapter's mContext. No
 * click listeners are registered, so these rows only display data.
 */
package com.eltavel.xcp.ui.adapter;

import android.widget.ImageView;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.eltavel.xcp.bean.GiftResult;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.eltavel.R;

public class ExchangeListAdapter extends BaseQuickAdapter<GiftResult.GiftListBean, BaseViewHolder> {

    public ExchangeListAdapter() {
        super(R.layout.item_gift_exchange);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftResult.GiftListBean item, int position) {
        ImageLoadUtils.load(helper.itemView.getContext(), item.getPicUrl(), (ImageView) helper.getView(R.id.cover));
        helper.setText(R.id.name, item.getName());
        helper.setText(top.zibin.luban.R.id.time, item.getTime());
    }
}
