// Small working replacement of SmartRefreshLayout 1.0.x, which no registry serves: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as its listeners see it: they end the refresh or load they were told of. */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadmore();

    RefreshLayout finishLoadmore(boolean success);
}
