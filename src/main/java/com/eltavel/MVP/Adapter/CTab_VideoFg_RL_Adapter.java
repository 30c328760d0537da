/*
 * Binds each menu entry of a video result to a single header-item layout. It applies the theme's
 * view alpha to the row, then puts the entry's name in tv_name_1, with no view-type logic of its
 * own.
 */
package com.eltavel.MVP.Adapter;

import android.widget.TextView;

import com.eltavel.Base.adapter.BaseRecyclerViewTypeAdapter;
import com.eltavel.Base.adapter.BaseRecylerViewHolder;
import com.eltavel.MVP.Dtos.CTab_VideoBean;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

public class CTab_VideoFg_RL_Adapter extends BaseRecyclerViewTypeAdapter<CTab_VideoBean.ResultBean.ListMenuBean,BaseRecylerViewHolder> {

    @Override
    protected int[] setLayouts() {
        return new int[]{
                R.layout.layout_carreview_item_video_fg_head_item
        };
    }

    @Override
    protected void initView(BaseRecylerViewHolder viewHolder,int position) {
        /*设置布局透明度*/
        __Theme.setNorViewAlpha(viewHolder.getConvertView());
        CTab_VideoBean.ResultBean.ListMenuBean listMenuBean = getData().get(position);
        TextView textView = viewHolder.getView(R.id.tv_name_1);
        textView.setText(listMenuBean.getName());
    }
}
