/*
 * Shows a paged list of news items for one target in a RecyclerView under a pull-to-refresh
 * layout. Refresh and load-more both set pageNo and isRefresh, then call requestData, which sends
 * id and pageNo to the carShow list url. The response handler turns success or failure into a type
 * code for loadData, which hands the items to the base class's setLoadDataResult. Tapping a row
 * opens its url in NewsDetailActivity; tapping the user area opens an author screen or a user
 * page.
 */
package com.eltavel.xcp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Common._c;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.xcp.bean.NewListBean;
import com.eltavel.xcp.ui.adapter.RecommendAdapter;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.xcp.util.TranscUtils;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarShowActivity extends BaseActivity {

    /**
     * Set from the launching intent's targetId extra and sent to the server as id.
     */
    String targetId;

    String title;

    RecyclerView mRlv;
    SmartRefreshLayout mSrl;
    CommonToolBar mCommonTitleBar;

    /**
     * Page being requested; it is 1 after a refresh, raised by load-more and lowered again when
     * that load fails.
     */
    private int pageNo;
    /**
     * Read when a response arrives, so it reflects the most recent refresh or load-more trigger
     * rather than the one that sent the request.
     */
    private boolean isRefresh;
    public RecommendAdapter mAdapter;

    @Override
    public void initView() {
        // This only starts the refresh; the page itself is requested by the refresh listener
        // registered in initData.
        mSrl.autoRefresh();
        mRlv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecommendAdapter();
        mRlv.setAdapter(mAdapter);
        mCommonTitleBar.setTitle(title).setRightGone();
    }

    @Override
    public void initData() {
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                pageNo = 1;
                requestData();
            }
        });

        mSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // The page is advanced before the request and rolled back on failure, so the
                // next load-more asks for the failed page again.
                pageNo++;
                requestData();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the rl_userinfo child reacts; clicks on other children are ignored.
                if (view.getId() == R.id.rl_userinfo) {//点击头像
                    NewListBean newsBean = (NewListBean) mAdapter.getData().get(position);
                    NewListBean.UserInfoBean userInfo = newsBean.getUserInfo();
                    // Admin authors (isAdmin 1) open the author screen by user id. Anyone else
                    // gets a web page, for example AppDomain + /app/uc/42.html for user 42, passed
                    // with noTitleBar and needTitle set to true.
                    if (userInfo.getIsAdmin() == 1) {
                        TranscUtils.startJiJieHaoAuthorActivity(userInfo.getUserId() + "");
                    } else {
                        startActivity(
                                new Intent(CarShowActivity.this,
                                        NewsDetailActivity.class)
                                        .putExtra("url", _c.AppDomain + "/app/uc/" + userInfo.getUserId() + ".html")
                                        .putExtra("title", "")
                                        .putExtra("noTitleBar", true)
                                        .putExtra("needTitle", true));
                    }

                }
            }
        });


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, so the clicked row's url opens in
                // NewsDetailActivity.
                NewListBean newListBean = (NewListBean) mAdapter.getData().get(position);
                startActivity(NewsDetailActivity.buildStartIntent(newListBean.getUrl()));
            }
        });

    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", targetId);
        map.put("pageNo", pageNo);

        new RetrofitServiceManager.Build()
                .noRSCache()
                .setUrl(__App.getString(R.string.carShow_list_url))
                .setMap(map).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List<NewListBean> newListBeans = null;
                // isCode marks server success. The items are parsed from the result using the
                // newList key. Success maps to type 1 for a refresh or 3 for load-more; failure
                // maps to 2 or 4.
                if (baseBean.isCode()) {
                    newListBeans = __Type2.json2ListJsonNode(NewListBean.class, baseBean.getResult(), "newList");
                    loadData(newListBeans, isRefresh ? 1 : 3);
                } else loadData(null, isRefresh ? 2 : 4);

            }

            @Override
            public void onThrowable(Throwable t) {
                // Any throwable from the request is handled the same way as a failed response
                // code.
                loadData(null, isRefresh ? 2 : 4);
            }
        }).create();
    }


    private void loadData(List newListBeans, int type) {
        // Only a failed load-more (type 4) undoes its page step: with pages 1 and 2 shown, a
        // failed request for page 3 sets pageNo back to 2.
        if (type == 4) pageNo--;
        setLoadDataResult(mAdapter, mSrl, newListBeans, type);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_show;
    }
}
