/*
 * Handles a tap on one day cell of a month grid. The tap passes through SingleClickAspect, and
 * then onClick_aroundBody0 checks the tapped day against the last pick, records it, highlights it
 * and moves the tab marker. Picks build up in DateListView.lRecords in order. Once their count
 * equals selectNumber, the view's Event receives the whole list.
 */
package com.eltavel.Widget.selectDate;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.msg.__Toast;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DateListView$DateListViewAdapter$DateListChildViewAdapter$1 implements View.OnClickListener {
    /**
     * Static description of onClick, built once in ajc$preClinit and used to make each click's
     * join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Child adapter of the tapped month, through which the listener reaches the month index and
     * the enclosing DateListView.
     */
    final DateListView.DateListViewAdapter.DateListChildViewAdapter childAdapter;
    /**
     * Index of the tapped day within its month's day list.
     */
    final int position;

    DateListView$DateListViewAdapter$DateListChildViewAdapter$1(DateListView.DateListViewAdapter.DateListChildViewAdapter childAdapter, int position) {
        this.childAdapter = childAdapter;
        this.position = position;
    }

    // the click is passed through SingleClickAspect, which runs onClick_aroundBody0
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundJoinPoint((new DateListView$DateListViewAdapter$DateListChildViewAdapter$1$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged. The cast to T is erased, so nothing is wrapped and the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DateListView.java", DateListView$DateListViewAdapter$DateListChildViewAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.selectDate.DateListView$DateListViewAdapter$DateListChildViewAdapter$1", "android.view.View", "v", "", "void"), 272);
    }

    static final void onClick_aroundBody0(DateListView$DateListViewAdapter$DateListChildViewAdapter$1 listener, View view, JoinPoint joinPoint) {
        Date date = null;
        Dto_Date.ItemDto itemDto = null;
        // The last record is the previous pick; the first pick has nothing to compare with.
        if (listener.childAdapter.viewAdapter.dateListView.lRecords.size() > 0) {
            itemDto = (Dto_Date.ItemDto)listener.childAdapter.viewAdapter.dateListView.lRecords.get(listener.childAdapter.viewAdapter.dateListView.lRecords.size() - 1);
        }

		// Looks the day up in mDayDtoList, so its months must line up with the adapter rows.
		Dto_Date.ItemDto data = ((Dto_Date) listener.childAdapter.viewAdapter.dateListView.mDayDtoList.get(listener.childAdapter.mPoistion)).getList().get(listener.position);
        if(itemDto != null){
            date = itemDto.getDate();
        }

        // When Dto_Date.isCompareMax rejects the tapped day against the previous pick, nothing is
        // recorded, and the toast names the tab being filled, titles[size], and the one before it.
        // With two tabs and one pick, it shows titles[1] and then titles[0].
        if (date != null && !Dto_Date.isCompareMax(data.getDate(), date)) {
            __Toast.showMsgS(listener.childAdapter.viewAdapter.dateListView.titles[listener.childAdapter.viewAdapter.dateListView.lRecords.size()] + "不能小于" + listener.childAdapter.viewAdapter.dateListView.titles[listener.childAdapter.viewAdapter.dateListView.lRecords.size() - 1]);
        } else {
            // Accepted: record the pick, highlight its cell, and move the orange line to index
            // size, the next tab.
            listener.childAdapter.viewAdapter.dateListView.lRecords.add(data);
            listener.childAdapter.itemClickListener(view, data);
            listener.childAdapter.viewAdapter.dateListView.updateTabStatusView(listener.childAdapter.viewAdapter.dateListView.headTitleViews, listener.childAdapter.viewAdapter.dateListView.lRecords.size());
            // With two tabs, the first pick leaves size 1 and only flags the day. The second pick
            // makes size 2, equal to selectNumber, so onExit receives both records.
            if (listener.childAdapter.viewAdapter.dateListView.selectNumber == listener.childAdapter.viewAdapter.dateListView.lRecords.size()) {
                if (listener.childAdapter.viewAdapter.dateListView.mEvent != null) {
                    listener.childAdapter.viewAdapter.dateListView.mEvent.onExit(listener.childAdapter.viewAdapter.dateListView.lRecords);
                }
            } else {
                // itemClickStatus reads this flag, so the highlight returns when the cell is bound
                // again.
                data.setClick(true);
            }
        }

    }
}
