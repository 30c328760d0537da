/*
 * Shows a web page under a header bar, taking the page address and header title from the launching
 * intent extras "url" and "title". The header's back action is a BackClickListener that finishes
 * this activity. The web view is paused, resumed and torn down in step with the activity
 * lifecycle, and its user agent is set again when the UI refreshes.
 */
package com.eltavel.MVP.Auxiliary;

import com.example.zeylibrary.libs.pulltorefresh.PtrClassicFrameLayout;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.Widget.webview.MyWebView;
import com.eltavel.eltavel.R;

public class ExerciseChidrenActivity extends BaseActivity {
    private PtrClassicFrameLayout pullrefreshview;
    private MyWebView detailWebView;
    private NHeadBar headbar;
    @Override
    public void initView() {
        headbar = findView(R.id.headbar);
        addHead();
    }
    @Override
    public void initData() {
        pullrefreshview = findView(R.id.pullrefreshview);
        detailWebView = findView(R.id.webview);
        detailWebView.initView(getContentView());
        detailWebView.loadUrl(getIntent().getStringExtra("url"));

    }

    private void addHead() {
        headbar.getNorBuild(this,getIntent().getStringExtra("title"),
                new BackClickListener(this));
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
        // Blanks the page first, then tears down the web view and drops the reference before the
        // base class finishes destruction.
        detailWebView.loadData("", "text/html; charset=UTF-8", null);
        detailWebView.onDestory();
        detailWebView=null;
        super.onDestroy();

    }


    @Override
    public void refreshUI() {
        super.refreshUI();
        detailWebView.setUserAgents();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_primary_exercise_normal;
    }
}
