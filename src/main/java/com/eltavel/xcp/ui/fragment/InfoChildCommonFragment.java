/*
 * Shows a pull-to-refresh, paged list of articles fetched from one endpoint, and opens an article
 * detail screen on tap. The first load happens lazily, when autoRefresh fires the refresh
 * listener. A refresh resets pageNo to 1 and a load-more advances it, and both call requestData.
 * The response callback hands the parsed items and a result flag to loadData, which passes them
 * with the adapter and refresh layout to setLoadDataResult.
 */
package com.eltavel.xcp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import cn.leo.click.SingleClick;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.utils.io.__Type2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltavel.Base.BaseFragment;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.MyRecommendBean;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.ui.adapter.OldAdapter;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoChildCommonFragment extends BaseFragment {
    // 接口地址
    public String path;
    // item类型id
    public int typeId;

    @BindView(R.id.lv)
    RecyclerView rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    OldAdapter mAdapter;

    /**
     * Set by the refresh and load-more listeners and read by the response callback to pick the
     * flag; its value is taken when the response arrives.
     */
    private boolean isRefresh = true;

    /**
     * The page number sent with each request. A refresh sets it to 1 before requesting.
     */
    private int pageNo;


    /**
     * The arguments are an empty bundle, so initView falls back to typeId 0 and path "news".
     */
    public static InfoChildCommonFragment newInstance() {
        Bundle args = new Bundle();
        InfoChildCommonFragment fragment = new InfoChildCommonFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        srl.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_info_child_common;
    }

    @Override
    public void initView() {
        // A page made without a type and path lists the news.
        typeId = getArguments().getInt("typeId", 0);
        // getArguments() must be non-null here, which newInstance ensures by always setting a
        // bundle.
        path = getArguments().getString("path", "news");
        this.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        this.mAdapter = new OldAdapter();
        this.rlv.setAdapter(mAdapter);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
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
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Tools.UM_Dplus("头条-原创列表阅读文章", null);
                MyRecommendBean.ResultBean.ItemBean item = (MyRecommendBean.ResultBean.ItemBean) mAdapter.getData().get(position);
                String url = item.getLink();
                // A link shorter than 10 characters, including an empty one, counts as absent and
                // the item's url is used instead; if that is also null or empty, the tap opens
                // nothing.
                if (url == null || url.length() < 10) {
                    url = item.getUrl();
                }
                if (url != null && !TextUtils.isEmpty(url)) {
                    startActivity(new Intent(getContext(), NewsDetailActivity.class).putExtra("url", url));
                }
            }
        });

    }

    @Override
    public void initData() {
    }

    public void onPageRefresh() {
        // The null checks let this run before the views are bound. autoRefresh then goes through
        // the refresh listener, which resets pageNo to 1.
        if (rlv != null) {
            rlv.scrollToPosition(0);
        }
        if (srl != null) {
            srl.autoRefresh();
        }
    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("path", path);
        map.put("pageNo", pageNo);
        new RetrofitServiceManager.Build()
                .noRSCache()
                .setMap(map)
                .setSaveCache(true)
                .setUrl("api/original/list.do")
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // Items from a successful reply go in with flag 1 for a refresh or 3 for a
                        // load-more; a failed reply or a thrown error uses 2 or 4.
                        if (data.isCode()) {
                            MyRecommendBean bean = __Type2.json2Object(data.getJsonStr(), MyRecommendBean.class);
                            List<MyRecommendBean.ResultBean.ItemBean> o = bean.getResult().getItem();
                            loadData(o, isRefresh ? 1 : 3);
                        } else {
                            loadData(null, isRefresh ? 2 : 4);
                        }
                    }

                    @Override
                    public void onThrowable(Throwable e) {
                        loadData(null, isRefresh ? 2 : 4);
                    }
                }).create();
    }

    private void loadData(List o, int flag) {
        // A failed load-more rolls pageNo back so the next attempt asks for the same page: at
        // pageNo 3 a load-more sends 4, and if it fails pageNo returns to 3.
        if (flag == 4) pageNo--;
        this.setLoadDataResult(mAdapter, srl, o, flag);
    }
}
