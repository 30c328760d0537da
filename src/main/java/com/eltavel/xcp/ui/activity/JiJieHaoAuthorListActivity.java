/*
 * Shows a paged, pull-to-refresh list of authors and opens an author's page when a row is tapped.
 * Every request goes through requestData with the current pageNo. The isRefresh flag, set by the
 * refresh or load-more listener just before the call, picks the result code that setLoadDataResult
 * gets. A failed load-more rolls pageNo back, so the same page is requested again next time.
 */
package com.eltavel.xcp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__App;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.xcp.bean.AuthorBean;
import com.eltavel.xcp.ui.adapter.AuthorListAdapter;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.xcp.util.TranscUtils;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiJieHaoAuthorListActivity extends BaseActivity {

    CommonToolBar mCommonTitleBar;
    RecyclerView mRlv;
    SmartRefreshLayout mSrl;
    public RetrofitServiceManager.Build mBuild = new RetrofitServiceManager.Build();
    /**
     * Next page to request, starting at 1. Refresh resets it, load-more increments it, and a
     * failure undoes the increment.
     */
    private int pageNo = 1;
    private AuthorListAdapter mAdapter;
    /**
     * Stays false until the first pull-to-refresh, so the initial request is handled with the
     * load-more result codes.
     */
    private boolean isRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.common_refresh_loadmore;
    }

    @Override
    protected void setStatusBar() {
        setStatusBarLigth();
    }

    @Override
    public void initView() {
        initHeadBar();
    }

    @Override
    public void initData() {
        requestData();
        mRlv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AuthorListAdapter(R.layout.layout_author_list_item);
        mRlv.setAdapter(mAdapter);
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                pageNo = 1;
                requestData();

            }
        });
        mSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                pageNo++;
                requestData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes straight into the adapter's data list; that entry is cast
                // to AuthorBean and its id is passed on.
                TranscUtils.startJiJieHaoAuthorActivity(((AuthorBean) mAdapter.getData().get(position)).getId());
            }
        });
    }

    private void requestData() {

        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);

        mBuild
                .noRSCache()
                .setUrl(__App.getString(R.string.jijie_author_list))
                .setMap(map)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.isCode()) {
                            // Authors are read from the "listAuthor" node of the result. Code 1
                            // marks a successful refresh and 3 a successful load-more, which is
                            // also the code used for the very first load.
                            ArrayList<AuthorBean> authorBeans = __Type2.json2ListJsonNode(AuthorBean.class, bean.getResult(), "listAuthor");
                            loadData(authorBeans, !isRefresh ? 3 : 1);
                        } else {
                            // On failure a load-more rolls back its increment: if page 3 fails,
                            // pageNo returns to 2, so the next scroll asks for 3 again. The pageNo
                            // > 1 guard keeps it at least 1 for the first load. Code 2 marks a
                            // failed refresh and 4 a failed load-more.
                            if (!isRefresh && pageNo > 1) pageNo--;
                            loadData(null, isRefresh ? 2 : 4);
                            __Toast.showMsgS(bean.getMsg());
                        }
                    }

                    @Override
                    public void onThrowable(Throwable e) {
                        if (!isRefresh && pageNo > 1) pageNo--;
                        loadData(null, isRefresh ? 2 : 4);
                    }
                })
                .create();

    }

    /**
     * Passes the adapter, the refresh layout, the rows (null on failure) and the result code to
     * the inherited setLoadDataResult.
     */
    private void loadData(List datas, int type) {
        setLoadDataResult(mAdapter, mSrl, datas, type);
    }


    private void initHeadBar() {
        mCommonTitleBar.setTitle("全部作者").setRightRightVisible(false);
    }
}
