/*
 * Shows a paged list of car port entries with pull-to-refresh and load-more, and lets the user
 * edit an entry, delete one after confirming, or start a new one. initView wires the list, both
 * refresh callbacks and one shared delete dialog. onResume and both refresh callbacks set pageNo
 * and isRefresh and then call requestData, whose callbacks read those same fields to pick a load
 * type and to choose between the empty view and the list. Clicks on the join button pass through
 * SingleClickAspect before handleViewClicked acts on them.
 */
package com.eltavel.xcp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.bean.CarPortBean;
import com.eltavel.xcp.net.CarPortNetUtils;
import com.eltavel.xcp.ui.adapter.CarPortAdapter;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.xcp.ui.widget.TipsDialog;
import com.eltavel.xcp.util.TranscUtils;
import com.eltavel.eltavel.R;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CarPortActivity extends BaseActivity {

    /**
     * Injected by CarPortActivity_ViewBinding and set back to null by its unbind, which is the
     * case the null checks in showEmptyView and showContent cover.
     */
    CommonToolBar commonTitleBar;
    RecyclerView rvCarport;
    SmartRefreshLayout srl;
    LinearLayout llEmpty;
    RoundTextView tvJoin;

    private CarPortAdapter carPortAdapter;
    /**
     * Page to request next: starts at 1 and is reset on refresh and resume. Load-more advances it,
     * and a failed load-more steps it back so the next attempt asks for the same page.
     */
    private int pageNo = 1;
    /**
     * True for a first-page load and false for load-more; it picks the load type passed to
     * loadData and decides whether a failure shows the empty view.
     */
    private boolean isRefresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_port;
    }

    @Override
    protected void setStatusBar() {
        setStatusBarLigth();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Tools.UM_Dplus("我的车库-进入我的车库页", null);
        commonTitleBar.setTitle("我的车库")
                .setRightRightVisible(false);
        carPortAdapter = new CarPortAdapter();
        rvCarport.setLayoutManager(new LinearLayoutManager(this));
        rvCarport.setAdapter(carPortAdapter);

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both fields must be set before requestData because its response callbacks read
                // them when the reply arrives, not when the request was made.
                isRefresh = true;
                pageNo = 1;
                requestData();
            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // Advanced before the request; requestData's failure paths undo it.
                pageNo++;
                requestData();
            }
        });
        carPortAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                // Only taps on the row's parent view open the editor, passing that item's id.
                if (view.getId() == R.id.car_port_parent) {
                    TranscUtils.startCarPortEditActivity(((CarPortBean) adapter.getData().get(pos)).getId());
                }
            }
        });
        carPortAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int pos) {
                if (view.getId() == R.id.car_port_parent) {
                    // Position and id go into fields because the dialog's confirm callback runs
                    // later and reads them; returning true consumes the long click.
                    delPos = pos;
                    carPortId = ((CarPortBean) adapter.getData().get(pos)).getId();
                    tipsDialog.show(commonTitleBar, Gravity.CENTER, 0, 0);
                    return true;
                }
                return false;
            }
        });
        // One dialog instance serves every delete; building it after the listeners above is fine
        // because they only touch it when a long click happens.
        tipsDialog = new TipsDialog(this)
                .setTitle("要删除该车型么?")
                .setLeftStr("确定")
                .setRightStr("我再想想")
                .setOnClickItemListener(new TipsDialog.OnClickItemListener() {
                    @Override
                    public void onClickLeft() {
                        CarPortNetUtils.delCarPort(carPortId, new IRetrofitHttp.SimpleIRetrofitHttp() {
                            @Override
                            public void onSuccess(BaseBean bean) {
                                super.onSuccess(bean);
                                // The row at delPos is removed locally only when the server
                                // reports success; removing the last row swaps the list for the
                                // empty view.
                                if (bean.isCode()) {
                                    carPortAdapter.remove(delPos);
                                    tipsDialog.dismiss();
                                    if (carPortAdapter.getData().size() < 1) {
                                        showEmptyView();
                                    }
                                }
                            }

                            @Override
                            public void onThrowable(Throwable t) {
                                super.onThrowable(t);
                                __Toast.showMsgS("删除失败");
                            }
                        });
                    }

                    @Override
                    public void onClickRight() {
                        tipsDialog.dismiss();
                    }
                });
    }

    private TipsDialog tipsDialog;
    private int delPos;
    private long carPortId;

    /**
     * Fetches page pageNo and hands the result to loadData with type 1 (refresh) or 3 (load-more)
     * on success, or 2 or 4 on failure. Example: a load-more for page 3 fails, so loadData(null,
     * 4) runs and pageNo drops back to 2, and the next load-more asks for page 3 again.
     */
    private void requestData() {
        CarPortNetUtils.getCarPortList(pageNo, new IRetrofitHttp.SimpleIRetrofitHttp() {

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.isCode()) {
                    List<CarPortBean> dataResult = __Type2.json2List(bean.getResult(), CarPortBean.class);
                    loadData(dataResult, isRefresh ? 1 : 3);
                    // An empty first page shows the empty view, while an empty load-more page
                    // keeps the existing list visible.
                    if (isRefresh && (dataResult == null || dataResult.size() < 1)) {
                        showEmptyView();
                    } else {
                        showContent();
                    }
                } else {
                    // A response without a success code is handled the same way as a thrown error
                    // in onThrowable.
                    loadData(null, isRefresh ? 2 : 4);
                    if (isRefresh) {
                        showEmptyView();
                    } else {
                        pageNo--;
                    }
                }
            }

            @Override
            public void onThrowable(Throwable t) {
                super.onThrowable(t);
                loadData(null, isRefresh ? 2 : 4);
                if (isRefresh) {
                    showEmptyView();
                } else {
                    pageNo--;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, first start included, fetches the list again from page 1.
        isRefresh = true;
        pageNo = 1;
        requestData();
    }

    /**
     * Null checks skip views that are not bound.
     */
    private void showEmptyView() {
        if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
        }
        if (srl != null) {
            srl.setVisibility(View.GONE);
        }
    }

    private void showContent() {
        if (llEmpty != null) {
            llEmpty.setVisibility(View.GONE);
        }
        if (srl != null) {
            srl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delegates to BaseActivity's setLoadDataResult along with the adapter and refresh layout;
     * loadType is the 1–4 code chosen in requestData.
     */
    private void loadData(List<CarPortBean> dataResult, int loadType) {
        setLoadDataResult(carPortAdapter, srl, dataResult, loadType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so it is not left showing once the activity is destroyed.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
        }
    }

    // Routes the click through SingleClickAspect, which filters out repeated clicks.
    public void onViewClicked(View view) {
        try {
            // Builds a join point for this call from the static part set up in initJoinPoints. The
            // closure carries the activity, view and join point, and if the aspect lets the call
            // proceed, ViewClickClosure runs handleViewClicked.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new ViewClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // sneakyThrow rethrows any throwable unchanged, checked ones included; the throw
            // keyword only ends the method here, since sneakyThrow never returns normally.
            throw sneakyThrow(t);
        }
    }

    /**
     * Holds the real click handling. Only tv_join is handled: it opens the editor with 0 instead
     * of an existing item's id.
     */
    static final void handleViewClicked(CarPortActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tv_join:
                Tools.UM_Dplus("我的车库-点击新车入库按钮", null);
                TranscUtils.startCarPortEditActivity(0);
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart onViewClickedStaticPart;

    static {
        // Runs once when the class loads, so onViewClickedStaticPart is set before any click
        // arrives.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CarPortActivity.java", CarPortActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.eltavel.xcp.ui.activity.CarPortActivity", "android.view.View", "view", "", "void"), 210);
    }
}
