/*
 * Shows recommendation feed items in a list, each as one of two row layouts. getItemViewType sorts
 * an item by its ad and wide-picture flags, stores the result in the TYPE field and returns it,
 * and initView asks it again to pick which views to fill. initView works through the inherited
 * viewHolder. It sets the title and theme colours used by both rows, then fills one of two rows.
 * The small row gets a coloured channel label, publish time, comment count, first picture and play
 * icon; the wide row gets a full-width picture and a video icon.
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

public class CTab_SchemeFg_Adapter extends BaseTypeAdapter<MyRecommendBean.ResultBean.ItemBean> {

    /**
     * Holds the type from the last getItemViewType call, which resets it to 0 before checking the
     * item. Starts at 0.
     */
    private int TYPE = 0;

    public CTab_SchemeFg_Adapter(Context context) {
        super(context);
    }

    /**
     * Example: isAd 0 with isAppMaxPic 1 gives 1; isAd 0, isAppMaxPic 0 and three picture URLs
     * gives 0; isAd 1 gives 0 whatever its other flags. The position must index into getData().
     */
    @Override
    public int getItemViewType(int position) {
        MyRecommendBean.ResultBean.ItemBean itemBean = getData().get(position);

        // Only non-ad items (isAd 0) can get type 1. An ad item, or a non-wide item whose picture
        // list is null or does not hold exactly one URL, gets type 0.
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
        // getItemViewType returns only 0 or 1, one per entry here. The type-0 branch of initView
        // looks up channelName, pubTime and cmtCount, the type-1 branch iv_big and iv_video.
        return new int[]{R.layout.layout_carreview_recommend_item_1_1, R.layout.layout_carreview_recommend_item_2};
    }

    @Override
    protected void initView(int position, int layoutId) throws Exception {
        MyRecommendBean.ResultBean.ItemBean item = getData().get(position);

        // title is written in both branches, so both layouts need a view with this id.
        TextView title = viewHolder.getView(top.zibin.luban.R.id.title);
        ImageView app = viewHolder.getView(R.id.appPicUrls);
        View line = viewHolder.getView(R.id.line);

        // The null check lets a layout lack the divider.
        if (line != null) {
            __Theme.setBackgroundColor(R.attr.skin_line, line);
        }
        // A null title leaves whatever text the view already held.
        if (item.getTitle() != null) {
            title.setText(item.getTitle());
        }

        // Works out the item's type again. The result depends only on the item.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 0:
                /*竖版*/

                ImageView  iv_play = viewHolder.getView(R.id.iv_play);

                TextView channelName = viewHolder.getView(R.id.channelName);
                TextView pubTime = viewHolder.getView(R.id.pubTime);
                TextView cmtCount = viewHolder.getView(R.id.cmtCount);

                __Theme.setImageViewAlpha(app, iv_play);

                // Title and channel label share the black font attribute, while time and count use
                // gray. The menu-name switch below then replaces the label's colour.
                __Theme.setTextColor(R.attr.skin_font_black, title, channelName);
                __Theme.setTextColor(R.attr.skin_font_gray, pubTime, cmtCount);

                /*获取评论数*/
                LinearLayout ll_cmtCount = viewHolder.getView(R.id.ll_cmtCount);
                /*获取顶部标识*/
                String type = item.getMenuName();
                // A null menu name skips the whole switch, so label colour and background keep
                // their previous state, while time and count show. setText(null) below then
                // empties the label.
                pubTime.setVisibility(View.VISIBLE);
                ll_cmtCount.setVisibility(View.VISIBLE);
                if (type != null) {
                    // Each named case sets its own text colour and background drawable on the
                    // label. Only the first case hides time and comment count; every other case
                    // shows both.
                    switch (type) {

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
                        // Any unlisted menu name gets Cyan with shape_recommend_carreview, the
                        // same look as the 车评 case.
                        default:

                            ll_cmtCount.setVisibility(View.VISIBLE);
                            pubTime.setVisibility(View.VISIBLE);
                            channelName.setTextColor(__App.getResource().getColor(R.color.Cyan));
                            channelName.setBackground(__App.getResource().getDrawable(R.drawable.shape_recommend_carreview));
                            break;
                    }
                }

                // Runs after the switch, so showCmt 0 overrides it. INVISIBLE keeps the row's
                // space, unlike GONE: an ad item with showCmt 0 ends up INVISIBLE and takes space
                // again.
                if (item.getShowCmt() == 0)
                    ll_cmtCount.setVisibility(View.INVISIBLE);

                channelName.setText(type);
                // Time and count text are set even when their views are hidden.
                pubTime.setText(item.getPubTime());
                cmtCount.setText(String.valueOf(item.getCmtCount()));

                List<String> appPicUrls = item.getAppPicUrls();

                // Only the first picture is shown, requested at size 300. An item without pictures
                // shows the placeholder.
                if (appPicUrls != null && !appPicUrls.isEmpty()) {
                    Glide.with(mContext).load(Tools.replacePickUrl(appPicUrls.get(0), _c.PICSIZE_MINPIC)).placeholder(R.drawable.zwt).into(app);
                } else {
                    Glide.with(mContext).load(R.drawable.zwt).into(app);
                }
                // The play icon shows only when the item is a video.
                viewHolder.getView(R.id.iv_play).setVisibility(item.isIsVideo() ? View.VISIBLE : View.GONE);


                break;
            case 1:
                /*横版*/

                ImageView iv_big = viewHolder.getView(R.id.iv_big);

                // The wide picture spans the display width at half that height, so a width of 1080
                // gives 540. Integer division drops the half pixel for odd widths.
                int screenWidth = Tools.getDisplayWidth();
                int height = screenWidth / 2;
                // Writes straight into the view's existing layout params, so the view must already
                // have them from its layout.
                iv_big.getLayoutParams().width = screenWidth;
                iv_big.getLayoutParams().height = height;

                __Theme.setImageViewAlpha(iv_big);

                // In the wide row the title takes the skin_white attribute rather than the black
                // font one.
                __Theme.setTextColor(R.attr.skin_white, title);

                ImageView iv_video = viewHolder.getView(R.id.iv_video);

                boolean isVideo = item.isIsVideo();

                if (isVideo) {
                    iv_video.setVisibility(View.VISIBLE);
                } else {
                    iv_video.setVisibility(View.GONE);
                }

                // The wide row loads getWidePicUrl at the big size; appPicUrls are not used here.
                Glide.with(mContext).load(Tools.replacePickUrl(item.getWidePicUrl(), _c.PICSIZE_BIGPIC)).placeholder(R.drawable.zwt).into(iv_big);

                break;
            // getItemViewType returns only 0 or 1, so this branch is not reached.
            default:
                break;
        }


    }

}
