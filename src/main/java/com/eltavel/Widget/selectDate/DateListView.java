/*
 * Builds a vertical date picker: a row of tabs, a year bar with left and right arrows, and a list
 * of month rows, each holding a seven-column grid of day cells. Callers set it up with the chained
 * setters and then call creat. creat adds the views in that order, loads three years of months
 * from DateTool and scrolls to the specified month. Day taps append picks to lRecords and light
 * the next tab. The year arrows replace the list with the months of one year. mDayDtoList and the
 * adapter data share positions, because the day grids and the click handler index mDayDtoList by
 * row.
 */
package com.eltavel.Widget.selectDate;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.eltavel.Base.adapter.BaseRecyclerViewTypeAdapter;
import com.eltavel.Base.adapter.BaseRecylerViewHolder;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.layoutmanager.ScrollSpeedLinearLayoutManger;
import com.eltavel.Widget.selectDate.Dto_Date.ItemDto;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DateListView extends LinearLayout implements View.OnClickListener {
    /**
     * Static description of onClick, set up in ajc$preClinit when the class loads and used to make
     * each click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DateListView.java", DateListView.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.selectDate.DateListView", "android.view.View", "v", "", "void"), 349);
    }

    private LayoutInflater mLayoutInflater;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    private DateListViewAdapter mAdapter;
    private TextView date;
    private ImageView dateleft, dateright;
    /**
     * Screen width split into seven weekday columns; a 1080 px wide display gives 154 px per cell
     * by integer division.
     */
    private int itemWidth = Tools.getDisplayWidth() / 7;//item宽度
    private int titleViewMode = 0;//头部样式 0：分成几部分 1：其它

    /**
     * Months shown by the list, position for position with the adapter's data.
     */
    List<Dto_Date> mDayDtoList;
    private boolean ignore;//忽略添加
    private int titleYear;//初始化的年
    private Date specifiedDate;//指定日期
    private Date startDate;//开始日期
    private Date endDate;//结束日期

    /**
     * Number of picks needed before mEvent.onExit fires; setTabTitle sets it to the number of
     * titles, one pick per tab.
     */
    int selectNumber = 1;// 选择次数
    Event mEvent;
    String[] titles;

    public DateListView(Context context) {
        this(context, null);
    }

    public DateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        mLayoutInflater = LayoutInflater.from(getContext());

    }

    /**
     * Call after the setters. In mode 0, titles must already be set, and the context must be an
     * Activity for the scroll call.
     */
    public void creat() {
        initHeadModeView();
        initHeadView();
        initContentView();

        if (specifiedDate == null) specifiedDate = new Date();
        titleYear = Dto_Date.getCalendarGet(specifiedDate, Calendar.YEAR);
        date.setText(titleYear + "");
        // Three consecutive years of twelve months each, so the list holds 36 entries with
        // titleYear's January at index 12.
        mDayDtoList = DateTool.getDateList(titleYear - 1);
        mDayDtoList.addAll(DateTool.getDateList(titleYear));
        mDayDtoList.addAll(DateTool.getDateList(titleYear + 1));
        mAdapter.getData().addAll(mDayDtoList);
        // Calendar.MONTH counts from 0, so adding 12 lands in the middle year; March gives 2 + 12
        // = 14.
        int month = Dto_Date.getCalendarGet(specifiedDate, Calendar.MONTH) + 12;
        mAdapter.scrollToPosition((Activity) getContext(), mRecyclerView, layoutManager, month);
    }

    /**
     * 头部显示的模式
     */
    private void initHeadModeView() {
        // Mode 0 adds a row of tabs that share the width equally, each with zero width and weight
        // 1.
        if (titleViewMode == 0) {//有几部分
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            for (int i = 0, length = titles.length; i < length; i++) {
                DateHeadTitleView titleView = new DateHeadTitleView(getContext()).creat(titles[i]);
                headTitleViews.add(titleView);
                layout.addView(titleView, params);
            }
            // With several tabs, the tab at index lRecords.size() gets the orange line, which is
            // the first tab at the start. A single tab gets a light gray background instead.
            if (titles.length > 1) updateTabStatusView(headTitleViews, lRecords.size());
            else {
                __Theme.setBackgroundColor(R.attr.skin_light_gray, headTitleViews.get(0));
            }
            addView(layout);
            __Theme.setBackgroundColor(R.attr.skin_white, layout);
        }
    }

    /**
     * 当前选择效果
     */
    public void updateTabStatusView(List<DateHeadTitleView> list, int position) {
        // Only the tab whose index equals position is orange. When position reaches the list size,
        // as after the last pick, no tab is orange.
        for (int i = 0, l = list.size(); i < l; i++) {
            View line = list.get(i).line;
            if (i == position) {
                __Theme.setBackgroundColor(R.attr.skin_orange, line);
            } else {
                __Theme.setBackgroundColor(R.attr.skin_light_gray, line);
            }
        }
    }

    /**
     * 头部
     */
    private void initHeadView() {
        // Header with the year text and the two arrows, whose clicks go to this view's onClick.
        View headView = Inflate(R.layout.layout_primary_csview_selectdate_head_content);
        dateleft = findView(headView, R.id.dateleft);
        dateright = findView(headView, R.id.dateright);

        __Theme.setImageViewAlpha(dateleft, dateright);
        dateleft.setOnClickListener(this);
        dateright.setOnClickListener(this);

        date = findView(headView, R.id.date);
        __Theme.setTextColor(R.attr.skin_font_black, date);
        addView(headView);// 添加头部
    }

    /**
     * 列表
     */
    private void initContentView() {
        mAdapter = new DateListViewAdapter();
        layoutManager = new ScrollSpeedLinearLayoutManger(getContext());
        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // The year bar and titleYear follow the first visible month, so the arrows step from it.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int first = layoutManager.findFirstVisibleItemPosition();
                // first is negative when no row is visible, and mDayDtoList is null until creat
                // runs; in those cases the year is left unchanged.
                if (mDayDtoList == null || first < 0 || first >= mDayDtoList.size()) return;
                String completeDate = mDayDtoList.get(first).getCompleteDate();
                // Takes the text before the first "-", so "2020-11" yields "2020".
                String year = completeDate.substring(0, completeDate.indexOf("-"));
                date.setText(year);
                titleYear = Integer.valueOf(year);
            }
        });
        addView(mRecyclerView);
    }

    /**
     * Shows the twelve months of one year only, while DateTool moves its cached three-year window
     * around that year.
     */
    private void reupdateView(int year) {
        titleYear = year;
        date.setText(titleYear + "");
        mDayDtoList = DateTool.getDateList(titleYear);
        // The list and the adapter data are replaced together so their positions stay aligned.
        mAdapter.getData().replaceAll(mDayDtoList);
    }

    // the click is passed through SingleClickAspect, which runs onClick_aroundBody0
    @Override
    public void onClick(View v) {
        // Any Throwable from the advice, checked or not, is rethrown unchanged through
        // sneakyThrow.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundJoinPoint(new DateListView$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static, so the closure can call it with the view passed in. The left arrow shows the
     * previous year, the right arrow shows the next, and other ids do nothing.
     */
    static final void onClick_aroundBody0(DateListView dateListView, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.dateleft:
                dateListView.reupdateView(dateListView.titleYear - 1);
                break;
            case R.id.dateright:
                dateListView.reupdateView(dateListView.titleYear + 1);
                break;
        }
    }

    /**
     * Erased cast: throws the given Throwable without wrapping or declaring it. The
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * One tab per title, in order; the tab at index lRecords.size() marks the pick being made.
     */
    List<DateHeadTitleView> headTitleViews = new ArrayList<>();

    /**
     * A tab: a 46 dp centred title above a 4 dp line that serves as the selection marker.
     */
    public class DateHeadTitleView extends LinearLayout {
        public TextView textView;
        private LinearLayout.LayoutParams textParams;
        public View line;
        private LayoutParams lineParams;

        public DateHeadTitleView(Context context) {
            this(context, null);
        }

        public DateHeadTitleView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setOrientation(LinearLayout.VERTICAL);
            __Theme.setBackgroundColor(R.attr.skin_white, this);
            // The params are made here so that creat can add the text and the line with them.
            initParams();
        }

        public void initParams() {
            textParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46f, getResources().getDisplayMetrics()));
            lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        }

        /**
         * Must follow construction; it returns this so a tab can be built in one expression.
         */
        public DateHeadTitleView creat(String title) {
            textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText(title);
            addView(textView, textParams);
            addView(line = new View(getContext()), lineParams);
            __Theme.setNorViewAlpha(line);
            return this;
        }
    }

    /**
     * One row per month: a title and a nested grid of that month's days.
     */
    public class DateListViewAdapter extends BaseRecyclerViewTypeAdapter<Dto_Date, BaseRecylerViewHolder> {

        private RecyclerView recycler_view;
        private DateListChildViewAdapter adapter;
        // enclosing view, used by the day click listener
        final DateListView dateListView = DateListView.this;

        @Override
        protected int[] setLayouts() {
            return new int[]{R.layout.layout_primary_csview_selectdate_item_content};
        }

        @Override
        protected void initView(BaseRecylerViewHolder holder, int position) {
            Dto_Date data = getData().get(position);
            __Theme.setNorViewAlpha((View) holder.getView(R.id.line));
            // completeDate is year and month joined by "-". For example, "2019-3" gives the title
            // 2019年3月.
            __Theme.setTextColor(R.attr.skin_font_black, holder.setText(R.id.title, data.getCompleteDate().replace("-", "年") + "月"));
            // Each bind makes a new child adapter for that row, so the adapter field holds only
            // the last row bound.
            adapter = new DateListChildViewAdapter(position);
            adapter.getData().replaceAll(data.getList());
            recycler_view = holder.getView(R.id.recycler_view);
            recycler_view.setAdapter(adapter);
            // Seven columns, one per weekday, each cell itemWidth wide.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(DateListView.this.getContext(), 7);
            gridLayoutManager.setSmoothScrollbarEnabled(false);
            recycler_view.setLayoutManager(gridLayoutManager);
            Log.i("TAGSS", "holder height : " + holder.getConvertView().getHeight());
        }

        //============二级列表====================================
        class DateListChildViewAdapter extends BaseRecyclerViewTypeAdapter<Dto_Date.ItemDto, BaseRecylerViewHolder> {
            /**
             * Row position of the month, used to index mDayDtoList here and in the click handler.
             */
            int mPoistion;
            // enclosing adapter, used by the day click listener
            final DateListViewAdapter viewAdapter = DateListViewAdapter.this;

            public DateListChildViewAdapter(int mPoistion) {
                this.mPoistion = mPoistion;
            }

            @Override
            protected int[] setLayouts() {
                return new int[]{R.layout.layout_primary_csview_selectdate_item_childcontent};
            }

            @Override
            protected void initView(BaseRecylerViewHolder holder, int position) {
                // Reads from mDayDtoList rather than this adapter's data, so both must hold the
                // same month.
                Dto_Date.ItemDto dateDto = mDayDtoList.get(mPoistion).getList().get(position);
                int i = getObjectIndex(dateDto);
                // A day already picked is shown from its record in lRecords, so that record's
                // click flag drives the highlight.
                if (i != -1) dateDto = lRecords.get(i);
                TextView tv = holder.getView(R.id.content);
                tv.getLayoutParams().width = itemWidth;
                // Cells whose content is "*" get no text, styling or listener.
                if (dateDto.getContent().equals("*")) ;
                else {
                    tv.setText(dateDto.getContent());
                    itemClickStatus(holder.getConvertView(), dateDto);
                    // The listener keeps this adapter and the cell position so it can look the day
                    // up again on a tap.
                    holder.getConvertView().setOnClickListener(new DateListView$DateListViewAdapter$DateListChildViewAdapter$1(this, position));
                }
            }

            //获取对象的位置
            public int getObjectIndex(ItemDto itemDto) {
                // Linear scan: returns the first record on the same calendar day as itemDto, or -1
                // if there is none.
                Date date = itemDto.getDate();
                int size = lRecords.size();
                for (int i = 0; i < size; i++) {
                    if (Dto_Date.inSameDay(date, lRecords.get(i).getDate())) {
                        return i;
                    }
                }
                return -1;
            }

            public void itemClickStatus(View convertView, ItemDto dateDto) {
                TextView tv = convertView.findViewById(R.id.content);
                ImageView mImBg = convertView.findViewById(R.id.content_bg);

                __Theme.setTextColor(R.attr.skin_font_black, tv);
                // Days outside the start and end range, as Dto_Date.isRangeDate judges, are gray
                // and disabled, so tapping them does not fire the listener.
                if (Dto_Date.isRangeDate(startDate, endDate, dateDto.getDate())) {
                    convertView.setEnabled(true);
                } else {
                    __Theme.setTextColor(R.attr.skin_font_gray, tv);
                    convertView.setEnabled(false);
                }
                // A flagged day gets the picked look on top of the range styling.
                if (dateDto.isClick()) {
                    itemClickListener(convertView, dateDto);
                }
            }

            /**
             * Picked look: an orange circle behind white text.
             */
            public void itemClickListener(View convertView, ItemDto dateDto) {
                TextView tv = convertView.findViewById(R.id.content);
                ImageView mImBg = convertView.findViewById(R.id.content_bg);

                __Theme.setImageResource(R.attr.skin_shape_orangecircletip, mImBg);
                __Theme.setTextColor(R.attr.skin_font_white, tv);
            }
        }
    }

    //---------out put------------------
    List<ItemDto> lRecords = new ArrayList<>();

    public DateListView setEndDate(Date endDate) {
        this.endDate = endDate;
        return this;
    }

    public DateListView setStartDate(Date startDate) {
        this.startDate = startDate;
        return this;
    }

    public DateListView setIgnore(boolean ignore) {
        this.ignore = ignore;
        return this;
    }


    public DateListView setSpecifiedDate(Date specifiedDate) {
        this.specifiedDate = specifiedDate;
        return this;
    }


    public DateListView setInitYear(int initYear) {
        this.titleYear = initYear;
        return this;
    }

    /**
     * Keeps the current head mode.
     */
    public DateListView setTabTitle(String... tits) {
        return setTabTitle(titleViewMode, tits);
    }

    /**
     * Also sets selectNumber to the number of titles.
     */
    public DateListView setTabTitle(int mode, String... tits) {
        this.titleViewMode = mode;
        titles = tits;
        selectNumber = tits.length;
        return this;
    }

    public DateListView setEvent(Event event) {
        this.mEvent = event;
        return this;
    }

    /**
     * 工程具
     */
    public View Inflate(int layout) {
        // Inflates with no parent, so the layout root's params are not applied; addView then gives
        // it this layout's defaults.
        return mLayoutInflater.inflate(layout, null);
    }

    /**
     * The cast to S is unchecked, so a wrong type fails at the caller.
     */
    public <S extends View> S findView(View parent, int resourse) {
        return parent.findViewById(resourse);
    }

    public interface Event {
        /**
         * Receives lRecords itself once the pick count reaches selectNumber.
         */
        void onExit(List<ItemDto> records);
    }
}
