/*
 * Bottom action bar for an article screen, built on bar_bottom_layout. setType chooses which
 * buttons show, and setJSHanlder registers web-view bridge handlers. The onCmtLoaded handler fills
 * mBean from page data and syncs the praise and favorite icons. Clicks and later bridge calls read
 * mBean to post requests through UserClient, open the comment popup or share. Results reach the
 * host through IBarListener.onActionResult on the single msg_intent, whose extras accumulate
 * across calls. Until the page reports its data, mBean is null and guarded actions only show a
 * toast.
 */
package com.eltavel.Widget.customer.Bars;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.Common._c;
import com.eltavel.Data.Interfaces.IOkHttpEvent;
import com.eltavel.Data.Interfaces.IRegisterHandler;
import com.eltavel.Library.jsbridge.CallBackFunction;
import com.eltavel.MVP.Base.BaseActivity;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Entity.articleBean;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.MVP.IM.ChatLetterActivity;
import com.eltavel.MVP.PopFragment.PopEmojiFragment;
import com.eltavel.MVP.Services.CommentService;
import com.eltavel.MVP.Services.UserService;
import com.eltavel.MVP.Users.NLoginActivity;
import com.eltavel.MyApplication;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.UserClient;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.share.ShareContentCustomize;
import com.eltavel.Widget.webview.MyWebView;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.Map;

public class BarProduct_Navigation extends BarProductBase implements View.OnClickListener {
    protected ImageView btn_back;
    protected TextView tv_comment;
    protected ImageView btn_collect;
    protected ImageView btn_praise;
    protected ImageView btn_comment;
    protected ImageView btn_edit;
    protected ImageView btn_share;
    protected TextView btn_comment_t;
    protected RelativeLayout comment_vsb;
    protected LinearLayout bottombar;
    protected View line_;

    /**
     * Null until onCmtLoaded runs, and replaced on each later call; nearly every action reads it.
     */
    private articleBean mBean;
    /**
     * Flag set from the page data in onCmtLoaded and flipped at once on click, without waiting for
     * the request's answer.
     */
    public boolean isPraised = false;
    public boolean isFavored = false;
    /**
     * Toggled on each favorite click that passes the checks, even when the favorite request is not
     * confirmed.
     */
    public boolean isOrientation = false;
    /**
     * Used by addCmt as the popup type when replying to an existing comment; defaults to 1.
     */
    private int type = 1;
    /**
     * Initialized after the base constructor's findView and init have run, so it exists only once
     * construction has finished.
     */
    private PopEmojiFragment mPopEmojiFragment = new PopEmojiFragment();

    /**
     * Private, so every instance goes through the constructor that inflates the layout.
     */
    private BarProduct_Navigation() {
    }

    public BarProduct_Navigation(AppCompatActivity activity, Intent intent, final IBarListener listener) {
        super(R.layout.bar_bottom_layout, activity, intent, listener);
    }


    /**
     * Reapplies theme attributes to the divider, the count badge, the bar background and the input
     * box.
     */
    @Override
    public void refreshUI() {
        __Theme.setLine(line_);
        __Theme.setTextColor(R.attr.skin_font_white, tv_comment);
        __Theme.setBackgroundColor(R.attr.skin_white, bottombar);
        __Theme.setBackgroundResource(R.attr.skin_shape_redpoint, tv_comment);
        __Theme.setBackgroundResource(R.attr.skin_shape_editbackground, btn_comment_t);
    }

    @Override
    void findView() {
        bottombar = getView(R.id.bottombar);
        btn_back = getView(R.id.btn_back);
        tv_comment = getView(R.id.tv_comment);
        comment_vsb = getView(R.id.comment_vsb);
        btn_collect = getView(R.id.btn_collect);
        btn_praise = getView(R.id.btn_praise);
        btn_comment = getView(R.id.btn_comment);
        btn_edit = getView(R.id.btn_edit);
        btn_share = getView(R.id.btn_share);
        btn_comment_t = getView(R.id.btn_comment_t);
        line_ = getView(R.id.line_);
    }

    @Override
    void init() {
        btn_edit.setOnClickListener(this);
        btn_praise.setOnClickListener(this);
        btn_collect.setOnClickListener(this);
        btn_comment_t.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        btn_comment.setOnClickListener(this);
        btn_share.setOnClickListener(this);
    }

    /**
     * Type 1 shows praise, the comment count and edit, and hides the input box. Type 2 shows the
     * input box and hides those three. Any other value hides all six buttons. The back button is
     * never touched, and the value stays stored for addCmt.
     */
    public BarProduct_Navigation setType(int type) {
        this.type = type;
        switch (type) {
            case 1:
                btn_collect.setVisibility(View.VISIBLE);
                //点赞
                btn_praise.setVisibility(View.VISIBLE);
                //评论篇数
                comment_vsb.setVisibility(View.VISIBLE);
                //编辑评论
                btn_edit.setVisibility(View.VISIBLE);
                btn_comment_t.setVisibility(View.GONE);
                btn_share.setVisibility(View.VISIBLE);
                break;
            case 2:
                btn_collect.setVisibility(View.VISIBLE);
                //点赞
                btn_praise.setVisibility(View.GONE);
                //评论篇数
                comment_vsb.setVisibility(View.GONE);
                //编辑评论
                btn_edit.setVisibility(View.GONE);
                btn_comment_t.setVisibility(View.VISIBLE);
                btn_share.setVisibility(View.VISIBLE);
                break;
            default:
                // INVISIBLE rather than GONE, so the hidden buttons still take their space in the
                // layout.
                btn_collect.setVisibility(View.INVISIBLE);
                btn_praise.setVisibility(View.INVISIBLE);
                comment_vsb.setVisibility(View.INVISIBLE);
                btn_edit.setVisibility(View.INVISIBLE);
                btn_comment_t.setVisibility(View.INVISIBLE);
                btn_share.setVisibility(View.INVISIBLE);
                break;
        }
        // Theme is reapplied after the visibility change; returns this so calls can be chained.
        refreshUI();
        return this;
    }



    /**
     * Posts a deleteFavor request for the current article. Nothing is sent when the user is not
     * logged in (the login screen opens) or when mBean is null (a toast shows).
     */
    void delFav(IOkHttpEvent.ISimpleHttpEvent iHttpStr) {
        if (isLoginState()&&isError()) {
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("submitType", "deleteFavor");
            dataMap.put("targetId", mBean.getId());
            // Tools.getTargetType derives the type from the bean's class name and target id.
            dataMap.put("targetType", Tools.getTargetType(mBean.getClassName(), mBean.getTargetId()));
            new UserClient()
                    .setReqType("POST")
                    .setSendDataMap(dataMap)
                    .setRemoteUrl(_c.AppDomain + MyApplication.getRs().getString(R.string.del_fav_url))
                    .setHttpEvent(iHttpStr)
                    .start();
        }
    }

    /**
     * Same shape as delFav but with submitType cancelPraise; it uses the same del_fav_url
     * resource.
     */
    void delPraise(IOkHttpEvent.ISimpleHttpEvent iHttpStr) {
        if (isLoginState()&&isError()) {
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("submitType", "cancelPraise");
            dataMap.put("targetId", mBean.getId());
            dataMap.put("targetType", Tools.getTargetType(mBean.getClassName(), mBean.getTargetId()));
            new UserClient()
                    .setReqType("POST")
                    .setSendDataMap(dataMap)
                    .setRemoteUrl(_c.AppDomain + MyApplication.getRs().getString(R.string.del_fav_url))
                    .setHttpEvent(iHttpStr)
                    .start();
        }
    }

    /**
     * Sends a cancelTread request to the same URL resource, with the same id fields.
     */
    void delTread(IOkHttpEvent.ISimpleHttpEvent iHttpStr) {
        if (isLoginState()&&isError()) {
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("submitType", "cancelTread");
            dataMap.put("targetId", mBean.getId());
            dataMap.put("targetType", Tools.getTargetType(mBean.getClassName(), mBean.getTargetId()));
            new UserClient()
                    .setReqType("POST")
                    .setSendDataMap(dataMap)
                    .setRemoteUrl(_c.AppDomain + MyApplication.getRs().getString(R.string.del_fav_url))
                    .setHttpEvent(iHttpStr)
                    .start();
        }
    }

    /**
     * The add request names its fields type and objId, unlike the targetType and targetId used by
     * the delete requests.
     */
    void addFav(IOkHttpEvent.ISimpleHttpEvent iHttpStr) {
        if (isLoginState() && isError()) {
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("type", Tools.getTargetType(mBean.getClassName(), mBean.getTargetId()));
            dataMap.put("objId", mBean.getId());
            new UserClient()
                    .setReqType("POST")
                    .setSendDataMap(dataMap)
                    .setRemoteUrl(_c.AppDomain + MyApplication.getRs().getString(R.string.add_fav_url))
                    .setHttpEvent(iHttpStr)
                    .start();
        }

    }

    /**
     * Two steps. The JSON from the page is parsed, and on a success code cmtId and praise are
     * copied onto mBean. Then a praise-on-comment request with targetType "16" is posted. mBean
     * must already be set, because it is written before the isError guard runs.
     */
    void addPraise(String data, IOkHttpEvent.ISimpleHttpEvent iHttpStr) {
        if (__Check.notBlank(data)) {
            BaseBean baseBean = new BaseBean(data);
            if (baseBean.isCode()) {
                String cmtId = baseBean.getMapResult("0", "cmtId");
                String praise = baseBean.getMapResult("", "praise");
                mBean.setCommentid(cmtId);
                mBean.setPraise(praise);
                if (isLoginState() && __Check.notBlank(mBean.getPraise()) && isError()) {
                    HashMap<String, Object> dataMap = new HashMap<>();
                    dataMap.put("targetId", mBean.getCommentid());
                    dataMap.put("targetType", "16");
                    // praise "1" gives submitType praise and "-1" gives tread; any other nonblank
                    // value is posted without a submitType.
                    if (mBean.getPraise().equals("1")) {
                        dataMap.put("submitType", "praise");
                    }
                    if (mBean.getPraise().equals("-1")) {
                        dataMap.put("submitType", "tread");
                    }
                    new UserClient()
                            .setReqType("POST")
                            .setSendDataMap(dataMap)
                            .setRemoteUrl(_c.AppDomain + MyApplication.getRs().getString(R.string.add_zan_url))
                            .setHttpEvent(iHttpStr)
                            .start();
                }

            }
        }
    }

    /**
     * Praises the article itself (targetId is the bean id), whereas addPraise targets a comment
     * id; it posts to add_wzan_url.
     */
    void addWPraise(IOkHttpEvent.ISimpleHttpEvent iHttpStr) {
        if (isLoginState() && isError()) {
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("targetType", Tools.getTargetType(mBean.getClassName(), mBean.getTargetId()));
            dataMap.put("targetId", mBean.getId());
            dataMap.put("submitType", "praise");
            new UserClient()
                    .setReqType("POST")
                    .setDataMap(dataMap)
                    .setRemoteUrl(_c.AppDomain + MyApplication.getRs().getString(R.string.add_wzan_url))
                    .setHttpEvent(iHttpStr)
                    .start();
        }
    }

    /**
     * Builds a share dialog whose title, text and comment all include the article title, with the
     * url as the title link and the text suffix. It is shown with the bar's own context.
     */
    void showShare(String url) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(mBean.getTitle());
        oks.setTitleUrl(url);
        oks.setText("示例应用为您推荐-" + mBean.getTitle() + " " + url);
        oks.setComment("示例应用为您推荐-" + mBean.getTitle());
        oks.setSite("示例应用");
        oks.setSiteUrl(_c.AppDomain);
        oks.setShareContentCustomizeCallback(new ShareContentCustomize());
        oks.show(getInflateLayout().getContext());
    }


    /**
     * Sets mBean's cmtId from the page data, then opens the comment popup when logged in. Blank
     * data, unparsable data or a missing key all give "". For example, data {"cmtId":42} with type
     * 2 opens the popup as type 2, while empty data opens it as type 1. mBean must be set, since
     * cmtId is written before any check.
     */
    void addCmt(String data, boolean isAComment) {
        if (__Check.notBlank(data)) {
            Map map = Tools.parserToMap(data);
            if (map != null) {
                // toString turns a numeric value into its text, e.g. 42 becomes "42".
                String cmtIdStr = map.get("cmtId") == null ? "" : map.get("cmtId").toString();
                mBean.setCmtId(cmtIdStr);
            } else {
                mBean.setCmtId("");
            }
        } else {
            mBean.setCmtId("");
        }
        if (isLoginState()) {
            mPopEmojiFragment.setBean(mBean);
            mPopEmojiFragment.setAComment(isAComment);
            // A blank cmtId means a reply to the article, so type 1 is forced regardless of
            // setType.
            if (__Check.isBlank(mBean.getCmtId())) {//默认回复(*普通或者问答)
                mPopEmojiFragment.setType(1);
            } else {//回复评论(*普通或者问答)
                mPopEmojiFragment.setType(type);
            }
            mPopEmojiFragment.show(btn_back.getContext());
        }
    }

    /**
     * Returns -1 when no bean exists or its targetType is blank; "12" gives 12. A non-numeric
     * value throws NumberFormatException from Integer.valueOf.
     */
    public int getTargetType() {
        int tarGetType = -1;
        if (mBean != null) {
            String targetType = mBean.getTargetType();
            if (__Check.notBlank(targetType)) {
                tarGetType = Integer.valueOf(targetType);
            }
        }
        return tarGetType;
    }

    /**
     * Besides returning false, this starts the login activity as a side effect. Callers check it
     * before isError, so the missing-data toast only appears for logged-in users.
     */
    public boolean isLoginState() {
        boolean isLogin = true;
        if (!UserService.getInstance().isLogin()) {
            isLogin = false;
            btn_back.getContext().startActivity(new Intent(getInflateLayout().getContext(), NLoginActivity.class));
        }
        return isLogin;
    }

    /**
     * Returns true when mBean is present, so callers proceed; returns false and shows a short
     * toast while no article data has arrived.
     */
    public boolean isError() {
        boolean isError = true;
        if (mBean == null) {
            isError = false;
            __Toast.showMsgS("网络不良,请刷新页面...");
        }
        return isError;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The listener is notified before the activity finishes. The cast needs the button's
            // context to be a BaseActivity, or a ClassCastException is thrown.
            case R.id.btn_back:
                if (getBarListener() != null) {
                    getBarListener().onBack();
                }
                ((BaseActivity) btn_back.getContext()).finish();
                break;
            case R.id.btn_collect:
                if (isLoginState() && isError()) {
                    // The extra is put on the shared msg_intent, so it is still present in every
                    // later onActionResult call.
                    isOrientation = !isOrientation;
                    if (getBarListener() != null) {
                        getBarListener().onActionResult(msg_intent.putExtra("isOrientation", isOrientation));
                    }
                    // Icon and flag change straight away; the request is sent with a null
                    // callback, so its outcome never changes them back.
                    if (!isFavored) {
                        addFav(null);
                        isFavored = true;
                        btn_collect.setImageResource(R.drawable.fav_full);
                    } else {
                        delFav(null);
                        isFavored = false;
                        btn_collect.setImageResource(R.drawable.fav);
                    }
                }
                break;
            case R.id.btn_comment_t:
                if (isLoginState() && isError()) {
                    // Empty data clears mBean's cmtId, so the popup always opens as type 1 here;
                    // btn_edit does the same.
                    addCmt("", false);
                }
                break;
            case R.id.btn_praise:
                if (isLoginState() && isError()) {
                    if (!isPraised) {
                        addWPraise(null);
                        isPraised = true;
                        btn_praise.setImageResource(R.drawable.zan_full);
                    } else {
                        delPraise(null);
                        isPraised = false;
                        btn_praise.setImageResource(R.drawable.zan);
                    }
                }
                break;
            // No login or data check. A javascript: string goes under "js" for the listener, and
            // later results overwrite that key.
            case R.id.btn_comment:
                if (getBarListener() != null) {
                    getBarListener().onActionResult(msg_intent.putExtra("js", "javascript:go_floor()"));
                }
                break;
            case R.id.btn_edit:
                if (isLoginState() && isError()) {
                    addCmt("", false);
                }
                break;
            case R.id.btn_share:
                // Sharing needs only the bean, not a login.
                if (isError()) {
                    String ShareStr = mBean.getMobileUrl();
                    showShare(ShareStr);
                }
                break;
        }
    }

    public PopEmojiFragment getPopEmojiFragment() {
        return mPopEmojiFragment;
    }

    /**
     * A null web view is ignored, and no handlers are registered.
     */
    public void setJSHanlder(MyWebView webView) {
        if (webView != null) {
            webView.setJSHanlders(new IRegisterHandler.ISimpleRegisterHandler() {

                @Override
                public void onCmtLoaded(String data, CallBackFunction function) {
                    if (__Check.notBlank(data)) {
                        mBean = CommentService.getmInstance().getModel(data);
                        String cmtCountStr = mBean.getCmtCount();
                        // The badge is shown only for a nonblank count other than "0"; nothing
                        // here hides it again if a later load reports "0".
                        if (__Check.notBlank(cmtCountStr) && !cmtCountStr.equals("0")) {
                            tv_comment.setVisibility(View.VISIBLE);
                            tv_comment.setText(mBean.getCmtCount());
                        }
                        String isPraisedStr = mBean.getIsPraised();
                        String isFavoredStr =mBean.getIsFavored();
                        // Exactly "1" counts as true and any other value as false; both getters
                        // must return non-null strings, or equals throws NullPointerException.
                        isPraised = isPraisedStr.equals("1") ? true : false;
                        isFavored= isFavoredStr.equals("1") ? true : false;
                        btn_praise.setImageResource(isPraised? R.drawable.zan_full : R.drawable.zan);
                        btn_collect.setImageResource(isFavored? R.drawable.fav_full : R.drawable.fav);
                        // Once the bean is set, sends an "url" event with the channel name as
                        // title, keyed by NewsDetailActivity's class string.
                        if (isError()) {
                            Map<String, Object> m = new HashMap<>();
                            m.put("event", "url");
                            m.put("title", mBean.getChannelName());
                            MyApplication.sendRx(NewsDetailActivity.class.toString(), m);
                        }

                    }
                }

                @Override
                public void onReplyCmt(String data, CallBackFunction function) {
                    addCmt(data, true);
                }

                @Override
                public void onAddZan(String data, CallBackFunction function) {
                    addPraise(data, new IOkHttpEvent.ISimpleHttpEvent() {
                        @Override
                        public void onResult(final String jsonString) {
                            // View.post runs the response handling on the UI thread, where the
                            // toast and listener calls happen.
                            btn_back.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(__Check.notBlank(jsonString)) {
                                        BaseBean baseBean=new BaseBean(jsonString);
                                        if(baseBean.isCode()){
                                            // A JS call is built only when cmtPraiseCount is
                                            // nonblank. For example, targetId 7, praiseCount 3 and
                                            // treadCount 1 give
                                            // "javascript:APP_Util.modifyNewZanCount(7,3,1)".
                                            if(__Check.notBlank((String) baseBean.getMapResult("","cmtPraiseCount"))) {
                                                String targetId = baseBean.getMapResult("", "targetId");
                                                String praiseCount = baseBean.getMapResult("", "praiseCount");
                                                String treadCount = baseBean.getMapResult("", "treadCount");
                                                msg_intent.putExtra("js", "javascript:APP_Util.modifyNewZanCount(" + targetId + "," + praiseCount + "," + treadCount + ")");
                                            }
                                        }
                                        // The server message is shown whether or not the code
                                        // signals success.
                                        __Toast.showMsgS(baseBean.getMsg());
                                    }
                                    // The listener is called even on a blank response, when
                                    // msg_intent still carries whatever "js" value was stored
                                    // before.
                                    if (getBarListener() != null) {
                                        getBarListener().onActionResult(msg_intent);
                                    }
                                }
                            });
                        }
                    });
                }

                @Override
                public void onJSCall(String data, CallBackFunction function) {
                    // resultMap is null when the payload has no "data" entry. openImage, playVideo
                    // and sendMsg read it unchecked, so those events need a "data" object.
                    if (__Check.notBlank(data)) {
                        String event = getEvet(data);
                        Map<String, Object> map = Tools.parserToMap(data);
                        Map<String, Object> resultMap = map.get("data") == null ? null : (Map<String, Object>) map.get("data");
                        switch (event) {
                            case "openImage":
                                Tools.openPreViewPhoto((Activity) btn_back.getContext(), resultMap.get("url") == null ? "" : resultMap.get("url").toString());
                                break;
                            case "playVideo":
                            // Logs the raw payload for video requests.
                            Log.i("TAGSS","data : "+data);
                                String uuid =resultMap.get("uuid") == null ? "" : resultMap.get("uuid").toString();
                                String vuid =resultMap.get("vuid") == null ? "" : resultMap.get("vuid").toString();
                                Tools.openPlayVideoActivity((Activity) getInflateLayout().getContext(), uuid, vuid);
                                break;
                            case "sendMsg"://开始私聊
                                // A missing field becomes an empty-string extra on the chat intent
                                // rather than being left out.
                                String userId = resultMap.get("userId") != null ? resultMap.get("userId").toString() : "";
                                String nickName = resultMap.get("nickName") != null ? resultMap.get("nickName").toString() : "";
                                String portrait = resultMap.get("portrait") != null ? resultMap.get("portrait").toString() : "";
                                String msgSessionId = resultMap.get("msgSessionId") != null ? resultMap.get("msgSessionId").toString() : "";
                                btn_back.getContext().startActivity(new Intent(getInflateLayout().getContext(), ChatLetterActivity.class).putExtra("userId", userId).putExtra("nickName", nickName).putExtra("portrait", portrait).putExtra("msgSessionId", msgSessionId));
                                break;
                            case "GoBack":
                               // Reuses the back-button path, so the listener's onBack runs and
                               // the activity finishes.
                               onClick(btn_back);
                                break;
                            case "videoFullscreen":
                                // Only checks the payload here: a missing data object or a blank
                                // url shows a toast.
                                if(resultMap==null){
                                    __Toast.showMsgS("没有视频数据");break;
                                }
                                String method =resultMap.get("url") == null ? "" : resultMap.get("url").toString();
                                if(__Check.isBlank(method)){
                                    __Toast.showMsgS("错误视频数据");break;
                                }
                                break;

                        }
                    }
                }

                @Override
                public void selectBestAnswer(String data, CallBackFunction function) {
                    if (__Check.notBlank(data)) {
                        final Map map = Tools.parserToMap(data);
                        // Declared final so the response callback below can capture them.
                        final String cmtId = map.get("cmtId") != null ? map.get("cmtId").toString() : "";
                        final String questionId = map.get("questionId") != null ? map.get("questionId").toString() : "";
                        String submitType = map.get("submitType") != null ? map.get("submitType").toString() : "";
                        Map<String, Object> mMap = new HashMap<>();
                        mMap.put("cmtId", cmtId);
                        mMap.put("questionId", questionId);
                        mMap.put("submitType", submitType);
                        new UserClient()
                                .setRemoteUrl(_c.AppDomain + MyApplication.getRs().getString(R.string.good_answer_url))
                                .setReqType("POST")
                                .setDataMap(mMap)
                                .setHttpEvent(new IOkHttpEvent.ISimpleHttpEvent() {
                                    @Override
                                    public void onResult(String jsonString) {
                                        // Unlike onAddZan, this callback does not post to a view,
                                        // so it runs on whatever thread UserClient delivers the
                                        // result on.
                                        BaseBean bean = new BaseBean(jsonString);
                                        __Toast.showMsgS(bean.getMsg());
                                        if (bean.isCode()) {
                                            msg_intent.putExtra("js", "javascript:APP_Util.onSelectBestAnswer(" + cmtId + "," + questionId + ")");
                                            if (getBarListener() != null) {
                                                getBarListener().onActionResult(msg_intent);
                                            }
                                        }
                                    }
                                })
                                .start();

                    }
                }
            });
        }
    }

}
