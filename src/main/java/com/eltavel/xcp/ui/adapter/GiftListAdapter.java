/*
 * Binds gift rows to item_gift_list with cover, name, score, a stock label and an optional new
 * badge. Clicks on the row container go to the adapter's child click listener. The name colour
 * shows whether stock is left.
 */
package com.eltavel.xcp.ui.adapter;

import android.widget.ImageView;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.eltavel.xcp.bean.GiftResult;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.eltavel.R;

public class GiftListAdapter extends BaseQuickAdapter<GiftResult.GiftListBean, BaseViewHolder> {

    public GiftListAdapter() {
        super(R.layout.item_gift_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftResult.GiftListBean item, int position) {
        ImageLoadUtils.load(helper.itemView.getContext(), item.getPicUrl(), (ImageView) helper.getView(R.id.cover));
        helper.setText(R.id.name, item.getName());

        // Stock is compared as text, so only exactly "0" greys the name; "00" or " 0" would not.
        // Inventory must be non-null, since equals is called on it. Context.getColor(int) needs
        // API level 23 or higher.
        helper.setTextColor(R.id.name, item.getInventory().equals("0")? helper.itemView.getContext().getColor(R.color.c_999999): helper.itemView.getContext().getColor(R.color.c_292929));

        helper.setText(R.id.value, item.getScore());
        helper.setText(R.id.remain, "库存 " + item.getInventory());

        // Any non-zero newIcon shows the badge. Both branches set visibility because rows are
        // recycled.
        if (item.getNewIcon() == 0) {
            helper.setVisible(R.id.iv_new_icon, false);
        } else {
            helper.setVisible(R.id.iv_new_icon, true);
        }
        helper.addOnClickListener(R.id.gift_parent);
    }
}
