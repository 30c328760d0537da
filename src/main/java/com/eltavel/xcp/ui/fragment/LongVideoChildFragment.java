/*
 * Shows one paged list of long videos for the video type id passed in the fragment arguments,
 * using a RecommendAdapter inside a SmartRefreshLayout. Pull-to-refresh resets pageNo to 1 and
 * load-more advances it. Both then call requestData, which sends pageNo and typeId and passes the
 * parsed items to loadData with a result code. The fields pageNo and isRefresh carry the paging
 * state between the listeners and the response callback. Tapping an item opens its url in
 * NewsDetailActivity, and tapping the author area opens either an author screen or a user page.
 */
package com.eltavel.xcp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClick;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltavel.Base.BaseFragment;
import com.eltavel.Common._c;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.bean.LongVideoBaseBean;
import com.eltavel.xcp.bean.NewListBean;
import com.eltavel.xcp.ui.adapter.RecommendAdapter;
import com.eltavel.xcp.util.TranscUtils;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongVideoChildFragment extends BaseFragment {
    /**
     * Set by LongVideoChildFragment_ViewBinding; it is null before binding and again after unbind.
     */
    RecyclerView rvVideo;
    SmartRefreshLayout srl;

    public RecommendAdapter mRecommendAdapter;
    public int typeId;
    public String path;
    private RetrofitServiceManager.Build mBuild = new RetrofitServiceManager.Build();
    /**
     * Page number sent as pageNo, starting at 1. Refresh resets it to 1, load-more increments it,
     * and a failed load-more decrements it again.
     */
    private int pageNo = 1;
    /**
     * Read inside the response callback, not when the request is sent, to choose codes 1/2 for a
     * refresh or 3/4 for a load-more.
     */
    private boolean isRefresh = true;

    public static LongVideoChildFragment newInstance(Bundle bundle) {
        LongVideoChildFragment fragment = new LongVideoChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_long_video_child;
    }

    @Override
    protected void initLazyData() {
        super.initLazyData();
        requestData();
    }

    @Override
    public void initView() {
        Tools.UM_Dplus("视频-进入长视频列表", null);
        Bundle bundle = getArguments();
        // The arguments come from newInstance, where LongVideoFragment fills in typeId and path
        // for each tab.
        typeId = bundle.getInt("typeId");
        path = bundle.getString("path");
        rvVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecommendAdapter = new RecommendAdapter();
        rvVideo.setAdapter(mRecommendAdapter);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                pageNo = 1;
                requestData();

            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isRefresh = false;
                pageNo++;
                requestData();
            }
        });
        // Starts the first refresh through the OnRefreshListener above, so page 1 is fetched.
        srl.autoRefresh();
        mRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_userinfo:
                        // position indexes the adapter's data as it stands at click time.
                        NewListBean.UserInfoBean userInfo = mRecommendAdapter.getData().get(position).getUserInfo();
                        // An isAdmin value of 1 opens the author screen with the user id as a
                        // string. Any other value opens a web page; for example, user id 42 gives
                        // AppDomain + "/app/uc/42.html".
                        if (userInfo.getIsAdmin() == 1) {
                            TranscUtils.startJiJieHaoAuthorActivity(userInfo.getUserId() + "");
                        } else {
                            startActivity(new Intent(getContext(), NewsDetailActivity.class)
                                    .putExtra("url", _c.AppDomain + "/app/uc/" + userInfo.getUserId() + ".html")
                                    .putExtra("title", "")
                                    .putExtra("noTitleBar", true)
                                    .putExtra("needTitle", true));
                        }
                        break;
                }
            }
        });
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String url = ((NewListBean) adapter.getData().get(position)).getUrl();
                // TextUtils.isEmpty also returns true for null, so an item without a url ignores
                // the tap.
                if (url != null && !TextUtils.isEmpty(url)) {
                    Tools.UM_Dplus("视频-长视频列表播放长视频", null);
                    Intent intent = NewsDetailActivity.buildStartIntent(((NewListBean) adapter.getData().get(position)).getUrl());
                    startActivity(intent);
                }
            }
        });


    }

    @Override
    public void initData() {

    }

    /**
     * LongVideoFragment calls this on a home refresh event. The null checks cover views that are
     * not bound yet or are already cleared.
     */
    public void onPageRefresh() {
        if (rvVideo != null) {
            rvVideo.scrollToPosition(0);
        }
        if (srl != null) {
            srl.autoRefresh();
        }
    }

    private void requestData() {
        // Each request sends the current page and this tab's video type id.
        Map map = new HashMap();
        map.put("pageNo", pageNo);
        map.put("videoTypeId", typeId);
        mBuild.noRSCache()
                .setUrl(__App.getString(R.string.long_video_list_url))
                .setMap(map)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.isCode()) {
                            List<NewListBean> list = __Type2.json2Object(baseBean.getResult(), LongVideoBaseBean.class).getItems();
                            // A successful parse passes code 1 for a refresh or 3 for a load-more.
                            loadData(list, isRefresh ? 1 : 3);
                        } else {
                            // A response whose code flag is false is handled like a network error:
                            // no list, with code 2 or 4.
                            loadData(null, isRefresh ? 2 : 4);
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        super.onThrowable(throwable);
                        loadData(null, isRefresh ? 2 : 4);
                    }
                })
                .create();
    }

    private void loadData(List list, int type) {
        // Undoes the increment made in onLoadmore, so the same page is requested next time. For
        // example, pageNo 3 becomes 4, the request fails, pageNo goes back to 3, and the next
        // load-more asks for 4 again.
        if (type == 4) pageNo--;
        // setLoadDataResult is inherited from BaseFragment and receives the list and the code
        // unchanged.
        setLoadDataResult(mRecommendAdapter, srl, list, type);
    }
}
