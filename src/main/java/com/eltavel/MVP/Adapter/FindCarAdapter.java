/*
 * Flattens a BrandBean's groups of car models into one list and shows each group's name as a
 * header on the group's first row. initData rebuilds the item list together with a
 * position-to-name map. getItemViewType reads that map so initView can show or hide the header
 * text. The map and list are kept in step only inside initData, so it must run whenever the source
 * data changes.
 */
package com.eltavel.MVP.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Base.adapter.BaseRecyclerViewTypeAdapter;
import com.eltavel.Base.adapter.BaseRecylerViewHolder;
import com.eltavel.MVP.Dtos.BrandBean;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按分组显示车型列表，每组首项显示分组标题
 */
public class FindCarAdapter extends BaseRecyclerViewTypeAdapter<BrandBean.ItemBeanX.ItemBean, BaseRecylerViewHolder> {

    /**
     * Keys are flat list positions of the first model in each group, and positions with no key are
     * plain rows. Example: group A with 3 models and group B with 2 give {0: A, 3: B}.
     */
    private Map<Integer, String> map = new HashMap<>();

    @Override
    protected int[] setLayouts() {
        // Both view types use the same layout, so the header TextView always exists and initView
        // only toggles its visibility.
        return new int[]{R.layout.layout_carselect_item_0, R.layout.layout_carselect_item_0};
    }

    @Override
    public int getItemViewType(int position) {
        // A group whose stored name fails __Check.notBlank is shown without a header.
        if (__Check.notBlank(map.get(position))) {
            return 0;
        }
        return 1;
    }

    /**
     * 初始化
     *
     * @param viewHolder
     * @param position
     */
    @Override
    protected void initView(BaseRecylerViewHolder viewHolder, int position) {

        BrandBean.ItemBeanX.ItemBean itemBean = getData().get(position);
        String str = map.get(position);
        TextView textView = (TextView) viewHolder.getView(R.id.group_title);
        // Colors are set on every bind so that recycled rows pick up the current theme.
        textView.setBackgroundColor(__Theme.getColor(R.attr.skin_light_gray));
        textView.setTextColor(__Theme.getColor(R.attr.skin_gray));

        switch (getItemViewType(position)) {
            case 0:
                textView.setText(str);
                textView.setVisibility(View.VISIBLE);
                break;
            case 1:
                textView.setVisibility(View.GONE);
                break;
        }

        __Theme.setTextColor(R.attr.skin_font_black, viewHolder.setText(R.id.view_name, itemBean.getName()));
        __Theme.setTextColor(R.attr.skin_font_black, viewHolder.setText(R.id.view_price, Tools.formatPrice(itemBean.getMinPrice(), itemBean.getMaxPrice())));

        ImageView imageView = viewHolder.setHttpImage(R.id.group_img, itemBean.getPicUrl());
        __Theme.setNorViewAlpha(imageView);
    }

    public boolean initData(BrandBean data) {
        getData().clear();
        map.clear();
        List<BrandBean.ItemBeanX> itemBeanXList = data.getItem();
        if (itemBeanXList != null) {
            int len = itemBeanXList.size();
            int n = 0;
            for (int i = 0; i < len; i++) {
                BrandBean.ItemBeanX itemBeanX = itemBeanXList.get(i);
                List<BrandBean.ItemBeanX.ItemBean> itemBeans = itemBeanX.getItem();
                // Each group's item list must be non-null. An empty group adds no rows and no
                // header, so its name is dropped.
                int subLen = itemBeans.size();
                for (int s = 0; s < subLen; s++) {
                    if (s == 0) {
                        map.put(n, itemBeanX.getName());
                    }
                    getData().add(itemBeans.get(s));
                    // n counts rows across all groups, so it equals the flat position of the model
                    // just added.
                    n++;
                }
            }
            notifyDataSetChanged();
            return true;
        }
        // A null group list leaves the adapter empty and returns false, but it still notifies so
        // stale rows disappear.
        notifyDataSetChanged();
        return false;
    }


}
