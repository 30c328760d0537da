/*
 * Paged product list for one author: initView reads authorId and type from the arguments and sets
 * up the RecyclerView with refresh and load-more listeners, and onLazyInitView fires the first
 * request. requestData posts pageNo and an optional type to the author's product.do URL. Its
 * callback picks a load state from the isRefresh flag, and loadData hands the parsed list to
 * setLoadDataResult. The listeners set pageNo and isRefresh before each request, and the callback
 * reads them when the response arrives.
 */
package com.eltavel.xcp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltavel.Base.BaseFragment;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.xcp.bean.NewListBean;
import com.eltavel.xcp.ui.adapter.RecommendAdapter;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllFragment extends BaseFragment {

    RecyclerView mRlv;
    SmartRefreshLayout mSrl;
    public RecommendAdapter mAdapter;
    public int mUserId;
    /**
     * Chooses refresh states (1/2) or load-more states (3/4) when a response arrives; false until
     * the first pull-to-refresh.
     */
    private boolean isRefresh;
    /**
     * Page to request next; refresh resets it to 1, load more raises it before the request, and a
     * failed load more lowers it again.
     */
    private int pageNo = 1;
    public int mType;

    public static AllFragment newInstance(Bundle bundle) {
        AllFragment fragment = new AllFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        requestData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        Bundle bundle = getArguments();
        // Bundle.getInt yields 0 for a missing key, so without a "type" entry requests carry no
        // type filter.
        mUserId = bundle.getInt("authorId");
        mType = bundle.getInt("type");

        mRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new RecommendAdapter();
        mRlv.setAdapter(mAdapter);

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
                pageNo++;
                requestData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // An entry with no URL opens nothing; it triggers a refresh only when its
                // isShowRefresh flag is 1, and autoRefresh then runs the onRefresh listener above.
                NewListBean bean = (NewListBean) mAdapter.getData().get(position);

                String url = bean.getUrl();
                if (url == null || TextUtils.isEmpty(url)) {
                    //刷新数据
                    if (bean.getIsShowRefresh() == 1) {
                        mSrl.autoRefresh();
                    }
                    return;
                }
                startActivity(NewsDetailActivity.buildStartIntent(url));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_all;
    }

    private void requestData() {

        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        // Type 0 sends no type parameter, so the server receives pageNo alone.
        if (mType != 0) {
            map.put("type", mType);
        }

        // load states: 1 refresh, 2 refresh failed, 3 load more, 4 load more failed
        new RetrofitServiceManager.Build()
                .noRSCache()
                .setMap(map)
                .setUrl(__App.getString(R.string.user_url) + mUserId + "/product.do")
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.isCode()) {
                            // Items are parsed from the "data" node of the result into NewListBean
                            // objects.
                            ArrayList list = __Type2.json2ListJsonNode(NewListBean.class, baseBean.getResult(), "data");
                            loadData(list, isRefresh ? 1 : 3);

                        } else {
                            int loadstate;
                            if (isRefresh) {
                                loadstate = 2;
                            } else {
                                loadstate = 4;
                            }
                            loadData(null, loadstate);
                        }
                    }

                    @Override
                    public void onThrowable(Throwable e) {
                        int loadstate;
                        if (isRefresh) {
                            loadstate = 2;
                        } else {
                            loadstate = 4;
                        }
                        loadData(null, loadstate);

                    }
                })
                .create();

    }

    private void loadData(List list, int loadstate) {
        // Rolls back the page that a failed load more already advanced, so the next load more asks
        // for it again: page 3 fails, pageNo returns to 2, and the next swipe requests 3. The
        // pageNo > 1 guard keeps page 1 in place, as in the first lazy request, which runs with
        // isRefresh false and so fails as state 4.
        if (loadstate == 4 && pageNo > 1) pageNo--;
        setLoadDataResult(mAdapter, mSrl, list, loadstate);
    }

}
