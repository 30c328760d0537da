// Small working replacement of SmartRefreshLayout 1.0.x, which no registry serves: only the members this app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Told when the user (or autoRefresh) starts a refresh; call finishRefresh when done. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
