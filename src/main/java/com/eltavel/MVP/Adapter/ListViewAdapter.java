/*
 * Binds recommendation feed items to one of six row layouts: live broadcasts, large-image posts
 * that may carry a video, three-thumbnail posts, banner ads, single-thumbnail ads, and
 * single-thumbnail posts. getItemViewType turns an item's live, ad, max-picture and picture-count
 * fields into a number from 0 to 5, and setArrLayoutId lists the layouts in that same order.
 * initView looks the item up again by position, recomputes its type and fills the row's views,
 * loading images through Glide with resized URLs from Tools.replacePickUrl. Exceptions while
 * classifying or binding are printed and swallowed, so a bad item falls back to type 0 or leaves a
 * partly filled row.
 */
package com.eltavel.MVP.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltavel.Base.adapter.BaseTypeAdapter;
import com.eltavel.Common._c;
import com.eltavel.MVP.Dtos.MyRecommendBean;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import java.util.List;

public class ListViewAdapter extends BaseTypeAdapter<MyRecommendBean.ResultBean.ItemBean> {
    /**
     * Kept for the Glide calls in initView; the live gif load uses the inherited mContext instead.
     */
    private Context context;
    public ListViewAdapter(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public int getItemViewType(int position) {//0单张图 1大图 2三张图 3广告大图 4广告单张图 5直播
        MyRecommendBean.ResultBean.ItemBean itemBean = getData().get(position);
        // Starts at 0, so any path that matches no rule, and any exception, gives the single-image
        // type.
        int type = 0;
        try {
            if (itemBean.getIsLive() == 1){//判断是不是直播
                type = 5;
                return type;
            }else if (itemBean.getIsLive() == 0){
                // An ad whose type is neither 1 nor 2 keeps 0, and since isAd is then 1 the non-ad
                // block below is skipped and 0 is returned at the end.
                if (itemBean.getIsAd() == 1) {// 0不是广告 1是广告
                    if (itemBean.getType() == 2) {
                        type = 4;
                    } else if (itemBean.getType() == 1) {
                        type = 3;
                    }
                }
                if (itemBean.getIsAd() == 0) {//如果不是广告
                    // A max-picture item is type 1 whatever its picture list holds, e.g.
                    // isAppMaxPic 1 with three URLs still gives 1.
                    if (itemBean.getIsAppMaxPic()==1){//是不是appMaxPic=1可以有视频
                        type =1;//大图 有可能有视频
                    }else if (itemBean.getAppPicUrls() != null &&
                            itemBean.getAppPicUrls().size() == 1) {//判断图片的张数来判断类型
                        type = 0;//单张图
                    }else if (itemBean.getAppPicUrls().size() == 3) {//判断图片的张数来判断类型
                        type = 2;//3张图
                    }
                    return type;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    @Override
    protected int[] setArrLayoutId() {
        return new int[]{
                R.layout.layout_carreview_recommend_item_1_1,
                R.layout.layout_carreview_recommend_item_2,
                R.layout.layout_carreview_recommend_item_1_2,
                R.layout.layout_carreview_recommend_item_ad,
                R.layout.layout_carreview_recommend_item_ad_1,
                R.layout.layout_carreview_recommend_item_live
        };
    }

    @Override
    protected void initView(int position, int type) {
        __Theme.setNorViewAlpha(viewHolder.getConvertView());
        MyRecommendBean.ResultBean.ItemBean itemBean = getData().get(position);
        TextView title = viewHolder.getView(R.id.title);
        ImageView iv = viewHolder.getView(R.id.appPicUrls);
        if (viewHolder.getView(R.id.line) != null){
            __Theme.setBackgroundColor(R.attr.skin_line);
        }
        // A null title leaves whatever text the view already holds.
        if (itemBean.getTitle() != null) {
            title.setText(itemBean.getTitle());
        }
        try {
            // The type is recomputed from the item rather than taken from the type parameter, so
            // the views looked up in each case must exist in the layout for that same type.
            switch (getItemViewType(position)){
                case 1:
                    ImageView iv_big = viewHolder.getView(R.id.iv_big);
                    int width = Tools.getDisplayWidth();
                    // Full display width at a 2:1 aspect, e.g. 1080 px wide gives 540 px high.
                    int height = width / 2;
                    iv_big.getLayoutParams().width = width;
                    iv_big.getLayoutParams().height = height;
                    ImageView iv_play = viewHolder.getView(R.id.iv_video);
                    if (itemBean.isIsVideo())
                        iv_play.setVisibility(View.VISIBLE);
                    else iv_play.setVisibility(View.GONE);
                    //加载大图
                    Glide.with(context).load(Tools.replacePickUrl(itemBean.getWidePicUrl(),_c.PICSIZE_BIGPIC)).placeholder(R.drawable.zwt).into(iv_big);
                    __Theme.setTextColor(R.attr.skin_white,title);
                    break;
                case 2:
                    ImageView iv_1 = viewHolder.getView(R.id.iv_1);
                    ImageView iv_2 = viewHolder.getView(R.id.iv_2);
                    ImageView iv_3 = viewHolder.getView(R.id.iv_3);
                    // Type 2 is only returned for exactly three URLs, so indexes 0 to 2 exist.
                    Glide.with(context).load(Tools.replacePickUrl(itemBean.getAppPicUrls().get(0),_c.PICSIZE_MINPIC)).placeholder(R.drawable.zwt).into(iv_1);
                    Glide.with(context).load(Tools.replacePickUrl(itemBean.getAppPicUrls().get(1),_c.PICSIZE_MINPIC)).placeholder(R.drawable.zwt).into(iv_2);
                    Glide.with(context).load(Tools.replacePickUrl(itemBean.getAppPicUrls().get(2),_c.PICSIZE_MINPIC)).placeholder(R.drawable.zwt).into(iv_3);
                    __Theme.setTextColor(R.attr.skin_font_black,title);
                    break;
                case 3:
                    ImageView iv_ad = viewHolder.getView(R.id.iv_ad);
                    int ad_width = Tools.getDisplayWidth();
                    // Multiplying before dividing keeps integer precision, e.g. 1080 * 21 / 108 =
                    // 210 px high.
                    int ad_height = ad_width * 21 / 108;
                    iv_ad.getLayoutParams().width = ad_width;
                    iv_ad.getLayoutParams().height = ad_height;
                    //加载大图
                    Glide.with(context).load(Tools.replacePickUrl(itemBean.getAdFile(),
                            _c.PICSIZE_BIGPIC)).placeholder(R.drawable.zwt).into(iv_ad);
                    break;
                case 4:
                    String picByPc = itemBean.getAdFile();
                    String title2 = itemBean.getAdTitle();
                    // The same view as title above; for ads its text is replaced by the ad title.
                    TextView tv = viewHolder.getView(R.id.title);
                    tv.setText(title2);
                    Glide.with(context).load(Tools.replacePickUrl(picByPc, _c.PICSIZE_MINPIC)).placeholder(R.drawable.zwt).into(iv);
                    __Theme.setTextColor(R.attr.skin_font_black,tv);
                    break;
                case 5:
                    // The live cover loads the raw URL, with no resizing and no placeholder.
                    Glide.with(context).load(itemBean.getPicUrl()).into(iv);
                    viewHolder.setText(R.id.tv_presenter, "主持人 : " + itemBean.getPresenter());
                    viewHolder.setText(R.id.tv_time, "直播时间 : " + itemBean.getTime());
                    //加载直播gif
                    ImageView iv_live = viewHolder.getView(R.id.iv_live);
                    Glide.with(mContext).load("http://res.carreview.example/images/2016/v1/tiao.gif").into(iv_live);
                    break;
                case 0:
                    TextView channelName = viewHolder.getView(R.id.channelName);
                    TextView pubTime = viewHolder.getView(R.id.pubTime);
                    TextView cmtCount = viewHolder.getView(R.id.cmtCount);
                    LinearLayout ll_cmtCount = viewHolder.getView(R.id.ll_cmtCount);
                    String menuName = itemBean.getMenuName();
                    // With no menu name, the badge colour and background are not touched, so a
                    // recycled row keeps them; time and count show.
                    pubTime.setVisibility(View.VISIBLE);
                    ll_cmtCount.setVisibility(View.VISIBLE);
                    if (menuName != null){
                        // These defaults apply when the menu name matches no case, so an unknown
                        // name gets the same Cyan colour and carreview shape as one of the named
                        // cases.
                        int color = R.color.Cyan;
                        int drawable = R.drawable.shape_recommend_carreview;
                        switch (menuName) {
                            case "观点":
                                color = R.color.Apple_green;
                                drawable = R.drawable.shape_recommend_viewpoint;
                                ll_cmtCount.setVisibility(View.VISIBLE);
                                pubTime.setVisibility(View.VISIBLE);
                                break;
                            case "车评":
                                color = R.color.Cyan;
                                drawable = R.drawable.shape_recommend_carreview;
                                ll_cmtCount.setVisibility(View.VISIBLE);
                                pubTime.setVisibility(View.VISIBLE);
                                break;
                            case "资讯":
                                color = R.color.Indian_yellow;
                                drawable = R.drawable.shape_recommend_information;
                                ll_cmtCount.setVisibility(View.VISIBLE);
                                pubTime.setVisibility(View.VISIBLE);
                                break;
                            case "视频":
                                color = R.color.Coral_red;
                                drawable = R.drawable.shape_recommend_video;
                                ll_cmtCount.setVisibility(View.VISIBLE);
                                pubTime.setVisibility(View.VISIBLE);
                                break;
                            case "问答":
                                color = R.color.Ruber;
                                drawable = R.drawable.shape_recommend_questions;
                                ll_cmtCount.setVisibility(View.VISIBLE);
                                pubTime.setVisibility(View.VISIBLE);
                                break;
                            case "互动":
                                color = R.color.Princeton_orange;
                                drawable = R.drawable.shape_recommend_interct;
                                ll_cmtCount.setVisibility(View.VISIBLE);
                                pubTime.setVisibility(View.VISIBLE);
                                break;
                            // Only this menu name hides the publish time and the comment count.
                            case "广告":
                                color = R.color.Wii;
                                drawable = R.drawable.shape_recommend_ad;
                                ll_cmtCount.setVisibility(View.GONE);
                                pubTime.setVisibility(View.GONE);
                                break;
                            default:
                                pubTime.setVisibility(View.VISIBLE);
                                ll_cmtCount.setVisibility(View.VISIBLE);
                        }
                        channelName.setTextColor(__Theme.getColor(color));
                        channelName.setBackground(__Theme.getDrawable(drawable));
                    }
                    // Runs after the menu switch, so showCmt 0 hides the count whatever the menu;
                    // INVISIBLE keeps its space in the row, unlike GONE.
                    if (itemBean.getShowCmt() == 0){
                        ll_cmtCount.setVisibility(View.INVISIBLE);
                    }
                    channelName.setText(menuName);
                    pubTime.setText(itemBean.getPubTime());
                    // Concatenating with an empty string turns the count into text.
                    cmtCount.setText(itemBean.getCmtCount() + "");
                    List<String> appPicUrls = itemBean.getAppPicUrls();
                    // Type 0 is also the fallback for a missing list or another count; with no
                    // URL the placeholder shows.
                    String pic = appPicUrls == null || appPicUrls.isEmpty() ? null : appPicUrls.get(0);
                    Glide.with(context).load(Tools.replacePickUrl(pic, _c.PICSIZE_MINPIC)).placeholder(R.drawable.zwt).into(iv);
                    // Set in both branches so the play icon always matches the current item.
                    View v = viewHolder.getView(R.id.iv_play);
                    if (itemBean.isIsVideo()){
                        v.setVisibility(View.VISIBLE);
                    }else v.setVisibility(View.GONE);

                    __Theme.setTextColor(R.attr.skin_font_black, title);
                    __Theme.setTextColor(R.attr.skin_font_gray,pubTime,cmtCount);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
