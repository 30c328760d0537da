/*
 * Shows recommendation items as rows of one layout: picture, name, price range and a wrapping row
 * of tags. initData replaces the whole list from a fetched bean and redraws. initView fills each
 * row and rebuilds its tags every time.
 */
package com.eltavel.MVP.Adapter;

import android.content.Context;

import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Base.adapter.BaseTypeAdapter;
import com.eltavel.MVP.Dtos.RecommendItemBean;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.FlowLayout;
import com.eltavel.eltavel.R;

public class CarTabRefreshAdapter extends BaseTypeAdapter<RecommendItemBean.ResultBean.ItemBean> {

    public CarTabRefreshAdapter(Context context) {
        super(context);
    }

    /**
     * A null bean leaves the list unchanged. A non-null bean must have a result with an item list,
     * which replaces the old data before notifyDataSetChanged.
     */
    public void initData(RecommendItemBean recommendItemBean) {
        if (recommendItemBean != null) {
            getData().clear();
            getData().addAll(recommendItemBean.getResult().getItem());
            notifyDataSetChanged();

        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected int[] setArrLayoutId() {
        return new int[]{
                R.layout.layout_carselect_carrefresh
        };
    }

    @Override
    protected void initView(int position, int arrLayoutsPos) {
        FlowLayout fl = viewHolder.getView(R.id.fl);
        // Cleared first so a reused row does not keep the previous item's tags; a blank tag string
        // leaves the row empty. Example: "a,b" gives two tags.
        fl.removeAllViews();
        RecommendItemBean.ResultBean.ItemBean item = getData().get(position);
        /*设置标签*/
        String mainSceneTags = item.getMainSceneTags();

        if (__Check.notBlank(mainSceneTags)) {

            String[] tags = mainSceneTags.split(",");
            fl.setData(tags);
        }
        __Theme.setNorViewAlpha(viewHolder.setHttpImage(R.id.view_img, item.getPicUrl()));
        __Theme.setTextColor(R.attr.skin_font_black, viewHolder.setText(R.id.view_name, item.getName()));
        __Theme.setTextColor(R.attr.skin_font_red, viewHolder.setText(R.id.view_price,
                Tools.formatPrice(item.getMinPrice(), item.getMaxPrice())));
        __Theme.setLine(viewHolder.getView(R.id.line));
    }
}
