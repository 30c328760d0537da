/*
 * Shows a paged, pull-to-refresh list of video items and opens a detail screen for a tapped item;
 * the url and path used for every request come from the starting Intent. initData() wires the
 * title, progress view, list and adapter, then fetches page 1. Pull-down clears the adapter data
 * and reloads page 1, and pull-up advances pageNo and appends the next page. The shared pageNo
 * field drives each request and is stepped back on failure, while the progress view switches
 * between loading, content and error states.
 */
package com.eltavel.MVP.Home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.PullToRefresh.PullToRefreshBase;
import com.eltavel.Library.PullToRefresh.PullToRefreshListView;
import com.eltavel.MVP.Adapter.CTab_VideoFg_Adapter;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.CTab_VideoBean;
import com.eltavel.Widget.customer.CProgressBackGround;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NVideoActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {


    CProgressBackGround mProgressBackGround;
    private CTab_VideoFg_Adapter adapter;
    private CommonToolBar commonTitleBar;


    private String url;
    private String path;
    private String name;
    /**
     * 1-based page sent as pageNo; the failure paths step it back but never below 1.
     */
    private int pageNo = 1;
    PullToRefreshListView mList_view;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_primary_nvideo;
    }

    @Override
    protected void setStatusBar() {
        setStatusBarLigth();
    }

    @Override
    public void initView() {
        commonTitleBar = (CommonToolBar) findView(R.id.common_title_bar);
        mList_view = (PullToRefreshListView) findView(R.id.list_view);
        mProgressBackGround = (CProgressBackGround) findView(R.id.mProgressBackGround);
    }


    @Override
    public void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        path = intent.getStringExtra("path");
        name = intent.getStringExtra("name");
        if (name != null) {
            commonTitleBar.setRightGone().setTitle(name);
        }
        // Starts in the loading state; tapping the error state runs NVideoActivity$1, which
        // retries through onPullDownToRefresh.
        mProgressBackGround.Build()
                .setState("type_loading")
                .setErrorStateOnClickListener(new NVideoActivity$1(this)).creat();

        mList_view.setMode(PullToRefreshBase.Mode.BOTH);
        mList_view.setOnRefreshListener(this);
        mList_view.setOnItemClickListener(this);
        adapter = new CTab_VideoFg_Adapter(this, false);
        mList_view.setAdapter(adapter);

        initData(true);
    }

    private void initData(boolean readCache) {
        RetrofitServiceManager.Build build = new RetrofitServiceManager.Build();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("path", path);
        // Saving is off for every request, and readCache is passed through as the builder's
        // read-cache flag.
        build.setReadCache(readCache)
                .setMap(map)
                .setSaveCache(false)
                .setUrl(url)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        if (response.isCode()) {
                            // A blank payload shows a toast and leaves the list as it is, and the
                            // view still switches to content; pageNo is not stepped back on this
                            // path.
                            if (__Check.notBlank(response.getJsonStr())) {
                                List<CTab_VideoBean.ResultBean.ItemBean> list = __Type2.json2Object(response.getJsonStr(), CTab_VideoBean.class).getResult().getItem();
                                // Items are appended, so earlier pages stay; onPullDownToRefresh
                                // empties the list before page 1 is requested.
                                adapter.getData().addAll(list);
                            } else
                                __Toast.showMsgS("已经没有新数据");

                            mProgressBackGround.toggleState("type_content");
                        } else {
                            // A rejected response undoes the pull-up increment so the same page is
                            // requested next time; page 1 stays at 1.
                            if (pageNo > 1) pageNo--;
                            mProgressBackGround.toggleState("type_error");
                        }
                    }

                    @Override
                    public void onThrowable(Throwable e) {
                        mList_view.onRefreshComplete();
                        if (pageNo > 1) pageNo--;
                        mProgressBackGround.toggleState("type_error");
                    }

                    @Override
                    public void onFinish() {
                        mList_view.onRefreshComplete();
                    }
                }).create();
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        adapter.getData().clear();
        pageNo = 1;
        // Reads the cache only when there is no connection: offline gives initData(true), online
        // gives initData(false).
        initData(!__Check.isConnection());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // pageNo is advanced before the request and is rolled back if the request fails.
        pageNo++;
        initData(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts one from the list position before indexing the adapter data, so position 1
        // maps to the first item.
        startActivity(NewsDetailActivity.buildStartIntent(((CTab_VideoBean.ResultBean.ItemBean) adapter.getData().get(position - 1)).getLink()));
    }
}
