/*
 * Bottom action bar for an article, question or PK item: it inflates its layout, binds the
 * favourite, praise, comment, edit and share buttons, and mirrors the bound Dto_Article's counts,
 * flags and hide options. setData stores the article, paints the comment badge and toggle icons
 * through onLoaded, then setType picks which buttons show for the target type and reapplies theme
 * colours. Clicks pass through SingleClickAspect into onClick_aroundBody0, which opens the comment
 * popup, asks the host Listener to run page JavaScript, or toggles favourite or praise through the
 * user service after a login check. showCmt, onAddZan and selectBestAnswer take JSON strings, and
 * their results go back to the page as javascript: strings through Listener.loadJSEvent.
 */
package com.eltavel.Widget.bars;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.nor.__Resource;
import com.eltavel.Data.Interfaces.IOkHttpEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.Dto_Article;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.PopFragment.CustomPopWindow;
import com.eltavel.MVP.PopFragment.PopEmojiFragment;
import com.eltavel.MVP.Users.LoginActivity;
import com.eltavel.Utils.TPreference;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 资讯导航栏
 */


public class NNavigationNews extends FrameLayout implements View.OnClickListener {
    // 防重复点击切面所用的 onClick 连接点
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        // Built once when the class loads; onClick reuses this static part to make a fresh
        // JoinPoint for each click.
        Factory factory = new Factory("NNavigationNews.java", NNavigationNews.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.bars.NNavigationNews", "android.view.View",
                        "v", "", "void"), 413);
    }

    /**
     * Field initializers such as mPopEmojiFragment and type run before init, so init can attach
     * the popup's dismiss listener in both constructors.
     */
    public NNavigationNews(Context context) {
        super(context);
        init();
    }

    public NNavigationNews(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private View rootView;

    public void init() {
        // With attachToRoot set to true, inflate returns this frame layout itself, so rootView is
        // this view and getView searches the inflated children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_primary_csview_bar_bottom_1, this, true);
        bottombar = getView(R.id.bottombar);
        tv_comment = getView(R.id.tv_comment);
        comment_vsb = getView(R.id.comment_vsb);
        btn_collect = getView(R.id.btn_collect);
        btn_praise = getView(R.id.btn_praise);
        btn_comment = getView(R.id.btn_comment);
        btn_edit = getView(R.id.btn_edit);
        btn_share = getView(R.id.btn_share);
        btn_comment_t = getView(R.id.btn_comment_t);
        line_ = getView(R.id.line_);
        // Six views get this bar as their click listener; btn_comment, bottombar, tv_comment and
        // line_ are only looked up. Every other method dereferences these fields, so init must
        // have run first.
        btn_edit.setOnClickListener(this);
        btn_praise.setOnClickListener(this);
        btn_collect.setOnClickListener(this);
        btn_comment_t.setOnClickListener(this);
        comment_vsb.setOnClickListener(this);
        btn_share.setOnClickListener(this);

        // Forwards the emoji popup's dismissal to the listener registered through
        // setOndismissListener, if one is set at that moment.
        mPopEmojiFragment.setOndismissListener(new PopEmojiFragment.OndismissListener() {
            @Override
            public void ondismiss() {
                if (listener != null) {
                    listener.ondismiss();
                }
            }
        });

    }

    /**
     * 换肤刷新
     */
    public void refreshUI() {
        __Theme.setLine(line_);

        __Theme.setTextColor(R.attr.skin_font_white, tv_comment);
        __Theme.setBackgroundColor(R.attr.skin_white, bottombar);
        __Theme.setBackgroundResource(R.attr.skin_shape_redpoint, tv_comment);

        // Type 3 gets a yellow-orange outline on the text comment prompt; every other type uses
        // the skin line colour.
        if (type != 3) {
            btn_comment_t.setBackground(__Resource.getSelectLableDrawable_(android.R.color.transparent, __Theme.getColor(R.attr.skin_line), 2, 2));
        } else {
            btn_comment_t.setBackground(__Resource.getSelectLableDrawable_(android.R.color.transparent, __Theme.getColor(R.color.Yellow_orange), 2, 2));
        }

    }


    /**
     * Preference key written by setType: false for type 6 and true for every other type.
     */
    public static final String SHOW_CUSTOM_EMOJI = "SHOW_CUSTOM_EMOJI";

    private View line_;
    private LinearLayout ll_center;
    private LinearLayout bottombar;
    private TextView tv_comment;
    private ImageView btn_collect, btn_praise, btn_comment, btn_edit, btn_share;
    private TextView btn_comment_t;
    private RelativeLayout comment_vsb;

    /**
     * onLoaded runs first, so the badge and toggle icons reflect dto before visibility is decided.
     * If targetType is not an integer, for example "abc", or anything in setType throws, the whole
     * bar is hidden; "6" selects the question layout.
     */
    public void setData(Dto_Article dto) {
        mBean = dto;
        onLoaded();
        try {
            setType(Integer.parseInt(dto.getTargetType()));
        } catch (Exception e) {
            setGone();
        }
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException where
     * the result is assigned.
     */
    protected <T extends View> T getView(int i) {
        return (T) rootView.findViewById(i);
    }

    /**
     * Null until setData binds an article; showCmt returns early in that case.
     */
    public Dto_Article getBean() {
        return mBean;
    }

    private Listener mListener;
    private Dto_Article mBean;

    public void setGone() {
        this.setVisibility(GONE);
    }

    public void setVisible() {
        this.setVisibility(VISIBLE);
    }

    /**
     * Rules for article and video types: the bar is hidden only when all four hide flags are set.
     * Otherwise each button follows its own flag. The comment flag governs both comment_vsb and
     * btn_edit, and the text prompt btn_comment_t is hidden in this branch.
     */
    private void setVisibleOrGone() {
        if (mBean == null) {
            return;
        }

        if (mBean.isHideFavorBtn() && mBean.isHidePriseBtn() && mBean.isHideCmtBtn() && mBean.isHideShareBtn()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            btn_collect.setVisibility(mBean.isHideFavorBtn() ? GONE : VISIBLE);
            btn_praise.setVisibility(mBean.isHidePriseBtn() ? GONE : VISIBLE);
            comment_vsb.setVisibility(mBean.isHideCmtBtn() ? GONE : VISIBLE);
            btn_edit.setVisibility(mBean.isHideCmtBtn() ? GONE : VISIBLE);
            btn_share.setVisibility(mBean.isHideShareBtn() ? GONE : VISIBLE);
            btn_comment_t.setVisibility(GONE);
        }
    }

    /**
     * The badge shows only for a non-blank count other than "0": "12" shows 12, while "0" or ""
     * hides it. Praise and favourite count as set only for exactly "1", and these booleans become
     * the toggle state that later clicks flip.
     */
    public void onLoaded() {
        //获取属性
        if (mBean != null) {
            String cmtCount = mBean.getCmtCount();
            if (__Check.notBlank(cmtCount) && !"0".equals(cmtCount)) {
                tv_comment.setVisibility(VISIBLE);
                tv_comment.setText(mBean.getCmtCount());
            } else {
                tv_comment.setVisibility(GONE);
            }
            String isPraised = mBean.getIsPraised();
            String isFavored = mBean.getIsFavored();
            this.isPraised = "1".equals(isPraised);
            this.isFavored = "1".equals(isFavored);

            btn_praise.setImageResource(this.isPraised ? R.drawable.zan_full : R.drawable.zan);
            btn_collect.setImageResource(this.isFavored ? R.drawable.fav_full : R.drawable.fav);
        }

    }

    /**
     * Local toggle state; click handlers flip it and swap the icon right away, without waiting for
     * the server's reply.
     */
    public boolean isPraised = false, isFavored = false;
    /**
     * Flips on each logged-in favourite tap, whether it adds or removes, and is reported to the
     * Listener.
     */
    public boolean isOrientation = false;

    /**
     * Returns true when a user is logged in; otherwise it opens LoginActivity as a side effect and
     * returns false, so callers simply stop.
     */
    public boolean isLoginState() {
        if (ServiceI_User.Service_User.isLogin()) {
            return true;
        }
        getContext().startActivity(new Intent(getContext(), LoginActivity.class));
        return false;
    }

    /**
     * 点击处理，由防重复点击切面调用
     */
    static final void onClick_aroundBody0(NNavigationNews news, View view, JoinPoint point) {
        // Runs only when the click aspect proceeds; news is the bar that received the click. The
        // share and comment branches read news.mBean, so they expect setData to have bound an
        // article.
        switch (view.getId()) {
            case R.id.btn_share: {
                Tools.sharedMsg(new Activity(), news.mBean.getTitle(), news.mBean.getTitle(), news.mBean.getPicUrl(), news.mBean.getMobileUrl(), news.mBean.getTargetType(), news.mBean.getTargetId());
                break;
            }
            // Both the text prompt and the edit icon start a top-level comment: the empty JSON
            // carries no cmtId, so addCmt opens the popup with type 1.
            case R.id.btn_comment_t:
            case R.id.btn_edit: {
                news.showCmt("");
                break;
            }
            // Asks the host to run go_floor() in the page; without a listener the tap does
            // nothing.
            case R.id.comment_vsb: {
                if (news.mListener != null) {
                    news.mListener.loadJSEvent("javascript:go_floor()");
                }
                break;

            }
            case R.id.btn_collect: {

                if (!news.isLoginState()) {
                    return;
                }
                // A logged-out tap only opens login and changes nothing. Once logged in, the
                // orientation flag flips on every favourite tap, independent of whether it adds or
                // removes.
                news.isOrientation = !news.isOrientation;
                if (news.mListener != null) news.mListener.isOrientation(news.isOrientation);
                if (!news.isFavored) {
                    // The flag and icon switch immediately, and the add and remove calls are given
                    // no callback.
                    ServiceI_User.Service_User.addCmtFav(news.mBean, null);
                    news.isFavored = true;
                    news.btn_collect.setImageResource(R.drawable.fav_full);
                } else {
                    ServiceI_User.Service_User.delCmtFav(news.mBean, null);
                    news.isFavored = false;
                    news.btn_collect.setImageResource(R.drawable.fav);
                }
                break;

            }
            case R.id.btn_praise: {
                if (!news.isLoginState()) {
                    return;
                }
                // Adding sends an analytics event when the request returns; removing passes no
                // callback. Both update the icon at once.
                if (!news.isPraised) {

                    ServiceI_User.Service_User.addArtPraise(news.mBean, new IOkHttpEvent.ISimpleHttpEvent() {
                        @Override
                        public void onResult(String json) {
                            Tools.UM_Dplus("文章点赞成功", null);
                        }
                    });
                    news.isPraised = true;
                    news.btn_praise.setImageResource(R.drawable.zan_full);
                } else {
                    ServiceI_User.Service_User.delCmtPraise(news.mBean, null);
                    news.isPraised = false;
                    news.btn_praise.setImageResource(R.drawable.zan);
                }
                break;

            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Packs the bar, the clicked view and a new JoinPoint in the order
            // NNavigationNews$AjcClosure1.run reads them; SingleClickAspect then decides whether
            // the click body runs.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new NNavigationNews$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect, checked or unchecked, is rethrown unchanged instead
            // of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so this throws the original throwable unwrapped,
     * letting checked exceptions leave a method that declares none. The RuntimeException return
     * type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * 设置类型，默认为1（资讯）
     *
     * @param type 目标类型
     */
    public NNavigationNews setType(int type) {
        // The type is stored first, so refreshUI and later addCmt calls see it. Types 6 (question)
        // and 4 (PK) show only favourite, the text prompt and share, and hide the bar when all
        // three hide flags are set. They differ in prompt text and in the emoji preference. Any
        // other value uses setVisibleOrGone. mBean is dereferenced, so an article must be bound
        // first.
        this.type = type;

        switch (type) {
            case 6:// 问答

                if (mBean.isHideFavorBtn() && mBean.isHideQuestBtn() && mBean.isHideShareBtn()) {
                    setVisibility(GONE);
                } else {
                    setVisibility(VISIBLE);
                    btn_comment_t.setText("我来回答这问题");
                    btn_collect.setVisibility(mBean.isHideFavorBtn() ? GONE : VISIBLE);
                    btn_praise.setVisibility(GONE);
                    comment_vsb.setVisibility(GONE);
                    btn_edit.setVisibility(GONE);
                    btn_comment_t.setVisibility(mBean.isHideQuestBtn() ? GONE : VISIBLE);
                    btn_share.setVisibility(mBean.isHideShareBtn() ? GONE : VISIBLE);
                }

                TPreference.getInstance().Set(SHOW_CUSTOM_EMOJI, false);
                break;

            case 4:// PK

                if (mBean.isHideFavorBtn() && mBean.isHideQuestBtn() && mBean.isHideShareBtn()) {
                    setVisibility(GONE);
                } else {
                    setVisibility(VISIBLE);
                    btn_comment_t.setText("我来说几句");
                    btn_collect.setVisibility(mBean.isHideFavorBtn() ? GONE : VISIBLE);
                    btn_praise.setVisibility(GONE);
                    comment_vsb.setVisibility(GONE);
                    btn_edit.setVisibility(GONE);
                    btn_comment_t.setVisibility(mBean.isHideQuestBtn() ? GONE : VISIBLE);
                    btn_share.setVisibility(mBean.isHideShareBtn() ? GONE : VISIBLE);
                    if (mBean.isHideFavorBtn() && mBean.isHideShareBtn()) {

                    }
                }

                TPreference.getInstance().Set(SHOW_CUSTOM_EMOJI, true);
                break;

            default://文章 、视频
                setVisibleOrGone();
                TPreference.getInstance().Set(SHOW_CUSTOM_EMOJI, true);
                break;
        }
        // Runs after every branch so the prompt outline matches the new type; the method returns
        // this so calls can be chained.
        refreshUI();
        return this;
    }

    /**
     * Starts at 1. refreshUI special-cases 3, and addCmt passes this value to the popup when
     * replying to a comment.
     */
    private int type = 1;//默认为1，资讯

    public NNavigationNews setListener(Listener mListener) {
        this.mListener = mListener;
        return this;
    }


    /**
     * One popup is shared by every comment action; addCmt resets its PK side, bean and type before
     * each show.
     */
    PopEmojiFragment mPopEmojiFragment = new PopEmojiFragment();

    /**
     * 首先判断评论类型是不是pk
     * 1、是，弹出pk选项，让user选一边
     * 2、不是，默认则发布评论
     *
     * @param jo 评论参数
     */
    public void showCmt(String jo) {

        if (getBean() == null) {
            return;
        }

        // Comment type 2 first shows a centered side picker at nine tenths of the display width,
        // for example 972 px on a 1080 px display. Without an Activity context nothing is shown,
        // and errors while building the picker are printed and swallowed.
        if (getBean().getCmtType() == 2) {
            if (getContext() instanceof Activity) {
                try {
                    View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_pkproscons, null);
                    final CustomPopWindow window = new CustomPopWindow.PopupWindowBuilder((Activity) getContext())
                            .setView(v)
                            .enableBackgroundDark(true)
                            .setFocusable(true)
                            .setOutsideTouchable(true)
                            .size(Tools.getDisplayWidth() * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .create();

                    v.findViewById(R.id.pros).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addCmt(jo);
                            // The side is set after addCmt because addCmt resets it to 0 on entry:
                            // pros gives 1 and cons gives -1.
                            mPopEmojiFragment.setPkSide(1);
                            window.onDismiss();
                        }
                    });
                    v.findViewById(R.id.cons).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addCmt(jo);
                            mPopEmojiFragment.setPkSide(-1);
                            window.onDismiss();
                        }
                    });

                    window.showAtLocation(this.rootView, Gravity.CENTER, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Any other comment type opens the comment popup directly, with no side chosen.
            addCmt(jo);
        }
    }


    /**
     * Only stores the flag; it affects the popup's dim amount on the next addCmt. It takes a
     * boolean, so it does not replace View's setBackground methods.
     */
    public void setBackground(boolean is) {
        this.isShowBackground = is;
    }

    public boolean isShowBackground = true;

    public void addCmt(String jo) {
        // The reset happens before the login check, so a logged-out call still clears the PK side.
        mPopEmojiFragment.setPkSide(0);
        if (!isLoginState()) {
            return;
        }
        String cmtId = "";
        // A cmtId in the JSON makes this a reply: {"cmtId":"42"} sets cmtId 42 and keeps the bar's
        // type. Empty JSON or a missing key leaves cmtId empty, which selects type 1. The bean's
        // cmtId is overwritten on every call, so a top-level comment clears an earlier reply
        // target.
        Map<String, Object> map = __Type2.parser2Map(jo);
        if (map != null && map.get("cmtId") != null) {
            cmtId = map.get("cmtId").toString();
        }

        mBean.setCmtId(cmtId);
        mPopEmojiFragment.setBean(mBean);
        // Marked as a comment reply whenever jo is non-empty, even if it carries no cmtId.
        mPopEmojiFragment.setAComment(!TextUtils.isEmpty(jo));
        if (__Check.isBlank(mBean.getCmtId())) {
            mPopEmojiFragment.setType(1);
        } else {
            mPopEmojiFragment.setType(type);
        }
        // Dims the screen behind the popup to 0.2 while isShowBackground is true (the default),
        // and not at all otherwise.
        if (isShowBackground) mPopEmojiFragment.setDimAmount(0.2f);
        else mPopEmojiFragment.setDimAmount(0f);
        mPopEmojiFragment.show(getContext());
    }


    /**
     * 点赞
     *
     * @param jo 点赞参数
     */
    public void onAddZan(String jo) {
        if (!isLoginState()) {
            return;
        }
        // Posts only when jo parses with a success code and a non-blank praise value. "1" maps to
        // praise and "-1" to tread; any other value still posts, just without submitType.
        if (__Check.notBlank(jo)) {
            BaseBean bean = new BaseBean(jo);
            if (bean.isCode()) {
                String targetId = bean.getParam("cmtId").asText();
                String submitType = bean.getParam("praise").asText();
                String targetType = bean.getParam("type").asText();
                if (__Check.notBlank(submitType)) {
                    Map<String, Object> sds = new HashMap<>();
                    sds.put("targetId", targetId);
                    sds.put("targetType", targetType);
                    if (submitType.equals("1")) {//赞
                        sds.put("submitType", "praise");
                    } else if (submitType.equals("-1")) {//踩
                        sds.put("submitType", "tread");
                    }
                    ServiceI_User.Service_User.doDataPost(sds, new IOkHttpEvent.ISimpleHttpEvent() {
                        @Override
                        public void onResult(String json) {
                            // On success the page's counts are updated with targetId, praiseCount
                            // and treadCount, but only if the reply also has a non-blank
                            // cmtPraiseCount. The server message is shown as a toast whether or
                            // not the request succeeded.
                            BaseBean bs = new BaseBean(json);
                            if (bs.isCode()) {
                                Tools.UM_Dplus("对评论点赞成功", null);
                                if (mListener != null && __Check.notBlank(bs.getParam("cmtPraiseCount").asText())) {
                                    mListener.loadJSEvent("javascript:APP_Util.modifyNewZanCount(" + bs.getParam("targetId").asText() + "," + bs.getParam("praiseCount").asText() + "," + bs.getParam("treadCount").asText() + ")");
                                }
                            }
                            __Toast.showMsgS(bs.getMsg());
                        }
                    });
                }
            }
        }
    }

    /**
     * 设为最佳回答
     *
     * @param jo 回答参数
     */
    public void selectBestAnswer(String jo) {
        // Unlike the other actions there is no login check. Missing keys become empty strings
        // before the request is built.
        if (__Check.notBlank(jo)) {
            Map<String, Object> map = __Type2.parser2Map(jo);
            String cmtId = map.get("cmtId") != null ? map.get("cmtId").toString() : "";
            String questionId = map.get("questionId") != null ? map.get("questionId").toString() : "";
            String submitType = "";
            if (map.get("submitType") != null) {
                submitType = map.get("submitType").toString();
            }
            Map<String, Object> sds = new HashMap<>();
            sds.put("cmtId", cmtId);
            sds.put("questionId", questionId);
            sds.put("submitType", submitType);
            new RetrofitServiceManager.Build()
                    .noRSCache()
                    .setMap(sds)
                    .setUrl(R.string.good_answer_url)
                    .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                        @Override
                        public void onSuccess(BaseBean bean) {
                            // The message is always shown as a toast; only a success code tells
                            // the page, with both ids placed unquoted into the JavaScript call.
                            __Toast.showMsgS(bean.getMsg());
                            if (mListener != null && bean.isCode()) {
                                mListener.loadJSEvent("javascript:APP_Util.onSelectBestAnswer(" + cmtId + "," + questionId + ")");
                            }
                        }
                    })
                    .create();
        }
    }

    /**
     * Optional; set through setOndismissListener and called from the popup dismiss hook attached
     * in init.
     */
    private OndismissListener listener;

    public interface OndismissListener {
        void ondismiss();
    }

    public void setOndismissListener(OndismissListener listener) {
        this.listener = listener;
    }

    /**
     * Host bridge: loadJSEvent receives javascript: strings for the page, and isOrientation
     * receives the flag flipped by each favourite tap.
     */
    public interface Listener {
        void loadJSEvent(String loadUrl);

        void isOrientation(boolean isOrientation);
    }


}
