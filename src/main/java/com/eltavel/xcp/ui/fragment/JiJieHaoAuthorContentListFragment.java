/*
 * Shows a paged, pull-to-refresh list of one author's content and opens an item's link in
 * NewsDetailActivity when it is tapped. The author id and an optional type come from the arguments
 * bundle. Refresh resets pageNo to 1 and load-more advances it, and both call requestData, which
 * posts pageNo, authorId and type to the author endpoint. The response goes through loadData to
 * BaseFragment's setLoadDataResult with a status code chosen from refresh or load-more and success
 * or failure. The first request is made in initLazyData, not initData.
 */
package com.eltavel.xcp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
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
import com.eltavel.xcp.bean.JiJieHaoListContentBean;
import com.eltavel.xcp.ui.adapter.JiJieHaoContentListAdapter;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作者内容列表
 */

public class JiJieHaoAuthorContentListFragment extends BaseFragment {

    RecyclerView mRlv;

    SmartRefreshLayout mSrl;
    public JiJieHaoContentListAdapter mAdapter;
    private int pageNo = 1;
    public String mUserId;
    public int mType = 0;
    /**
     * Records which gesture started the pending request so the callback can choose the status
     * code. It is read only when the response arrives, so a second gesture before then changes the
     * status used for the first response.
     */
    private boolean isRefresh;

    public static JiJieHaoAuthorContentListFragment newInstance(Bundle args) {
        JiJieHaoAuthorContentListFragment fragment = new JiJieHaoAuthorContentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // The arguments bundle must be non-null. getInt returns 0 when "type" is absent, and
        // requestData treats 0 as no type filter.
        mUserId = bundle.getString("authorId");
        mType = bundle.getInt("type");
        mRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new JiJieHaoContentListAdapter();
        mRlv.setAdapter(mAdapter);

        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh=true;
                pageNo=1;
                requestData();
            }
        });
        mSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isRefresh=false;
                pageNo++;
                requestData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JiJieHaoListContentBean jiJieHaoListContentBean = (JiJieHaoListContentBean) mAdapter.getData().get(position);
                if (!TextUtils.isEmpty(jiJieHaoListContentBean.getLink())){
                    Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                    // The detail URL is the link, a slash, then the target id; for example link
                    // "x/y" with target id 42 gives "x/y/42".
                    intent.putExtra("url",jiJieHaoListContentBean.getLink()+"/"+jiJieHaoListContentBean.getTargetId());
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void initData() {

    }
    @Override
    protected void initLazyData() {
        super.initLazyData();
        requestData();
    }
    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo",pageNo);
        map.put("authorId",mUserId);
        // A type of 0 leaves the key out of the request, so the results are not filtered by type.
        if (mType != 0) {
            map.put("type",mType);
        }
        new RetrofitServiceManager.Build().noRSCache()
                .setMap(map)
                .setUrl(__App.getString(R.string.jijie_author))
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.isCode()){
                            // Status codes: refresh success gives 1 and load-more success gives 3;
                            // refresh failure gives 2 and load-more failure gives 4. A response
                            // whose code check fails and a thrown error both count as failure.
                            ArrayList datas = bean.getResultList(JiJieHaoListContentBean.class,"listContent");
                            loadData(datas, isRefresh?1:3);
                        }else {
                            loadData(null,isRefresh?2:4);
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        loadData(null,isRefresh?2:4);
                    }
                }).create();
    }

    private void loadData(List datas,int status){
        // A failed load-more rolls pageNo back so the next attempt asks for the same page. For
        // example, pageNo 2 becomes 3 on load-more, drops back to 2 on failure, and the next
        // load-more requests 3 again; the guard keeps it from going below 1.
        if (status == 4 && pageNo > 1) pageNo--;
        setLoadDataResult(mAdapter,mSrl,datas,status);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_all;
    }
}
