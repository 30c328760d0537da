/*
 * Binds HorizontalBean items into fixed-width cells, three per screen width, each with a picture
 * and a name. The type passed at construction picks the mode. Type 2 shows a delete button,
 * registered as a child click, and shows an update badge when getIsUpdate() is 1. Any other type
 * hides both.
 */
package com.eltavel.MVP.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.example.zeylibrary.utils.nor.__Display;
import com.eltavel.MVP.Dtos.HorizontalBean;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import java.util.List;

public class FollowAdapter extends BaseQuickAdapter<HorizontalBean, BaseViewHolder> {

    private int type;

    public FollowAdapter(int layoutResId, List<HorizontalBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HorizontalBean item,int position) {

        ImageView del = (ImageView) helper.getView(R.id.del);
        TextView news = (TextView) helper.getView(R.id.news);
        if (type == 2) {
            del.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.del);
            news.setVisibility(item.getIsUpdate() == 1 ? View.VISIBLE : View.GONE);

        } else {
            del.setVisibility(View.GONE);
            news.setVisibility(View.GONE);
        }


        ImageView imageView = (ImageView) helper.getView(R.id.iv_pic);
        // The cell width is a third of the display after 20dp is taken off. For example, 1080px at
        // 3x density gives (1080 − 60) / 3 = 340px.
        int w = (Tools.getDisplayWidth() - __Display.dp2px(mContext, 20.0F)) / 3;
        LinearLayout layout = (LinearLayout) helper.getView(R.id.ll_follow);
        helper.addOnClickListener(R.id.ll_follow);
        __Display.setViewSize(layout, w, -1);
        w = (Tools.getDisplayWidth() - __Display.dp2px(mContext, 50.0F)) / 3;
        // The picture is 30dp narrower overall and has a 4:3 shape. The integer division runs
        // first, so a width of 310 gives a height of 77 × 3 = 231 rather than 232.
        __Display.setViewSize(imageView, w, w / 4 * 3);

        Glide.with(mContext).load(item.getPicUrl()).into(imageView);
        __Theme.setTextColor(R.attr.skin_font_black, (TextView) helper.getView(R.id.tv_name));
        helper.setText(R.id.tv_name, item.getName());

    }
}
