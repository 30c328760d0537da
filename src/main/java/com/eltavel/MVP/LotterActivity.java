/*
 * A web page screen that shows the title and URL passed in its launching Intent. It shows a
 * standard head bar and a MyWebView inside a pull-to-refresh frame. The web view is paused,
 * resumed and torn down along with the activity.
 */
package com.eltavel.MVP;

import com.example.zeylibrary.libs.pulltorefresh.PtrClassicFrameLayout;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Data.Interfaces.IRegisterHandler;
import com.eltavel.Utils.AndroidBug5497Workaround;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.Widget.webview.MyWebView;
import com.eltavel.eltavel.R;

public class LotterActivity extends BaseActivity {

    // HeadBar
    private NHeadBar headbar;

    // 详情内容
    private MyWebView detailWebView;

    private PtrClassicFrameLayout pullrefreshview;

    @Override
    public void initView() {

        headbar = (NHeadBar) findView(R.id.headbar);

        addHead();
    }

    @Override
    public void initData() {

        // 使WebView界面上升到键盘上面
        AndroidBug5497Workaround.assistActivity(this);

        String url = getIntent().getStringExtra("url");

        pullrefreshview = (PtrClassicFrameLayout)findView(R.id.pullrefreshview);
        // The header is unhooked from the frame's UI handlers, so pulls no longer drive its
        // refresh indicator.
        pullrefreshview.removePtrUIHandler(pullrefreshview.getHeader());

        detailWebView = (MyWebView) findView(R.id.webview);
        detailWebView.loadUrl(url);
        // JS handlers are registered right after loadUrl is called.
        detailWebView.setJSHanlders(new IRegisterHandler.ISimpleRegisterHandler());
    }

    private void addHead() {
        String title = getIntent().getStringExtra("title");

        // The title may be null if the Intent has no "title" extra.
        headbar.getNorBuild(this, title);
    }

    @Override
    public void onPause() {
        super.onPause();

        detailWebView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        headbar.updateTipStatus();
        detailWebView.resume();
    }

    @Override
    protected void onDestroy() {
        // The view is blanked with an empty page before its own teardown, then the field is
        // nulled. Any lifecycle call on it after this point would throw.
        detailWebView.loadData("", "text/html; charset=UTF-8", null);
        detailWebView.onDestory();
        detailWebView = null;

        super.onDestroy();
    }

    @Override
    public void refreshUI() {
        super.refreshUI();

        // The web view's user agents are set again whenever the UI is refreshed.
        detailWebView.setUserAgents();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_primary_exercise_normal;
    }
}
