/*
 * Lets the user pick one or more dates from a DateListView set up from intent extras, then returns
 * them to the caller as one comma-separated string. The public constants are the extra keys a
 * caller uses, and finishCode is the result code set on exit. The extras "year" and "ignore" are
 * read by literal names instead.
 */
package com.eltavel.MVP.Auxiliary;

import android.content.Intent;
import android.text.TextUtils;

import com.eltavel.Base.BaseActivity;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.Widget.selectDate.DateListView;
import com.eltavel.Widget.selectDate.Dto_Date;
import com.eltavel.eltavel.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectDateActivity extends BaseActivity {
    public static final String tabTitle= "tabTitle";
    public static final String headBarTitle= "headBarTitle";
    public static final String specifiedDate= "specifiedDate";
    public static final String startDate= "startDate";
    public static final String endDate= "endDate";
    /**
     * Passed to setResult in place of a standard result code, so callers must compare against this
     * value.
     */
    public static final int finishCode=20850;
    private NHeadBar headbar;
    private DateListView dateListView;
    @Override
    public void initView() {
        headbar = findView(R.id.headbar);
        dateListView = findViewById(R.id.datelistview);

        __Theme.setNorViewAlpha((android.view.View) findViewById(R.id.line));
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra(headBarTitle);
        // A null click listener is passed for the back icon, and an empty or missing title falls
        // back to a fixed default.
        headbar.getNorBuild(this,
                R.drawable.back_orange,
                (android.view.View.OnClickListener) null,
                TextUtils.isEmpty(title)?"选择时间":title,
                -1,R.attr.skin_white);
        // The starting year defaults to the current year when the caller gives no "year" extra.
        dateListView.setInitYear(getIntent().getIntExtra("year", Dto_Date.getCalendarGet(new Date(), Calendar.YEAR)))
                .setSpecifiedDate(Dto_Date.converDate(getIntent().getStringExtra(specifiedDate)))
                .setIgnore(getIntent().getBooleanExtra("ignore",false))
                .setStartDate(Dto_Date.converDate(getIntent().getStringExtra(startDate)))
                .setEndDate(Dto_Date.converDate(getIntent().getStringExtra(endDate)))
                .setTabTitle(getIntent().getStringArrayExtra(tabTitle))
                .setEvent(new DateListView.Event() {
                    @Override
                    public void onExit(List<Dto_Date.ItemDto> dto) {
                        String dateString="";
                        // A comma follows each date and the trailing one is then cut: items A and
                        // B give "A,B," and then "A,B". An empty list leaves an empty string.
                        for (Dto_Date.ItemDto itemDto : dto) {
                            dateString=dateString+itemDto.getDateStr()+",";
                        }
                        if (dateString.length() > 0) {
                            dateString = dateString.substring(0, dateString.length() - 1);
                        }

                        setResult(finishCode,new Intent().putExtra("date",dateString));
                        finish();
                    }
                }).creat();
    }


    @Override
    protected void refreshUI() {
        super.refreshUI(R.color.black);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_primary_csview_selectdate;
    }
}
