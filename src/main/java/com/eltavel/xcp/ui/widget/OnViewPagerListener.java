package com.eltavel.xcp.ui.widget;

/**
 * 页面切换回调接口.
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成.
     */
    void onInitComplete();

    /**
     * 释放时调用.
     *
     * @param isNext   是否是向下滑动
     * @param position 位置
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中时回调.
     *
     * @param position 位置
     * @param isBottom 是否是底部
     */
    void onPageSelected(int position, boolean isBottom);
}
