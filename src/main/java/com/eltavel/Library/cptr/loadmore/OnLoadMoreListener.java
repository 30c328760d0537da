/*
 * Single-method callback that asks for more items to be loaded.
 */
package com.eltavel.Library.cptr.loadmore;

public interface OnLoadMoreListener {
    /*加载更多*/
    void loadMore();
}
