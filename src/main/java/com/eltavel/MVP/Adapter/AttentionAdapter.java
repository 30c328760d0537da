/*
 * Turns a list of activity-feed entries into RecyclerView rows, with one layout per kind of
 * activity. The constructor installs a delegate that maps each entry's appView string to a view
 * type and registers a layout for each type id. For each row, convert reads the holder's view
 * type. For every type except 11 and 12 it fills the shared header and registers the click
 * targets, then fills the views specific to that type. Four private helpers restyle a follow
 * button from an integer flag, and init3Pic sizes a one-large, two-small cover grid from the
 * screen width.
 */
package com.eltavel.MVP.Adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.example.zeylibrary.base.baserecyclerviewadapter.util.MultiTypeDelegate;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Display;
import com.eltavel.Common._c;
import com.eltavel.Data.DB.DaoAttention;
import com.eltavel.Library.Glides.transformations.CircleTransform;
import com.eltavel.Library.emoji.utils.SpanStringUtils;
import com.eltavel.Utils.Tools;
import com.eltavel.Widget.customer.SuperTextView;
import com.eltavel.Widget.textview.HighlightTextView;
import com.eltavel.Widget.textview.TagTextView;
import com.eltavel.Widget.txvideoview.SimpleTXVideoView;
import com.eltavel.eltavel.R;

import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter<DaoAttention, BaseViewHolder> {


    /**
     * The delegate must be set before getMultiTypeDelegate() is used below, because the
     * registrations are made on that same delegate.
     */
    public AttentionAdapter() {
        setMultiTypeDelegate(new MultiTypeDelegate<DaoAttention>() {
            @Override
            protected int getItemType(DaoAttention attention) {
                // Several appView values share a type. An unknown non-empty value falls back to
                // 12. For example, "praiseQuestionCmt" gives 4 and "writeVideo" gives 0.
                int type;
                String appView = attention.getAppView();
                // TextUtils.isEmpty covers both null and "". Entries without an appView are either
                // the refresh marker or a default row.
                if (!TextUtils.isEmpty(appView)) {
                    switch (appView) {
                        case "followTribe"://关注部落
                            type = 8;
                            break;
                        case "cmtTribeArt"://评论部落文章
                        case "cmtVideo"://评论视频
                        case "refCmtTribeArt"://回复评论投稿部落文章
                        case "refCmtArt"://回复评论投稿文章
                        case "cmtArt"://评论文章
                        case "refCmtVideo"://回复评论投稿视频
                            type = 3;
                            break;
                        case "praiseArtCmt"://点赞文章的评论
                        case "praiseTribeArtCmt"://点赞部落文章的评论
                        case "praiseVideoCmt"://点赞视频的评论
                            type = 5;
                            break;
                        case "praiseVideo":
                        case "praiseArt":
                        case "praiseTribeArt":
                            type = 6;
                            break;
                        case "followSeries":
                            type = 7;
                            break;
                        case "writeVideo":
                        case "writeTribeArt":
                        case "writeQuestion":
                        case "writeArt":
                            type = 0;
                            break;
                        case "cmtQuestion":
                        case "refCmtQuestion":
                            type = 10;
                            break;
                        case "followUser":
                            type = 9;
                            break;
                        case "praiseQuestionCmt":
                            type = 4;
                            break;
                        default:
                            type = 12;
                    }
                } else {
                    // Only an isShowRefresh of exactly 1 selects the refresh row (11). Any other
                    // value, such as 0 or 2, gives 12.
                    if (attention.getIsShowRefresh() == 1) {
                        type = 11;
                    } else {
                        type = 12;
                    }
                }
                return type;
            }
        });

        // Every id that getItemType can return (0 and 3 through 12) has a layout here. Ids 1 and 2
        // are neither produced nor registered.
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.layout_attention_fg_item0)//投稿文章 视频 问答 部落文章
                .registerItemType(3, R.layout.layout_attention_fg_item3)//回复评论投稿文章 视频 部落文章
                .registerItemType(4, R.layout.layout_attention_fg_item4)//点赞问答的评论
                .registerItemType(5, R.layout.layout_attention_fg_item5)//点赞视频 新闻   部落文章的评论
                .registerItemType(6, R.layout.layout_attention_fg_item6)//点赞新闻 视频 部落文章
                .registerItemType(7, R.layout.layout_attention_fg_item7)//关注车系
                .registerItemType(8, R.layout.layout_attention_fg_item8)//关注部落
                .registerItemType(9, R.layout.layout_attention_fg_item9)//关注车友
                .registerItemType(10, R.layout.layout_attention_fg_item10)//回复评论问答投稿
                .registerItemType(11, R.layout.layout_attention_fg_item_refresh)//刷新item
                .registerItemType(12, R.layout.layout_attention_fg_default);//默认item
    }

    @Override
    protected void convert(BaseViewHolder holder, DaoAttention attention, int i) {
        // The content width is the display width minus 20dp, and H is its 16:9 height. For
        // example, on a 1080px-wide screen at density 3, 20dp is 60px, so the width is 1020 and H
        // is 1020*9/16 = 573 after integer division.
        int screenWidth = Tools.getDisplayWidth() - __Display.dp2px(mContext, 20);
        final int H = screenWidth * 9 / 16;

        // The holder's view type is the value the delegate's getItemType returned for this entry,
        // so it selects the same layout that was inflated.
        int type = holder.getItemViewType();
        // Refresh (11) and default (12) rows get no binding at all. Every other layout is
        // dereferenced below for iv_head, tv_name, tv_intro and stv_attention without any check.
        if (type != 11 && type != 12) {
            // 头像
            ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
            // The avatar URL is rewritten to the head-picture size. The same default_person
            // drawable is shown while loading and on error, cropped to a circle.
            Glide.with(mContext)
                    .load(Tools.replacePickUrl(attention.getUserPortrait(), _c.PICSIZE_HEADPIC))
                    .centerCrop()
                    .placeholder(R.drawable.default_person)
                    .error(R.drawable.default_person)
                    .transform(new CircleTransform(mContext))
                    .into(iv_head);

            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            // The user name goes through getSignContent rather than being set as plain text.
            tv_name.setText(SpanStringUtils.getSignContent(mContext, tv_name, attention.getUserName()));
            TextView tv_intro = (TextView) holder.getView(R.id.tv_intro);
            tv_intro.setText(attention.getUserSummary());
            SuperTextView stv_attention = (SuperTextView) holder.getView(R.id.stv_attention);
            // getIsContrler is passed to followUser, which treats 0 as followed and 1 as not
            // followed, the opposite of the other follow helpers.
            followUser(attention.getIsContrler(), stv_attention);
            // 关注车系
            SuperTextView stv_attention_car_series = (SuperTextView) holder.getView(R.id.stv_attention_car_series);
            // 关注部落
            SuperTextView stv_attention_tribe = (SuperTextView) holder.getView(R.id.stv_attention_tribe);
            // 关注车友
            SuperTextView stv_attention_user = (SuperTextView) holder.getView(R.id.stv_attention_user);
            // These views are looked up for every type but only dereferenced inside the case
            // branches that fill them. A layout therefore needs only the ids its own branch uses.
            TextView tv_time = (TextView) holder.getView(R.id.tv_time);
            SuperTextView stv_ChannelName = (SuperTextView) holder.getView(R.id.stv_ChannelName);
            TextView tv_cmtCount = (TextView) holder.getView(R.id.tv_cmtCount);
            ImageView iv_cover = (ImageView) holder.getView(R.id.iv_cover);
            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            TextView tv_PraiseCount = (TextView) holder.getView(R.id.tv_PraiseCount);
            TextView tv_cancel_praisenumber = (TextView) holder.getView(R.id.tv_cancel_praisenumber);
            TagTextView ttv_answer = (TagTextView) holder.getView(R.id.ttv_answer);
            TagTextView ttv_content = (TagTextView) holder.getView(R.id.ttv_content);

            // 设置点击监听
            holder.addOnClickListener(R.id.stv_attention);//关注
            // The same child click ids are registered for every bound type, whatever subset of
            // them the row's layout actually contains.
            holder.addOnClickListener(R.id.stv_attention_car_series);//关注车系
            holder.addOnClickListener(R.id.stv_attention_tribe);//关注部落
            holder.addOnClickListener(R.id.stv_attention_user);//关注车友
            holder.addOnClickListener(R.id.rl_praise);//点赞
            holder.addOnClickListener(R.id.rl_cancel_praise);//取消点赞
            holder.addOnClickListener(R.id.rl_reply);// 回复
            holder.addOnClickListener(R.id.iv_head);// 头像
            holder.addOnClickListener(R.id.iv_head_in);// 头像

            // Each case fills only the views its layout is meant to show. A type with no case here
            // keeps only the shared header set above.
            switch (type) {
                case 0:
                    // Type 0 (posted article, video, question or tribe article) lays out its
                    // covers through init3Pic.
                    init3Pic(holder, attention.getCoverUrlArr());
                    tv_title.setText(attention.getTitle());
                    tv_cmtCount.setText(String.valueOf(attention.getCmtCount()));
                    stv_ChannelName.setText(attention.getChannelName());
                    SimpleTXVideoView layout_video = (SimpleTXVideoView) holder.getView(R.id.layout_video);
                    // The video container is resized to the full 16:9 content area on every bind.
                    __Display.setViewSize(layout_video, screenWidth, H);
                    // Visibility is set in both branches so that a recycled holder never keeps a
                    // player shown for an entry that is not playing.
                    if (attention.getIsPlaying()) {
                        layout_video.setVisibility(View.VISIBLE);
                    } else {
                        layout_video.setVisibility(View.GONE);
                    }

                    break;
                // Type 10 (question comment and reply) fills the same text fields as type 3 but
                // loads no cover image.
                case 10:
                    stv_ChannelName.setText(attention.getChannelName());

                    // A null content is replaced with "" before emoji spans are built from it.
                    String content = attention.getContent() != null ? attention.getContent() : "";
                    ttv_content.text(SpanStringUtils.getEmotionContent(mContext, ttv_content, content));

                    tv_title.setText(attention.getTitle());
                    tv_PraiseCount.setText(String.valueOf(attention.getPraiseCount()));
                    // The tread count is shown in the cancel-praise counter.
                    tv_cancel_praisenumber.setText(String.valueOf(attention.getTreadCount()));
                    tv_time.setText(attention.getTimeStr());
                    break;

                case 3:
                    stv_ChannelName.setText(attention.getChannelName());

                    String content2 = attention.getContent() != null ? attention.getContent() : "";
                    ttv_content.text(SpanStringUtils.getEmotionContent(mContext, ttv_content, content2));

                    tv_title.setText(attention.getTitle());
                    tv_PraiseCount.setText(String.valueOf(attention.getPraiseCount()));
                    tv_cancel_praisenumber.setText(String.valueOf(attention.getTreadCount()));
                    // The cover load reads getCoverUrlArr().get(0), so entries of this type are
                    // expected to carry at least one cover URL. The same holds for types 5 to 9.
                    tv_time.setText(attention.getTimeStr());

                    // 加载图片
                    Glide.with(mContext)
                            .load(Tools.replacePickUrl(attention.getCoverUrlArr().get(0), _c.PICSIZE_MINPIC))
                            .placeholder(R.drawable.zwt)
                            .centerCrop()
                            .dontAnimate()
                            .into(iv_cover);
                    break;

                // Type 4 (a like on a question answer) shows the answer text in ttv_answer and
                // picks its label from the owner flag.
                case 4:
                    String content3 = attention.getContent() != null ? attention.getContent() : "";
                    ttv_answer.text(SpanStringUtils.getEmotionContent(mContext, ttv_answer, content3));

                    stv_ChannelName.setText(attention.getChannelName());
                    tv_time.setText(attention.getTimeStr());
                    tv_title.setText(attention.getTitle());
                    // Only an isOwner of exactly 1 selects the "your answer" wording. Every other
                    // value gives the generic text.
                    if (attention.getIsOwner() == 1) {
                        holder.setText(R.id.tv_answer, "他点赞了您的回答");
                    } else {
                        holder.setText(R.id.tv_answer, "他点赞了回答");
                    }

                    break;

                case 5:
                    stv_ChannelName.setText(attention.getChannelName());
                    tv_time.setText(attention.getTimeStr());
                    // Type 5 (a like on a comment) combines a cover thumbnail, the comment text
                    // and an owner-dependent label in tv_comment.
                    tv_title.setText(attention.getTitle());

                    // 加载图片
                    Glide.with(mContext)
                            .load(Tools.replacePickUrl(attention.getCoverUrlArr().get(0), _c.PICSIZE_MINPIC))
                            .placeholder(R.drawable.zwt)
                            .centerCrop()
                            .dontAnimate()
                            .into(iv_cover);

                    String content1 = attention.getContent() != null ? attention.getContent() : "";
                    ttv_answer.text(SpanStringUtils.getEmotionContent(mContext, ttv_answer, content1));
                    if (attention.getIsOwner() == 1) {
                        holder.setText(R.id.tv_comment, "他点赞了您的评论");
                    } else {
                        holder.setText(R.id.tv_comment, "他点赞了评论");
                    }
                    break;
                // Type 6 is reached only through praiseVideo, praiseArt or praiseTribeArt, so
                // getAppView is non-null here and each of the three values matches one branch
                // below.
                case 6:
                    stv_ChannelName.setText(attention.getChannelName());
                    // 加载图片

                    Glide.with(mContext)
                            .load(Tools.replacePickUrl(attention.getCoverUrlArr().get(0), _c.PICSIZE_MINPIC))
                            .placeholder(R.drawable.zwt)
                            .centerCrop()
                            .dontAnimate()
                            .into(iv_cover);
                    tv_title.setText(attention.getTitle());
                    tv_time.setText(attention.getTimeStr());
                    TextView tv_praise_art_video = (TextView) holder.getView(R.id.tv_praise_art_video);

                    // Article and tribe-article likes share the article wording, and video likes
                    // get the video wording.
                    if (attention.getAppView().equals("praiseArt") || attention.getAppView().equals("praiseTribeArt")) {
                        tv_praise_art_video.setText("他点赞了文章");
                    } else if (attention.getAppView().equals("praiseVideo")) {
                        tv_praise_art_video.setText("他点赞了视频");
                    }
                    break;
                // Type 7 (a followed car series) shows counts and a price range as highlighted
                // labels, plus its own follow button.
                case 7:

                    // 加载图片
                    Glide.with(mContext)
                            .load(Tools.replacePickUrl(attention.getCoverUrlArr().get(0), _c.PICSIZE_MINPIC))
                            .placeholder(R.drawable.zwt)
                            .centerCrop()
                            .dontAnimate()
                            .into(iv_cover);
                    tv_title.setText(attention.getTitle());

                    HighlightTextView tv_video = (HighlightTextView) holder.getView(R.id.tv_video);
                    tv_video.setText("视频 " + attention.getVideoCount());
                    tv_video.setHighlightColor(__App.getResource().getColor(R.color.Light_dim_gray));
                    // The highlight length matches the character length of the label prefix,
                    // starting at index 0. It is 2 for the two-character prefixes and 4 for the
                    // four-character price prefix below.
                    tv_video.setHighlightNum(2);
                    tv_video.setHighlightPosition(0);
                    HighlightTextView tv_cheping = (HighlightTextView) holder.getView(R.id.tv_cheping);
                    tv_cheping.setText("车评 " + attention.getArtCount());
                    tv_cheping.setHighlightColor(__App.getResource().getColor(R.color.Light_dim_gray));
                    tv_cheping.setHighlightNum(2);
                    tv_cheping.setHighlightPosition(0);
                    HighlightTextView tv_price_range = (HighlightTextView) holder.getView(R.id.tv_price_range);
                    // The two price bounds are concatenated as they come. For example, 10 and 20
                    // give "价格区间 10-20万".
                    tv_price_range.setText("价格区间 " + attention.getSeriesFromPrice() + "-" + attention.getSeriesToPrice() + "万");
                    tv_price_range.setHighlightColor(__App.getResource().getColor(R.color.Light_dim_gray));
                    tv_price_range.setHighlightNum(4);
                    tv_price_range.setHighlightPosition(0);

                    // isFollowSeries drives the car-series button, where 1 means followed.
                    followerCarSeries(attention.getIsFollowSeries(), stv_attention_car_series);
                    tv_time.setText(attention.getTimeStr());
                    break;

                // Type 8 (a followed tribe) shows the tribe cover, summary and member count, and
                // isFollowTribe drives the tribe button.
                case 8:
                    // 加载图片

                    Glide.with(mContext)
                            .load(Tools.replacePickUrl(attention.getCoverUrlArr().get(0), _c.PICSIZE_MINPIC))
                            .placeholder(R.drawable.zwt)
                            .centerCrop()
                            .dontAnimate()
                            .into(iv_cover);
                    tv_time.setText(attention.getTimeStr());
                    tv_title.setText(attention.getTitle());
                    // The inner intro holds the followed object's summary, while the header
                    // tv_intro keeps the acting user's summary.
                    holder.setText(R.id.tv_intro_in, attention.getObjSummary());
                    HighlightTextView tv_member = (HighlightTextView) holder.getView(R.id.tv_member);
                    tv_member.setText("成员 " + String.valueOf(attention.getFollowTribeCount()));
                    tv_member.setHighlightColor(__App.getResource().getColor(R.color.Light_dim_gray));
                    tv_member.setHighlightNum(2);
                    tv_member.setHighlightPosition(0);
                    followTribe(attention.getIsFollowTribe(), stv_attention_tribe);
                    break;

                // Type 9 (a followed user) loads the first cover URL as a second circular avatar
                // in iv_head_in, using the minimum picture size.
                case 9:
                    // 加载图片
                    ImageView iv_head_in = (ImageView) holder.getView(R.id.iv_head_in);
                    Glide.with(mContext)
                            .load(Tools.replacePickUrl(attention.getCoverUrlArr().get(0), _c.PICSIZE_MINPIC))
                            .centerCrop()
                            .placeholder(R.drawable.default_person)
                            .error(R.drawable.default_person)
                            .transform(new CircleTransform(mContext))
                            .into(iv_head_in);
                    HighlightTextView tv_treasure = (HighlightTextView) holder.getView(R.id.tv_treasure);
                    tv_treasure.setText("财富 " + attention.getUserMoney());
                    tv_treasure.setHighlightColor(__App.getResource().getColor(R.color.Light_dim_gray));
                    tv_treasure.setHighlightNum(2);
                    tv_treasure.setHighlightPosition(0);
                    HighlightTextView tv_fans = (HighlightTextView) holder.getView(R.id.tv_fans);
                    tv_fans.setText("粉丝 " + attention.getUserFansCount());
                    tv_fans.setHighlightColor(__App.getResource().getColor(R.color.Light_dim_gray));
                    tv_fans.setHighlightNum(2);
                    tv_fans.setHighlightPosition(0);
                    HighlightTextView tv_article = (HighlightTextView) holder.getView(R.id.tv_article);
                    tv_article.setText("文章 " + attention.getUserArtCount());
                    tv_article.setHighlightColor(__App.getResource().getColor(R.color.Light_dim_gray));
                    tv_article.setHighlightNum(2);
                    tv_article.setHighlightPosition(0);
                    // This tv_comment is cast to HighlightTextView. Type 5 uses the same id only
                    // through holder.setText.
                    HighlightTextView tv_comment = (HighlightTextView) holder.getView(R.id.tv_comment);
                    tv_comment.setText("评论 " + attention.getUserCmtCount());
                    tv_comment.setHighlightColor(__App.getResource().getColor(R.color.Light_dim_gray));
                    tv_comment.setHighlightNum(2);
                    tv_comment.setHighlightPosition(0);
                    HighlightTextView tv_tribe = (HighlightTextView) holder.getView(R.id.tv_tribe);
                    tv_tribe.setText("部落 " + attention.getFollowTribeCount());
                    tv_tribe.setHighlightColor(__App.getResource().getColor(R.color.Light_dim_gray));
                    tv_tribe.setHighlightNum(2);
                    tv_tribe.setHighlightPosition(0);
                    // isFollowUser drives the blue follow button for the followed user, where 1
                    // means followed.
                    followUser_Blue(attention.getIsFollowUser(), stv_attention_user);
                    tv_time.setText(attention.getTimeStr());
                    // The title shows the followed user's name instead of getTitle.
                    tv_title.setText(attention.getToUserName());
                    break;

            }
        }


    }

    /**
     * 按封面图数量布置图片：三张及以上为一大两小，否则只显示一张大图
     */
    public static void init3Pic(BaseViewHolder holder, List<String> list) {
        View childLayout = holder.getView(R.id.childimageView_layout);
        ImageView imageView0 = (ImageView) holder.getView(R.id.imageView0);
        ImageView imageView1 = (ImageView) holder.getView(R.id.imageView1);
        ImageView imageView2 = (ImageView) holder.getView(R.id.imageView2);
        // The content width is the display width minus 10dp on each side, and its height is 16:9.
        // The big image takes two thirds of the width after a 5dp gap, each small image is half as
        // wide as the big one, and the two small heights share the full height minus a 5dp gap. At
        // 1080px and density 3 this gives 1020x573, a big width of 1005*2/3 = 670, a small width
        // of 335, and a small height of (573-15)/2 = 279.
        int imageContentWidth = __Display.getDisplayWidth() - __Display.dp2px(__App.getAppContext(), 10) * 2;
        int imageContentHeight = (imageContentWidth) * 9 / 16;
        int bigWidth = (imageContentWidth - __Display.dp2px(__App.getAppContext(), 5)) * 2 / 3;
        int smallWidth = bigWidth / 2;

        int smallHeight = (imageContentHeight - __Display.dp2px(__App.getAppContext(), 5)) / 2;
        // For a null or empty list nothing is changed, so the views keep whatever sizes,
        // visibility and images they had before.
        if (list != null && list.size() > 0) {
            if (list.size() >= 3) {
                childLayout.setVisibility(View.VISIBLE);
                __Display.setViewSize(imageView0, bigWidth, imageContentHeight);
                __Display.setViewSize(imageView1, smallWidth, smallHeight);
                __Display.setViewSize(imageView2, smallWidth, smallHeight);
                // Only the second and third URLs go into the small views. Any entries after the
                // third are ignored.
                Glide.with(childLayout.getContext()).load(Tools.replacePickUrl(list.get(1), _c.PICSIZE_MINPIC)).placeholder(R.drawable.zwt).centerCrop().dontAnimate().into(imageView1);
                Glide.with(childLayout.getContext()).load(Tools.replacePickUrl(list.get(2), _c.PICSIZE_MINPIC)).placeholder(R.drawable.zwt).centerCrop().dontAnimate().into(imageView2);
            } else {
                // With one or two URLs the small column is hidden and the big view spans the full
                // content width. Any second URL is not shown.
                childLayout.setVisibility(View.GONE);
                __Display.setViewSize(imageView0, imageContentWidth, imageContentHeight);

            }

            // The first URL is loaded at the big picture size with fitCenter in both layouts, so
            // it runs after either branch has set its size.
            Glide.with(childLayout.getContext()).load(Tools.replacePickUrl(list.get(0), _c.PICSIZE_BIGPIC)).placeholder(R.drawable.zwt).fitCenter().dontAnimate().into(imageView0);

        }
    }

    /**
     * When isFollow is 1 the button shows white centred text on a deepskyblue fill with no
     * padding. When it is 0 it shows deepskyblue text on a transparent fill, aligned right with
     * 10dp of right padding. Any other value leaves the button's current styling in place.
     */
    private void followTribe(int isFollow, SuperTextView stv) {
        if (isFollow == 1) {
            stv.setText("已关注");
            stv.setTextColor(__App.getResource().getColor(R.color.white));
            stv.setGravity(Gravity.CENTER);
            stv.setShowState(false);
            stv.setSolid(__App.getResource().getColor(R.color.deepskyblue));
            stv.setPadding(0, 0, 0, 0);
        } else if (isFollow == 0) {
            stv.setText("关注");
            stv.setTextColor(__App.getResource().getColor(R.color.deepskyblue));
            stv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            stv.setShowState(true);
            stv.setSolid(__App.getResource().getColor(R.color.Transparent));
            stv.setPadding(0, 0, __Display.dp2px(mContext, 10), 0);
        }
    }

    /**
     * The styling matches followTribe's but uses crimson in place of deepskyblue. Values other
     * than 0 and 1 leave the button unchanged.
     */
    private void followUser(int state, SuperTextView stv) {
        // state 为 0 时显示已关注，为 1 时显示关注
        if (state == 0) {
            stv.setText("已关注");
            stv.setTextColor(__App.getResource().getColor(R.color.white));
            stv.setGravity(Gravity.CENTER);

            stv.setShowState(false);
            stv.setSolid(__App.getResource().getColor(R.color.crimson));
            stv.setPadding(0, 0, 0, 0);
        } else if (state == 1) {
            stv.setText("关注");
            stv.setTextColor(__App.getResource().getColor(R.color.crimson));
            stv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            stv.setShowState(true);
            stv.setSolid(__App.getResource().getColor(R.color.Transparent));
            stv.setPadding(0, 0, __Display.dp2px(mContext, 10), 0);
        }
    }

    /**
     * The flag meaning and styling are the same as in followTribe and followerCarSeries. Only the
     * input flag differs.
     */
    private void followUser_Blue(int isFollow, SuperTextView stv) {
        if (isFollow == 1) {
            stv.setText("已关注");
            stv.setTextColor(__App.getResource().getColor(R.color.white));
            stv.setGravity(Gravity.CENTER);
            stv.setShowState(false);
            stv.setSolid(__App.getResource().getColor(R.color.deepskyblue));
            stv.setPadding(0, 0, 0, 0);
        } else if (isFollow == 0) {
            stv.setText("关注");
            stv.setTextColor(__App.getResource().getColor(R.color.deepskyblue));
            stv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            stv.setShowState(true);
            stv.setSolid(__App.getResource().getColor(R.color.Transparent));
            stv.setPadding(0, 0, __Display.dp2px(mContext, 10), 0);
        }
    }

    /**
     * The car-series button follows the same 1/0 rule and deepskyblue styling as followTribe.
     * Other values leave it unchanged.
     */
    private void followerCarSeries(int isFollow, SuperTextView stv) {
        if (isFollow == 1) {
            stv.setText("已关注");
            stv.setTextColor(__App.getResource().getColor(R.color.white));
            stv.setGravity(Gravity.CENTER);
            stv.setShowState(false);
            stv.setSolid(__App.getResource().getColor(R.color.deepskyblue));
            stv.setPadding(0, 0, 0, 0);
        } else if (isFollow == 0) {
            stv.setText("关注");
            stv.setTextColor(__App.getResource().getColor(R.color.deepskyblue));
            stv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            stv.setShowState(true);
            stv.setSolid(__App.getResource().getColor(R.color.Transparent));
            stv.setPadding(0, 0, __Display.dp2px(mContext, 10), 0);
        }
    }

}
