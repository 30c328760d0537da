/*
 * Lists the user's gift exchange records in a RecyclerView with pull-to-refresh and load-more.
 * Both gestures set pageNo and isRefresh before calling getGiftExchangeList, which requests up to
 * 100 records per page. Its callback maps the outcome to a type code for loadData, which passes
 * the items to the base class's setLoadDataResult. A footer under the list carries a copy control
 * handled by ExchangeListActivity$1.
 */
package com.eltavel.xcp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__App;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.xcp.bean.GiftResult;
import com.eltavel.xcp.ui.adapter.ExchangeListAdapter;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeListActivity extends BaseActivity {


    CommonToolBar commonTitleBar;
    RecyclerView rv;
    SmartRefreshLayout srl;
    /**
     * Starts at 1, with isRefresh true, so the first load from initData is handled as a refresh.
     */
    private int pageNo = 1;
    private boolean isRefresh = true;
    private ExchangeListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_list;
    }

    @Override
    public void initView() {
        commonTitleBar.setTitle("兑换记录").setRightGone();
        adapter = new ExchangeListAdapter();
        // Inflated with no parent, then added as the adapter's footer so it shows after the
        // records.
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_footer_exchange_list, null);
        adapter.addFooterView(footerView);
        ((TextView) footerView.findViewById(R.id.copy)).setOnClickListener(new ExchangeListActivity$1(this));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // pageNo is raised before the request; loadData lowers it again if this load-more
                // fails.
                pageNo++;
                getGiftExchangeList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                pageNo = 1;
                getGiftExchangeList();
            }
        });
    }

    @Override
    public void initData() {
        // Loads page 1 directly, without triggering the refresh gesture.
        getGiftExchangeList();
    }


    private void getGiftExchangeList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 100);
        new RetrofitServiceManager.Build().noRSCache()
                .setMap(map)
                .setUrl(__App.getString(R.string.gift_exchange_list))
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        // Success maps to type 1 after a refresh or 3 after load-more; a failed
                        // code maps to 2 or 4 and shows the server's message.
                        if (baseBean.isCode()) {
                            List<GiftResult.GiftListBean> giftListBeans = __Type2.json2List(baseBean.getResult(), GiftResult.GiftListBean.class);
                            loadData(giftListBeans, isRefresh ? 1 : 3);
                        } else {
                            loadData(null, isRefresh ? 2 : 4);
                            __Toast.showMsgS(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onThrowable(Throwable t) {
                        super.onThrowable(t);
                        // A thrown error takes the same failure path, with a generic toast instead
                        // of a server message.
                        loadData(null, isRefresh ? 2 : 4);
                        __Toast.showMsgS("加载失败");
                    }
                }).create();
    }

    private void loadData(List giftListBeans, int type) {
        // Example: after page 2 has loaded, a failed load-more for page 3 sets pageNo back to 2,
        // so the next attempt asks for page 3 again; a failed refresh keeps it at 1.
        if (type == 4) pageNo--;
        setLoadDataResult(adapter, srl, giftListBeans, type);
    }
}
