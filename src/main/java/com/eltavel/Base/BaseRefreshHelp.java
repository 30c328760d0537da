/*
 * Helper that binds a multi-type RecyclerView adapter to an optional classic pull-to-refresh frame
 * and to the adapter's load-more callback. Callers configure it with the chained setters and then
 * call builder. builder installs either the supplied PtrHandler and load-more listener or default
 * ones, starts an automatic first refresh when a frame is present and refreshing is enabled, and
 * finally runs initData. The default handlers forward to the overridable loadData and loadMore
 * hooks with the registered callbacks, then notify the adapter and end the indicator.
 * RefreshHelpAdapter and RefreshHelpEntitry supply the list storage and the per-item view type.
 */
package com.eltavel.Base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseMultiItemQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.example.zeylibrary.base.baserecyclerviewadapter.entity.MultiItemEntity;
import com.example.zeylibrary.libs.pulltorefresh.PtrClassicFrameLayout;
import com.example.zeylibrary.libs.pulltorefresh.PtrFrameLayout;
import com.example.zeylibrary.libs.pulltorefresh.PtrHandler;
import com.eltavel.Common._m;
import com.eltavel.MVP.Dtos.BaseBean;

import java.util.Collection;
import java.util.List;

/**
 *
 * 封装刷新，加载更多
 */

public abstract class BaseRefreshHelp {

    private ILoadDataRefresh iLoadDataRefresh;
    private ILoadMoreRefresh iLoadMoreRefresh;
    private PtrHandler ptrHandler;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private RefreshHelpAdapter adapter;
    /**
     * 当前页面
     */
    private int pageNo = 1;

    /**
     * 是否启用刷新 默认是true
     */
    private boolean enableLoadData = true;

    /**
     * 是否启用加载更多  默认是false
     */
    private boolean enableLoadMore = false;
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Without a frame, builder skips the pull-to-refresh setup and only handles load-more.
     */
    public BaseRefreshHelp(RefreshHelpAdapter adapter, RecyclerView recyclerView) {
        this(null, adapter, recyclerView, new LinearLayoutManager(recyclerView.getContext()));
    }

    public BaseRefreshHelp(PtrClassicFrameLayout ptrClassicFrameLayout, RefreshHelpAdapter adapter, RecyclerView recyclerView) {
        this(ptrClassicFrameLayout, adapter, recyclerView, new LinearLayoutManager(recyclerView.getContext()));
    }

    /**
     * Attaches the adapter and layout manager to the RecyclerView at once; no listeners are
     * installed until builder runs.
     */
    public BaseRefreshHelp(PtrClassicFrameLayout ptrClassicFrameLayout, RefreshHelpAdapter adapter, RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        this.ptrClassicFrameLayout = ptrClassicFrameLayout;
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Reads the handlers, listeners and enable flags at call time, so the setters must be used
     * first. Calling it again installs the handlers again and, with a frame present, requests
     * another auto refresh.
     */
    public BaseRefreshHelp builder() {
        if (ptrClassicFrameLayout != null) {
            if (enableLoadData) {
                // A supplied PtrHandler replaces the default one completely, so the helper then
                // neither calls loadData nor completes the refresh.
                ptrClassicFrameLayout.setPtrHandler(null == ptrHandler ? new PtrHandler() {
                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        if (null != iLoadDataRefresh) {
                            loadData(iLoadDataRefresh);
                            adapter.notifyDataSetChanged();
                            // refreshComplete runs as soon as loadData returns, so the indicator
                            // ends then even if the hook only started asynchronous work.
                            ptrClassicFrameLayout.refreshComplete();
                        }
                    }
                } : ptrHandler);
                // Starts the first refresh right away, which runs the handler just installed.
                ptrClassicFrameLayout.autoRefresh();
            } else if (null != ptrClassicFrameLayout) {
                // With refreshing disabled, the header is unregistered as a UI handler and is not
                // kept visible during a refresh.
                ptrClassicFrameLayout.removePtrUIHandler(ptrClassicFrameLayout.getHeader());
                ptrClassicFrameLayout.setKeepHeaderWhenRefresh(false);
            }
        }

        if (enableLoadMore) {
            adapter.setEnableLoadMore(true);
            // Same choice as for refresh: a supplied listener replaces the default, which calls
            // loadMore and then marks load-more complete.
            adapter.setOnLoadMoreListener(null == loadMoreListener ? new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (null != iLoadMoreRefresh) {
                        loadMore(iLoadMoreRefresh);
                        adapter.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                }
            } : loadMoreListener);
        } else {
            adapter.setEnableLoadMore(false);
        }
        // initData runs after all listeners are installed and after the auto refresh was
        // requested, so subclasses can do initial work that depends on that setup.
        initData();
        return this;
    }

    public BaseRefreshHelp setiLoadMoreRefresh(ILoadMoreRefresh iLoadMoreRefresh) {
        this.iLoadMoreRefresh = iLoadMoreRefresh;
        return this;
    }

    public BaseRefreshHelp setiLoadDataRefresh(ILoadDataRefresh iLoadDataRefresh) {
        this.iLoadDataRefresh = iLoadDataRefresh;
        return this;
    }

    public BaseRefreshHelp setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
        return this;
    }

    public BaseRefreshHelp setLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        return this;
    }

    /**
     * Empty hooks for subclasses; loadData and loadMore receive the callback registered with the
     * matching setter.
     */
    public void initData() {
    }

    public void loadData(ILoadDataRefresh iLoadDataRefresh) {
    }

    public void loadMore(ILoadMoreRefresh iLoadMoreRefresh) {
    }


    public interface ILoadDataRefresh {
        void action();
    }

    public interface ILoadMoreRefresh {
        void action();
    }

    /**
     * Multi-type adapter whose convert binds nothing; the add methods only change the backing list
     * and leave notifying to the caller, as the default handlers in builder do.
     */
    public static class RefreshHelpAdapter extends BaseMultiItemQuickAdapter<RefreshHelpEntitry, BaseViewHolder> {

        @Override
        protected void convert(BaseViewHolder helper, RefreshHelpEntitry item, int position) {

        }

        public RefreshHelpAdapter add(RefreshHelpEntitry entitry) {
            getData().add(entitry);
            return this;
        }

        public RefreshHelpAdapter addAll(Collection<RefreshHelpEntitry> colection) {
            // A null or empty batch is treated as the last page: loadMoreEnd is signalled and
            // nothing is added.
            if (colection == null || colection.size() == 0) {
                loadMoreEnd();
                return this;
            }
            getData().addAll(colection);
            return this;
        }

        /**
         * Inserts at index i of the current data; the same empty-batch rule applies.
         */
        public RefreshHelpAdapter addAll(int i, Collection<RefreshHelpEntitry> colection) {
            if (colection == null || colection.size() == 0) {
                loadMoreEnd();
                return this;
            }
            getData().addAll(i, colection);
            return this;
        }
    }


    public static class RefreshHelpEntitry extends BaseBean implements MultiItemEntity {
        /**
         * Defaults to the shared value in _m until setItemType changes it; the multi-item adapter
         * reads it through getItemType to choose the item layout.
         */
        public int itemType = _m.itemType;

        public RefreshHelpEntitry(String url) {
            super(url);
        }

        public RefreshHelpEntitry setItemType(int itemType) {
            this.itemType = itemType;
            return this;
        }

        @Override
        public int getItemType() {
            return this.itemType;
        }
    }


    /**
     * Pairs item binding with an item-count calculation over the entity list.
     */
    public interface IRefreshHelp_ {
        void convert(BaseViewHolder helper, RefreshHelpEntitry item, int position);

        public int getItemCount(List<RefreshHelpEntitry> l);
    }
}
