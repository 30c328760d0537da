/*
 * Shows the login and registration web page in a MyWebView that fills a pull-to-refresh container.
 * The page's script can call back into the app through a WebJs object named "bridge". Pulling down
 * reloads whatever URL the view currently shows. Taps on views tagged "1" or "2" only show short
 * toasts.
 */
package com.eltavel.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Toast;

import com.eltavel.MyApplication;
import com.eltavel.base.BaseActivity;
import com.eltavel.widget.webview.MyWebView;
import com.eltavel.widget.webview.WebJs;
import com.eltavel.eltavel.R;

/**
 * 登录注册界面（webview控件）
 */
public class LoginActivity extends BaseActivity {
    public String appDomain;
    private MyWebView detailWebView; // 加载登录页的webView对象
    private SwipeRefreshLayout swipeLayout;

	/*
     * 创建方法
	 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        appDomain = getResources().getString(R.string.app_domain);

        initTitle();
        // 获取webView控件
        detailWebView = (MyWebView) this.findViewById(R.id.detail);
        // The web view gets the activity and, further down, the swipe layout, so it can work with
        // both.
        detailWebView.setActivity(this);
        // Exposed to page script as window.bridge. It must be added before loadUrl so the first
        // page can see it.
        detailWebView.addJavascriptInterface(new WebJs(this), "bridge");
        // 获取布局控件
        swipeLayout = (SwipeRefreshLayout) this
                .findViewById(R.id.swipe_container);
        // 设置下拉刷新的监听
        swipeLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // 此方法在ui线程中执行
                        detailWebView.loadUrl(detailWebView.getUrl());
                    }
                });
        // 设置进度条的颜色变化，最多可以设置4种颜色
        swipeLayout.setColorScheme(R.color.color_blue, R.color.color_green,
                R.color.color_orange, R.color.color_red);
        // 启用swipelayoutRefresh
        detailWebView.setSwipeLayout(swipeLayout);
        // The start URL is the app_domain resource followed by the login_url resource.
        detailWebView.loadUrl(appDomain + getResources().getString(R.string.login_url));
    }

    @Override
    public void initTitle() {
        super.initTitle();
    }

    @Override
    public void onClick(View v) {
        // The base handling runs first; the tag checks then add toasts for tags "1" and "2". A
        // view without a tag skips them.
        super.onClick(v);
        if (v.getTag() != null) {
            if (v.getTag().toString().equals("1")) {
                Toast.makeText(MyApplication.getContext(), "点击了发表评论", Toast.LENGTH_SHORT).show();
            }
            if (v.getTag().toString().equals("2")) {
                Toast.makeText(MyApplication.getContext(), "点击了评论数", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
