// Small working replacement of SmartRefreshLayout 1.0.x, which no registry serves: only the members this app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Told when a load of more items starts; call finishLoadmore when done. */
public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
