/*
 * Lets the owner of a PtrFrameLayout allow or block a pull and start its work when a refresh
 * begins.
 */
package com.example.zeylibrary.libs.pulltorefresh;

import android.view.View;

/**
 * 下拉刷新的回调：onRefreshBegin 开始刷新，完成后调用 frame.refreshComplete()
 */
public interface PtrHandler {

    /**
     * 是否可以下拉刷新；默认内容已滚动到顶部时可以
     */
    default boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // canScrollVertically(-1) is false once the content cannot scroll further up.
        return !content.canScrollVertically(-1);
    }

    void onRefreshBegin(PtrFrameLayout frame);
}
