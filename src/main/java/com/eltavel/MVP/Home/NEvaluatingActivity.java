/*
 * Shows a paged list fetched from a URL passed in the intent, which a SmartRefreshLayout refreshes
 * and extends. A tapped item opens either a nested list of the same kind or a detail page.
 * requestData posts path, pageNo and, when present, longTestId. It then hands the result and an
 * integer outcome code to loadData, which passes both to setLoadDataResult. The refresh and
 * load-more listeners set the isRefresh and pageNo fields that choose that code. The view binding
 * class, not initView, fills rlv and srl.
 */
package com.eltavel.MVP.Home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import cn.leo.click.SingleClick;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.MyRecommendBean;
import com.eltavel.xcp.ui.adapter.OldAdapter;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NEvaluatingActivity extends BaseActivity {
    String path;
    private String name;
    /**
     * Package-visible so the binding class can assign it; initData dereferences it, so binding
     * must have run by then.
     */
    RecyclerView rlv;
    SmartRefreshLayout srl;
    private int pageNo = 1;
    /**
     * True for a pull-down reload and false for load-more; it is read when the response arrives to
     * choose the outcome code.
     */
    private boolean isRefresh = true;
    OldAdapter mAdapter;
    private String mUrl;
    /**
     * Only a screen opened with this path and no longTestId opens a nested list when an item is
     * tapped.
     */
    public final static String PATH = "1010";
    private CommonToolBar commonTitleBar;
    /**
     * Absent on the first level; on a nested screen it holds the tapped item's id and is sent as
     * an extra request parameter.
     */
    String longTestId;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_primary_nvideo;
    }

    @Override
    protected void setStatusBar() {
        setStatusBarLigth();
    }

    @Override
    public void initView() {
        commonTitleBar = (CommonToolBar) findView(R.id.common_title_bar);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        name = intent.getStringExtra("name");
        mUrl = intent.getStringExtra("url");
        longTestId = intent.getStringExtra("longTestId");
        // The title is set only when a name extra is present; the nested screen passes the item's
        // title as the name.
        if (name!=null)commonTitleBar.setRightGone().setTitle(name);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OldAdapter();
        rlv.setAdapter(mAdapter);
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
                // Advanced before the request; loadData rolls it back if this load-more fails.
                pageNo++;
                requestData();
            }
        });
        mAdapter.setOnItemClickListener(new RecommendItemClickListener());

        requestData();

    }

    private void requestData() {

        RetrofitServiceManager.Build build = new RetrofitServiceManager.Build();
        Map<String, Object> map = new HashMap<>();
        map.put("path", path);
        map.put("pageNo", pageNo);
        // Left out of the request when empty, so the first level sends only path and pageNo.
        if (!TextUtils.isEmpty(longTestId))map.put("longTestId", longTestId);
        build.noRSCache().setMap(map).setSaveCache(true).setUrl(mUrl)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.isCode()) {
                            if (__Check.notBlank(baseBean.getJsonStr())) {
                                MyRecommendBean tmpTingrqBean = __Type2.json2Object(baseBean.getJsonStr(), MyRecommendBean.class);
                                List<MyRecommendBean.ResultBean.ItemBean> listBeanList = tmpTingrqBean.getResult().getItem();
                                // Codes 1 and 3 carry a list (refresh and load-more), while 2 and
                                // 4 carry null; for example, a failed load-more sends 4.
                                loadData(listBeanList, isRefresh ? 1 : 3);
                            } else {
                                __Toast.showMsgS("已经没有新数据");
                                loadData(null, isRefresh ? 2 : 4);
                            }
                        } else {
                            loadData(null, isRefresh ? 2 : 4);
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        __Toast.showMsgS("网络尚不给力，刷新仍需用力", Gravity.CENTER);
                        loadData(null, isRefresh ? 2 : 4);
                    }
                }).create();
    }

    /**
     * The int parameter is the outcome code, not the boolean field of the same name. Only code 4
     * lowers pageNo, so a failed load-more on page 3 returns it to 2 and the next attempt asks for
     * 3 again. A failed refresh leaves pageNo at 1.
     */
    private void loadData(List listBean, int isRefresh) {
        if (isRefresh == 4) pageNo--;
        setLoadDataResult(mAdapter, srl, listBean, isRefresh);
    }

    class RecommendItemClickListener implements BaseQuickAdapter.OnItemClickListener {

        @Override
        @SingleClick
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The position indexes the adapter data directly, with no offset.
            MyRecommendBean.ResultBean.ItemBean item = mAdapter.getData().get(position);
            // The nested screen reuses the same path and url but carries the item id as
            // longTestId, so taps inside it take the detail branch whenever that id is non-empty.
            if (path.equals(PATH)&& TextUtils.isEmpty(longTestId)){
                Intent it = new Intent(getApplicationContext(),NEvaluatingActivity.class);
                it.putExtra("path",path);
                it.putExtra("url",mUrl);
                it.putExtra("longTestId",item.getId());
                it.putExtra("name",item.getTitle());
                startActivity(it);
            }else {
                startActivity(new Intent(NEvaluatingActivity.this, NewsDetailActivity.class)
                        .putExtra("url", item.getLink()));
            }
        }
    }

}
