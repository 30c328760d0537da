/*
 * Shows a paged network list in a pull-to-refresh ListView with a loading and error background.
 * initView2 calls initData, sets up the progress view and adapter, and picks the refresh mode. It
 * then loads page pageNo. loadData sends map plus pageNo to urlStr. A successful result is
 * delivered on the main thread to the action from setResultAction. A failure rolls pageNo back and
 * shows the error state. Subclasses must set map and urlStr and call setResultAction in initData,
 * before the first load.
 */
package com.eltavel.MVP.Base;

import android.view.View;
import android.widget.ListView;

import com.example.zeylibrary.utils.msg.__Toast;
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
 * 类注释：ListView 下拉刷新   上拉加载更多
 */
public abstract class BaseRefreshFragment  extends BaseFragment{/*默认是跟ListView结合使用*/
    protected PullToRefreshListView refreshlist_view;
    protected BaseTypeAdapter mAdapter;/*AdapterView*/
    /**
     * Page to restore if the current request fails.
     */
    protected int pageNoE = 1;
    protected int pageNo = 1;
    protected CProgressBackGround mCProgressBackGround;
    protected Map<String,Object> map;
    protected String urlStr = "";
    /**
     * Set by OpenLoadEvent, which must run before initView2 for the pull listener to be installed.
     */
    protected boolean isOpenLoadEvent = false;
    private Runnable errorRunnable;
    public void OpenLoadEvent(){isOpenLoadEvent = true;}
    private Action1 mResultAction;
    /**
     * Also builds the error and completion callbacks, so results can only be handled after this
     * runs.
     */
    public void setResultAction(Action1<BaseBean> resultAction) {
        errorRunnable = new Runnable() {
            @Override
            public void run() {
                // Shows the error state and ends the refresh indicator. It runs through
                // refreshlist_view.post, so it executes on the UI thread.
                mCProgressBackGround.toggleState("type_error");
                refreshlist_view.onRefreshComplete();
            }
        };
        this.mResultAction = resultAction;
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
    protected abstract BaseTypeAdapter setAdapter();
    @Override
    public int getLayout() {
        return  R.layout.baserefresh_fragment;
    }
    @Override
    public void findView1() {
        mCProgressBackGround = findView(R.id.cprogress);
        refreshlist_view = findView(R.id.refreshlist_view);
    }
    @Override
    public void initView2() {
        initData();
        // Starts in the loading state. Tapping the error state retries loadData with the current
        // pageNo.
        mCProgressBackGround.Build().setState("type_loading")
                .setErrorStateOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        loadData();
                    }
                }).creat();
        mAdapter = setAdapter();
        refreshlist_view.setAdapter(mAdapter);
        if(isOpenLoadEvent){
            refreshlist_view.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            refreshlist_view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {// 下拉刷新   上拉加载更多
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // A pull-down clears the rows and restarts at page 1.
                    mAdapter.getData().clear();
                    pageNo = 1;
                    loadData();
                }
                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Keeps the old page, then advances. With pageNo at 1, pageNoE becomes 1 and
                    // the request asks for page 2. On failure pageNo goes back to 1.
                    pageNoE = pageNo++;
                    loadData();
                }
            });
        }else{
            // Without OpenLoadEvent both pull gestures are off and only the first page is
            // requested.
            refreshlist_view.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        loadData();
    }
    protected abstract void initData();
    private RetrofitServiceManager.Build mBuild = new RetrofitServiceManager.Build();
    protected void loadData() {/*加载网络*/
        // map is reused, so each request overwrites the previous pageNo value.
        map.put("pageNo", pageNo);
        mBuild.setUrl(urlStr).setMap(map)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean dto) {
                        Observable.just(dto)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(mResultAction, actionThrowable, action0);
                    }
                    @Override
                    public void onThrowable(Throwable throwable) {
                        pageNo = pageNoE;
                        refreshlist_view.post(errorRunnable);
                    }
                }).create();
    }
    private Action1<Throwable> actionThrowable;
    private Action0 action0;
    /**
     * Returns whether size is above 0. For 0 or less it also shows a no-new-data toast.
     */
    protected boolean noDataShowMsg(int size){
        boolean zibol = true;
        if(size > 0){
            zibol = true;
        }else{
            zibol = false;
            __Toast.showMsgS("已经没新数据了....");
        }
        return zibol;
    }
}
