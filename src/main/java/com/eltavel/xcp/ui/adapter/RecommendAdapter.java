/*
 * Shows a mixed news feed in a list: each NewListBean becomes one row whose layout is picked from
 * its target type, refresh flag and ad style. The constructor maps items to view types and
 * registers one layout per type. convert first fills the fields most rows share, then runs
 * type-specific binding for covers, the banner carousel, Q&A comments and thumbnails, ads and
 * short-video pairs. Rows are recycled, so the time label's layout rule is moved by
 * setTimeTextViewPostion and put back by resetTimeTextViewPostion at the start of every bind,
 * using an anchor id stored in a view tag. When Tools.isGary() is true, images are passed to
 * Tools.setGrayImage after loading.
 */
package com.eltavel.xcp.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.example.zeylibrary.base.baserecyclerviewadapter.util.MultiTypeDelegate;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__Display;
import com.eltavel.Common._c;
import com.eltavel.Library.convenientbanner.ConvenientBanner;
import com.eltavel.Library.convenientbanner.holder.CBViewHolderCreator;
import com.eltavel.Library.convenientbanner.holder.Holder;
import com.eltavel.Library.convenientbanner.listener.OnItemClickListener;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.Utils.Tools;
import com.eltavel.Widget.customer.SuperTextView;
import com.eltavel.xcp.bean.NewListBean;
import com.eltavel.xcp.bean.ShortVideoBean;
import com.eltavel.xcp.ui.widget.RoundBackgroundColorSpan;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.eltavel.R;

import java.util.List;

/**
 * Items arrive as NewListBean. The view type chosen for each item decides both the inflated layout
 * and the branch of convert that binds it.
 */
public class RecommendAdapter extends BaseQuickAdapter<NewListBean, BaseViewHolder> {

    /**
     * The type mapping is installed first, and each value it can return is then tied to a layout
     * below. Several types share a layout: 1 and 9 and 401 use the left-picture layout, and 2 and
     * 402 use the video layout.
     */
    public RecommendAdapter() {
        //多样式适配器
        setMultiTypeDelegate(new MultiTypeDelegate<NewListBean>() {
            // Turns a bean into a view type. The refresh flag wins over the target type, and ad
            // items also depend on their ad style.
            @Override
            protected int getItemType(NewListBean bean) {
                int targetType = bean.getTargetType();
                // A refresh row takes priority: an item with targetType 2 and isShowRefresh 1
                // still gets type 100.
                if (bean.getIsShowRefresh() == 1) {
                    return 100;//仅刷新
                }

                // Target types not listed, for example 3 or 5, fall to 101, the default layout.
                switch (targetType) {
                    // Plain articles and their ad variant both map to view type 1, so they share
                    // one layout and one binding branch.
                    case 1: //普通有图文章
                        return 1;
                    case 110://普通有图文章 广告
                        return 1;
                    case 2:  //视频
                        return 2;
                    case 4://图文banner
                        return 4;
                    case 9:
                        return 9;
                    case 6://问答
                        return 6;
                    case 401:// 专题 -------------单图
                        return 401;
                    case 402:// 专题 -------------视频
                        return 402;
                    case 22: //车系广告 新车入库
                        // adCss 1 gives 10 and adCss 2 gives 11. Any other style has no return or
                        // break here, so control drops into the next case. For example, adCss 0
                        // returns 29.
                        if (bean.getAdCss() == 1) {
                            return 10;
                        } else if (bean.getAdCss() == 2) {
                            return 11;
                        }
                        // 其他样式按养车金点子处理
                    case 29://养车金点子
                        return 29;
                    case 30: //短视频
                        return 30;
                    default:
                        return 101;
                }
            }
        });

        //各类型样式，通过itemtype来区别
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.fg_recommend_rlv_item_left_picture)
                .registerItemType(110, R.layout.fg_recommend_rlv_item_left_picture)
                .registerItemType(2, R.layout.fg_recommend_rlv_item_video)
                .registerItemType(4, R.layout.fg_recommend_rlv_item_banner)
                .registerItemType(6, R.layout.fg_recommend_rlv_item_questions_character)
                .registerItemType(9, R.layout.fg_recommend_rlv_item_left_picture)
                .registerItemType(10, R.layout.layout_carreview_recommend_item_ad_1)
                .registerItemType(11, R.layout.layout_carreview_recommend_item_ad)
                .registerItemType(29, R.layout.fg_recommend_rlv_item_point_focus)
                .registerItemType(30, R.layout.fg_recommend_rlv_item_short_video)
                .registerItemType(100, R.layout.layout_attention_fg_item_refresh)
                .registerItemType(101, R.layout.layout_attention_fg_default)
                .registerItemType(401, R.layout.fg_recommend_rlv_item_left_picture)
                .registerItemType(402, R.layout.fg_recommend_rlv_item_video)
        ;
    }

    /**
     * Runs for every row bind. Views are reused across items, so branches set visibility both ways
     * instead of only turning views on.
     */
    @Override
    protected void convert(BaseViewHolder helper, NewListBean item, int position) {
        // Full-width media size: display width minus twice the qb_px_60 dimension, with height
        // half of that. If the display is 1080 px and the dimension resolves to 60 px, then width
        // = 960 and height = 480.
        int width = (int) (Tools.getDisplayWidth() - mContext.getResources().getDimension(R.dimen.qb_px_60) * 2);
        int height = width / 2;
        // Corner radius handed to every ImageLoadUtils.load call below, placeholders included.
        int radius = (int) mContext.getResources().getDimension(R.dimen.qb_px_10);
        // Refresh and fallback rows have no fields to fill and are shown as inflated.
        if (helper.getItemViewType() == 100 || helper.getItemViewType() == 101) {


        } else {
            // User info is optional. Without it, the avatar and name views are left as they are.
            if (item.getUserInfo() != null) {
                NewListBean.UserInfoBean userInfo = item.getUserInfo();
                String logo = userInfo.getPortrait();
                String userName = userInfo.getUserName();
                if (!TextUtils.isEmpty(logo)) {
                    if (userInfo.getPortrait() != null) {
                        ImageView imageView = helper.getView(R.id.iv_head_portrait);
                        // The portrait URL is passed through Tools.replacePickUrl with the
                        // head-picture size constant before the circular load.
                        ImageLoadUtils.loadCircle(mContext, Tools.replacePickUrl(logo, _c.PICSIZE_HEADPIC), imageView);
                        // The gray treatment is applied after the load call, and it is repeated
                        // this way for every image in this method.
                        if (Tools.isGary()) {
                            Tools.setGrayImage(imageView);
                        }
                    }
                }
                // The null checks let layouts that lack one of these views, such as the
                // short-video or ad rows, skip the field without failing.
                if (helper.getView(R.id.tv_userName) != null) {
                    helper.setText(R.id.tv_userName, userName);
                }
            }

            int cmtCount = item.getCmtCount();
            String time = item.getTime();
            String title = item.getTitle();
            String menuName = item.getMenuName();


            // These common values can be overwritten later: type 6 rewrites the count text and
            // type 2 may replace the title with a styled one.
            if (helper.getView(R.id.tv_cmtCount) != null) {
                helper.setText(R.id.tv_cmtCount, String.valueOf(cmtCount));
            }
            if (helper.getView(R.id.tv_time) != null) {
                helper.setText(R.id.tv_time, time);
            }
            if (helper.getView(R.id.tv_title) != null) {
                helper.setText(R.id.tv_title, title);
            }

            if (helper.getView(R.id.tv_menuName) != null) {
                // The menu name gets a "#" prefix: "cars" shows as "#cars". A null name is
                // concatenated by Java as "#null".
                helper.setText(R.id.tv_menuName, "#" + menuName);
            }
            // Registers the user-info row for the adapter's child-click handling, so taps on it
            // are reported separately from the whole row.
            helper.addOnClickListener(R.id.rl_userinfo);
            // Puts the time label back beside the comment count before the switch, because this
            // holder may have moved it while showing an earlier item. It must run before the
            // branches below, which may move it again.
            resetTimeTextViewPostion(helper);
            // Branches on the view type picked by the delegate, not on the raw target type, so ad
            // items with style 1 or 2 land in case 10 or 11.
            switch (helper.getItemViewType()) {
                case 1://普通文章有图或者无图
                case 110:
                    // Sticky articles in this layout use a separate stv_stick label rather than
                    // the title prefix used for videos.
                    if (item.getIsStickyPost() == 1) {
                        helper.setVisible(R.id.stv_stick, true);
                    } else {
                        helper.setVisible(R.id.stv_stick, false);
                    }
                    // A cover image is loaded only when there is exactly one image with a non-null
                    // src. Zero images, two or more, or a null src all show the zwt placeholder.
                    if (item.getImgArr() != null && item.getImgArr().size() == 1) {
                        NewListBean.ImgArrBean imgArrBean = item.getImgArr().get(0);
                        if (imgArrBean.getSrc() != null) {
                            ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArrBean.getSrc(), _c.PICSIZE_MINPIC), (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, radius);
                            if (Tools.isGary()) {
                                Tools.setGrayImage((ImageView) helper.getView(R.id.iv_cover));
                            }
                        } else {
                            ImageLoadUtils.load(mContext, R.drawable.zwt, (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, radius);
                        }
                    } else {
                        ImageLoadUtils.load(mContext, R.drawable.zwt, (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, radius);
                    }
                    // When noCmt is 1, the comment icon and count are hidden and the time slides
                    // to the right edge to fill the gap.
                    if (item.getNoCmt() == 1) {
                        helper.setVisible(R.id.iv_comment, false);
                        helper.setVisible(R.id.tv_cmtCount, false);
                        setTimeTextViewPostion(helper);
                    } else {
                        helper.setVisible(R.id.iv_comment, true);
                        helper.setVisible(R.id.tv_cmtCount, true);
                    }
                    break;
                // Same cover rule as type 1. Gray mode is applied here even to the placeholder,
                // and the time label is not moved when comments are hidden.
                case 401://专题 --------------单图
                    if (item.getImgArr() != null && item.getImgArr().size() == 1) {
                        NewListBean.ImgArrBean imgArrBean = item.getImgArr().get(0);
                        if (imgArrBean.getSrc() != null) {
                            ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArrBean.getSrc(), _c.PICSIZE_MINPIC), (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, radius);
                        } else {
                            ImageLoadUtils.load(mContext, R.drawable.zwt, (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, radius);
                        }
                    } else {
                        ImageLoadUtils.load(mContext, R.drawable.zwt, (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, radius);
                    }
                    if (Tools.isGary()) {
                        Tools.setGrayImage((ImageView) helper.getView(R.id.iv_cover));
                    }
                    if (item.getNoCmt() == 1) {
                        helper.setVisible(R.id.iv_comment, false);
                        helper.setVisible(R.id.tv_cmtCount, false);
                    } else {
                        helper.setVisible(R.id.iv_comment, true);
                        helper.setVisible(R.id.tv_cmtCount, true);
                    }
                    break;
                // Topic video: the cover is sized to the full-width box before loading, and it
                // uses the big picture size because it spans the row.
                case 402://专题 --------------视频
                    if (item.getNoCmt() == 1) {
                        helper.setVisible(R.id.iv_comment, false);
                        helper.setVisible(R.id.tv_cmtCount, false);
                        setTimeTextViewPostion(helper);
                    } else {
                        helper.setVisible(R.id.iv_comment, true);
                        helper.setVisible(R.id.tv_cmtCount, true);
                    }
                    // The size is set before the image load so the cover takes the width-by-height
                    // box whatever the loaded image's own size.
                    __Display.setViewSize(helper.getView(R.id.iv_cover), width, height);
                    if (item.getImgArr() != null && item.getImgArr().size() == 1) {
                        NewListBean.ImgArrBean imgArrBean = item.getImgArr().get(0);
                        if (imgArrBean.getSrc() != null) {
                            // PICSIZE_BIGPIC is used for full-width covers, while thumbnails
                            // elsewhere use PICSIZE_MINPIC.
                            ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArrBean.getSrc(), _c.PICSIZE_BIGPIC), (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, radius);
                        } else {
                            ImageLoadUtils.load(mContext, R.drawable.zwt, (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, radius);
                        }
                    } else {
                        ImageLoadUtils.load(mContext, R.drawable.zwt, (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, radius);
                    }
                    if (Tools.isGary()) {
                        Tools.setGrayImage((ImageView) helper.getView(R.id.iv_cover));
                    }
                    break;
                // Video row: comment visibility and the time position follow the same rule as
                // articles, then a full-width cover is bound and the title may be restyled.
                case 2: //视频
                    if (item.getNoCmt() == 1) {
                        helper.setVisible(R.id.iv_comment, false);
                        helper.setVisible(R.id.tv_cmtCount, false);
                        setTimeTextViewPostion(helper);
                    } else {
                        helper.setVisible(R.id.iv_comment, true);
                        helper.setVisible(R.id.tv_cmtCount, true);
                    }
                    View iv_cover = helper.getView(R.id.iv_cover);
                    __Display.setViewSize(iv_cover, width, height);
                    if (item.getImgArr() != null && item.getImgArr().size() == 1) {
                        NewListBean.ImgArrBean imgArrBean = item.getImgArr().get(0);
                        if (imgArrBean.getSrc() != null) {
                            ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArrBean.getSrc(), _c.PICSIZE_BIGPIC), (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, radius);
                            if (Tools.isGary()) {
                                Tools.setGrayImage((ImageView) helper.getView(R.id.iv_cover));
                            }
                        } else {
                            ImageLoadUtils.load(mContext, R.drawable.zwt, (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, radius);
                        }
                    } else {
                        ImageLoadUtils.load(mContext, R.drawable.zwt, (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, radius);
                    }

                    // Sticky videos show a two-character "置顶" badge in front of the title instead
                    // of a separate view.
                    if (item.getIsStickyPost() == 1) {
                        String s = "置顶" + title;
                        SpannableString spannableString = new SpannableString(s);
                        int start = mContext.getResources().getColor(R.color.c_ff6000);
                        int end = mContext.getResources().getColor(R.color.c_ff6000);
                        // The start and end colors are the same resource, so the badge background
                        // is one color. The corner value comes from __Type2.dp2PxInt(4).
                        RoundBackgroundColorSpan span = new RoundBackgroundColorSpan(start, end, __Type2.dp2PxInt(4));
                        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.85f);
                        StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);

                        // The three spans cover offsets 0 to 2, exactly the prefix. For "置顶"
                        // followed by a title, only the two prefix characters are shrunk to 0.85
                        // size, kept at normal weight and given the rounded background.
                        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(sizeSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(styleSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Replaces the plain title set earlier in this method. The else branch
                        // writes the plain title again, so a recycled row does not keep an old
                        // badge.
                        helper.setText(R.id.tv_title, spannableString);
                    } else {
                        helper.setText(R.id.tv_title, title);
                    }
                    break;
                // Banner row: a carousel sized to the full-width box, with one page per image in
                // the item's list.
                case 4: //图文banner
                    if (item.getNoCmt() == 1) {
                        helper.setVisible(R.id.iv_comment, false);
                        helper.setVisible(R.id.tv_cmtCount, false);
                        setTimeTextViewPostion(helper);
                    } else {
                        helper.setVisible(R.id.iv_comment, true);
                        helper.setVisible(R.id.tv_cmtCount, true);
                    }
                    View banner = helper.getView(R.id.cb_banner);
                    __Display.setViewSize(banner, width, height);
                    ConvenientBanner view = (ConvenientBanner) banner;

                    // A nonzero getImgCount() is used as the total and is not compared with the
                    // list length; when it is 0, the list length is used, and no list counts as 0.
                    int size = item.getImgCount() == 0 ? (item.getImgArr() == null ? 0 : item.getImgArr().size()) : item.getImgCount();
                    // Looping is on only with two or more images. For example, getImgCount 0 and a
                    // single-image list give size 1, which turns looping off.
                    if (size <= 1) {
                        view.setCanLoop(false);
                    } else {
                        view.setCanLoop(true);
                    }

                    // Each page holder gets the same size, which it uses only for its "n / size"
                    // label, while the pages come from getImgArr().
                    view.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                        @Override
                        public LocalImageHolderView createHolder() {
                            return new LocalImageHolderView(size);
                        }
                    }, item.getImgArr())
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                            .setOnItemClickListener(new com.eltavel.Library.convenientbanner.listener.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    if (item.getUrl() != null && !TextUtils.isEmpty(item.getUrl())) {
                                        mContext.startActivity(NewsDetailActivity.buildStartIntent(item.getUrl()));
                                    }
                                }
                            });
                    break;
                // Q&A row: the answer count, an optional reward label, up to two comments and up
                // to three thumbnails.
                case 6: //问答
                    // Overwrites the plain count set above with a labelled form, for example "回答数
                    // 7".
                    helper.setText(R.id.tv_cmtCount, "回答数  " + String.valueOf(cmtCount));
                    // A reward of zero or below hides the label. A reward of 20 shows "悬赏20两".
                    if (item.getRewardMoney() <= 0) {
                        helper.setVisible(R.id.stv_reward, false);
                    } else {
                        helper.setVisible(R.id.stv_reward, true);
                        helper.setText(R.id.stv_reward, "悬赏" + item.getRewardMoney() + "两");
                        // In gray mode the reward label's text and stroke are both set to black,
                        // since it is a text view rather than an image.
                        if (Tools.isGary()) {
                            SuperTextView view_sv = (SuperTextView) helper.getView(R.id.stv_reward);
                            view_sv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                            view_sv.setStrokeColor(ContextCompat.getColor(mContext, R.color.black));
                        }
                    }

                    List<NewListBean.ListCmtBean> listCmt = item.getListCmt();
                    // A null or empty list hides the comment block. The two rows show one comment,
                    // or the first two of two or more comments.
                    if (listCmt == null || listCmt.size() == 0) {
                        helper.setVisible(R.id.rl_comment, false);
                    } else {
                        helper.setVisible(R.id.rl_comment, true);
                        // One comment shows the first row only. Each row gets the styled
                        // "name:content" text from setListCmtStyle and its praise count beside it.
                        if (listCmt.size() == 1) {
                            helper.setVisible(R.id.rl_comment_1, true);
                            helper.setVisible(R.id.rl_comment_2, false);
                            NewListBean.ListCmtBean cmtBean = listCmt.get(0);
                            setListCmtStyle(cmtBean, R.id.tv_1, helper);
                            helper.setText(R.id.tv_praise_1, String.valueOf(cmtBean.getPraiseCount()));
                        } else if (listCmt.size() >= 2) {
                            helper.setVisible(R.id.rl_comment_1, true);
                            helper.setVisible(R.id.rl_comment_2, true);
                            NewListBean.ListCmtBean cmtBean0 = listCmt.get(0);
                            NewListBean.ListCmtBean cmtBean1 = listCmt.get(1);
                            setListCmtStyle(cmtBean0, R.id.tv_1, helper);
                            setListCmtStyle(cmtBean1, R.id.tv_2, helper);
                            helper.setText(R.id.tv_praise_1, String.valueOf(cmtBean0.getPraiseCount()));
                            helper.setText(R.id.tv_praise_2, String.valueOf(cmtBean1.getPraiseCount()));
                        }
                    }

                    // A null list and an empty list both hide the thumbnail strip.
                    List<NewListBean.ImgArrBean> imgArr2 = item.getImgArr();
                    if (imgArr2 != null) {
                        if (imgArr2.size() == 0) {
                            helper.setVisible(R.id.ll_3_picture, false);
                        } else {
                            helper.setVisible(R.id.ll_3_picture, true);
                            // Unused slots are set to INVISIBLE rather than GONE, so they keep
                            // their space and the shown thumbnails stay in fixed positions.
                            if (imgArr2.size() == 1) {
                                helper.getView(R.id.iv_left).setVisibility(View.VISIBLE);
                                helper.getView(R.id.iv_center).setVisibility(View.INVISIBLE);
                                helper.getView(R.id.iv_right).setVisibility(View.INVISIBLE);
                                ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArr2.get(0).getSrc(), _c.PICSIZE_MINPIC), (ImageView) helper.getView(R.id.iv_left), R.drawable.zwt, radius);
                            } else if (imgArr2.size() == 2) {
                                helper.getView(R.id.iv_left).setVisibility(View.VISIBLE);
                                helper.getView(R.id.iv_center).setVisibility(View.VISIBLE);
                                helper.getView(R.id.iv_right).setVisibility(View.INVISIBLE);
                                ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArr2.get(0).getSrc(), _c.PICSIZE_MINPIC), (ImageView) helper.getView(R.id.iv_left), R.drawable.zwt, radius);
                                ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArr2.get(1).getSrc(), _c.PICSIZE_MINPIC), (ImageView) helper.getView(R.id.iv_center), R.drawable.zwt, radius);
                            } else if (imgArr2.size() >= 3) {
                                helper.getView(R.id.iv_left).setVisibility(View.VISIBLE);
                                helper.getView(R.id.iv_center).setVisibility(View.VISIBLE);
                                helper.getView(R.id.iv_right).setVisibility(View.VISIBLE);
                                ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArr2.get(0).getSrc(), _c.PICSIZE_MINPIC), (ImageView) helper.getView(R.id.iv_left), R.drawable.zwt, radius);
                                ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArr2.get(1).getSrc(), _c.PICSIZE_MINPIC), (ImageView) helper.getView(R.id.iv_center), R.drawable.zwt, radius);
                                ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArr2.get(2).getSrc(), _c.PICSIZE_MINPIC), (ImageView) helper.getView(R.id.iv_right), R.drawable.zwt, radius);
                            }
                            // Gray mode is applied to all three slots, including ones hidden
                            // above.
                            if (Tools.isGary()) {
                                Tools.setGrayImage((ImageView) helper.getView(R.id.iv_left));
                                Tools.setGrayImage((ImageView) helper.getView(R.id.iv_center));
                                Tools.setGrayImage((ImageView) helper.getView(R.id.iv_right));
                            }
                        }
                    } else {
                        helper.setVisible(R.id.ll_3_picture, false);
                    }
                    break;
                // Type 9 uses the left-picture layout but hides the user-info row, the name and
                // the time.
                case 9:
                    helper.setVisible(R.id.rl_userinfo, false);
                    helper.setVisible(R.id.tv_userName, false);
                    helper.setVisible(R.id.tv_time, false);
                    if (item.getNoCmt() == 1) {
                        helper.setVisible(R.id.iv_comment, false);
                        helper.setVisible(R.id.tv_cmtCount, false);
                        setTimeTextViewPostion(helper);
                    } else {
                        helper.setVisible(R.id.iv_comment, true);
                        helper.setVisible(R.id.tv_cmtCount, true);
                    }
                    if (item.getImgArr() != null && item.getImgArr().size() == 1) {
                        NewListBean.ImgArrBean imgArrBean = item.getImgArr().get(0);
                        if (imgArrBean.getSrc() != null) {
                            ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArrBean.getSrc(), _c.PICSIZE_MINPIC), (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, radius);
                        } else {
                            ImageLoadUtils.load(mContext, R.drawable.zwt, (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, radius);
                        }
                    } else {
                        ImageLoadUtils.load(mContext, R.drawable.zwt, (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, radius);
                    }
                    if (Tools.isGary()) {
                        Tools.setGrayImage((ImageView) helper.getView(R.id.iv_cover));
                    }
                    break;
                // Ad style 1: the picture goes into appPicUrls and the title is written straight
                // into the layout's title view.
                case 10://广告
                    List<NewListBean.ImgArrBean> imgArr3 = item.getImgArr();
                    if (imgArr3 != null && imgArr3.size() == 1) {
                        NewListBean.ImgArrBean imgArrBean = imgArr3.get(0);
                        if (imgArrBean.getSrc() != null) {
                            ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArrBean.getSrc(), _c.PICSIZE_MINPIC), (ImageView) helper.getView(R.id.appPicUrls), R.drawable.zwt, radius);
                        } else {
                            ImageLoadUtils.load(mContext, R.drawable.zwt, (ImageView) helper.getView(R.id.appPicUrls), R.drawable.zwt, radius);
                        }
                    } else {
                        ImageLoadUtils.load(mContext, R.drawable.zwt, (ImageView) helper.getView(R.id.appPicUrls), R.drawable.zwt, radius);
                    }
                    if (Tools.isGary()) {
                        Tools.setGrayImage((ImageView) helper.getView(R.id.appPicUrls));
                    }
                    // This layout's title view is R.id.title, not the tv_title filled by the
                    // common step above.
                    TextView textView = helper.getView(R.id.title);
                    textView.setText(title);
                    break;
                // Ad style 2: a wide banner image whose height is derived from the row width.
                case 11://广告
                    ImageView ivAd = helper.getView(R.id.iv_ad);
                    // Height is the full-width value times 21/108 in integer math. A width of 960
                    // gives 960 * 21 / 108 = 186.
                    int adHeight = (int) (Tools.getDisplayWidth() - mContext.getResources().getDimension(R.dimen.qb_px_60) * 2) * 21 / 108;
                    // The height is written into the view's existing LayoutParams before the image
                    // is loaded.
                    ivAd.getLayoutParams().height = adHeight;
                    List<NewListBean.ImgArrBean> imgArr4 = item.getImgArr();
                    // Unlike the other single-image rows, any non-empty list is accepted and its
                    // first image is used.
                    if (imgArr4 != null && imgArr4.size() >= 1) {
                        NewListBean.ImgArrBean imgArrBean = imgArr4.get(0);
                        if (imgArrBean.getSrc() != null) {
                            ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArrBean.getSrc(), _c.PICSIZE_BIGPIC), ivAd, R.drawable.zwt, radius);
                        } else {
                            ImageLoadUtils.load(mContext, R.drawable.zwt, ivAd, R.drawable.zwt, radius);
                        }
                    } else {
                        ImageLoadUtils.load(mContext, R.drawable.zwt, ivAd, R.drawable.zwt, radius);
                    }
                    break;
                // Short-video row: two side-by-side covers, each half the display wide.
                case 30:// 短视频
                    int width_3 = __Display.getDisplayWidth() / 2;
                    // Cover height keeps an 860:614 ratio. A 1080 px display gives width_3 = 540
                    // and height_3 = 540 * 860 / 614 = 756.
                    int height_3 = width_3 * 860 / 614;
                    View iv_cover1 = helper.getView(R.id.iv_cover1);
                    View iv_cover2 = helper.getView(R.id.iv_cover2);
                    __Display.setViewSize(iv_cover1, width_3, height_3);
                    __Display.setViewSize(iv_cover2, width_3, height_3);

                    List<ShortVideoBean> listSv = item.getListSv();
                    // At least two short videos are needed. With fewer, the titles are cleared and
                    // the covers show the placeholder, but the click listeners below are still
                    // added.
                    if (listSv != null && listSv.size() >= 2) {
                        helper.setText(R.id.tv_title1, listSv.get(0).getTitle());
                        helper.setText(R.id.tv_title2, listSv.get(1).getTitle());
                        // Each cover is loaded only when its picture URL is non-empty, and each
                        // title is taken from the matching list entry.
                        if (!TextUtils.isEmpty(listSv.get(0).getPicUrl())) {
                            ImageLoadUtils.load(mContext, Tools.replacePickUrl(listSv.get(0).getPicUrl(), _c.PICSIZE_BIGPIC), (ImageView) helper.getView(R.id.iv_cover1), R.drawable.zwt, radius);
                        }
                        if (!TextUtils.isEmpty(listSv.get(1).getPicUrl())) {
                            ImageLoadUtils.load(mContext, Tools.replacePickUrl(listSv.get(1).getPicUrl(), _c.PICSIZE_BIGPIC), (ImageView) helper.getView(R.id.iv_cover2), R.drawable.zwt, radius);
                        }
                    } else {
                        helper.setText(R.id.tv_title1, "");
                        helper.setText(R.id.tv_title2, "");
                        ImageLoadUtils.load(mContext, R.drawable.zwt, (ImageView) helper.getView(R.id.iv_cover1), R.drawable.zwt, radius);
                        ImageLoadUtils.load(mContext, R.drawable.zwt, (ImageView) helper.getView(R.id.iv_cover2), R.drawable.zwt, radius);
                    }
                    // Both covers report taps through child-click handling, so the listener can
                    // tell the first video from the second.
                    helper.addOnClickListener(R.id.iv_cover1);
                    helper.addOnClickListener(R.id.iv_cover2);
                    if (Tools.isGary()) {
                        Tools.setGrayImage((ImageView) helper.getView(R.id.iv_cover1));
                        Tools.setGrayImage((ImageView) helper.getView(R.id.iv_cover2));
                    }
                    break;
                // Type 29 takes its cover from the item's own picUrl, not from getImgArr(), and
                // sizes it to the full-width box.
                case 29://养车金点子
                    View ivCover = helper.getView(R.id.iv_cover);
                    __Display.setViewSize(ivCover, width, height);
                    if (item.getPicUrl() != null) {
                        ImageLoadUtils.load(mContext, Tools.replacePickUrl(item.getPicUrl(), _c.PICSIZE_MINPIC), (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, radius);
                    } else {
                        ImageLoadUtils.load(mContext, R.drawable.zwt, (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, radius);
                    }
                    if (Tools.isGary()) {
                        Tools.setGrayImage((ImageView) helper.getView(R.id.iv_cover));
                    }
                    break;
            }
        }
    }

    /**
     * 标签时间文本  相对右侧父类布局
     *
     * @param helper
     */
    static void setTimeTextViewPostion(BaseViewHolder helper) {
        // Changes the existing LayoutParams object of the time label in place. Layouts without
        // tv_time are skipped by the null check.
        TextView tvTime = helper.getView(R.id.tv_time);
        if (tvTime != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTime.getLayoutParams();
            // Dropping LEFT_OF and adding ALIGN_PARENT_RIGHT moves the time to the right edge once
            // the comment icon and count are hidden. The old anchor is kept in a tag so that
            // resetTimeTextViewPostion can put the rule back.
            int anchor = layoutParams.getRules()[RelativeLayout.LEFT_OF];
            // A value of 0 means there is no LEFT_OF rule, as when the label was already moved.
            // Skipping the tag write then keeps the anchor saved on the first call.
            if (anchor != 0) {
                tvTime.setTag(R.id.tv_time, anchor);
            }
            layoutParams.removeRule(RelativeLayout.LEFT_OF);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
    }

    /**
     * Undoes setTimeTextViewPostion. It does nothing until an anchor has been saved in the tag.
     * The tag is never cleared, so every later bind restores LEFT_OF to that anchor, and
     * setLayoutParams applies the change.
     */
    static void resetTimeTextViewPostion(BaseViewHolder helper) {
        TextView tvTime = helper.getView(R.id.tv_time);
        if (tvTime != null && tvTime.getTag(R.id.tv_time) != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTime.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.LEFT_OF, (Integer) tvTime.getTag(R.id.tv_time));
            tvTime.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置回复评论样式，加粗
     *
     * @param cmtBean
     * @param tv
     */
    private void setListCmtStyle(NewListBean.ListCmtBean cmtBean, int tv, BaseViewHolder helper) {
        // Builds "name:content". With user name "abc" and content "hi", the text is "abc:hi".
        SpannableString spannableString = new SpannableString(cmtBean.getUserName() + ":" + cmtBean.getContent());
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // The end index is the name length plus one, so the span covers the colon as well. For
        // "abc:hi", offsets 0 to 4 cover "abc:".
        spannableString.setSpan(styleSpan, 0, cmtBean.getUserName().length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Only isExpert values 0 and 1 color the name. Any other value leaves it bold in the
        // view's default color.
        if (cmtBean.getIsExpert() == 0) {
            //黑
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_292929)), 0, cmtBean.getUserName().length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (cmtBean.getIsExpert() == 1) {
            //红
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_e40445)), 0, cmtBean.getUserName().length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        helper.setText(tv, spannableString);
    }

    /**
     * 轮播图Holder
     */
    public class LocalImageHolderView implements Holder<NewListBean.ImgArrBean> {
        /**
         * Root view from the most recent createView call. UpdateUI looks up its image and label
         * here, so createView must run before UpdateUI.
         */
        private View inflate;

        /**
         * size is the total shown in the page label. It may differ from the number of pages when
         * getImgCount is non-zero.
         */
        public LocalImageHolderView(int size) {
            this.size = size;
        }

        private int size;

        @Override
        public View createView(Context context) {
            // Inflates the page layout with no parent, using the adapter's mContext rather than
            // the context passed in, and keeps it in the inflate field.
            return inflate = LayoutInflater.from(mContext).inflate(R.layout.fg_recommend_rlv_commmen_banner, null, false);
        }

        @Override
        public void UpdateUI(Context context, int position, NewListBean.ImgArrBean data) {
            // Recomputes the same full-width box and radius as convert, so each page image matches
            // the carousel's size.
            int radius = (int) mContext.getResources().getDimension(R.dimen.qb_px_10);
            int w = (int) (Tools.getDisplayWidth() - mContext.getResources().getDimension(R.dimen.qb_px_60) * 2);
            int h = w / 2;
            ImageView iv_banner = (ImageView) inflate.findViewById(R.id.iv_banner);
            __Display.setViewSize(iv_banner, w, h);
            TextView tv_banner = (TextView) inflate.findViewById(R.id.stv_banner);
            ImageLoadUtils.load(mContext, Tools.replacePickUrl(data.getSrc(), _c.PICSIZE_BIGPIC), iv_banner, R.drawable.zwt, radius);
            // Positions are shown 1-based. Page 0 of 3 shows "1 / 3". With getImgCount 5 and three
            // images, the pages read "1 / 5" to "3 / 5".
            tv_banner.setText((position + 1) + " / " + size);
        }
    }
}
