/*
 * Binds JiJieHaoListContentBean rows into a RecyclerView using two layouts chosen from the bean's
 * type string: a left-picture row and a wide video row. The constructor installs a
 * MultiTypeDelegate that maps each bean to view type 1 or 2 and registers a layout for each, so it
 * must run before any row is bound. convert first fills the author, comment-count, time and title
 * views that both layouts may share. It then loads the cover by the holder's view type, at a small
 * size for type 1 and a resized big size for type 2.
 */
package com.eltavel.xcp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.example.zeylibrary.base.baserecyclerviewadapter.util.MultiTypeDelegate;
import com.example.zeylibrary.utils.nor.__Display;
import com.eltavel.Common._c;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.bean.AuthorBean;
import com.eltavel.xcp.bean.JiJieHaoListContentBean;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.eltavel.R;

public class JiJieHaoContentListAdapter extends BaseQuickAdapter<JiJieHaoListContentBean, BaseViewHolder> {

    public JiJieHaoContentListAdapter() {

        /**
         * 多布局实现
         */
        setMultiTypeDelegate(new MultiTypeDelegate<JiJieHaoListContentBean>() {
                                 @Override
                                 protected int getItemType(JiJieHaoListContentBean jiJieHaoListContentBean) {
                                     //根据你的实体类来判断布局的类型
                                     int IamType=0;

                                     // getType() must hold a decimal integer; a null or
                                     // non-numeric string makes parseInt throw
                                     // NumberFormatException, and nothing here catches it.
                                     int itemType1 = Integer.parseInt(jiJieHaoListContentBean.getType());
                                     switch (itemType1) {
                                         case 1:
                                             IamType = 1;
                                             break;
                                         case 2:
                                             IamType = 2;
                                             break;
                                         // Any parsed value other than 1 or 2 uses the picture layout.
                                         default:
                                             IamType = 1;
                                             break;
                                     }

                                     return IamType;
                                 }
        });

        // The keys 1 and 2 must match the values getItemType returns and the cases in convert's
        // switch.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.fg_recommend_rlv_item_left_picture)
                .registerItemType(2, R.layout.fg_recommend_rlv_item_video);
    }

    @Override
    protected void convert(BaseViewHolder vh, JiJieHaoListContentBean bean, int position) {

        // The cover width is the display width minus twice the qb_px_60 dimension, and its height
        // is half of that; e.g. if the dimension resolved to 60 px, a 1080 px display gives 960 by
        // 480.
        final int dewidth = (int) (Tools.getDisplayWidth() - (mContext.getResources().getDimension(R.dimen.qb_px_60) * 2));
        final int deheight = dewidth / 2;

        int pxDimen = (int) mContext.getResources().getDimension(R.dimen.qb_px_10);

        // With no author, the head image and user name keep whatever a recycled holder last
        // showed, because nothing clears them here; an empty logo likewise skips the load below.
        if (bean.getAuthor() != null) {
            AuthorBean authot = bean.getAuthor();
            String logo = authot.getLogo();
            String name = authot.getName();
            if (!TextUtils.isEmpty(logo)) {
                ImageLoadUtils.loadCircle(mContext, Tools.replacePickUrl(logo, _c.PICSIZE_HEADPIC),
                        (ImageView) vh.getView(R.id.iv_head_portrait));
            }

            vh.setText(R.id.tv_userName, name);
        }

        String cmtCount = bean.getCmtCount();
        String time = bean.getTime();
        String title = bean.getTitle();
        // These null checks let the same code bind both layouts, since a layout that lacks one of
        // these views is skipped instead of written to.
        if (vh.getView(R.id.tv_cmtCount)!=null) {
            // cmtCount is a String, so String.valueOf picks the Object overload and turns a null
            // count into the text "null".
            vh.setText(R.id.tv_cmtCount, String.valueOf(cmtCount));
        }
        if(vh.getView(R.id.tv_time)!=null) {
            vh.setText(R.id.tv_time, time);
            vh.setVisible(R.id.tv_time, true);
        }

        if(vh.getView(R.id.tv_title)!=null){
            vh.setText(R.id.tv_title,title);
        }

        // Taps on rl_userinfo go to the adapter's child-click callback rather than being handled
        // as a plain row click.
        vh.addOnClickListener(R.id.rl_userinfo);
        /**
         * 多布局设置数据操作
         */
        switch (vh.getItemViewType()) {
            // Type 1 leaves the cover at its layout size and loads the small picture variant.
            case 1:
                ImageLoadUtils.load(mContext, Tools.replacePickUrl(bean.getPicUrl(), _c.PICSIZE_MINPIC),
                        (ImageView) vh.getView(R.id.iv_cover), R.drawable.zwt, pxDimen);

                vh.setVisible(R.id.iv_comment, true);
                vh.setVisible(R.id.tv_cmtCount, true);
                break;
            // Type 2 resizes the cover to the computed width and half-height before loading the
            // big picture variant.
            case 2:
                __Display.setViewSize(vh.getView(R.id.iv_cover), dewidth, deheight);
                ImageLoadUtils.load(mContext, Tools.replacePickUrl(bean.getPicUrl(), _c.PICSIZE_BIGPIC),
                        (ImageView) vh.getView(R.id.iv_cover), R.drawable.zwt, pxDimen);

                vh.setVisible(R.id.iv_comment, true);
                vh.setVisible(R.id.tv_cmtCount, true);
                break;
        }
    }


}
