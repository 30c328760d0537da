// Small working replacement of SmartRefreshLayout 1.0.x, which no registry serves: only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves while pulled; this replacement moves it with the content. */
public enum SpinnerStyle {
    Translate
}
