/*
 * Hosts a web page whose URL comes from the launching intent. getLayoutId reads the noTitleBar
 * extra and picks one of two layouts; that flag then sets the header color in addHead and
 * refreshUI(int). initView builds the header from the title and needTitle extras, and initData
 * loads the URL. The web view is paused and resumed with the activity and blanked and released on
 * destroy, while swipe-back follows the screen orientation.
 */
package com.eltavel.MVP.Auxiliary;

import android.content.res.Configuration;
import android.widget.RelativeLayout;

import com.example.zeylibrary.libs.pulltorefresh.PtrClassicFrameLayout;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.Widget.webview.MyWebView;
import com.eltavel.eltavel.R;

public class ExerciseActivity extends BaseActivity {
    private MyWebView detailWebView;
    private PtrClassicFrameLayout pullrefreshview;
    private NHeadBar headbar;
    public String mTitle = "";
    public boolean needTitle = false;
    private RelativeLayout web_layout;
    @Override
    protected int getLayoutId() {
        // Sets noTitleBar as a side effect. addHead, initData and refreshUI(int) read the flag, so
        // they depend on this running first.
        noTitleBar = getIntent().getBooleanExtra("noTitleBar", false);
        if (noTitleBar){
            return R.layout.layout_primary_exercise_notitlebar;
        }else {
            return R.layout.layout_primary_exercise_normal;
        }
    }

    private boolean noTitleBar=false;
    @Override
    public void initView() {
        headbar = (NHeadBar) findView(R.id.headbar);
        mTitle = getIntent().getStringExtra("title");
        needTitle = getIntent().getBooleanExtra("needTitle", false);
        addHead();
    }

    @Override
    protected void refreshUI(int i) {
        // The argument is ignored: transparent without a title bar, skin_red otherwise.
        super.refreshUI(noTitleBar?R.attr.skin_transparent:R.attr.skin_red);
    }

    @Override
    public void initData() {
        detailWebView = (MyWebView) findView(R.id.webview);
        // Both layouts initialise the web view the same way; pullrefreshview is looked up only in
        // the title-bar layout.
        if (noTitleBar) {
            detailWebView.initView(getContentView());
        } else {
            pullrefreshview = (PtrClassicFrameLayout) findView(R.id.pullrefreshview);
            detailWebView.initView(getContentView());
        }
        String url = getIntent().getStringExtra("url");
        detailWebView.loadUrl(url);
    }

    private void addHead() {
        // With needTitle, the passed title is shown as is. Otherwise an empty title gives an empty
        // header and any other title is replaced by the fixed heading text. mTitle must be
        // non-null on that path, since a missing extra would make equals throw.
        if (needTitle) {
            headbar.getNorBuild(this, mTitle,noTitleBar?R.attr.skin_transparent:R.color.c_ffffff);
        } else {
            if (mTitle.equals("")) {
                headbar.getNorBuild(this, "",noTitleBar?R.attr.skin_transparent:R.color.c_ffffff);
            } else {
                headbar.getNorBuild(this, "网友热选新车大奖",noTitleBar?R.attr.skin_transparent:R.color.c_ffffff);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // detailWebView is null before initData and after onDestroy, hence the checks here and in
        // onResume.
        if (detailWebView != null) {
            detailWebView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        headbar.updateTipStatus();
        if (detailWebView != null) {
            detailWebView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // Replaces the current page with empty HTML before onDestory, then clears the field, all
        // before super.onDestroy.
        detailWebView.loadData("", "text/html; charset=UTF-8", null);
        detailWebView.onDestory();
        detailWebView = null;
        super.onDestroy();
    }
    @Override
    public void refreshUI() {
        super.refreshUI();
        detailWebView.setUserAgents();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation values other than landscape and portrait leave the swipe-back setting
        // unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            setSwipeBackEnable(false);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            setSwipeBackEnable(true);
        }
    }
}
