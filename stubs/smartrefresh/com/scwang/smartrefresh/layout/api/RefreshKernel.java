// Small working replacement of SmartRefreshLayout 1.0.x, which no registry serves: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** Handed to a header when the layout has measured it. */
public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
