/*
 * Callbacks that each receive a PtrFrameLayout at a refresh stage (prepare, begin, complete and
 * reset), plus position updates that carry the touch state, a status byte and a PtrIndicator.
 */
package com.eltavel.Library.cptr;

import com.eltavel.Library.cptr.indicator.PtrIndicator;
import com.example.zeylibrary.libs.pulltorefresh.PtrFrameLayout;

public interface PtrUIHandler {

    /**
     * 到了释放后立即刷新的状态 ->　onUIRefreshBegin
     */
    void onUIRefreshPrepare(PtrFrameLayout frame);

    /**
     * 刷新进行中
     */
    void onUIRefreshBegin(PtrFrameLayout frame);


    /**
     * 刷新完成状态
     */
    void onUIRefreshComplete(PtrFrameLayout frame);


    /**
     * 重置视图
     */
    void onUIReset(PtrFrameLayout frame);


    /********************
     * 更新UI
     */
    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);
}
