/*
 * Fragment that pages a two-column grid of short videos from a server URL, with pull-to-refresh
 * and load-more. requestData sends pageNo and pageSize. The callback picks a mode code from
 * isRefresh and from whether the call succeeded, then passes it to loadData. loadData steps pageNo
 * back after a failed load-more and hands the result to setLoadDataResult. An Rx event with code 0
 * can replace the whole list from outside, which resets pageNo and the scroll position. The fields
 * rvVideo, srl and rlEdit are filled by ShortVideoFragment_ViewBinding.
 */
package com.eltavel.xcp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltavel.Base.BaseFragment;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.picture.decoration.GridSpacingItemDecoration;
import com.eltavel.Library.picture.tools.ScreenUtils;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Users.LoginActivity;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.bean.ShortVideoBean;
import com.eltavel.xcp.ui.adapter.ShortVideoAdapter;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortVideoFragment extends BaseFragment {
    RecyclerView rvVideo;
    SmartRefreshLayout srl;

    private ShortVideoAdapter mAdapter;
    /**
     * Page numbers start at 1, and pageNo holds the page most recently requested.
     */
    private int pageNo = 1;
    public static final int pageSize = 20;
    /**
     * Set to true when a request replaces the list and false when it appends. It is read inside
     * the async callback, so it reflects whichever action last set it.
     */
    private boolean isRefresh = true;
    RelativeLayout rlEdit;

    public static ShortVideoFragment newInstance() {
        Bundle args = new Bundle();
        ShortVideoFragment fragment = new ShortVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video;
    }

    @Override
    public void initView() {

        Tools.UM_Dplus("视频-进入短视频列表",null);
        setRxEvent(new IRxEvent.ISimpleRxEvent(){
            @Override
            public void onCall(Map map) {
                super.onCall(map);
                // Only event code 0 is handled. The map must contain a "shortVideoList" list and
                // an Integer "pos", otherwise the cast or unboxing throws.
                if(eventCode==0){
                    List list = (List) map.get("shortVideoList");
                    mAdapter.setNewData(list);
                    // pageNo becomes the number of pages already covered. With 45 items, 45 % 20 =
                    // 5, so pageNo is 45 / 20 + 1 = 3; with 40 items it is 2. The next load-more
                    // then requests the page after that, and an empty list gives 0.
                    pageNo = list.size()%pageSize==0?list.size()/pageSize:list.size()/pageSize+1;
                    int pos = (int) map.get("pos");
                    rvVideo.scrollToPosition(pos);
                }
            }
        });
        // mAdapter is created before the listeners that use it are attached.
        mAdapter = new ShortVideoAdapter();
        rvVideo.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvVideo.setHasFixedSize(true);
        rvVideo.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dip2px(getContext(),4.7f), false));//设置grid的分割线
        rvVideo.setAdapter(mAdapter);
        // Child clicks go through ShortVideoFragment$2, which applies the single-click advice.
        mAdapter.setOnItemChildClickListener(new ShortVideoFragment$2(this));

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // A refresh always restarts at page 1.
                pageNo = 1;
                requestData();
            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // pageNo is raised before the request is sent, and loadData lowers it again if the
                // load fails.
                pageNo++;
                requestData();
            }
        });
    }

    @Override
    public void initData() {
        requestData();
    }

    private void requestData() {
        RetrofitServiceManager.Build build = new RetrofitServiceManager.Build();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        build.noRSCache().setUrl(__App.getString(R.string.short_video_list_url)).setMap(map).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.isCode()) {
                    List<ShortVideoBean> shortVideoBeans = __Type2.json2List(baseBean.getResult(), ShortVideoBean.class);
                    // The mode codes are 1 for refresh success, 3 for load-more success, 2 for
                    // refresh failure and 4 for load-more failure.
                    loadData(shortVideoBeans, isRefresh ? 1 : 3);
                } else {
                    loadData(null, isRefresh ? 2 : 4);
                }
            }

            @Override
            public void onThrowable(Throwable t) {
                super.onThrowable(t);
                // A thrown error uses the same failure codes as a server reply whose code check
                // fails.
                loadData(null, isRefresh ? 2 : 4);
            }
        }).create();
    }

    private void loadData(List list, int i) {
        // Rolling back on mode 4 means the next load-more retries the same page. For example, if
        // page 3 fails, pageNo goes back to 2, and the next load-more asks for 3 again.
        if (i == 4) pageNo--;
        setLoadDataResult(mAdapter, srl, list, i);
    }

    /**
     * 判断是否登录，没有登录则跳到登录页面
     */
    public boolean isLoginState() {
        if (ServiceI_User.Service_User.isLogin()) {
            return true;
        } else {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
        return false;
    }


}
