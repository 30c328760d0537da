/*
 * Hosts one NormalFragment web page between a header bar and a bottom navigation bar. The base
 * class calls findView1 to bind both bars before initView2 builds the URL and hands the bars to
 * the fragment. Pause, resume and destroy are forwarded to the fragment's web view, but only once
 * that view exists.
 */
package com.eltavel.MVP.Home;

import com.umeng.analytics.MobclickAgent;
import com.eltavel.Common._c;
import com.eltavel.MVP.Base.BaseActivity;
import com.eltavel.MVP.Base.BaseFragment;
import com.eltavel.MVP.Home.fragment.NormalFragment;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.Bars.HeadBar;
import com.eltavel.Widget.customer.Bars.Navigation;
import com.eltavel.Widget.webview.MyWebView;
import com.eltavel.eltavel.R;

public class NormalActivity extends BaseActivity {
    protected HeadBar topbar;
    protected Navigation bottombar;
    protected BaseFragment webFragment;
    private String url = "";

    @Override
    protected int getLayout() {
        return R.layout.normal_layout;
    }

    @Override
    public void findView1() {
        topbar = (HeadBar) findViewById(R.id.topbar);
        bottombar = (Navigation) findViewById(R.id.bottombar);
    }

    @Override
    public void initView2() {
        // The fragment reads the same "url" extra again in its own initView2, so this value is
        // only the one it starts with.
        url = _c.AppDomain + getIntent().getStringExtra("url");
        webFragment = new NormalFragment(url, topbar, bottombar);
        mGestureDetector = Tools.getGestureDetector(this, null);
        // commitAllowingStateLoss lets the replace go through even after the activity state was
        // saved, at the cost of the transaction being lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.addLayout, webFragment).commitAllowingStateLoss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The web view is only created inside the fragment's loadUrl, so it is null until a
        // non-empty URL was loaded.
        if (getWebView() != null && webFragment instanceof NormalFragment) {
            MobclickAgent.onPause(this);
            getWebView().onCPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getWebView() != null && webFragment instanceof NormalFragment) {
            MobclickAgent.onResume(this);
            getWebView().onCResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getWebView() != null && webFragment instanceof NormalFragment) {
            getWebView().onCDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void refreshUI() {
        super.refreshUI();
        if (getWebView() != null) {
            getWebView().setUserAgents();
        }
        __Theme.setBackgroundColor(R.attr.skin_white, findViewById(R.id.normal_Layout));
    }

    /**
     * Returns null until the fragment's loadUrl has created the view, so callers null-check it.
     */
    public MyWebView getWebView() {
        return ((NormalFragment) webFragment).getDetailWebView();
    }

}
