/*
 * Binds one JijieFocusBean to a banner page. createView inflates the page layout and keeps it in a
 * field, and UpdateUI then looks up the children of that view and fills them, so UpdateUI must
 * follow createView on the same instance.
 */
package com.eltavel.xcp.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavel.Common._c;
import com.eltavel.Library.convenientbanner.holder.Holder;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.bean.JijieFocusBean;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.eltavel.R;

/**
 * 自定义Banner
 */
public class JiJieHaoBannerHolderView implements Holder<JijieFocusBean> {
    private View view;

    @Override
    public View createView(Context context) {
        // A null root means the layout's own root layout_ attributes are not applied here, so the
        // banner container decides the page size.
        view = LayoutInflater.from(context).inflate(R.layout.layout_jijiehao_banner, null);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, JijieFocusBean entity) {
        try {
            ImageView iv_video = view.findViewById(R.id.iv_video);
            ImageView iv = view.findViewById(R.id.iv);
            TextView title = view.findViewById(R.id.cycle_title_1);
            TextView author = view.findViewById(R.id.cycle_title_2);

            // The play badge shows only for video items. GONE keeps it from taking space, and the
            // else branch clears a badge left on a reused page.
            if(entity.isVideo()){
                iv_video.setVisibility(View.VISIBLE);
            }else {
                iv_video.setVisibility(View.GONE);
            }
            title.setText(entity.getTitle());
            author.setText(" · " + entity.getAuthorName());
            // The corner radius comes from a dimension resource in pixels and is truncated to int
            // for the loader.
            float rounder = context.getResources().getDimension(R.dimen.qb_px_20);
            ImageLoadUtils.loadRounder(context, Tools.replacePickUrl(entity.getPicUrl(),_c.PICSIZE_BIGPIC), iv, (int) rounder);
        }catch (Exception e){

        }
    }
}
