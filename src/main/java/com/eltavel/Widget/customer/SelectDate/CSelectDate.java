/*
 * Holds date-picker settings (mode, title, initYear) alongside an inner panel that builds a
 * RecyclerView laid out as a seven-column grid and bound to a DateListDto adapter. Because they
 * are inner classes, the panel can be created only through a CSelectDate instance and the adapter
 * only through a DateListView instance.
 */
package com.eltavel.Widget.customer.SelectDate;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.eltavel.MVP.Base.BaseRecyclerViewTypeAdapter;
import com.eltavel.MVP.Base.BaseRecylerViewHolder;

public class CSelectDate {

    public int mode = 0;
    public String title = "Title";
    public int initYear = 0;


    /**
     * 日期项面板
     */
    public class DateListView extends LinearLayout {

        public RecyclerView mRecyclerView;

        private DateListViewAdapter mAdapter;


        public DateListView(Context context) {
            this(context, null);
        }

        public DateListView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();

        }

        /**
         * Called from the two-argument constructor, which the one-argument constructor reaches
         * with null attributes, so every DateListView has its adapter and grid manager set before
         * use.
         */
        public void init() {
            mAdapter = new DateListViewAdapter();

            // 每行7列,对应一周7天
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);
            mRecyclerView = new RecyclerView(getContext());

            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter);
        }


        /**
         * 日期数据适配器
         */
        public class DateListViewAdapter extends BaseRecyclerViewTypeAdapter<DateListDto, BaseRecylerViewHolder> {

            @Override
            protected int[] setLayouts() {
                return new int[0];
            }

            @Override
            public void onBindViewHolder(BaseRecylerViewHolder holder, int position) {

            }

            @Override
            protected void initView(BaseRecylerViewHolder holder, int viewType) {

            }
        }
    }
}
