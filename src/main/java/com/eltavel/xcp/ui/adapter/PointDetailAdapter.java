/*
 * Binds a feed of point-detail items into a RecyclerView and picks one of five layouts per item
 * from its target type: left-picture article, video, image banner, question with answers, or an
 * empty default. The delegate set up in the constructor chooses the view type. convert first fills
 * the fields that every non-default layout shares (author, comment count, time, title and the
 * recent-updates header), then branches on that type. Banner items page through their images with
 * the inner LocalImageHolderView, and answer previews get their styling from setListCmtStyle.
 * Image sizes come from the display width, and missing images fall back to the zwt placeholder
 * drawable.
 */
package com.eltavel.xcp.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.example.zeylibrary.base.baserecyclerviewadapter.util.MultiTypeDelegate;
import com.example.zeylibrary.utils.nor.__Display;
import com.eltavel.Common._c;
import com.eltavel.Library.convenientbanner.ConvenientBanner;
import com.eltavel.Library.convenientbanner.holder.CBViewHolderCreator;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.bean.PointDetailBean;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.eltavel.R;

import java.util.List;

public class PointDetailAdapter extends BaseQuickAdapter<PointDetailBean.ItemBean, BaseViewHolder> {
    public PointDetailAdapter() {
        //如果要给RecycleView设置多类型布局，利用getMultiTypeDelegate()进行关联，以及注册
        //MultiTypeDelegate中的typeInfo最好不要设置为0
        setMultiTypeDelegate(new MultiTypeDelegate<PointDetailBean.ItemBean>() {
            @Override
            protected int getItemType(PointDetailBean.ItemBean entity) {
                // A target type with no registered layout, such as 3 or 5, stays at 101 and gets
                // the default layout, which convert leaves unfilled. The supported types 1, 2, 4
                // and 6 reuse their own value as the view type, so a new type needs both a case
                // here and a registerItemType call below.
                int pos = 101;
                switch (entity.getTargetType()) {
                    case 1:
                        pos = 1;
                        break;
                    case 2:
                        pos = 2;
                        break;
                    case 4:
                        pos = 4;
                        break;
                    case 6:
                        pos = 6;
                        break;
                    default:
                        break;
                }
                return pos;
            }
        });
        // Every value getItemType can return must be registered here, and each must be paired with
        // a layout that contains the view ids convert looks up for that type.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.fg_recommend_rlv_item_left_picture)
                .registerItemType(2, R.layout.fg_recommend_rlv_item_video)
                .registerItemType(4, R.layout.fg_recommend_rlv_item_banner)
                .registerItemType(6, R.layout.fg_recommend_rlv_item_questions_character)
                .registerItemType(101, R.layout.layout_attention_fg_default);//动态为空
    }

    /**
     * Runs for every row as it is bound, including recycled rows, so any view whose state differs
     * between items is set again on each path. Rows of the default type 101 skip all binding.
     */
    @Override
    protected void convert(BaseViewHolder helper, PointDetailBean.ItemBean item, int position) {
        ConvenientBanner banner;
        ImageView iv_cover;
        int imgLoadSpace;//图片加载的留白 qb_px_10
        int width;
        int height;

        //计算控件的宽高
        width = (int) (Tools.getDisplayWidth() - (mContext.getResources().getDimension(R.dimen.qb_px_60) * 2));
        height = width / 2;//目前所有的图片2：1
        imgLoadSpace = (int) mContext.getResources().getDimension(R.dimen.qb_px_10);

        if (helper.getItemViewType() != 101) {
            // 设置头像和用户名
            if (item.getUserInfo() != null) {
                PointDetailBean.ItemBean.UserInfoBean userInfoBean = item.getUserInfo();
                String portrait = userInfoBean.getPortrait();
                String name = userInfoBean.getUserName();

                // The avatar is requested only when a portrait URL is present. The user name is
                // set whenever user info exists.
                if (!TextUtils.isEmpty(portrait)) {
                    if (userInfoBean.getPortrait() != null) {
                        ImageLoadUtils.loadCircle(mContext, Tools.replacePickUrl(portrait, _c.PICSIZE_HEADPIC),
                                (ImageView) helper.getView(R.id.iv_head_portrait));
                    }
                }
                helper.setText(R.id.tv_userName, name);
            }

            // 设置文章的评论数、时间、标题、热点
            int cmtCount = item.getCmtCount();
            String time = item.getTime();
            String title = item.getTitle();
            String menuName = item.getMenuName();

            helper.setText(R.id.tv_cmtCount, String.valueOf(cmtCount));
            helper.setText(R.id.tv_time, time);
            helper.setText(R.id.tv_title, title);
            // The menu name is written with a leading # but the view is hidden on the next lines,
            // so it never appears in this list.
            helper.setText(R.id.tv_menuName, "#" + menuName);
            helper.addOnClickListener(R.id.rl_userinfo);// 设置子项子控件点击事件（点击用户头像时触发）

            helper.setVisible(R.id.tv_menuName, false);

            // 显示“近期更新”
            if (position == 0) {
                // Only the first row shows the recent-updates header. The else branch hides it
                // again because a recycled holder may last have been bound at position 0.
                helper.setVisible(R.id.tv_recent_updates, true);
            } else {
                helper.setVisible(R.id.tv_recent_updates, false);
            }
            switch (helper.getItemViewType()) {
                case 1:
                    //设置左图右文的图片
                    if (item.getImgArr() != null) {
                        // A real cover is used only when the item has exactly one image and that
                        // image has a non-null src, requested at PICSIZE_MINPIC. No images,
                        // several images or a null src all load the zwt placeholder, which also
                        // replaces whatever a recycled row was showing.
                        if (item.getImgArr().size() == 1) {
                            PointDetailBean.ItemBean.ImgArrBean imgArrBean = item.getImgArr().get(0);
                            if (imgArrBean.getSrc() != null) {
                                ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArrBean.getSrc(), _c.PICSIZE_MINPIC), (ImageView) helper.getView(R.id.iv_cover),
                                        R.drawable.zwt, imgLoadSpace);
                            } else {
                                ImageLoadUtils.load(mContext, R.drawable.zwt, (ImageView) helper.getView(R.id.iv_cover),
                                        R.drawable.zwt, imgLoadSpace);
                            }
                        } else {
                            ImageLoadUtils.load(mContext, R.drawable.zwt, (ImageView) helper.getView(R.id.iv_cover),
                                    R.drawable.zwt, imgLoadSpace);
                        }
                    } else {
                        ImageLoadUtils.load(mContext, R.drawable.zwt, (ImageView) helper.getView(R.id.iv_cover),
                                R.drawable.zwt, imgLoadSpace);
                    }
                    break;
                case 2:
                    // 设置视频的标题
                    TextView tv_title = helper.getView(R.id.tv_title);
                    tv_title.setText(title);
                    // 设置视频封面
                    iv_cover = helper.getView(R.id.iv_cover);
                    // The video cover takes the full 2:1 content size computed above and is
                    // requested at PICSIZE_COVERPIC. The same exactly-one-image rule as the
                    // left-picture case decides between the URL and the placeholder.
                    __Display.setViewSize(iv_cover, width, height);
                    if ((item.getImgArr() != null) && (item.getImgArr().size() == 1)) {
                        PointDetailBean.ItemBean.ImgArrBean coverBean = item.getImgArr().get(0);
                        if (coverBean.getSrc() != null) {
                            ImageLoadUtils.load(mContext, Tools.replacePickUrl(coverBean.getSrc(), _c.PICSIZE_COVERPIC),
                                    (ImageView) helper.getView(R.id.iv_cover), R.drawable.zwt, imgLoadSpace);
                        } else {
                            ImageLoadUtils.load(mContext, R.drawable.zwt, (ImageView) helper.getView(R.id.iv_cover),
                                    R.drawable.zwt, imgLoadSpace);
                        }
                    } else {
                        ImageLoadUtils.load(mContext, R.drawable.zwt, (ImageView) helper.getView(R.id.iv_cover),
                                R.drawable.zwt, imgLoadSpace);
                    }
                    break;
                case 4:
                    // 设置轮播图
                    banner = helper.getView(R.id.cb_banner);
                    // The banner takes the same 2:1 content size as the video cover.
                    __Display.setViewSize(banner, width, height);
                    // 低于两张轮播图则不轮播
                    if (item.getImgArr().size() <= 1) {
                        // With zero or one image looping is off. Two or more images let the banner
                        // wrap from the last page back to the first.
                        banner.setCanLoop(false);
                    } else {
                        banner.setCanLoop(true);
                    }
                    // Each page gets a holder that knows the total image count so it can label
                    // itself n / total. The image list is passed as the page data.
                    banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                        @Override
                        public LocalImageHolderView createHolder() {
                            return new LocalImageHolderView(item.getImgArr().size());
                        }
                    }, item.getImgArr()).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                            .setOnItemClickListener(new com.eltavel.Library.convenientbanner.listener.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Every page opens the same detail screen with the item's URL,
                                    // whichever page index was tapped. Nothing happens when the
                                    // URL is null or empty.
                                    if ((item.getUrl() != null) && (!TextUtils.isEmpty(item.getUrl()))) {
                                        mContext.startActivity(NewsDetailActivity.buildStartIntent(item.getUrl()));
                                    }
                                }
                            });
                    break;
                // Question rows overwrite the plain comment count written earlier with a labelled
                // answer count, so 12 becomes the label, two spaces, then 12.
                case 6:
                    //问答数量
                    helper.setText(R.id.tv_cmtCount, "回答数  " + String.valueOf(cmtCount));
                    //悬赏
                    if (item.getRewardMoney() <= 0) {
                        // A reward of zero or less hides the badge. A positive reward such as 20
                        // shows it with the amount placed between the two label parts.
                        helper.setVisible(R.id.stv_reward, false);
                    } else {
                        helper.setVisible(R.id.stv_reward, true);
                        helper.setText(R.id.stv_reward, "悬赏" + item.getRewardMoney() + "两");
                    }
                    //展示评论  最多两个
                    List<PointDetailBean.ItemBean.ListCmtBean> listCmtBeans = item.getListCmt();
                    // At most two answer previews appear. An empty list hides the whole comment
                    // block, one answer fills only the first row, and two or more fill both rows
                    // from the first two entries and ignore the rest. Each row's visibility is set
                    // on every path so a recycled holder cannot keep a stale second row.
                    if (listCmtBeans.size() == 0) {
                        helper.setVisible(R.id.rl_comment, false);
                    } else {
                        helper.setVisible(R.id.rl_comment, true);
                        if (listCmtBeans.size() == 1) {
                            helper.setVisible(R.id.rl_comment_1, true);
                            helper.setVisible(R.id.rl_comment_2, false);

                            PointDetailBean.ItemBean.ListCmtBean listCmtBean = listCmtBeans.get(0);
                            setListCmtStyle(listCmtBean, R.id.tv_1, helper);
                            helper.setText(R.id.tv_praise_1, String.valueOf(listCmtBean.getPraiseCount()));
                        } else if (listCmtBeans.size() >= 2) {
                            helper.setVisible(R.id.rl_comment_1, true);
                            helper.setVisible(R.id.rl_comment_2, true);

                            PointDetailBean.ItemBean.ListCmtBean listCmtBean_1 = listCmtBeans.get(0);
                            PointDetailBean.ItemBean.ListCmtBean listCmtBean_2 = listCmtBeans.get(1);
                            setListCmtStyle(listCmtBean_1, R.id.tv_1, helper);
                            setListCmtStyle(listCmtBean_2, R.id.tv_2, helper);
                            helper.setText(R.id.tv_praise_1, String.valueOf(listCmtBean_1.getPraiseCount()));
                            helper.setText(R.id.tv_praise_2, String.valueOf(listCmtBean_2.getPraiseCount()));
                        }
                    }
                    //图片展示 最多3张
                    List<PointDetailBean.ItemBean.ImgArrBean> imgArrBeans = item.getImgArr();
                    // When the image list is null, the strip keeps whatever visibility it had
                    // before. Otherwise zero images hide the strip, and one to three images fill
                    // the left, centre and right slots in list order, with any further images
                    // ignored.
                    if (imgArrBeans != null) {
                        if (imgArrBeans.size() == 0) {
                            helper.setVisible(R.id.ll_3_picture, false);
                        } else {
                            helper.setVisible(R.id.ll_3_picture, true);
                            if (imgArrBeans.size() == 1) {
                                // Unused slots are set INVISIBLE rather than GONE, so they still
                                // occupy their space in the layout instead of collapsing.
                                helper.getView(R.id.iv_left).setVisibility(View.VISIBLE);
                                helper.getView(R.id.iv_center).setVisibility(View.INVISIBLE);
                                helper.getView(R.id.iv_right).setVisibility(View.INVISIBLE);

                                ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArrBeans.get(0).getSrc(), _c.PICSIZE_MINPIC),
                                        (ImageView) helper.getView(R.id.iv_left), R.drawable.zwt, imgLoadSpace);
                            } else if (imgArrBeans.size() == 2) {
                                helper.getView(R.id.iv_left).setVisibility(View.VISIBLE);
                                helper.getView(R.id.iv_center).setVisibility(View.VISIBLE);
                                helper.getView(R.id.iv_right).setVisibility(View.INVISIBLE);

                                ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArrBeans.get(0).getSrc(), _c.PICSIZE_MINPIC),
                                        (ImageView) helper.getView(R.id.iv_left), R.drawable.zwt, imgLoadSpace);

                                ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArrBeans.get(1).getSrc(), _c.PICSIZE_MINPIC),
                                        (ImageView) helper.getView(R.id.iv_center), R.drawable.zwt, imgLoadSpace);
                            } else if (imgArrBeans.size() >= 3) {
                                helper.getView(R.id.iv_left).setVisibility(View.VISIBLE);
                                helper.getView(R.id.iv_center).setVisibility(View.VISIBLE);
                                helper.getView(R.id.iv_right).setVisibility(View.VISIBLE);

                                ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArrBeans.get(0).getSrc(), _c.PICSIZE_MINPIC),
                                        (ImageView) helper.getView(R.id.iv_left), R.drawable.zwt, imgLoadSpace);
                                ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArrBeans.get(1).getSrc(), _c.PICSIZE_MINPIC),
                                        (ImageView) helper.getView(R.id.iv_center), R.drawable.zwt, imgLoadSpace);
                                ImageLoadUtils.load(mContext, Tools.replacePickUrl(imgArrBeans.get(2).getSrc(), _c.PICSIZE_MINPIC),
                                        (ImageView) helper.getView(R.id.iv_right), R.drawable.zwt, imgLoadSpace);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Renders one answer preview into the TextView with the given id. Only the author prefix is
     * styled, so the content keeps the view's default text style.
     */
    private void setListCmtStyle(PointDetailBean.ItemBean.ListCmtBean listCmtBean, int id, BaseViewHolder helper) {
        // The text is the user name, a colon, then the content. For example, abc and hi give
        // abc:hi, and the spans below cover [0, 4), which is the name plus its colon.
        SpannableString spannable = new SpannableString(listCmtBean.getUserName() + ":" + listCmtBean.getContent());
        //名字加粗 长度 + 1  是因为名字后面多了一个:的长度
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, listCmtBean.getUserName().length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // An isExpert value of 0 colours the prefix with c_292929 and a value of 1 uses c_e40445.
        // Any other value leaves the prefix bold but uncoloured.
        if (listCmtBean.getIsExpert() == 0) {
            //用户
            spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_292929)), 0, listCmtBean.getUserName().length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (listCmtBean.getIsExpert() == 1) {
            //专家
            spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_e40445)), 0, listCmtBean.getUserName().length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        helper.setText(id, spannable);
    }

    /**
     * Holder for a single banner page. createView inflates one page layout and keeps it in
     * inflate, and UpdateUI then fills that same view, so createView must run before UpdateUI.
     * size is the total page count shown in the counter label.
     */
    public class LocalImageHolderView implements com.eltavel.Library.convenientbanner.holder.Holder<PointDetailBean.ItemBean.ImgArrBean> {
        private View inflate;
        private int size;

        public LocalImageHolderView(int size) {
            this.size = size;
        }

        @Override
        public View createView(Context context) {
            // Inflation uses the adapter's mContext instead of the supplied context. The view is
            // not attached to a parent here and is returned for the banner to host.
            inflate = LayoutInflater.from(mContext).inflate(R.layout.fg_recommend_rlv_commmen_banner, null, false);
            return inflate;
        }

        @Override
        public void UpdateUI(Context context, final int position, PointDetailBean.ItemBean.ImgArrBean data) {
            int imgLoadSpace;//图片加载的留白 qb_px_10
            int width;
            int height;

            imgLoadSpace = (int) mContext.getResources().getDimension(R.dimen.qb_px_10);

            //设置banner宽高
            width = (int) (Tools.getDisplayWidth() - (mContext.getResources().getDimension(R.dimen.qb_px_60) * 2));
            height = width / 2;

            ImageView iv_banner = inflate.findViewById(R.id.iv_banner);
            __Display.setViewSize(iv_banner, width, height);

            TextView stv_banner = inflate.findViewById(R.id.stv_banner);
            // The page image is requested at PICSIZE_BIGPIC, with zwt as the placeholder.
            ImageLoadUtils.load(mContext, Tools.replacePickUrl(data.getSrc(), _c.PICSIZE_BIGPIC), iv_banner, R.drawable.zwt, imgLoadSpace);
            // Position is zero-based, so the first of three pages reads 1 / 3 and the last reads 3
            // / 3.
            stv_banner.setText((position + 1) + " / " + size);

        }
    }

}
