/*
 * Factory contract for a load-more footer view. The nested view is initialised with a
 * FootViewAdder, which adds the footer by View or layout id, and with a refresh click listener.
 * After that it switches between the normal, no-more, failure and loading states and can toggle
 * footer visibility.
 */
package com.eltavel.Library.cptr.loadmore;

import android.view.View;

/**
 * @description 加载失败,没数据视图构造
 */

public interface ILoadMoreViewFactory {

    interface FootViewAdder {
        /*增加脚部布局*/
        View addFootView(View footView);

        /*增加脚部布局*/
        View addFootView(int footViewId);
    }

    /************************
     * 加载失败,没数据视图
     */
    public interface ILoadMoreView {

        void init(FootViewAdder adder, View.OnClickListener onClickRefreshListener);

        //显示正常布局
        void showNormal();

        //显示无更多数据
        void showNomore();

        //显示失败
        void showFail(Exception exception);

        /*显示加载中*/
        void showLoading();

        //控制是否显示 FooterView
        void setFooterVisibility(boolean visibility);
    }

    //构造没数据, 失败, 正常视图
    ILoadMoreView madeLoadMoreView();
}
