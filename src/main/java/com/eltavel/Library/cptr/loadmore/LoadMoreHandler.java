/*
 * Attaches load-more behaviour to a content view: adapter setup with a footer view, bottom-scroll
 * listening, and adding or removing the footer.
 */
package com.eltavel.Library.cptr.loadmore;

import android.view.View;

public interface LoadMoreHandler {

    //初始化自定义加载的适配器, 刷新布局失败等使用
    boolean handleSetAdapter(View contentView, ILoadMoreViewFactory.ILoadMoreView loadMoreView, View.OnClickListener onClickListener);

    //滚动到了底部
    void setOnScrollBottomListener(View contentView, OnScrollBottomListener onScrollBottomListener);

    void addFooter();

    void removeFooter();


}
