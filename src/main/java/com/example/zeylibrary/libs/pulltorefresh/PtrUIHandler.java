/*
 * Listener that PtrFrameLayout calls on each status change and each offset change, so a header
 * view can redraw itself to match.
 */
package com.example.zeylibrary.libs.pulltorefresh;

/**
 * 头部随刷新状态更新界面：准备（下拉中）→ 刷新中 → 完成 → 重置；位置变化时回调 onUIPositionChange
 */
public interface PtrUIHandler {

    void onUIReset(PtrFrameLayout frame);

    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);

    /**
     * offsetY 为已下拉的距离，达到 headerHeight 时松手即刷新
     */
    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, int offsetY, int headerHeight);
}
