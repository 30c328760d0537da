/*
 * Shows pages of gifts in a pull-to-refresh list. initData loads page 1. Pull-down resets pageNo
 * to 1 and pull-up advances it, and both call getGiftList, whose callback picks a
 * setLoadDataResult mode from isRefresh: 1 or 2 for a refresh success or failure, 3 or 4 for a
 * load-more. pageNo and isRefresh are shared between the listener and the callbacks, and a failed
 * load-more steps pageNo back. A tapped row goes to openGift, which blocks sold-out gifts and
 * routes the rest to the detail page.
 */
package com.eltavel.xcp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.xcp.bean.GiftResult;
import com.eltavel.xcp.ui.adapter.GiftListAdapter;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 兑换物品列表 (route /activity/GiftListActivity): the gifts that points can buy, paged like the
 * exchange records. A gift still in stock opens its detail page (local web frame gift_detail),
 * where the exchange happens; that page can close this list again.
 */
public class GiftListActivity extends BaseActivity {


    private SmartRefreshLayout srl;
    private GiftListAdapter adapter;
    /**
     * Starts at 1 so the first initData request asks for page 1, and only onRefresh resets it.
     */
    private int pageNo = 1;
    /**
     * True for the first load and every pull-down, false after a pull-up. The callback reads it
     * when the reply arrives, not when the request is sent.
     */
    private boolean isRefresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_list;
    }

    @Override
    public void initView() {
        ((CommonToolBar) findViewById(R.id.common_title_bar)).setTitle("礼品兑换").setRightGone();
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        srl = (SmartRefreshLayout) findViewById(R.id.srl);
        adapter = new GiftListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The raw BaseQuickAdapter hands back plain objects, hence the cast to the gift
                // type.
                openGift((GiftResult.GiftListBean) baseQuickAdapter.getData().get(position));
            }
        });
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // pageNo advances before the request and is undone in the callback if the page
                // fails.
                pageNo++;
                getGiftList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Pull-down restarts from page 1, so after pages 1 to 3 have loaded, pageNo goes
                // from 3 back to 1.
                pageNo = 1;
                getGiftList();
            }
        });
    }

    @Override
    public void initData() {
        getGiftList();
    }

    private void openGift(GiftResult.GiftListBean gift) {
        // Compares against the literal, so a null inventory does not count as sold out and still
        // opens the detail page.
        if ("0".equals(gift.getInventory())) {
            __Toast.showMsgS("该礼品已兑完");
            return;
        }
        // Name and score travel as one JSON string. For example, a gift named Cup costing 500
        // gives urlParam {"name":"Cup","score":"500"}.
        JsonObject param = new JsonObject();
        param.addProperty("name", gift.getName());
        param.addProperty("score", gift.getScore());
        ARouter.getInstance().build("/activity/SimpleDetailActivity")
                .withString("urlTag", "gift_detail.html")
                .withString("urlParam", param.toString())
                .withString("urlTitle", gift.getName())
                .navigation(this);
    }

    private void getGiftList() {
        Map<String, Object> map = new HashMap<>();
        // Reads the shared pageNo at send time, so the third pull-up after a refresh sends pageNo
        // 4. The page size is fixed at 20.
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        new RetrofitServiceManager.Build().noRSCache()
                .setMap(map)
                .setUrl(R.string.gift_exchange_list)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        if (baseBean.isCode()) {
                            // The result is parsed straight into GiftListBean items rather than
                            // through the GiftResult wrapper.
                            List<GiftResult.GiftListBean> gifts = __Type2.json2List(baseBean.getResult(), GiftResult.GiftListBean.class);
                            setLoadDataResult(adapter, srl, gifts, isRefresh ? 1 : 3);
                        } else {
                            // Undoes the pull-up's increment so the next pull-up asks for the same
                            // page again. For example, if page 3 fails, pageNo goes back to 2 and
                            // the next try sends 3 again. A failed refresh keeps pageNo at 1.
                            if (!isRefresh) pageNo--;
                            setLoadDataResult(adapter, srl, null, isRefresh ? 2 : 4);
                            // The toast shows the server's message, while a transport failure
                            // shows a fixed text instead.
                            __Toast.showMsgS(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onThrowable(Throwable t) {
                        super.onThrowable(t);
                        // This is the same rollback as the failed-code branch, so a transport
                        // failure on page 3 also leaves pageNo at 2.
                        if (!isRefresh) pageNo--;
                        setLoadDataResult(adapter, srl, null, isRefresh ? 2 : 4);
                        __Toast.showMsgS("加载失败");
                    }
                }).create();
    }
}
