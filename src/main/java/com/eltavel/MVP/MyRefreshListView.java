/*
 * Turns a RecyclerView, its multi-item adapter and an optional pull-to-refresh layout into a paged
 * list that posts a parameter map to a URL and hands each response to a caller-supplied Event.
 * Callers set options with the chained setters and then call build(), which attaches adapter and
 * layout manager, wires load-more and pull-to-refresh, and starts the first request. Every request
 * goes through refreshData, which writes pageNo and pageSize into the shared data map. pageNum is
 * set back to 1 on refresh, raised by load-more and stepped back after a failure, and doComplete
 * ends both loading indicators after each response.
 */
package com.eltavel.MVP;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseMultiItemQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.libs.pulltorefresh.PtrClassicFrameLayout;
import com.example.zeylibrary.libs.pulltorefresh.PtrFrameLayout;
import com.example.zeylibrary.libs.pulltorefresh.PtrHandler;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class MyRefreshListView {

    private RecyclerView listView;
    private RecyclerView.LayoutManager layoutManager;
    private BaseMultiItemQuickAdapter adapter;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * Defaults: pull-to-refresh on, load-more off; build reads both, so set them before calling
     * it.
     */
    private boolean isEnablePtrHandler = true;
    private boolean isEnableLoadMore = false;
    /**
     * Request parameters; pageNo and pageSize are overwritten here before every request.
     */
    private Map<String, Object> data = new HashMap<>();
    private int defaultPageSize = 20;
    private int pageNum = 1;
    private String url = "";
    /**
     * The response handlers call this directly, so setEvent must run before build starts the first
     * request.
     */
    private Event event;

    public MyRefreshListView(RecyclerView listView, RecyclerView.LayoutManager layoutManager, BaseMultiItemQuickAdapter adapter,
                             PtrClassicFrameLayout ptrClassicFrameLayout) {
        this.listView = listView;
        this.layoutManager = layoutManager;
        this.adapter = adapter;
        this.ptrClassicFrameLayout = ptrClassicFrameLayout;
    }

    public MyRefreshListView(RecyclerView listView, RecyclerView.LayoutManager layoutManager, BaseMultiItemQuickAdapter adapter) {
        // Without a pull-to-refresh layout, build skips the refresh wiring and requests page 1
        // directly.
        this(listView, layoutManager, adapter, null);
    }

    public MyRefreshListView(RecyclerView listView, BaseMultiItemQuickAdapter adapter, PtrClassicFrameLayout ptrClassicFrameLayout) {
        // The LinearLayoutManager built from the list's context lays out vertically.
        this(listView, new LinearLayoutManager(listView.getContext()), adapter, ptrClassicFrameLayout);
    }

    /**
     * Merges into the existing map instead of replacing it, so keys from earlier calls stay unless
     * overwritten; then reloads from page 1.
     */
    public MyRefreshListView rePostData(Map<String, Object> data){
        this.pageNum = 1;
        this.data.putAll(data);
        refreshData(pageNum);
        return this;
    }

    /**
     * The parameter shadows the field, and the callbacks below read the value captured for this
     * request.
     */
    public void refreshData(int pageNum){
        data.put("pageNo", pageNum);
        data.put("pageSize", defaultPageSize);

        new RetrofitServiceManager
                .Build()
                .noReadCache()
                .setMap(data)
                .setUrl(url)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp(){
                    @Override
                    public void onSuccess(BaseBean bean) {
                        super.onSuccess(bean);
                        // A first-page response empties the adapter before the Event sees the
                        // result, so a refresh replaces the list instead of extending it.
                        if(pageNum == 1)
                            adapter.getData().clear();

                        if(bean.isCode()){
                            // A page is passed to doSuccessList only when it is non-empty and
                            // isLoadMoreRules accepts it; otherwise loadMoreEnd stops further
                            // load-more requests.
                            if(!bean.resultIsEmpty() && event.isLoadMoreRules(bean)) {
                                event.doSuccessList(bean);
                                doComplete();
                            }else{
                                doComplete();
                                adapter.loadMoreEnd();
                            }
                        }else{
                            // A failure code shows the message centred and does not call
                            // loadMoreEnd, so load-more can still fire again.
                            __Toast.showMsgS(bean.getMsg(), Gravity.CENTER);
                            doComplete();
                        }
                    }

                    @Override
                    public void onThrowable(Throwable tr) {
                        super.onThrowable(tr);
                        // Steps the page back so the same page is asked for again, e.g. a failed
                        // page 3 leaves pageNum at 2 and the next load-more requests 3; page 1
                        // stays 1.
                        if(MyRefreshListView.this.pageNum != 1)
                            MyRefreshListView.this.pageNum = pageNum-1;
                        doComplete();
                        event.doThrowable(tr);
                    }
                })
                .create();

    }

    public void loadMoreData() {
        // Advanced before the request; onThrowable undoes it if the call fails.
        pageNum++;
        refreshData(pageNum);
    }

    /**
     * Stops the pull-to-refresh header if present, ends the adapter's load-more state and redraws
     * the list.
     */
    public void doComplete() {
        if(ptrClassicFrameLayout != null)
            ptrClassicFrameLayout.refreshComplete();
        adapter.loadMoreComplete();
        adapter.notifyDataSetChanged();
    }

    /**
     * 请在调用实例化该类，并对参数进行设置完毕后，调用build()方法
     */
    public MyRefreshListView build(){
        listView.setAdapter(adapter);
        listView.setLayoutManager(layoutManager);
        if(isEnableLoadMore) {
            adapter.setEnableLoadMore(isEnableLoadMore);
            // Load-more scrolling calls loadMoreData, which fetches the next page.
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMoreData();
                }
            });
        }

        if(isEnablePtrHandler && ptrClassicFrameLayout != null) {
            ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // Pulling down always reloads from page 1.
                    pageNum = 1;
                    refreshData(pageNum);
                }
            });
        }else{
            if(ptrClassicFrameLayout != null) {
                // With pull-to-refresh disabled, the header's UI handler is removed and the header
                // is not kept visible during a refresh.
                ptrClassicFrameLayout.removePtrUIHandler(ptrClassicFrameLayout.getHeader());
                ptrClassicFrameLayout.setKeepHeaderWhenRefresh(false);
            }
        }

        // Only one first request is made: either the layout's automatic refresh, which reaches
        // onRefreshBegin above, or a direct page-1 load.
        if(isEnablePtrHandler && ptrClassicFrameLayout != null)
            ptrClassicFrameLayout.autoRefresh();
        else{
            pageNum = 1;
            refreshData(pageNum);
        }
        return this;
    }

    public MyRefreshListView setDefaultPageSize(int defaultPageSize) {
        this.defaultPageSize = defaultPageSize;
        return this;
    }

    /**
     * build resets pageNum to 1, so this value only matters for calls made after build.
     */
    public MyRefreshListView setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public MyRefreshListView setData(Map<String, Object> data) {
        // Replaces the map by reference, so pageNo and pageSize are later written into the
        // caller's map.
        this.data = data;
        return this;
    }

    public MyRefreshListView setUrl(int endString) {
        // Resolves the URL from a string resource id.
        return setUrl(__App.getResource().getString(endString));
    }

    public MyRefreshListView setUrl(String url) {
        this.url = url;
        return this;
    }

    public MyRefreshListView setEvent(Event event) {
        this.event = event;
        return this;
    }

    public MyRefreshListView setEnablePtrHandler(boolean enablePtrHandler) {
        isEnablePtrHandler = enablePtrHandler;
        return this;
    }

    public MyRefreshListView setEnableLoadMore(boolean enableLoadMore) {
        isEnableLoadMore = enableLoadMore;
        return this;
    }

    /**
     * Callbacks run from refreshData's response handlers.
     */
    public interface Event{
        /* 是否还可以继续加载数据 */
        boolean isLoadMoreRules(BaseBean bean);

        /* 请求成功，没数据不会走这个方法，回调处理result，bean.getResult() */
        void doSuccessList(BaseBean bean);

        /* 如果不监听这个方法，可以创建baseActivity or baseFragmrnt初始化的时候处理全局异常 */
        void doThrowable(Throwable tr);

        /**
         * No-op defaults; isLoadMoreRules returning true lets every non-empty successful page
         * reach doSuccessList.
         */
        class ISimpleEvent implements Event{
            @Override
            public boolean isLoadMoreRules(BaseBean bean) {
                return true;
            }

            @Override
            public void doSuccessList(BaseBean bean) {
            }

            @Override
            public void doThrowable(Throwable tr) {
            }
        }

    }


}
