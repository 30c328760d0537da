/*
 * Binds video feed items to five row layouts, one per view type. These are a wide picture, a
 * regular entry with picture, title, time and comment count, and three ad forms drawn from the
 * item's ad file. getItemViewType picks the type from isAd, menuName and the ad type. initView
 * recomputes the width and height fields from the display width on every call, then fills the
 * views of that type. A constructor flag decides whether regular entries show their menu name and
 * publish time.
 */
package com.eltavel.MVP.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.utils.nor.__Display;
import com.eltavel.Base.adapter.BaseTypeAdapter;
import com.eltavel.Common._c;
import com.eltavel.MVP.Dtos.CTab_VideoBean;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

public class CTab_VideoFg_Adapter extends  BaseTypeAdapter<CTab_VideoBean.ResultBean.ItemBean> {

    /**
     * Display width and a 16:9 height derived from it. Both are reset at the start of each
     * initView and read by cases 0, 1 and 4.
     */
    private int width;
    private int height;
    /**
     * Set once by the constructor; when false, regular entries hide the menu-name label and
     * publish time.
     */
    private  boolean isShowVideoType;
    private OnItemChildClickListener.OnSimpleItemChildClickListener itemChildClickListener;

    public CTab_VideoFg_Adapter(Context context, boolean isShowVideoType) {
        super(context);
        this.isShowVideoType=isShowVideoType;
    }

    @Override
    protected int[] setArrLayoutId() {
        // Indexes 0 to 4 match the values getItemViewType returns. Indexes 0 and 4 name the same
        // layout, and both are filled by sizing and loading iv_ad.
        return new int[]{
                R.layout.layout_carreview_item_video_fg_item_ad,
                R.layout.layout_carreview_item_video_fg_item1,
                R.layout.layout_carreview_item_video_fg_ad_1,
                R.layout.layout_carreview_item_video_fg_ad_2,
                R.layout.layout_carreview_item_video_fg_item_ad
        };
    }

    @Override
    public int getItemViewType(int position) {
        CTab_VideoBean.ResultBean.ItemBean itemBean = getData().get(position);
        if (itemBean.getIsAd() == 0) {
            if (itemBean.getMenuName().equals("广告")) {
                return 0;
            } else {
                return 1;
            }
        }else if(itemBean.getIsAd()==1){
            if (itemBean.getType()==1) {
                return  2;
            }else if(itemBean.getType()==2){
                return  3;
            }else if (itemBean.getType()==3){
                return  4;
            }
        }
        return 1;
    }


    @Override
    protected void initView(int position, int layoutId) throws Exception {

        /*设置布局透明度*/
        __Theme.setNorViewAlpha(viewHolder.getConvertView());
        width = Tools.getDisplayWidth();
        // 16:9 height in integer math: a width of 1080 gives 1080 * 9 / 16 = 607.
        height = width * 9 / 16;
        CTab_VideoBean.ResultBean.ItemBean itemBean = getData().get(position);
        __Theme.setBackgroundColor(R.attr.skin_white, viewHolder.getView(R.id.line));
        __Theme.setBackgroundColor(R.attr.skin_white, viewHolder.getView(R.id.rl));

        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 0:
                /*设置9:16*/
                ImageView iv_ad = viewHolder.getView(R.id.iv_ad);
                iv_ad.getLayoutParams().width = width;
                iv_ad.getLayoutParams().height = height;

                Glide.with(mContext).load(Tools.replacePickUrl(itemBean.getWidePicUrl(), _c.PICSIZE_BIGPIC)).placeholder(R.drawable.zwt).into(iv_ad);
                break;
            case 1:
                /*item*/
                String widePicUrl = itemBean.getWidePicUrl();

                ImageView widePicUrl_ll = viewHolder.getView(R.id.widePicUrl);

                // showCmt 0 hides the comment count. Other values show it.
                if(itemBean.getShowCmt()==0)
                    viewHolder.getView(R.id.ll_cmtCount).setVisibility(View.GONE);
                else
                    viewHolder.getView(R.id.ll_cmtCount).setVisibility(View.VISIBLE);

                // The view is sized, and Glide is asked for the same dimensions with centerCrop,
                // so the picture fills the 16:9 box and is cropped at its edges when its ratio
                // differs.
                __Display.setViewSize(widePicUrl_ll, width, height);

                Glide.with(mContext)
                        .load(Tools.replacePickUrl(widePicUrl, _c.PICSIZE_BIGPIC))
                        .override(width, height)
                        .centerCrop()
                        .placeholder(R.drawable.zwt).into(widePicUrl_ll);

                String title = itemBean.getTitle();
                TextView titleView = viewHolder.getView(top.zibin.luban.R.id.title);
                titleView.setText(title);
                __Theme.setTextColor(R.attr.skin_font_black, titleView);

                TextView pubTime = viewHolder.getView(R.id.pubTime);
                TextView videoType = viewHolder.getView(R.id.videoType);

                String menuName = itemBean.getMenuName();
                if(isShowVideoType){
                    videoType.setText(menuName);
                    pubTime.setVisibility(View.VISIBLE);
                }else{
                    videoType.setVisibility(View.GONE);
                    pubTime.setVisibility(View.GONE);
                }
                // The publish time text is set in both branches, even when the view is hidden.
                pubTime.setText(itemBean.getPubTime());

                viewHolder.setText(R.id.cmtCount,String.valueOf(itemBean.getCmtCount()));

                break;
            case 2:
                /*按108:21设置宽高*/

                ImageView adiv = viewHolder.getView(R.id.iv_ad);

                // Ad strip at 108:21 of the display width, for example 1080 * 21 / 108 = 210 high.
                int screenWidth = Tools.getDisplayWidth();
                int ad_height = screenWidth * 21 / 108;
                adiv.getLayoutParams().width = screenWidth;
                adiv.getLayoutParams().height = ad_height;

                Glide.with(mContext).load(Tools.replacePickUrl(itemBean.getAdFile(), _c.PICSIZE_BIGPIC)).placeholder(R.drawable.zwt).into(adiv);
                break;
            case 3:


                /*设置标题*/
                ImageView app = viewHolder.getView(R.id.appPicUrls);
                String adTitle = itemBean.getAdTitle();
                TextView title1 = viewHolder.getView(top.zibin.luban.R.id.title);
                title1.setText(adTitle);
                        /*设置颜色*/
                __Theme.setTextColor(R.attr.skin_font_black, title1);
                // This ad form shows the ad title with a small-size ad picture.
                Glide.with(mContext).load(Tools.replacePickUrl(itemBean.getAdFile(), _c.PICSIZE_MINPIC)).placeholder(R.drawable.zwt).into(app);
                break;
            case 4:
                /*设置9:16*/
                ImageView iv_ad_file = viewHolder.getView(R.id.iv_ad);
                iv_ad_file.getLayoutParams().width = width;
                iv_ad_file.getLayoutParams().height = height;

                // Same size as case 0, but the picture comes from the ad file rather than the wide
                // picture URL.
                Glide.with(mContext).load(Tools.replacePickUrl(itemBean.getAdFile(), _c.PICSIZE_BIGPIC)).placeholder(R.drawable.zwt).into(iv_ad_file);
                break;
            default:
                break;
        }


    }

    /**
     * Stores the listener in itemChildClickListener, replacing any earlier one.
     */
    public void setOnReplayListener(OnItemChildClickListener.OnSimpleItemChildClickListener itemChildClickListener) {
        this.itemChildClickListener=itemChildClickListener;

    }

    /**
     * Three callbacks with no arguments. OnSimpleItemChildClickListener implements all of them as
     * empty methods, so a subclass can override only the ones it needs.
     */
    public interface OnItemChildClickListener {
        void onReplay();
        void  onClickMobileNetCancle();
        void  onClickMobileNetSure();

        class OnSimpleItemChildClickListener implements  OnItemChildClickListener {


            @Override
            public void onReplay() {

            }

            @Override
            public void onClickMobileNetCancle() {

            }

            @Override
            public void onClickMobileNetSure() {

            }
        }
    }
}
