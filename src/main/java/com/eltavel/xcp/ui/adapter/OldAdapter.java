/*
 * Renders recommendation feed items in eight view types: single picture, big picture, three
 * pictures, live, and four ad variants. The constructor's delegate derives each type from isLive,
 * isAd, type, adCss, isAppMaxPic and the picture list, then registers a layout per type. Types 4
 * and 6 share one ad layout, and types 3 and 7 share another. convert rereads the item from
 * getData() by position and sets the title that several layouts share. It then switches on the
 * view type to fill type-specific views, all inside a try block that logs any exception and
 * abandons the rest of the bind.
 */
package com.eltavel.xcp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.example.zeylibrary.base.baserecyclerviewadapter.util.MultiTypeDelegate;
import com.eltavel.Common._c;
import com.eltavel.MVP.Dtos.MyRecommendBean;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.List;

public class OldAdapter extends BaseQuickAdapter<MyRecommendBean.ResultBean.ItemBean, BaseViewHolder> {


    public OldAdapter() {

        setMultiTypeDelegate(new MultiTypeDelegate<MyRecommendBean.ResultBean.ItemBean>() {
            @Override
            protected int getItemType(MyRecommendBean.ResultBean.ItemBean itemBean) {
                //根据你的实体类来判断布局的类型
                int viewType = 0;

                try {
                    // Live takes priority: isLive 1 gives type 5 without looking at the ad fields,
                    // and an isLive value other than 0 or 1 leaves type 0.
                    if (itemBean.getIsLive() == 1) {
                        viewType = 5;
                    } else if (itemBean.getIsLive() == 0) {

                        // For ads, the type field picks 4 (type 2) or 3 (type 1), then adCss 1 or
                        // 2 overrides that with 6 or 7; e.g. type 1 with adCss 2 ends as 7. An ad
                        // matching neither type nor adCss stays at 0, the single-picture layout.
                        if (itemBean.getIsAd() == 1) {
                            if (itemBean.getType() == 2) {
                                viewType = 4;

                            } else if (itemBean.getType() == 1) {
                                viewType = 3;
                            }
                            // This inner catch keeps a failure in the adCss check from discarding
                            // the 3 or 4 already chosen above.
                            try {
                                if (itemBean.getAdCss() == 1) {
                                    viewType = 6;
                                } else if (itemBean.getAdCss() == 2) {
                                    viewType = 7;

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Non-ad rows use type 1 for a big picture, type 0 for a single picture,
                        // and type 2 for exactly three. Any other count stays 0. A null list
                        // reaches the size check below, throws, and the outer catch leaves type 0.
                        if (itemBean.getIsAd() == 0) {
                            // isAppMaxPic 1 takes precedence over the picture count.
                            if (itemBean.getIsAppMaxPic() == 1) {
                                viewType = 1;
                            } else if (itemBean.getAppPicUrls() != null && itemBean.getAppPicUrls().size() == 1) {
                                viewType = 0;
                            } else if (itemBean.getAppPicUrls().size() == 3) {
                                viewType = 2;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return viewType;

            }
        });

        // Every key here must be a value getItemType can return and a case in convert; the two
        // shared layouts let convert bind type 4 from the ad file and title, type 6 from the
        // picture list, type 3 at full width and type 7 inside the margins.
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.layout_carreview_recommend_item_1_1)
                .registerItemType(1, R.layout.layout_carreview_recommend_item_2)
                .registerItemType(2, R.layout.layout_carreview_recommend_item_1_2)
                .registerItemType(3, R.layout.layout_carreview_recommend_item_ad)
                .registerItemType(4, R.layout.layout_carreview_recommend_item_ad_1)
                .registerItemType(5, R.layout.layout_carreview_recommend_item_live)
                .registerItemType(6, R.layout.layout_carreview_recommend_item_ad_1)
                .registerItemType(7, R.layout.layout_carreview_recommend_item_ad)
        ;

    }

    @Override
    protected void convert(BaseViewHolder vh, MyRecommendBean.ResultBean.ItemBean item, final int position) {
        // pxDimen goes to every ImageLoadUtils call below; height sizes type 3 ads at 21/108 of
        // the display width, e.g. a 1080 px display gives 210 px.
        final int pxDimen = (int) mContext.getResources().getDimension(R.dimen.qb_px_10);
        int height = Tools.getDisplayWidth() * 21 / 108;

        // The item is read from getData() by position rather than taken from the item parameter,
        // so the position passed in must index getData() directly.
        MyRecommendBean.ResultBean.ItemBean itemBean = getData().get(position);
        // The null check on titleId lets layouts without this view pass through.
        TextView titleId = vh.getView(top.zibin.luban.R.id.title);
        ImageView iconId = vh.getView(R.id.appPicUrls);
        //标题可能为null
        if (itemBean.getTitle() != null && titleId != null) {
            titleId.setText(itemBean.getTitle());
        }

        try {
            // The view type is asked for again by position here, so it has to match what the
            // delegate returned for the same item.
            switch (getItemViewType(position)) {
                case 0:

                    final TextView channelNameId = vh.getView(R.id.channelName);
                    TextView pubTime = vh.getView(R.id.pubTime);
                    TextView cmtCount = vh.getView(R.id.cmtCount);

                    LinearLayout ll_cmtCountID = (LinearLayout) vh.getView(R.id.ll_cmtCount);

                    //判断频道类型设置背景效果
                    String channelName = itemBean.getMenuName();
                    // type starts at -1, so a menu name outside the seven literals reaches the
                    // default branch and keeps the Cyan color and carreview shape, the same as
                    // case 6.
                    final int[] type = {-1};
                    // Both views are made visible first because a recycled holder may still carry
                    // GONE from an earlier case 4 row.
                    pubTime.setVisibility(View.VISIBLE);
                    ll_cmtCountID.setVisibility(View.VISIBLE);
                    if (channelName != null) {
                        switch (channelName) {
                            case "问答":
                                type[0] = 0;
                                break;

                            case "观点":
                                type[0] = 1;
                                break;
                            case "资讯":
                                type[0] = 2;
                                break;
                            case "互动":
                                type[0] = 3;
                                break;
                            case "广告":
                                type[0] = 4;
                                break;
                            case "视频":
                                type[0] = 5;
                                break;
                            case "车评":
                                type[0] = 6;
                                break;
                        }

                        int color = R.color.Cyan;
                        int drawable = R.drawable.shape_recommend_carreview;

                        // Each case picks a text color and background shape; only case 4 hides
                        // pubTime and the comment block.
                        switch (type[0]) {
                            case 0:
                                pubTime.setVisibility(View.VISIBLE);
                                ll_cmtCountID.setVisibility(View.VISIBLE);
                                color = R.color.Ruber;
                                drawable = R.drawable.shape_recommend_questions;
                                break;
                            case 1:
                                pubTime.setVisibility(View.VISIBLE);
                                ll_cmtCountID.setVisibility(View.VISIBLE);
                                color = R.color.Apple_green;
                                drawable = R.drawable.shape_recommend_viewpoint;

                                break;
                            case 2:
                                pubTime.setVisibility(View.VISIBLE);
                                ll_cmtCountID.setVisibility(View.VISIBLE);
                                color = R.color.Indian_yellow;
                                drawable = R.drawable.shape_recommend_information;

                                break;
                            case 3:
                                pubTime.setVisibility(View.VISIBLE);
                                ll_cmtCountID.setVisibility(View.VISIBLE);
                                color = R.color.Princeton_orange;
                                drawable = R.drawable.shape_recommend_interct;

                                break;
                            case 4:
                                ll_cmtCountID.setVisibility(View.GONE);
                                pubTime.setVisibility(View.GONE);
                                color = R.color.Wii;
                                drawable = R.drawable.shape_recommend_ad;

                                break;
                            case 5:
                                pubTime.setVisibility(View.VISIBLE);
                                ll_cmtCountID.setVisibility(View.VISIBLE);
                                color = R.color.Coral_red;
                                drawable = R.drawable.shape_recommend_video;

                                break;
                            case 6:
                                ll_cmtCountID.setVisibility(View.VISIBLE);
                                pubTime.setVisibility(View.VISIBLE);
                                break;
                            default:
                                ll_cmtCountID.setVisibility(View.VISIBLE);
                                pubTime.setVisibility(View.VISIBLE);
                                break;
                        }
                        channelNameId.setTextColor(__Theme.getColor(color));
                        channelNameId.setBackground(__Theme.getDrawable(drawable));
                    }
                    // This runs after the channel styling, so it overrides it, and INVISIBLE keeps
                    // the comment block's space in the row.
                    if (itemBean.getShowCmt() == 0) {
                        ll_cmtCountID.setVisibility(View.INVISIBLE);
                    }

                    // When channelName is null, the styling block is skipped and pubTime and the
                    // comment block keep the visibility set before it.
                    channelNameId.setText(channelName);
                    pubTime.setText(itemBean.getPubTime());
                    // Appending "" makes the count text whatever its type; if it is an int,
                    // passing it bare would select setText(int), which reads the value as a
                    // resource id.
                    cmtCount.setText(itemBean.getCmtCount() + "");
                    //下面设置图片
                    List<String> appPicUrls = itemBean.getAppPicUrls();
                    // A null or empty list loads the zwt drawable itself; otherwise only the first
                    // URL is shown, at the small size.
                    if (appPicUrls == null || appPicUrls.size() <= 0) {
                        ImageLoadUtils.load(mContext, R.drawable.zwt, iconId, R.drawable.zwt, pxDimen);
                    } else {
                        ImageLoadUtils.load(mContext, Tools.replacePickUrl(appPicUrls.get(0), _c.PICSIZE_MINPIC), iconId, R.drawable.zwt, pxDimen);
                    }

                    //设置播放按键图是否展示
                    ImageView iv_playId = vh.getView(R.id.iv_play);
                    // The play icon is set both ways because holders are recycled and an earlier
                    // video row could have left it visible.
                    if (itemBean.isIsVideo()) {
                        iv_playId.setVisibility(View.VISIBLE);
                    } else {
                        iv_playId.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    ImageView iv_big = vh.getView(R.id.iv_big);
                    // The big picture spans the full display width at half that height, e.g. 1080
                    // by 540.
                    int displayWidth = Tools.getDisplayWidth();
                    int pxDimen_2_1 = displayWidth / 2;
                    iv_big.getLayoutParams().width = displayWidth;
                    iv_big.getLayoutParams().height = pxDimen_2_1;

                    //设置播放按键图是否展示
                    ImageView iv_videoID = vh.getView(R.id.iv_video);
                    if (itemBean.isIsVideo()) {
                        iv_videoID.setVisibility(View.VISIBLE);
                    } else {
                        iv_videoID.setVisibility(View.GONE);
                    }

                    // This case loads the wide picture URL at the big size through Glide directly,
                    // not the appPicUrls list.
                    Glide.with(mContext).load(Tools.replacePickUrl(itemBean.getWidePicUrl(), _c.PICSIZE_BIGPIC)).placeholder(R.drawable.zwt).error(R.drawable.zwt).into(iv_big);

                    break;
                case 2:
                    ImageView iv_1 = vh.getView(R.id.iv_1);
                    ImageView iv_2 = vh.getView(R.id.iv_2);
                    ImageView iv_3 = vh.getView(R.id.iv_3);

                    // Type 2 is only chosen when the list has exactly three entries, so indexes 0
                    // to 2 exist unless the list changed after getItemType ran; any failure falls
                    // to the outer catch.
                    Glide.with(mContext).load(Tools.replacePickUrl(itemBean.getAppPicUrls().get(0), _c.PICSIZE_MINPIC)).placeholder(R.drawable.zwt).into(iv_1);
                    Glide.with(mContext).load(Tools.replacePickUrl(itemBean.getAppPicUrls().get(1), _c.PICSIZE_MINPIC)).placeholder(R.drawable.zwt).into(iv_2);
                    Glide.with(mContext).load(Tools.replacePickUrl(itemBean.getAppPicUrls().get(2), _c.PICSIZE_MINPIC)).placeholder(R.drawable.zwt).into(iv_3);

                    break;
                case 3:
                    ImageView iv_ad = vh.getView(R.id.iv_ad);
                    // Type 3 ads span the full width, using the height computed at the top.
                    iv_ad.getLayoutParams().height = height;
                    Glide.with(mContext).load(Tools.replacePickUrl(itemBean.getAdFile(), _c.PICSIZE_BIGPIC)).placeholder(R.drawable.zwt).error(R.drawable.zwt).into(iv_ad);

                    break;
                case 4:
                    // Type 4 replaces the title set above with adTitle and loads adFile into the
                    // appPicUrls image view.
                    String adFile = itemBean.getAdFile();
                    String adTitle = itemBean.getAdTitle();
                    TextView title = vh.getView(top.zibin.luban.R.id.title);

                    title.setText(adTitle);

                    Glide.with(mContext).load(Tools.replacePickUrl(adFile, _c.PICSIZE_MINPIC)).placeholder(R.drawable.zwt).error(R.drawable.zwt).into(iconId);
                    break;
                case 5:

                    // Live rows load picUrl as given, with no replacePickUrl and no placeholder,
                    // and put fixed labels before the presenter and time.
                    Glide.with(mContext).load(itemBean.getPicUrl()).into(iconId);
                    vh.setText(R.id.tv_presenter, "主持人 : " + itemBean.getPresenter());
                    vh.setText(R.id.tv_time, "直播时间 : " + itemBean.getTime());


                    ImageView iv_live = vh.getView(R.id.iv_live);
                    // Every live row loads the same fixed image address into iv_live.
                    Glide.with(mContext).load("http://res.autoreview.example/images/2016/v1/tiao.gif").into(iv_live);

                    break;

                case 6:
                    // Type 6 falls back to normalPicUrl when the list is null or empty and the
                    // fallback is non-empty; e.g. an empty list plus a normalPicUrl yields a
                    // one-item list. With neither, the zwt drawable is loaded.
                    List<String> appPicUrls1 = itemBean.getAppPicUrls();
                    if(appPicUrls1 == null || appPicUrls1.size() == 0){
                        String normalPicUrl = itemBean.getNormalPicUrl();
                        if(normalPicUrl != null && normalPicUrl.length()>0){
                            appPicUrls1 = new ArrayList<>();
                            appPicUrls1.add(normalPicUrl);
                        }
                    }

                    if(appPicUrls1 == null || appPicUrls1.size() < 1){
                        ImageLoadUtils.load(mContext, R.drawable.zwt, iconId, R.drawable.zwt, pxDimen);
                    } else {
                        ImageLoadUtils.load(mContext, Tools.replacePickUrl(appPicUrls1.get(0), _c.PICSIZE_MINPIC), iconId, R.drawable.zwt, pxDimen);
                    }
                    break;
                case 7:
                    ImageView iv_ad_1 = vh.getView(R.id.iv_ad);
                    //宽度减去左右边距
                    int width = (int) (Tools.getDisplayWidth() - (mContext.getResources().getDimension(R.dimen.qb_px_60) * 2));
                    // For example, a 960 px width gives 960 * 21 / 108 = 186 px after integer
                    // division.
                    int height_1 = width * 21 / 108;
                    iv_ad_1.getLayoutParams().height = height_1;
                    List<String> appPicUrls2 = itemBean.getAppPicUrls();
                    // Unlike type 6, only a null list takes the fallback, and normalPicUrl must be
                    // longer than 10 characters; an empty non-null list skips it and shows zwt.
                    if(appPicUrls2 == null){
                        String normalPicUrl = itemBean.getNormalPicUrl();
                        if(normalPicUrl != null && normalPicUrl.length()>10){
                            appPicUrls2 = new ArrayList<>();
                            appPicUrls2.add(normalPicUrl);
                        }
                    }
                    if(appPicUrls2 == null || appPicUrls2.size() < 1){
                        ImageLoadUtils.load(mContext, R.drawable.zwt, iv_ad_1, R.drawable.zwt, pxDimen);
                    } else {
                        // This URL is loaded as given, without replacePickUrl.
                        ImageLoadUtils.load(mContext, appPicUrls2.get(0), iv_ad_1, R.drawable.zwt, pxDimen);
                    }
                    break;
            }

        } catch (Exception e) {
            // An exception leaves the row partly bound, keeping whatever was set before the
            // failing line.
            e.printStackTrace();
        }
    }
}
