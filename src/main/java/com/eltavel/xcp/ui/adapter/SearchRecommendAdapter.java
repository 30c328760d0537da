/*
 * Binds each search recommendation's title into the item_content view, one row per bean.
 */
package com.eltavel.xcp.ui.adapter;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.eltavel.xcp.bean.SearchRecommendBean;
import com.eltavel.eltavel.R;

public class SearchRecommendAdapter extends BaseQuickAdapter<SearchRecommendBean,BaseViewHolder> {
    /**
     * The layout passed here must contain an item_content view, which convert fills with the
     * title.
     */
    public SearchRecommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchRecommendBean item, int position) {
        helper.setText(R.id.item_content,item.getTitle());
    }
}
