/*
 * Base fragment that shows a paged list loaded over HTTP, together with a state view that has
 * loading, content and error states. A subclass fills urlStr and map in requestData, returns its
 * adapter from setAdapter, and registers the result callback through setResultAction. initData
 * wires the retry button and the pull events. loadData is called from onLazyInitView, the pull
 * handlers and the retry click. Each call writes pageNo into map and sends the request through one
 * shared builder. On success the BaseBean goes to the registered action on the main thread; on
 * failure the page is rolled back and the error state is shown.
 */
package com.eltavel.Base;

import android.os.Bundle;
import android.widget.ListView;

import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.Base.adapter.BaseTypeAdapter;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.PullToRefresh.PullToRefreshBase;
import com.eltavel.Library.PullToRefresh.PullToRefreshListView;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.Widget.customer.CProgressBackGround;
import com.eltavel.eltavel.R;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 上下拉刷新
 *
 * 使用时只需要继承这个，重写
 *  requestData()  请求数据
 *  setAdapter() 设置适配器
 *  调用 setResultAction()回调
 */

public abstract class BaseRefreshFragment extends BaseFragment {
    protected CProgressBackGround mCProgressBackGround;
    protected PullToRefreshListView refreshlist_view;
    //适配器
    protected BaseTypeAdapter mAdapter;

    /**
     * Page number to fall back to when a request fails; a pull-up copies pageNo into it just
     * before advancing pageNo.
     */
    protected int pageNoE = 1;
    protected int pageNo = 1;
    protected String urlStr = "";

    /**
     * Request parameters filled by the subclass. While this is null, loadData stops right after
     * showing the loading state; otherwise every call adds or overwrites the pageNo key.
     */
    protected Map<String, Object> map;

    //是否打开加载事件
    protected boolean isOpenLoadEvent = false;

    /**
     * One builder reused for every request; each loadData sets its url, map and callback again
     * before calling create.
     */
    private RetrofitServiceManager.Build mBuild = new RetrofitServiceManager.Build();

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_carselect_baserefresh_fragment;
    }

    @Override
    public void initView() {
        mCProgressBackGround = findView(R.id.cprogress);
        refreshlist_view = findView(R.id.refreshlist_view);
    }

    @Override
    public void initData() {
        requestData();
        // The error state's click calls loadData again, so a retry reuses the current pageNo and
        // map.
        mCProgressBackGround.Build().setErrorStateOnClickListener(new RetryClickListener(this)).creat();
        mAdapter = setAdapter();
        refreshlist_view.setAdapter(mAdapter);

        /**
         * 判断是否有事件
         */
        if (isOpenLoadEvent) {
            // isOpenLoadEvent is read only here, so OpenLoadEvent must be called before initData
            // for paging to take effect; pulling from the end of the list drives
            // onPullUpToRefresh.
            refreshlist_view.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            refreshlist_view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Clears the existing rows and restarts at page 1, so the reloaded first page
                    // replaces the list instead of extending it.
                    mAdapter.getData().clear();
                    pageNo = 1;
                    loadData();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Post-increment: with pageNo 1, pageNoE becomes 1 and pageNo becomes 2, so a
                    // failed request for page 2 restores page 1.
                    pageNoE = pageNo++;
                    loadData();
                }
            });
        } else {
            refreshlist_view.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    /**
     * 开启加载事件
     */
    public void OpenLoadEvent() {
        isOpenLoadEvent = true;
    }

    protected abstract void requestData(); //请求的地址，和参数

    protected abstract BaseTypeAdapter setAdapter(); //这里返回适配器


    private Action1 mResultAction;

    private Action1<Throwable> actionThrowable;
    private Action0 action0;


    /**
     * Must be called before a response arrives, because the success path subscribes with these
     * three actions. actionThrowable catches exceptions thrown inside action1, and action0 ends
     * the refresh indicator after it.
     */
    public void setResultAction(Action1<BaseBean> action1) {

        errorRunnable = new Runnable() {
            @Override
            public void run() {
                mCProgressBackGround.toggleState("type_error");
                refreshlist_view.onRefreshComplete();
            }
        };

        this.mResultAction = action1;
        actionThrowable = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                refreshlist_view.onRefreshComplete();
                throwable.printStackTrace();
                mCProgressBackGround.toggleState("type_error");
            }
        };

        action0 = new Action0() {
            @Override
            public void call() {
                refreshlist_view.onRefreshComplete();
            }
        };
    }


    private Runnable errorRunnable;

    /**
     * 请求
     */
    protected void loadData() {
        // The loading state is shown before the map check, so a null map leaves it showing.
        mCProgressBackGround.toggleState("type_loading");
        if (null == map) {
            return;
        }
        map.put("pageNo", pageNo);
        mBuild.setUrl(urlStr)
                .setMap(map)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        mCProgressBackGround.toggleState("type_content");
                        // Observable.just delivers the bean on the Android main thread, so the
                        // result action can touch views; subscribe sends errors to actionThrowable
                        // and completion to action0.
                        Observable.just(baseBean).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(mResultAction, actionThrowable, action0);
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        pageNo = pageNoE;
                        // Posting to the list view runs the error state and the end of the pull
                        // indicator on the view's thread.
                        refreshlist_view.post(errorRunnable);
                    }
                }).create();
    }


    /**
     * Returns true when size is positive; for zero or a negative size it shows a short toast
     * saying there is no new data and returns false.
     */
    protected boolean noDataShowMsg(int size) {
        if (size > 0) return true;

        __Toast.showMsgS("已经没新数据了....");

        return false;

    }

}
