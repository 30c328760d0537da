// Small working replacement of SmartRefreshLayout 1.0.x, which no registry serves: only the members this app calls.
package com.scwang.smartrefresh.layout.listener;

/** Both listeners in one. */
public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
