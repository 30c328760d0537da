/*
 * Turns recommendation feed items into list rows of two kinds. getItemViewType classifies each
 * item by its ad and wide-picture flags, keeps the result in the TYPE field and returns it;
 * initView calls it again for the same position to decide which views to fill. Through the
 * inherited viewHolder, initView first sets title and divider. It then fills either the small row
 * (coloured channel label, publish time, comment count, first picture, play icon) or the wide row
 * (full-width picture at half-width height, video icon).
 */
package com.eltavel.MVP.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.Base.adapter.BaseTypeAdapter;
import com.eltavel.Common._c;
import com.eltavel.MVP.Dtos.MyRecommendBean;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import java.util.List;

public class CTab_UsedCarsFg_Adapter extends BaseTypeAdapter<MyRecommendBean.ResultBean.ItemBean> {

    /**
     * Type from the last getItemViewType call. Reset to 0 at the start of each call.
     */
    private int TYPE = 0;

    public CTab_UsedCarsFg_Adapter(Context context) {
        super(context);
    }

    /**
     * Worked cases: isAd 0 and isAppMaxPic 1 yields 1; isAd 0 and isAppMaxPic 0 with one picture
     * yields 0; isAd 1 yields 0 even when isAppMaxPic is 1.
     */
    @Override
    public int getItemViewType(int position) {
        MyRecommendBean.ResultBean.ItemBean itemBean = getData().get(position);

        // Only non-ad wide items get type 1. Ads, and every other item, use type 0.
        TYPE = 0;
        if (itemBean.getIsAd() == 0) {
            if (itemBean.getIsAppMaxPic() == 1) {
                /*横版*/
                TYPE = 1;
            } else {
                List<String> pic = itemBean.getAppPicUrls();
                if (pic != null && pic.size() == 1) {
                    /*竖版*/
                    TYPE = 0;
                }
            }
        }
        return TYPE;
    }

    @Override
    protected int[] setArrLayoutId() {
        // Two layouts for the two values getItemViewType returns. initView's branch 0 uses
        // channelName, pubTime and cmtCount, and branch 1 uses iv_big and iv_video.
        return new int[]{R.layout.layout_carreview_recommend_item_1_1, R.layout.layout_carreview_recommend_item_2};
    }

    @Override
    protected void initView(int position, int layoutId) throws Exception {
        MyRecommendBean.ResultBean.ItemBean item = getData().get(position);

        // title is written in both branches, so both layouts need a view with this id.
        TextView title = viewHolder.getView(top.zibin.luban.R.id.title);
        ImageView app = viewHolder.getView(R.id.appPicUrls);
        View line = viewHolder.getView(R.id.line);

        // The null check allows a layout without a divider.
        if (line != null) {
            __Theme.setBackgroundColor(R.attr.skin_line, line);
        }
        // Leaves the view's existing text when the item has no title.
        if (item.getTitle() != null) {
            title.setText(item.getTitle());
        }

        // Recomputed from the item alone, so it matches the base adapter's call for this position.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 0:
                /*竖版*/

                ImageView  iv_play = viewHolder.getView(R.id.iv_play);

                TextView channelName = viewHolder.getView(R.id.channelName);
                TextView pubTime = viewHolder.getView(R.id.pubTime);
                TextView cmtCount = viewHolder.getView(R.id.cmtCount);

                __Theme.setImageViewAlpha(app, iv_play);

                // Black font for title and label, gray for time and count. The menu-name switch
                // then overrides the label's colour.
                __Theme.setTextColor(R.attr.skin_font_black, title, channelName);
                __Theme.setTextColor(R.attr.skin_font_gray, pubTime, cmtCount);

                /*获取评论数*/
                LinearLayout ll_cmtCount = viewHolder.getView(R.id.ll_cmtCount);
                /*获取顶部标识*/
                String type = item.getMenuName();
                // Both are reset to visible before the switch, since only its first case hides
                // them.
                pubTime.setVisibility(View.VISIBLE);
                ll_cmtCount.setVisibility(View.VISIBLE);
                // With a null menu name the switch is skipped, so label colour and background stay
                // as they were. setText(null) further down then clears the label text.
                if (type != null) {
                    switch (type) {

                        // The only case that hides time and comment count. Each case sets its own
                        // label colour and background drawable.
                        case "广告":

                            ll_cmtCount.setVisibility(View.GONE);
                            pubTime.setVisibility(View.GONE);
                            channelName.setTextColor(__App.getResource().getColor(R.color.Wii));
                            channelName.setBackground(__App.getResource().getDrawable(R.drawable.shape_recommend_ad));
                            break;
                        case "资讯":

                            pubTime.setVisibility(View.VISIBLE);
                            ll_cmtCount.setVisibility(View.VISIBLE);
                            channelName.setTextColor(__App.getResource().getColor(R.color.Indian_yellow));
                            channelName.setBackground(__App.getResource().getDrawable(R.drawable.shape_recommend_information));
                            break;
                        case "视频":

                            pubTime.setVisibility(View.VISIBLE);
                            ll_cmtCount.setVisibility(View.VISIBLE);
                            channelName.setTextColor(__App.getResource().getColor(R.color.Coral_red));
                            channelName.setBackground(__App.getResource().getDrawable(R.drawable.shape_recommend_video));
                            break;
                        case "观点":

                            pubTime.setVisibility(View.VISIBLE);
                            ll_cmtCount.setVisibility(View.VISIBLE);
                            channelName.setTextColor(__App.getResource().getColor(R.color.Apple_green));
                            channelName.setBackground(__App.getResource().getDrawable(R.drawable.shape_recommend_viewpoint));
                            break;
                        case "车评":

                            ll_cmtCount.setVisibility(View.VISIBLE);
                            pubTime.setVisibility(View.VISIBLE);
                            channelName.setTextColor(__App.getResource().getColor(R.color.Cyan));
                            channelName.setBackground(__App.getResource().getDrawable(R.drawable.shape_recommend_carreview));
                            break;
                        case "互动":

                            pubTime.setVisibility(View.VISIBLE);
                            ll_cmtCount.setVisibility(View.VISIBLE);
                            channelName.setTextColor(__App.getResource().getColor(R.color.Princeton_orange));
                            channelName.setBackground(__App.getResource().getDrawable(R.drawable.shape_recommend_interct));
                            break;
                        case "问答":

                            pubTime.setVisibility(View.VISIBLE);
                            ll_cmtCount.setVisibility(View.VISIBLE);
                            channelName.setTextColor(__App.getResource().getColor(R.color.Ruber));
                            channelName.setBackground(__App.getResource().getDrawable(R.drawable.shape_recommend_questions));
                            break;
                        // Unlisted menu names share Cyan and shape_recommend_carreview with the 车评
                        // case.
                        default:

                            ll_cmtCount.setVisibility(View.VISIBLE);
                            pubTime.setVisibility(View.VISIBLE);
                            channelName.setTextColor(__App.getResource().getColor(R.color.Cyan));
                            channelName.setBackground(__App.getResource().getDrawable(R.drawable.shape_recommend_carreview));
                            break;
                    }
                }

                // Checked after the switch, so it overrides it: showCmt 0 on an ad item turns GONE
                // into INVISIBLE, which keeps the row's space.
                if (item.getShowCmt() == 0)
                    ll_cmtCount.setVisibility(View.INVISIBLE);

                channelName.setText(type);
                // Text is filled even when the view is hidden.
                pubTime.setText(item.getPubTime());
                cmtCount.setText(String.valueOf(item.getCmtCount()));

                List<String> appPicUrls = item.getAppPicUrls();

                // Binds the first picture at size 300. A null or empty list shows the placeholder.
                String firstPic = appPicUrls != null && !appPicUrls.isEmpty() ? Tools.replacePickUrl(appPicUrls.get(0), _c.PICSIZE_MINPIC) : null;
                Glide.with(mContext).load(firstPic).placeholder(R.drawable.zwt).into(app);
                // The play icon is visible only for video items.
                viewHolder.getView(R.id.iv_play).setVisibility(item.isIsVideo() ? View.VISIBLE : View.GONE);

                break;
            case 1:
                /*横版*/

                ImageView iv_big = viewHolder.getView(R.id.iv_big);

                // Half-width height: a 720-pixel display gives a 720 x 360 picture.
                int screenWidth = Tools.getDisplayWidth();
                int height = screenWidth / 2;
                // Changes the existing layout params in place, so the view must carry params from
                // its layout.
                iv_big.getLayoutParams().width = screenWidth;
                iv_big.getLayoutParams().height = height;

                __Theme.setImageViewAlpha(iv_big);

                // The wide row sets the title with skin_white instead of the black font attribute.
                __Theme.setTextColor(R.attr.skin_white, title);

                ImageView iv_video = viewHolder.getView(R.id.iv_video);

                boolean isVideo = item.isIsVideo();

                if (isVideo) {
                    iv_video.setVisibility(View.VISIBLE);
                } else {
                    iv_video.setVisibility(View.GONE);
                }

                // Loads the wide picture URL at the big size; appPicUrls plays no part in this
                // row.
                Glide.with(mContext).load(Tools.replacePickUrl(item.getWidePicUrl(), _c.PICSIZE_BIGPIC)).placeholder(R.drawable.zwt).into(iv_big);


                break;
            // Not reached, as getItemViewType yields only 0 or 1.
            default:
                break;
        }

    }
}
