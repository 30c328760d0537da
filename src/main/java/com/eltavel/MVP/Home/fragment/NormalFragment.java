/*
 * Shows one web page in a pull-to-refresh web view and turns its JavaScript bridge events into app
 * navigation. The owning activity passes the header and bottom bars into the constructor.
 * initView2 then reads the activity's intent extras for the URL, title and "isOpen" flag, loads
 * the page and sets up both bars. The web view is only obtained inside loadUrl, so
 * getDetailWebView and the bottom bar setup depend on loadUrl having run first. Analytics page
 * timing starts in the constructor and ends in onDestroy, keyed by mPageName.
 */
package com.eltavel.MVP.Home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.zeylibrary.utils.nor.__Check;
import com.umeng.analytics.MobclickAgent;
import com.eltavel.Common._c;
import com.eltavel.Data.Interfaces.IRegisterHandler;
import com.example.zeylibrary.libs.pulltorefresh.PtrClassicFrameLayout;
import com.eltavel.Library.jsbridge.CallBackFunction;
import com.eltavel.MVP.Auxiliary.PersonActivity;
import com.eltavel.MVP.Base.BaseFragment;
import com.eltavel.MVP.IM.ChatLetterActivity;
import com.eltavel.MVP.IM.SendLetterActivity;
import com.eltavel.MyApplication;
import com.eltavel.Utils.Tools;
import com.eltavel.Widget.customer.Bars.BarProduct_Navigation;
import com.eltavel.Widget.customer.Bars.HeadBar;
import com.eltavel.Widget.customer.Bars.ISimpleBarListener;
import com.eltavel.Widget.customer.Bars.Navigation;
import com.eltavel.Widget.webview.MyWebView;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ValidFragment")
public class NormalFragment extends BaseFragment {
    /**
     * Starts as the class name. The constructor appends a label when the URL is one of the
     * collection, message or article URLs, so analytics can tell these pages apart.
     */
    protected String mPageName = this.getClass().toString();    //页面名称
    protected String url;
    protected View blackBackGround;
    protected MyWebView detailWebView;
    protected HeadBar topbar;
    protected Navigation bottombar;
    protected Intent currIntent;
    private PtrClassicFrameLayout pullrefreshview;

    @SuppressLint("ValidFragment")
    public NormalFragment(String url, HeadBar topbar, Navigation bottombar) {
        this.url = url;
        this.topbar = topbar;
        this.bottombar = bottombar;
        // Only an exact string match with the resource value adds a label; any other URL keeps the
        // bare class name.
        if (MyApplication.getRs().getString(R.string.collect_url).equals(url)) {
            mPageName += "我的收藏";
        } else if (MyApplication.getRs().getString(R.string.msg_url).equals(url)) {
            mPageName += "消息中心";
        } else if (MyApplication.getRs().getString(R.string.article_url).equals(url)) {
            mPageName += "我的文章";
        }
        MobclickAgent.onPageStart(mPageName);
    }

    @Override
    public int getLayout() {
        return R.layout.web_layout;
    }

    @Override
    public void findView1() {

    }

    @Override
    public void initView2() {
        currIntent = getActivity().getIntent();
        if (currIntent != null) {
            // The URL given to the constructor is replaced here by the raw intent extra. Relative
            // paths get the app domain prepended, while http or https URLs pass through, so "a/b"
            // becomes AppDomain + "a/b".
            url = currIntent.getStringExtra("url");
            if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                url = _c.AppDomain + url;
            }
            // A blank URL, or one containing the search URL resource, goes to loadUrl as an empty
            // string, which does nothing, so no web view is set up for it.
            if (__Check.notBlank(url) && !url.contains(MyApplication.getRs().getString(R.string.search_url))) {
                loadUrl(url);
            } else {
                loadUrl("");
            }
        }
        addHead();
        addBottom();
    }

    @Override
    protected void refreshUI() {
        super.refreshUI();
        detailWebView.setUserAgents();
        if (topbar != null) {
            topbar.refreshUI();
        }
    }

    protected void addHead() {
        topbar.setTitle(currIntent.getStringExtra("title")).setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    protected void addBottom() {
        // With "isOpen" true, a product navigation bar is created that can send script back to the
        // page; otherwise the bar is hidden. Handing the bar detailWebView relies on loadUrl
        // having already set it.
        boolean isOpen = currIntent.getBooleanExtra("isOpen", false);
        if (isOpen) {
            ((BarProduct_Navigation) bottombar.creat(BarProduct_Navigation.class.toString(), null, new ISimpleBarListener() {
                @Override
                public void onActionResult(Intent msg_intent) {
                    // The bar reports a script string under "js". Loading it into the web view
                    // runs it in the page, and blank strings are ignored.
                    String jsStr = msg_intent.getStringExtra("js");
                    if (__Check.notBlank(jsStr)) {
                        detailWebView.loadUrl(jsStr);
                    }
                }
            })).setType(1).setJSHanlder(detailWebView);
        } else {
            bottombar.setVisibility(View.GONE);
        }
    }

    public void loadUrl(String loadurl) {
        // All setup happens only for a non-empty URL. The views are looked up, the web view gets
        // the pull-to-refresh container and a gesture detector, the page loads, and any dark
        // overlay is hidden.
        if (!TextUtils.isEmpty(loadurl)) {
            pullrefreshview = (PtrClassicFrameLayout) findView(R.id.pullrefreshview);
            detailWebView = (MyWebView) findView(R.id.webview);
            detailWebView.initView(getCreateView(), pullrefreshview);
            detailWebView.setGestureDetector(Tools.getGestureDetector(getActivity(), null));
            detailWebView.loadUrl(loadurl);
            if (blackBackGround != null) {
                blackBackGround.setVisibility(View.GONE);
            }
            detailWebView.setJSHanlders(new IRegisterHandler.ISimpleRegisterHandler() {
                @Override
                public void onJSCall(String data, CallBackFunction function) {
                    // The event name picks the action, and the payload's "data" map supplies the
                    // arguments. A missing map is treated as empty and missing fields as empty
                    // strings.
                    String event = getEvet(data);
                    Map<String, Object> map = Tools.parserToMap(data);
                    Map<String, Object> reusltMap = map.get("data") == null ? new HashMap<String, Object>() : (Map<String, Object>) map.get("data");
                    switch (event) {
                        case "sendMsg":
                            String userId = reusltMap.get("userId") != null ? reusltMap.get("userId").toString() : "";
                            String nickName = reusltMap.get("nickName") != null ? reusltMap.get("nickName").toString() : "";
                            String portrait = reusltMap.get("portrait") != null ? reusltMap.get("portrait").toString() : "";
                            String msgSessionId = reusltMap.get("msgSessionId") != null ? reusltMap.get("msgSessionId").toString() : "";
                            // With a user id, ChatLetterActivity opens carrying that id, nickname,
                            // portrait and session id. Without one, SendLetterActivity opens with
                            // no extras.
                            if (__Check.notBlank(userId)) {
                                startActivity(new Intent(getContext(), ChatLetterActivity.class)
                                        .putExtra("userId", userId)
                                        .putExtra("nickName", nickName)
                                        .putExtra("portrait", portrait)
                                        .putExtra("msgSessionId", msgSessionId)
                                );
                            } else {
                                startActivity(new Intent(getContext(), SendLetterActivity.class));
                            }
                            break;
                        case "openUserSet":
                            startActivity(new Intent(getContext(), PersonActivity.class));
                            break;
                    }

                }
            });
        }
    }

    public MyWebView getDetailWebView() {
        return detailWebView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (detailWebView != null) {
            detailWebView.onDestory();
        }
        MobclickAgent.onPageEnd(mPageName);
    }

}
