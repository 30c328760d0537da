package com.eltavel.Library.cptr;

import android.view.View;
import com.example.zeylibrary.libs.pulltorefresh.PtrFrameLayout;

/**
 * checkCanDoRefresh decides whether a pull may start; onRefreshBegin starts the reload.
 */
public interface PtrHandler {

    /**
     * 监测是否可以进行下拉刷新
     * 如果有多个子View, 例如ListView和Button, 使用此方法禁止刷新操作
     *
     * @return true 能刷新
     */
    boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header);


    /**
     * 当下拉刷新开始, 该方法被调用
     */
    void onRefreshBegin(final PtrFrameLayout frame);

}
