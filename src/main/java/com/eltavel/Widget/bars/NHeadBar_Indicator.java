/*
 * A FrameLayout wrapping an NHeadBar whose slots are filled by NHeadBar_Indicator$1: a back or
 * person icon on the left, a row of equal-width text buttons in the centre, and a search icon on
 * the right. Callers configure it with chained setters. setNavigation builds the buttons,
 * setBtnOnClickListener attaches one shared handler, setIndicator binds a TabPageIndicator to a
 * ViewPager, and setSelectTab highlights one button and moves that indicator. Icon taps go to the
 * NHeadBar.Listener given to setListener.
 */
package com.eltavel.Widget.bars;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.Widget.tabindicator.TabPageIndicator;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.List;

public class NHeadBar_Indicator extends FrameLayout {
    ImageView mLeftView;
    ImageView mRightView;
    /**
     * Padding of 12 dp, converted to pixels with the app context; both icons use it on all four
     * sides.
     */
    int padding = __Type2.dp2PxInt(__App.getAppContext(), 12);
    NHeadBar.Listener mListener;
    boolean mLeftMode = true;
    NHeadBar mHeadBar;
    LinearLayout mCentreLayout;
    private NHeadBar.buildInflaterView buildInflaterView;

    public NHeadBar_Indicator(Context context) {
        this(context, null);
    }

    public NHeadBar_Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeadBar = new NHeadBar(context);
        // Passing this to the inflater lets the head bar's build step fill mLeftView,
        // mCentreLayout and mRightView.
        buildInflaterView = mHeadBar.Build()
                .setInflaterView(new NHeadBar_Indicator$1(this)).creat();
        addView(mHeadBar);
    }

    public NHeadBar_Indicator setListener(NHeadBar.Listener _listener) {
        mListener = _listener;
        return this;
    }

    private TabPageIndicator mTabPageIndicator;

    public NHeadBar_Indicator setIndicator(ViewPager view) {

        // Each call creates a new indicator bound to the given pager; setSelectTab calls
        // setCurrentItem on it.
        mTabPageIndicator = new TabPageIndicator(getContext());
        mTabPageIndicator.setViewPager(view);
        return this;
    }

    /**
     * Requires mLeftView to exist already, because the drawable is swapped at once.
     */
    public NHeadBar_Indicator setLeftMode(boolean _b) {
        mLeftMode = _b;
        mLeftView.setImageResource(mLeftMode ? R.drawable.back : R.drawable.ic_person);
        return this;
    }

    public NHeadBar_Indicator setLeftImageVisible(boolean _b) {
        mLeftView.setVisibility(_b ? VISIBLE : GONE);
        return this;
    }

    private List<Button> list;

    /**
     * Each button's tag holds its index for setSelectTab. Zero width with weight 1 splits the
     * centre evenly, so three labels each take a third. list is replaced on every call, and
     * mCentreLayout must exist.
     */
    public NHeadBar_Indicator setNavigation(String[] strings) {
        list = new ArrayList<>();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        for (int i = 0, length = strings.length; i < length; i++) {
            Button button = new Button(getContext());
            button.setTag(i);
            button.setTextSize(16);
            button.setText(strings[i]);
            button.setPadding(1, 1, 1, 1);
            button.setGravity(Gravity.CENTER);
            button.setBackgroundColor(Color.TRANSPARENT);
            button.setTextColor(getResources().getColor(R.color.c_8a8a8a));
            mCentreLayout.addView(button, layoutParams);
            list.add(button);
        }
        return this;
    }

    public List<Button> getList() {
        return list;
    }

    /**
     * Requires setNavigation first, since list is null before it; null entries are skipped.
     */
    public NHeadBar_Indicator setBtnOnClickListener(OnClickListener onClickListener) {
        for (View _v : list) {
            if (_v != null) {
                _v.setOnClickListener(onClickListener);
            }
        }
        return this;
    }

    private int mIndex;

    /**
     * Compares each button's Integer tag with _index: the match gets c_292929 at 18sp, the rest
     * c_8a8a8a at 16sp. With three buttons and _index 1, only the second grows. Needs
     * setNavigation and setIndicator called beforehand.
     */
    public NHeadBar_Indicator setSelectTab(int _index) {
        mIndex = _index;
        for (Button button : list) {

            if (button != null) {
                if ((Integer) button.getTag() == _index) {
                    button.setTextColor(getResources().getColor(R.color.c_292929));
                    button.setTextSize(18);
                } else {
                    button.setTextColor(getResources().getColor(R.color.c_8a8a8a));
                    button.setTextSize(16);
                }
            }
        }
        mTabPageIndicator.setCurrentItem(_index);
        return this;
    }


    public NHeadBar_Indicator updateTipStatus()
    {
        mHeadBar.updateTipStatus();
        return this;
    }

    /**
     * Re-applies the last selected index, 0 if none was chosen, so it needs the same setup as
     * setSelectTab.
     */
    public void refreshUI() {
        setSelectTab(mIndex);
        mHeadBar.refreshUI();
    }


}
