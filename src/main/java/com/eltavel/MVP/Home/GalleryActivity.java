/*
 * Shows the page at the "url" extra in a full-screen MyWebView with no title bar. The window
 * feature and flags are set before super.onCreate. The web view is set up and loaded in initData
 * and released in onDestroy.
 */
package com.eltavel.MVP.Home;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.example.zeylibrary.libs.pulltorefresh.PtrClassicFrameLayout;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Widget.webview.MyWebView;
import com.eltavel.eltavel.R;

public class GalleryActivity extends BaseActivity {

    private MyWebView detailWebView;
    private PtrClassicFrameLayout pullrefreshview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Placed before super.onCreate because requestWindowFeature must be called before any
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        pullrefreshview=(PtrClassicFrameLayout) findView(R.id.pullrefreshview);
        detailWebView=(MyWebView) findView(R.id.webview);
        // The web view is given the activity's content view before loading, and the page loads
        // only after this setup.
        detailWebView.initView(getContentView());

        detailWebView.loadUrl(getIntent().getStringExtra("url"));

    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Lets the web view release its own resources once the activity is destroyed.
        detailWebView.onDestory();
    }

    @Override
    public void refreshUI() {
        super.refreshUI();

    }

    @Override
    protected int getLayoutId(){

        return R.layout.layout_primary_grallery;
    }

}
