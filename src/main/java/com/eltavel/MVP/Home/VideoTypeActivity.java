/*
 * Screen that shows a header with the intent's title and loads the intent's URL into a web view.
 * headbar is found in initView and used in initData, and detailWebView is found in initData and
 * used in refreshUI, so these calls have to run in that order.
 */
package com.eltavel.MVP.Home;

import com.example.zeylibrary.libs.pulltorefresh.PtrClassicFrameLayout;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.Widget.webview.MyWebView;
import com.eltavel.eltavel.R;

public class VideoTypeActivity extends com.eltavel.Base.BaseActivity {

    private NHeadBar headbar;

    private PtrClassicFrameLayout pullrefreshview;


    private MyWebView detailWebView;

    public void initView() {

        headbar = (NHeadBar) findView(R.id.headbar);

    }

    @Override
    public void initData() {

        headbar.getNorBuild(this, getIntent().getStringExtra("title"));


        pullrefreshview = (PtrClassicFrameLayout) findView(R.id.pullrefreshview);

        detailWebView = (MyWebView) findView(R.id.webview);
        // The web view is set up with the content view before any URL is loaded.
        detailWebView.initView(getContentView());
        detailWebView.loadUrl(getIntent().getStringExtra("url"));


    }



    @Override
    public void refreshUI() {
        super.refreshUI();
        // User agents are set again on every UI refresh, along with the header.
        detailWebView.setUserAgents();
        headbar.refreshUI();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_play_videotype;
    }
}
