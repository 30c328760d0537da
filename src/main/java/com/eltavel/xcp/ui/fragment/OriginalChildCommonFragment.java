/*
 * Shows one paged list of original articles in a pull-to-refresh RecyclerView and opens an article
 * when a row is tapped. The parent pager supplies typeId and path in the arguments. Path and the
 * current page number are sent to api/original/list.do. A pull resets to page 1 and a load-more
 * moves on one page; both call requestData, whose callback picks a result flag from isRefresh and
 * passes the items and the flag to setLoadDataResult through loadData.
 */
package com.eltavel.xcp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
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

public class OriginalChildCommonFragment extends BaseFragment {
    public int typeId;
    /**
     * Selects which list the server returns; it is put into every request map.
     */
    public String path;
    /**
     * Starts at 0, but the first auto refresh runs onRefresh and sets it to 1 before any request
     * is sent, so the page numbers sent start at 1.
     */
    private int pageNo;
    /**
     * True when the latest request came from a pull and false when it came from a load-more; the
     * response callback uses it to choose flag 1 or 2 versus 3 or 4.
     */
    private boolean isRefresh = true;
    @BindView(R.id.lv)
    RecyclerView rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    OldAdapter mAdapter;

    /**
     * The bundle must carry an int "typeId" and a String "path"; initView reads both from
     * getArguments() without checking it for null.
     */
    public static OriginalChildCommonFragment newInstance(Bundle bundle) {
        OriginalChildCommonFragment fragment = new OriginalChildCommonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        typeId = arguments.getInt("typeId");
        path = arguments.getString("path");

        rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new OldAdapter();
        rlv.setAdapter(mAdapter);

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull always restarts from page 1 and marks the result as a refresh.
                isRefresh = true;
                pageNo = 1;
                requestData();
            }
        });

        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                // The page number advances before the request; if that page fails, loadData's flag
                // 4 branch steps it back.
                ++pageNo;
                requestData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Tools.UM_Dplus("头条-原创列表阅读文章", null);
                // The position indexes the adapter's current data, cast to the item type that the
                // list response produces.
                MyRecommendBean.ResultBean.ItemBean item = (MyRecommendBean.ResultBean.ItemBean) mAdapter.getData().get(position);
                // Short links are treated as invalid; fall back to the item's url
                String link = item.getLink();
                // For example, a link "abc" of length 3 is replaced by getUrl(), and a link of 10
                // or more characters is kept.
                if (link == null || link.length() < 10) {
                    link = item.getUrl();
                }
                // If neither field gives a usable address, the tap does nothing.
                if (link == null || TextUtils.isEmpty(link)) {
                    return;
                }

                Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                intent.putExtra("url", link);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Scrolls to the top and starts a pull refresh, which runs onRefresh. The null checks cover
     * calls made before the views are bound or after they are cleared.
     */
    public void onPageRefresh() {
        if (rlv != null) {
            rlv.scrollToPosition(0);
        }
        if (srl != null) {
            srl.autoRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_original_child_common;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load is deferred until the page is first shown lazily; autoRefresh fires the
        // refresh listener, so the fetch starts at page 1.
        srl.autoRefresh();
    }

    private void requestData() {
        // The map is built when requestData runs, so it holds the pageNo just set by onRefresh or
        // onLoadmore.
        new RetrofitServiceManager.Build()
                .noRSCache()
                .setMap(new HashMap<String, Object>() {{
                    put("path", path);
                    put("pageNo", pageNo);
                }})
                .setSaveCache(true)
                .setUrl("api/original/list.do")
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // On a success code the JSON string is parsed into MyRecommendBean, and
                        // its result items become this page's data.
                        if (baseBean.isCode()) {
                            List<MyRecommendBean.ResultBean.ItemBean> json2Object =
                                    __Type2.json2Object(baseBean.getJsonStr(), MyRecommendBean.class).getResult().getItem();

                            // Flag 1 means refresh success and 3 means load-more success; failures
                            // use 2 for a refresh and 4 for a load-more.
                            loadData(json2Object, isRefresh ? 1 : 3);
                        } else {
                            loadData(null, isRefresh ? 2 : 4);
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        // A failed call is handled the same way as a failed response code.
                        loadData(null, isRefresh ? 2 : 4);
                    }
                }).create();
    }

    private void loadData(List datas, int flag) {
        // Only a failed load-more rolls the page back. For example, at page 3 a load-more sets 4,
        // the request fails, and pageNo returns to 3, so the next load-more asks for 4 again. A
        // failed refresh leaves pageNo at 1.
        if (flag == 4) pageNo--;
        setLoadDataResult(mAdapter, srl, datas, flag);
    }
}
