/*
 * Shows a web page in a full-screen web view and picks the title by matching the incoming url
 * against known string resources. initData reads the 'url' extra, sets the title, then resolves
 * the address. The privacy url loads as stored, an http or https address loads unchanged, and
 * anything else is prefixed with _c.AppDomain. loadUrl sets up the web view and registers a JS
 * bridge handler that opens NewsDetailActivity when the page sends an openFullWindow event.
 */
package com.eltavel.MVP.Home;

import android.content.Intent;
import android.text.TextUtils;

import com.example.zeylibrary.libs.pulltorefresh.PtrClassicFrameLayout;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Common._c;
import com.eltavel.Data.Interfaces.IRegisterHandler;
import com.eltavel.Library.jsbridge.CallBackFunction;
import com.eltavel.MyApplication;
import com.eltavel.Widget.webview.MyWebView;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

public class NorWebActivity extends BaseActivity {

    // 内容显示
    private PtrClassicFrameLayout pullrefreshview;

    // 内容detail的Layout
    private MyWebView detailWebView;
    private String titleStr = "";
    private String url;
    private CommonToolBar headbar;

    @Override
    public void initView() {
        headbar = (CommonToolBar) findView(R.id.common_title_bar);
        headbar.setRightRightVisible(false);

    }

    @Override
    protected void setStatusBar() {
        setStatusBarLigth();
    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
        initHead();



        // The privacy resource is checked first because that address is loaded exactly as stored,
        // bypassing the scheme check below.
        if (MyApplication.getRs().getString(R.string.privacy_url).equals(url)){
            loadUrl(MyApplication.getRs().getString(R.string.privacy_url));
        }else {
            if (!url.startsWith("http://") && !url.startsWith("https://")){
                loadUrl(_c.AppDomain + url);
            }else {
                loadUrl(url);
            }
        }

    }

    private void initHead(){

        // titleStr starts empty, so each branch in effect sets the title. A url that matches none
        // of the resources leaves the title bar blank.
        if (MyApplication.getRs().getString(R.string.collect_new_url).equals(url)){
            titleStr += "我的收藏";
        }else if (MyApplication.getRs().getString(R.string.msg_url).equals(url)){
            titleStr += "消息中心";
        }else if (MyApplication.getRs().getString(R.string.article_url).equals(url)){
            titleStr += "我的文章";
        }else if (MyApplication.getRs().getString(R.string.loginUserCmt_url).equals(url)){
            titleStr += "我的评论";
        }else if (MyApplication.getRs().getString(R.string.followTribe_url).equals(url)){
            titleStr += "关注的部落";
        }else if (MyApplication.getRs().getString(R.string.question_url).equals(url)){
            titleStr += "我的提问";
        }else if (MyApplication.getRs().getString(R.string.follow_or_fan_url).equals(url)){
            titleStr += "互动空间";
        }else if (MyApplication.getRs().getString(R.string.privacy_url).equals(url)){
            titleStr += "隐私政策";
        }

        headbar.setTitle(titleStr);

    }

    public void loadUrl(String url) {
        // A null or empty url returns before detailWebView is assigned, which is why onDestroy
        // checks it for null.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        pullrefreshview = (PtrClassicFrameLayout) findView(R.id.pullrefreshview);

        detailWebView = (MyWebView) findView(R.id.webview);
        detailWebView.initView(getContentView());
        detailWebView.loadUrl(url);
        detailWebView.setJSHanlders(new IRegisterHandler.ISimpleRegisterHandler() {
            @Override
            public void onJSCall(String data, CallBackFunction callBackFunction) {
                // Only the openFullWindow event is handled. Any other event name falls through the
                // switch with no action, and the callback is not invoked.
                String evet = getEvet(data);
                switch (evet) {
                    case "openFullWindow":
                        // The url and title come from dataMap, not from the raw data string, and
                        // are forwarded as the 'url' and 'title' extras.
                        String openUrl = (String) __Type2.json2T(dataMap, new String[]{"url"});
                        String openTitle = (String) __Type2.json2T(dataMap, new String[]{"title"});
                        Intent intent = new Intent(__App.getAppContext(), NewsDetailActivity.class);
                        intent.putExtra("url", openUrl);
                        intent.putExtra("title", openTitle);
                        NorWebActivity.this.startActivity(intent);
                        break;
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 页面销毁时释放资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (detailWebView != null) {
            detailWebView.onDestory();
        }
    }


    @Override
    protected void refreshUI() {
        super.refreshUI();
        detailWebView.setUserAgents();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_primary_norweb;
    }
}
