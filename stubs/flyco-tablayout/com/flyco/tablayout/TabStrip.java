// Small working replacement of FlycoTabLayout, which no registry serves: only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltavel.eltavel.R;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * A scrollable row of tabs, each an optional icon over an optional title, with an indicator line
 * under the current tab. Tapping a tab makes it current and tells the OnTabSelectListener. The
 * layout's tl_textSelectColor, tl_textUnselectColor and tl_indicator_color set the colours; without
 * them the titles are dark and the indicator red, readable on a light bar.
 */
abstract class TabStrip extends HorizontalScrollView {
    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint();
    private int[] selectedIcons = new int[0];
    private int[] unselectedIcons = new int[0];
    private int currentTab;
    private int textSelectColor;
    private int textUnselectColor;
    private OnTabSelectListener listener;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabStrip);
        // The library falls back to white titles, translucent white for unselected ones, and a
        // white indicator when these attributes are absent.
        textSelectColor = a.getColor(R.styleable.TabStrip_tl_textSelectColor, 0xFF333333);
        textUnselectColor = a.getColor(R.styleable.TabStrip_tl_textUnselectColor, 0xFF888888);
        indicatorPaint.setColor(a.getColor(R.styleable.TabStrip_tl_indicator_color, 0xFFE40445));
        a.recycle();
    }

    /** Replaces the tabs; icon arrays hold a resource id (0 for none) per tab. */
    void setTabs(String[] titles, int[] selectedIcons, int[] unselectedIcons) {
        this.selectedIcons = selectedIcons;
        this.unselectedIcons = unselectedIcons;
        tabs.removeAllViews();
        // The 10dp tab padding, the 14sp title size and the 2dp indicator height are fixed in this
        // stub. The library reads them from tl_tab_padding, tl_textsize and tl_indicator_height.
        int padding = dp(10);
        for (int i = 0; i < titles.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon);
            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setGravity(Gravity.CENTER);
            title.setText(titles[i]);
            title.setVisibility(titles[i] == null ? GONE : VISIBLE);
            tab.addView(title);
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        currentTab = Math.max(0, Math.min(currentTab, titles.length - 1));
        updateTabs();
    }

    void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
        } else {
            setCurrentTab(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Makes the tab current without telling the listener, and scrolls it into view. */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
        View tab = tabs.getChildAt(currentTab);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabs.getChildCount();
    }

    public ImageView getIconView(int tab) {
        return (ImageView) ((LinearLayout) tabs.getChildAt(tab)).getChildAt(0);
    }

    public void setIndicatorColor(int indicatorColor) {
        indicatorPaint.setColor(indicatorColor);
        invalidate();
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabs();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabs.getChildAt(i);
            boolean selected = i == currentTab;
            int icon = i < selectedIcons.length ? (selected ? selectedIcons[i] : unselectedIcons[i]) : 0;
            ImageView iconView = (ImageView) tab.getChildAt(0);
            if (icon != 0) {
                iconView.setImageResource(icon);
            }
            iconView.setVisibility(icon == 0 ? GONE : VISIBLE);
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? textSelectColor : textUnselectColor);
            tab.setSelected(selected);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabs.getChildAt(currentTab);
        if (tab != null) {
            int left = tabs.getLeft() + tab.getLeft() + tab.getPaddingLeft();
            int right = tabs.getLeft() + tab.getRight() - tab.getPaddingRight();
            // The indicator always spans the tab's content width between its paddings. The library
            // can also take a fixed width from tl_indicator_width, which this stub does not read.
            canvas.drawRect(left, getHeight() - dp(2), right, getHeight(), indicatorPaint);
        }
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
