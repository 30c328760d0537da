// Small working replacement of SmartRefreshLayout 1.0.x, which no registry serves: only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/** States of a SmartRefreshLayout, told to its header and footer as they change. */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullToUpLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish
}
