/*
 * Binds a list of NewListBean feed entries to RecyclerView rows, with a different layout for each
 * kind of entry. The constructor installs a delegate that picks a view type from the refresh flag,
 * the targetType and, for ads, the adCss value, and then registers one layout per view type.
 * convert first fills the parts that most rows share: user info, comment count, time, title and
 * menu name. It then branches on the view type to fill covers, the sticky badge, the banner,
 * comment previews, thumbnails or short videos. Banner rows pass the image list to
 * ConvenientBanner, which builds LocalImageHolderView pages that each show a "position / total"
 * counter.
 */
package com.eltavel.xcp.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.bean.NewListBean;
import com.eltavel.xcp.bean.ShortVideoBean;
import com.eltavel.xcp.ui.widget.RoundBackgroundColorSpan;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.eltavel.R;

import java.util.List;

/**
 * Item type ids are both the values getItemType returns and the keys of the layout registry below.
 * A new target type therefore needs a case in getItemType, a registerItemType call and usually a
 * case in convert, or it falls back to type 101.
 */
public class EautoAdapter extends BaseQuickAdapter<NewListBean, BaseViewHolder> {

    public EautoAdapter() {

        //多种类型Item加载
        setMultiTypeDelegate(new MultiTypeDelegate<NewListBean>() {
            // Resolves the view type in priority order: refresh flag first, then targetType, then
            // adCss for ads. Example: an item with isShowRefresh 1 and targetType 2 yields 100,
            // not 2.
            @Override
            protected int getItemType(NewListBean newListBean) {

                int targetType = newListBean.getTargetType();

                // This check comes before the switch, so any target type carrying the refresh flag
                // is shown as the refresh row instead of its own layout.
                if (newListBean.getIsShowRefresh() == 1) {
                    return 100;
                }

                switch (targetType) {

                    // These target types are returned unchanged as view types, so each needs a
                    // matching registerItemType entry. Types 1, 9 and 401 share the left-picture
                    // layout, and types 2 and 402 share the video layout.
                    case 1:
                    case 2:
                    case 4:
                    case 6:
                    case 9:
                    case 29:
                    case 30:
                    case 401:
                    case 402:
                        //条目类型与目标类型一致
                        return targetType;

                    // Ad entries are split by adCss. A value of 1 maps to 10 and 2 maps to 11; any
                    // other value maps to 29, which is the same layout and convert branch as the
                    // focus item.
                    case 22:
                        //广告：按样式区分
                        int adCssInformationFlow = newListBean.getAdCss();
                        if (adCssInformationFlow == 1) {
                            return 10;
                        } else if (adCssInformationFlow == 2) {
                            return 11;
                        }
                        return 29;


                    // Unlisted target types become 101, the default row that convert leaves
                    // unbound.
                    default:
                        return 101;
                }
            }
        });

        //条目布局
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.fg_eauto_rlv_item_left_picture)
                .registerItemType(2, R.layout.fg_eauto_rlv_item_video)
                .registerItemType(4, R.layout.fg_eauto_rlv_item_banner)
                .registerItemType(6, R.layout.fg_eauto_rlv_item_questions_character)
                .registerItemType(9, R.layout.fg_eauto_rlv_item_left_picture)
                .registerItemType(10, R.layout.layout_carreview_eauto_item_ad_1)
                .registerItemType(11, R.layout.layout_carreview_eauto_item_ad)
                .registerItemType(29, R.layout.fg_eauto_rlv_item_point_focus)
                .registerItemType(30, R.layout.fg_eauto_rlv_item_short_video)
                .registerItemType(100, R.layout.layout_attention_fg_item_refresh)
                .registerItemType(101, R.layout.layout_attention_fg_default)
                .registerItemType(401, R.layout.fg_eauto_rlv_item_left_picture)
                .registerItemType(402, R.layout.fg_eauto_rlv_item_video);
    }

    /**
     * Rows are recycled, so several checks reset a view on their else arm (blanking the menu name,
     * clearing the portrait, hiding rows) rather than leaving it as the previous item set it. The
     * sizes below are recomputed on every bind from the display width and dimension resources.
     */
    @Override
    protected void convert(BaseViewHolder helper, final NewListBean item, final int position) {

        // Wide media width is the display width minus twice the qb_px_60 dimension, and height is
        // half of that. Example: on a 1080 px display, if the dimension resolved to 60 px, this
        // gives 960 x 480.
        int IMG_WIDTH_LEFT_PICTURE = (int) (Tools.getDisplayWidth() - mContext.getResources().getDimension(R.dimen.qb_px_60) * 2);
        int IMG_HEIGHT_LEFT_PICTURE = IMG_WIDTH_LEFT_PICTURE / 2;

        // Same formula as the cover width. It is used only to derive the style-2 ad image height.
        int IMG_WIDTH_RIGHT_AD = (int) (Tools.getDisplayWidth() - mContext.getResources().getDimension(R.dimen.qb_px_60) * 2);

        // This corner radius is passed to every ImageLoadUtils.load call in this method.
        int IMG_DEFAULT_CORNER = (int) mContext.getResources().getDimension(R.dimen.qb_px_10); //默认图片圆角

        // Refresh rows (100) and default rows (101) carry no bound fields, so all binding is
        // skipped for them.
        if (helper.getItemViewType() == 100 ||
                helper.getItemViewType() == 101) {//刷新条目 / 默认条目

        } else {

            //用户信息
            if (item.getUserInfo() != null) {
                // The user header is touched only when userInfo exists. A row without it keeps
                // whatever name and portrait the recycled view last showed.
                NewListBean.UserInfoBean userInfoBean = item.getUserInfo();
                String userPoiaurl = userInfoBean.getPortrait();
                String userName = userInfoBean.getUserName();

                // A non-empty portrait URL is rewritten by Tools.replacePickUrl to the
                // head-picture size and loaded as a circle. Otherwise the drawable is cleared, so
                // a recycled row does not show the previous user's portrait.
                if (!TextUtils.isEmpty(userPoiaurl) && userInfoBean.getPortrait() != null) {
                    ImageLoadUtils.loadCircle(mContext, Tools.replacePickUrl(userPoiaurl, _c.PICSIZE_HEADPIC), (ImageView) helper.getView(R.id.iv_head_portrait));
                } else if (helper.getView(R.id.iv_head_portrait) != null) {
                    ((ImageView) helper.getView(R.id.iv_head_portrait)).setImageDrawable(null);
                }

                // The layouts differ per view type, so each shared view is null-checked and
                // skipped when the current layout lacks it.
                if (helper.getView(R.id.tv_userName) != null) {
                    helper.setText(R.id.tv_userName, userName);
                }

            }

            //内容
            int cmtCount = item.getCmtCount();
            String time = item.getTime();
            String title = item.getTitle();
            String menuName = item.getMenuName();


            //评论数目
            if (helper.getView(R.id.tv_cmtCount) != null) {
                // The count is shown as plain digits here. Question rows (type 6) overwrite it
                // below with a labelled answer count.
                helper.setText(R.id.tv_cmtCount, String.valueOf(cmtCount));
            }

            //时间
            if (helper.getView(R.id.tv_time) != null) {
                helper.setText(R.id.tv_time, time);
                // After the time text changes, the RecommendAdapter helper repositions the time
                // view. Branches with no comments later call setTimeTextViewPostion to move it
                // again.
                RecommendAdapter.resetTimeTextViewPostion(helper);
            }

            //标题
            if (helper.getView(R.id.tv_title) != null) {
                // Video rows (type 2) replace this plain title with a styled one when the item is
                // sticky.
                helper.setText(R.id.tv_title, title);
            }

            // A non-empty menu name is shown as a hashtag: "SUV" becomes "#SUV". A null or empty
            // name blanks the view, so a recycled row drops the old tag.
            if (helper.getView(R.id.tv_menuName) != null && menuName != null && menuName.length() > 0) {
                helper.setText(R.id.tv_menuName, "#" + menuName);
            } else if (helper.getView(R.id.tv_menuName) != null) {
                helper.setText(R.id.tv_menuName, "");
            }

            // Registers the user-info area as a child click target, so taps on it reach the
            // adapter's item child click listener rather than the row click listener.
            helper.addOnClickListener(R.id.rl_userinfo);

            switch (helper.getItemViewType()) {
                case 1:

                    // The sticky badge is set both ways, because a recycled row may have shown it
                    // for an earlier item.
                    if (item.getIsStickyPost() == 1) {
                        helper.setVisible(R.id.stv_stick, true);
                    } else {
                        helper.setVisible(R.id.stv_stick, false);
                    }

                    //图片
                    if (item.getImgArr() != null && item.getImgArr().size() == 1) {
                        NewListBean.ImgArrBean imgArrBean = item.getImgArr().get(0);
                        if (imgArrBean.getSrc() != null) {
                            ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArrBean.getSrc(), _c.PICSIZE_MINPIC),
                                    (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, IMG_DEFAULT_CORNER);
                        } else {
                            ImageLoadUtils.load(mContext, R.drawable.zwt,
                                    (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, IMG_DEFAULT_CORNER);
                        }
                    } else {
                        ImageLoadUtils.load(mContext, R.drawable.zwt,
                                (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, IMG_DEFAULT_CORNER);
                    }

                    //无评论
                    if (item.getNoCmt() == 1) {
                        helper.setVisible(R.id.iv_comment, false);
                        helper.setVisible(R.id.tv_cmtCount, false);
                        RecommendAdapter.setTimeTextViewPostion(helper);
                    } else {
                        helper.setVisible(R.id.iv_comment, true);
                        helper.setVisible(R.id.tv_cmtCount, true);
                    }


                    break;

                case 2: //视频

                    //无评论
                    if (item.getNoCmt() == 1) {
                        helper.setVisible(R.id.iv_comment, false);
                        helper.setVisible(R.id.tv_cmtCount, false);
                        RecommendAdapter.setTimeTextViewPostion(helper);
                    } else {
                        helper.setVisible(R.id.iv_comment, true);
                        helper.setVisible(R.id.tv_cmtCount, true);
                    }

                    //尺寸
                    __Display.setViewSize(helper.getView(R.id.iv_cover), IMG_WIDTH_LEFT_PICTURE, IMG_HEIGHT_LEFT_PICTURE);

                    //图片
                    if (item.getImgArr() != null && item.getImgArr().size() == 1) {
                        NewListBean.ImgArrBean imgArrBean = item.getImgArr().get(0);
                        if (imgArrBean.getSrc() != null) {
                            ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArrBean.getSrc(), _c.PICSIZE_BIGPIC),
                                    (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, IMG_DEFAULT_CORNER);
                        } else {
                            ImageLoadUtils.load(mContext, R.drawable.zwt,
                                    (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, IMG_DEFAULT_CORNER);
                        }
                    } else {
                        ImageLoadUtils.load(mContext, R.drawable.zwt,
                                (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, IMG_DEFAULT_CORNER);
                    }

                    // Sticky video titles get the two-character "置顶" prefix, and the spans below
                    // cover indices 0 to 2, exactly that prefix. Changing the prefix length
                    // requires changing those end indices too.
                    if (item.getIsStickyPost() == 1) {
                        String topTitle = "置顶" + title;

                        SpannableString spannableString = new SpannableString(topTitle);
                        int startColor = mContext.getResources().getColor(R.color.c_ff6000);
                        int endColor = mContext.getResources().getColor(R.color.c_ff6000);
                        // Converts 4 dp to pixels for the rounded corners of the badge background.
                        int cornerRadius = __Type2.dp2PxInt(4.0F);

                        // The start and end colours are the same resource, so the badge background
                        // has a single colour.
                        RoundBackgroundColorSpan roundBackgroundColorSpan = new RoundBackgroundColorSpan(startColor, endColor, cornerRadius);
                        RelativeSizeSpan sizespan = new RelativeSizeSpan(0.85f);
                        StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);

                        // The three spans give the prefix a rounded orange background, 85% of the
                        // text size and normal weight. The rest of the title keeps the TextView's
                        // own style.
                        spannableString.setSpan(roundBackgroundColorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(sizespan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(styleSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        // Overwrites the plain title that the shared section set earlier in this
                        // bind.
                        helper.setText(R.id.tv_title, spannableString);
                    } else {
                        //标题
                        helper.setText(R.id.tv_title, title);
                    }


                    break;

                case 4: //banner

                    //无评论
                    if (item.getNoCmt() == 1) {
                        helper.setVisible(R.id.iv_comment, false);
                        helper.setVisible(R.id.tv_cmtCount, false);
                        RecommendAdapter.setTimeTextViewPostion(helper);
                    } else {
                        helper.setVisible(R.id.iv_comment, true);
                        helper.setVisible(R.id.tv_cmtCount, true);
                    }

                    //banner数量
                    int bannerCount;
                    ConvenientBanner convenientBanner = helper.getView(R.id.cb_banner);
                    // The banner is sized like the video cover, so wide media rows share one width
                    // and height.
                    __Display.setViewSize(convenientBanner, IMG_WIDTH_LEFT_PICTURE, IMG_HEIGHT_LEFT_PICTURE);

                    // An imgCount of 0 falls back to the image list size, and no list counts as
                    // 0. A nonzero imgCount is used as is for the page counter, even if the list
                    // size differs.
                    if (item.getImgCount() == 0) {
                        bannerCount = item.getImgArr() == null ? 0 : item.getImgArr().size();
                    } else {
                        bannerCount = item.getImgCount();
                    }

                    // Looping is enabled only for two or more pages. For example, a bannerCount of
                    // 0 or 1 disables it.
                    if (bannerCount <= 1) {
                        convenientBanner.setCanLoop(false);
                    } else {
                        convenientBanner.setCanLoop(true);
                    }

                    //设置数据
                    int finalBannerCount = bannerCount;
                    // The pages come from item.getImgArr(), while the counter total comes from
                    // bannerCount. These two differ when imgCount is nonzero and does not match
                    // the list size.
                    convenientBanner.setPages(
                            new CBViewHolderCreator<LocalImageHolderView>() {
                                @Override
                                public LocalImageHolderView createHolder() {
                                    return new LocalImageHolderView(finalBannerCount);
                                }
                            }, item.getImgArr())
                            //指示器靠右
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                            .setOnItemClickListener(new com.eltavel.Library.convenientbanner.listener.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Every page opens the same item URL in NewsDetailActivity,
                                    // whichever page was tapped. A null or empty URL makes the tap
                                    // do nothing.
                                    if (item.getUrl() != null && !TextUtils.isEmpty(item.getUrl())) {
                                        mContext.startActivity(NewsDetailActivity.buildStartIntent(item.getUrl()));
                                    }
                                }
                            });

                    break;

                case 6: //cmt / ask

                    // Question rows reuse tv_cmtCount for a labelled answer count, replacing the
                    // plain number set in the shared section.
                    helper.setText(R.id.tv_cmtCount, "回答数  " + String.valueOf(cmtCount));

                    //悬赏
                    if (item.getRewardMoney() <= 0) {
                        helper.setVisible(R.id.stv_reward, false);
                    } else {
                        helper.setVisible(R.id.stv_reward, true);
                        helper.setText(R.id.stv_reward, "悬赏" + item.getRewardMoney() + "两");
                    }

                    //评论/回答是否存在
                    List<NewListBean.ListCmtBean> listCmt = item.getListCmt();

                    // getListCmt() must be non-null here. Only the first two comments fill rows, and
                    // the second row is hidden when there is a single comment.
                    if (listCmt.size() == 0) {
                        // With no comments, the whole preview block is hidden, including both
                        // inner rows.
                        helper.setVisible(R.id.rl_comment, false);
                    } else {
                        helper.setVisible(R.id.rl_comment, true);

                        if (listCmt.size() == 1) {

                            helper.setVisible(R.id.rl_comment_1, true);
                            // The second row is hidden explicitly because a recycled row may have
                            // shown two comments before.
                            helper.setVisible(R.id.rl_comment_2, false);


                            NewListBean.ListCmtBean listCmtBean = listCmt.get(0);

                            // setListCmtStyle writes the styled "name:content" text into the first
                            // row's text view, and the praise count goes to its own view.
                            setListCmtStyle(listCmtBean, R.id.tv_1, helper);

                            helper.setText(R.id.tv_praise_1, String.valueOf(listCmtBean.getPraiseCount()));

                        } else if (listCmt.size() >= 2) {
                            // Comments after the second are not shown. Only indices 0 and 1 are
                            // read.
                            helper.setVisible(R.id.rl_comment_1, true);
                            helper.setVisible(R.id.rl_comment_2, true);

                            NewListBean.ListCmtBean listCmtBean = listCmt.get(0);
                            NewListBean.ListCmtBean listCmtBean1 = listCmt.get(1);

                            setListCmtStyle(listCmtBean, R.id.tv_1, helper);
                            setListCmtStyle(listCmtBean1, R.id.tv_2, helper);

                            helper.setText(R.id.tv_praise_1, String.valueOf(listCmtBean.getPraiseCount()));
                            helper.setText(R.id.tv_praise_2, String.valueOf(listCmtBean1.getPraiseCount()));
                        }
                    }

                    //3图是否存在
                    List<NewListBean.ImgArrBean> list_3_imgArrs = item.getImgArr();

                    // Up to three thumbnails are shown. Slots beyond the image count are made
                    // INVISIBLE rather than GONE, so they keep their space and the shown images
                    // stay in fixed positions.
                    if (list_3_imgArrs != null) {

                        if (list_3_imgArrs.size() == 0) {
                            helper.setVisible(R.id.ll_3_picture, false);
                        } else {
                            helper.setVisible(R.id.ll_3_picture, true);

                            if (list_3_imgArrs.size() == 1) {

                                // One image fills only the left slot. The center and right slots
                                // stay empty but still occupy space.
                                helper.getView(R.id.iv_left).setVisibility(View.VISIBLE);
                                helper.getView(R.id.iv_center).setVisibility(View.INVISIBLE);
                                helper.getView(R.id.iv_right).setVisibility(View.INVISIBLE);
                                ImageLoadUtils.load(mContext, Tools.replacePickUrl(list_3_imgArrs.get(0).getSrc(), _c.PICSIZE_MINPIC),
                                        (ImageView) helper.getView(R.id.iv_left), R.drawable.zwt, IMG_DEFAULT_CORNER);
                            } else if (list_3_imgArrs.size() == 2) {

                                // Two images fill the left and center slots and leave the right
                                // slot empty.
                                helper.getView(R.id.iv_left).setVisibility(View.VISIBLE);
                                helper.getView(R.id.iv_center).setVisibility(View.VISIBLE);
                                helper.getView(R.id.iv_right).setVisibility(View.INVISIBLE);

                                ImageLoadUtils.load(mContext, Tools.replacePickUrl(list_3_imgArrs.get(0).getSrc(), _c.PICSIZE_MINPIC),
                                        (ImageView) helper.getView(R.id.iv_left), R.drawable.zwt, IMG_DEFAULT_CORNER);
                                ImageLoadUtils.load(mContext, Tools.replacePickUrl(list_3_imgArrs.get(1).getSrc(), _c.PICSIZE_MINPIC),
                                        (ImageView) helper.getView(R.id.iv_center), R.drawable.zwt, IMG_DEFAULT_CORNER);

                            } else if (list_3_imgArrs.size() >= 3) {

                                // Three or more images fill all three slots from indices 0 to 2.
                                // Any further images are ignored.
                                helper.getView(R.id.iv_left).setVisibility(View.VISIBLE);
                                helper.getView(R.id.iv_center).setVisibility(View.VISIBLE);
                                helper.getView(R.id.iv_right).setVisibility(View.VISIBLE);

                                ImageLoadUtils.load(mContext, Tools.replacePickUrl(list_3_imgArrs.get(0).getSrc(), _c.PICSIZE_MINPIC),
                                        (ImageView) helper.getView(R.id.iv_left), R.drawable.zwt, IMG_DEFAULT_CORNER);
                                ImageLoadUtils.load(mContext, Tools.replacePickUrl(list_3_imgArrs.get(1).getSrc(), _c.PICSIZE_MINPIC),
                                        (ImageView) helper.getView(R.id.iv_center), R.drawable.zwt, IMG_DEFAULT_CORNER);
                                ImageLoadUtils.load(mContext, Tools.replacePickUrl(list_3_imgArrs.get(2).getSrc(), _c.PICSIZE_MINPIC),
                                        (ImageView) helper.getView(R.id.iv_right), R.drawable.zwt, IMG_DEFAULT_CORNER);
                            }
                        }
                    } else {
                        // A null image list is treated like an empty one and hides the thumbnail
                        // strip.
                        helper.setVisible(R.id.ll_3_picture, false);
                    }

                    break;

                case 9: //不显示用户信息和时间的左图条目

                    // Type 9 uses the same layout as types 1 and 401 but hides the user info, the
                    // name and the time views that the shared section filled.
                    helper.setVisible(R.id.rl_userinfo, false);
                    helper.setVisible(R.id.tv_userName, false);
                    helper.setVisible(R.id.tv_time, false);

                    //无评论
                    if (item.getNoCmt() == 1) {
                        helper.setVisible(R.id.iv_comment, false);
                        helper.setVisible(R.id.tv_cmtCount, false);
                        RecommendAdapter.setTimeTextViewPostion(helper);
                    } else {
                        helper.setVisible(R.id.iv_comment, true);
                        helper.setVisible(R.id.tv_cmtCount, true);
                    }

                    //图片
                    if (item.getImgArr() != null && item.getImgArr().size() == 1) {
                        NewListBean.ImgArrBean imgArrBean = item.getImgArr().get(0);
                        if (imgArrBean.getSrc() != null) {
                            ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArrBean.getSrc(), _c.PICSIZE_MINPIC),
                                    (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, IMG_DEFAULT_CORNER);
                        } else {
                            ImageLoadUtils.load(mContext, R.drawable.zwt,
                                    (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, IMG_DEFAULT_CORNER);
                        }
                    } else {
                        ImageLoadUtils.load(mContext, R.drawable.zwt,
                                (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, IMG_DEFAULT_CORNER);
                    }

                    break;

                // Style-1 ads put the single cover into appPicUrls and the title into a view with
                // id title, not tv_title, so the shared title step does not reach them.
                case 10://广告(样式1)
                    //图片
                    if (item.getImgArr() != null && item.getImgArr().size() == 1) {
                        NewListBean.ImgArrBean imgArrBean = item.getImgArr().get(0);
                        if (imgArrBean.getSrc() != null) {
                            ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArrBean.getSrc(), _c.PICSIZE_MINPIC),
                                    (ImageView) helper.getView(R.id.appPicUrls), R.drawable.zwt, IMG_DEFAULT_CORNER);
                        } else {
                            ImageLoadUtils.load(mContext, R.drawable.zwt,
                                    (ImageView) helper.getView(R.id.appPicUrls), R.drawable.zwt, IMG_DEFAULT_CORNER);
                        }
                    } else {
                        ImageLoadUtils.load(mContext, R.drawable.zwt,
                                (ImageView) helper.getView(R.id.appPicUrls), R.drawable.zwt, IMG_DEFAULT_CORNER);
                    }

                    ((TextView) helper.getView(R.id.title)).setText(title);

                    break;


                case 11://广告(样式2)

                    ImageView imageView = helper.getView(R.id.iv_ad);
                    //设置图片尺寸
                    imageView.getLayoutParams().height = (IMG_WIDTH_RIGHT_AD * 21 / 108);

                    //图片
                    if (item.getImgArr() != null && item.getImgArr().size() >= 1) {
                        NewListBean.ImgArrBean imgArrBean = item.getImgArr().get(0);
                        if (imgArrBean.getSrc() != null) {
                            ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArrBean.getSrc(), _c.PICSIZE_BIGPIC),
                                    imageView, R.drawable.zwt, IMG_DEFAULT_CORNER);
                        } else {
                            ImageLoadUtils.load(mContext, R.drawable.zwt,
                                    imageView, R.drawable.zwt, IMG_DEFAULT_CORNER);
                        }
                    } else {
                        ImageLoadUtils.load(mContext, R.drawable.zwt,
                                imageView, R.drawable.zwt, IMG_DEFAULT_CORNER);
                    }

                    break;

                case 29: //焦点

                    //尺寸
                    __Display.setViewSize(helper.getView(R.id.iv_cover), IMG_WIDTH_LEFT_PICTURE, IMG_HEIGHT_LEFT_PICTURE);

                    //图片
                    if (item.getPicUrl() != null) {
                        ImageLoadUtils.load(mContext, Tools.replacePickUrl(item.getPicUrl(), _c.PICSIZE_MINPIC),
                                (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, IMG_DEFAULT_CORNER);
                    } else {
                        ImageLoadUtils.load(mContext, R.drawable.zwt,
                                (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, IMG_DEFAULT_CORNER);
                    }

                    break;

                case 30: //短视频

                    //尺寸
                    int width = __Display.getDisplayWidth() / 2;
                    int height = width * 860 / 614;

                    __Display.setViewSize(helper.getView(R.id.iv_cover1), width, height);
                    __Display.setViewSize(helper.getView(R.id.iv_cover2), width, height);


                    List<ShortVideoBean> shortVideoBeans = item.getListSv();

                    // Both slots are filled only when there are at least two videos. With fewer,
                    // both titles are blanked and both covers show the placeholder, so a single
                    // video is not displayed.
                    if (shortVideoBeans != null && shortVideoBeans.size() >= 2) {
                        helper.setText(R.id.tv_title1, shortVideoBeans.get(0).getTitle());
                        helper.setText(R.id.tv_title2, shortVideoBeans.get(1).getTitle());

                        // An empty or null picUrl falls back to the placeholder for that slot
                        // only.
                        if (!TextUtils.isEmpty(shortVideoBeans.get(0).getPicUrl())) {
                            ImageLoadUtils.load(mContext, Tools.replacePickUrl(shortVideoBeans.get(0).getPicUrl(), _c.PICSIZE_BIGPIC),
                                    (ImageView) helper.getView(R.id.iv_cover1), R.drawable.zwt, IMG_DEFAULT_CORNER);
                        } else {
                            ImageLoadUtils.load(mContext, R.drawable.zwt,
                                    (ImageView) helper.getView(R.id.iv_cover1), R.drawable.zwt, IMG_DEFAULT_CORNER);
                        }

                        if (!TextUtils.isEmpty(shortVideoBeans.get(1).getPicUrl())) {
                            ImageLoadUtils.load(mContext, Tools.replacePickUrl(shortVideoBeans.get(1).getPicUrl(), _c.PICSIZE_BIGPIC),
                                    (ImageView) helper.getView(R.id.iv_cover2), R.drawable.zwt, IMG_DEFAULT_CORNER);
                        } else {
                            ImageLoadUtils.load(mContext, R.drawable.zwt,
                                    (ImageView) helper.getView(R.id.iv_cover2), R.drawable.zwt, IMG_DEFAULT_CORNER);
                        }
                    } else {
                        helper.setText(R.id.tv_title1, "");
                        helper.setText(R.id.tv_title2, "");
                        ImageLoadUtils.load(mContext, R.drawable.zwt,
                                (ImageView) helper.getView(R.id.iv_cover1), R.drawable.zwt, IMG_DEFAULT_CORNER);
                        ImageLoadUtils.load(mContext, R.drawable.zwt,
                                (ImageView) helper.getView(R.id.iv_cover2), R.drawable.zwt, IMG_DEFAULT_CORNER);
                    }

                    // Each cover is a separate child click target, so a listener can tell the
                    // first video from the second by view id.
                    helper.addOnClickListener(R.id.iv_cover1);
                    helper.addOnClickListener(R.id.iv_cover2);

                    break;


                // Same image rule as type 1: exactly one image with a non-null src, otherwise the
                // placeholder. There is no sticky badge handling here.
                case 401: //左图

                    //图片
                    if (item.getImgArr() != null && item.getImgArr().size() == 1) {
                        NewListBean.ImgArrBean imgArrBean = item.getImgArr().get(0);
                        if (imgArrBean.getSrc() != null) {

                            ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArrBean.getSrc(), _c.PICSIZE_MINPIC),
                                    (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, IMG_DEFAULT_CORNER);
                        } else {
                            ImageLoadUtils.load(mContext, R.drawable.zwt,
                                    (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, IMG_DEFAULT_CORNER);
                        }
                    } else {
                        ImageLoadUtils.load(mContext, R.drawable.zwt,
                                (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, IMG_DEFAULT_CORNER);
                    }

                    //无评论
                    if (item.getNoCmt() == 1) {
                        // Hides the comment icon and count like the other branches, but this one
                        // does not call setTimeTextViewPostion afterwards.
                        helper.setVisible(R.id.iv_comment, false);
                        helper.setVisible(R.id.tv_cmtCount, false);
                    } else {
                        helper.setVisible(R.id.iv_comment, true);
                        helper.setVisible(R.id.tv_cmtCount, true);
                    }

                    break;


                // Same sizing, comment and cover handling as type 2, but without the sticky title
                // prefix.
                case 402: //视频

                    //无评论
                    if (item.getNoCmt() == 1) {
                        helper.setVisible(R.id.iv_comment, false);
                        helper.setVisible(R.id.tv_cmtCount, false);
                        RecommendAdapter.setTimeTextViewPostion(helper);
                    } else {
                        helper.setVisible(R.id.iv_comment, true);
                        helper.setVisible(R.id.tv_cmtCount, true);
                    }

                    //尺寸
                    __Display.setViewSize(helper.getView(R.id.iv_cover), IMG_WIDTH_LEFT_PICTURE, IMG_HEIGHT_LEFT_PICTURE);

                    //第一张图片
                    if (item.getImgArr() != null && item.getImgArr().size() == 1) {
                        NewListBean.ImgArrBean imgArrBean = item.getImgArr().get(0);
                        if (imgArrBean.getSrc() != null) {
                            ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArrBean.getSrc(), _c.PICSIZE_BIGPIC),
                                    (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, IMG_DEFAULT_CORNER);
                        } else {
                            ImageLoadUtils.load(mContext, R.drawable.zwt,
                                    (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, IMG_DEFAULT_CORNER);
                        }
                    } else {
                        ImageLoadUtils.load(mContext, R.drawable.zwt,
                                (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, IMG_DEFAULT_CORNER);
                    }

                    break;


            }

        }
    }

    /**
     * 问题和评论样式
     */
    private void setListCmtStyle(NewListBean.ListCmtBean listCmtBean, int viewId, BaseViewHolder helper) {
        // Joins the name and the content with a colon. The name plus the colon is then styled, so
        // each span ends at name length + 1. For example, a name of "Li" gives a span of 0 to 3
        // over "Li:".
        SpannableString spannable = new SpannableString(listCmtBean.getUserName() + ":" + listCmtBean.getContent());
        StyleSpan span2 = new StyleSpan(Typeface.BOLD);
        spannable.setSpan(span2, 0, listCmtBean.getUserName().length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The name is always bold. An isExpert of 0 colours it c_292929 and 1 colours it c_e40445;
        // any other value leaves the default text colour.
        if (listCmtBean.getIsExpert() == 0) {

            spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_292929)), 0, listCmtBean.getUserName().length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (listCmtBean.getIsExpert() == 1) {
            spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_e40445)), 0, listCmtBean.getUserName().length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        helper.setText(viewId, spannable);
    }

    //轮播图条目
    public class LocalImageHolderView implements com.eltavel.Library.convenientbanner.holder.Holder<NewListBean.ImgArrBean> {
        /**
         * Holds the page view built by createView. UpdateUI looks up its children, so createView
         * must run for a holder before its UpdateUI.
         */
        private View inflate;
        /**
         * Total page count shown in the counter. It comes from bannerCount, not from the length of
         * the data list.
         */
        private int size;

        public LocalImageHolderView(int size) {
            this.size = size;
        }


        @Override
        public View createView(Context context) {

            // Inflated without a parent, so the banner library attaches the returned view itself.
            inflate = LayoutInflater.from(mContext).inflate(R.layout.fg_eauto_rlv_commmen_banner, null, false);

            return inflate;
        }

        @Override
        public void UpdateUI(Context context, int position, NewListBean.ImgArrBean data) {

            // Repeats convert's corner and size formulas, so the banner images match the banner
            // view sized in convert.
            int IMG_DEFAULT_CORNER = (int) mContext.getResources().getDimension(R.dimen.qb_px_10);

            int IMG_WIDTH_LEFT_PICTURE = (int) (Tools.getDisplayWidth() - mContext.getResources().getDimension(R.dimen.qb_px_60) * 2);
            int IMG_HEIGHT_LEFT_PICTURE = IMG_WIDTH_LEFT_PICTURE / 2;

            ImageView imageView = inflate.findViewById(R.id.iv_banner);
            __Display.setViewSize(imageView, IMG_WIDTH_LEFT_PICTURE, IMG_HEIGHT_LEFT_PICTURE);

            TextView textView = inflate.findViewById(R.id.stv_banner);

            // Each page loads its own image at the big picture size.
            ImageLoadUtils.load(mContext, Tools.replacePickUrl(data.getSrc(), _c.PICSIZE_BIGPIC),
                    imageView, R.drawable.zwt, IMG_DEFAULT_CORNER);

            // The counter is 1-based. For example, position 0 with size 3 shows "1 / 3".
            textView.setText((position + 1) + " / " + size);
        }

    }
}
