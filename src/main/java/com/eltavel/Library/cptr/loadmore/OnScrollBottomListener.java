/*
 * Single-method callback for a content view scrolling to its bottom.
 */
package com.eltavel.Library.cptr.loadmore;

public interface OnScrollBottomListener {

    /*滚动到了底部*/
    public void onScorllBootom();
}
