/*
 * Builds a title bar entirely in code. It has a left group with a back image and a hidden logo, a
 * centred title that can be swapped for a tab strip, and a right group of three images and one
 * text, of which only the far-right image shows at first. The five clickable items all go to one
 * onClick, which maps each to a method of the single listener set through
 * setOnClickTitleBarItemListener. The setters act on these views or on the back flag directly and
 * keep no other state, so they can be called in any order.
 */
package com.eltavel.xcp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltavel.eltavel.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * 通用标题栏：左侧返回图、logo、居中标题（或 tab 指示器），右侧左/中/右三个按钮。
 * All setters return this so that pages chain them. In back mode (the default) the left image
 * closes the host activity after the listener has heard the click.
 */
public class CommonToolBar extends RelativeLayout implements View.OnClickListener {

    private ImageView ivLeft;
    private ImageView ivLogo;
    private TextView tvTitle;
    private SlidingTabLayout tlTabs;
    private ImageView ivRightLeft;
    private ImageView ivRightCenter;
    private TextView tvRightCenter;
    private ImageView ivRightRight;

    /**
     * Defaults to true, so a bar with no setup closes its activity when the left image is tapped.
     */
    private boolean backMode = true;
    /**
     * May stay null. The left image still works without it, and the right items then do nothing.
     */
    private TitleBarEvent.OnClickTitleBarItemListener listener;

    public CommonToolBar(Context context) {
        this(context, null);
    }

    public CommonToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 44dp and 10dp in pixels via dp(); e.g. at density 3.0 size is 132 and pad is 30.
        int size = dp(44);
        int pad = dp(10);

        LinearLayout left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        ivLeft = icon(context, R.drawable.back, size, pad);
        ivLogo = new ImageView(context);
        ivLogo.setVisibility(GONE);
        left.addView(ivLeft);
        // The logo is 24dp tall and as wide as its image.
        left.addView(ivLogo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(24)));
        LayoutParams leftLp = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        leftLp.addRule(ALIGN_PARENT_LEFT);
        leftLp.addRule(CENTER_VERTICAL);
        addView(left, leftLp);

        LinearLayout right = new LinearLayout(context);
        right.setId(View.generateViewId());
        right.setGravity(Gravity.CENTER_VERTICAL);
        ivRightLeft = icon(context, R.drawable.ic_search, size, pad);
        // Resource 0 makes icon() skip setImageResource, so this slot starts with no image.
        ivRightCenter = icon(context, 0, size, pad);
        tvRightCenter = new TextView(context);
        tvRightCenter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvRightCenter.setPadding(pad, 0, pad, 0);
        tvRightCenter.setVisibility(GONE);
        // The far-right search image is the only right item left visible; the other three are
        // hidden.
        ivRightRight = icon(context, R.drawable.ic_search, size, pad);
        ivRightLeft.setVisibility(GONE);
        ivRightCenter.setVisibility(GONE);
        right.addView(ivRightLeft);
        right.addView(ivRightCenter);
        right.addView(tvRightCenter);
        right.addView(ivRightRight);
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        rightLp.addRule(ALIGN_PARENT_RIGHT);
        rightLp.addRule(CENTER_VERTICAL);
        addView(right, rightLp);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setSingleLine(true);
        tvTitle.setGravity(Gravity.CENTER);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.addRule(CENTER_IN_PARENT);
        // Margins of twice the icon size (88dp) on each side keep a long single-line title clear
        // of the outer 88dp at each edge. The title is centred in the whole bar, not in the gap
        // between the groups.
        titleLp.leftMargin = titleLp.rightMargin = size * 2;
        addView(tvTitle, titleLp);

        tlTabs = new SlidingTabLayout(context);
        tlTabs.setVisibility(GONE);
        // The strip is as tall as the bar and centred the same way as the title, so
        // setIndicatorMode can swap the two in place.
        LayoutParams tabsLp = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        tabsLp.addRule(CENTER_IN_PARENT);
        addView(tlTabs, tabsLp);

        ivLeft.setOnClickListener(this);
        ivRightLeft.setOnClickListener(this);
        ivRightCenter.setOnClickListener(this);
        tvRightCenter.setOnClickListener(this);
        ivRightRight.setOnClickListener(this);
        setMinimumHeight(size);
    }

    private ImageView icon(Context context, int res, int size, int pad) {
        ImageView iv = new ImageView(context);
        // With res 0 no image is set and the view stays empty.
        if (res != 0) {
            iv.setImageResource(res);
        }
        iv.setPadding(pad, pad, pad, pad);
        iv.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        return iv;
    }

    private int dp(int dp) {
        // The int cast rounds down, e.g. 10dp at density 1.5 is 15px and 44dp at 1.75 is 77px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        // The left image is handled before the null check, so back mode works even with no
        // listener. The listener hears the click before the activity finishes.
        if (v == ivLeft) {
            if (listener != null) {
                listener.onClickLeftImageListener();
            }
            // A bar whose context is not an Activity closes nothing.
            if (backMode && getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
            return;
        }
        if (listener == null) {
            return;
        }
        if (v == ivRightLeft) {
            listener.onClickRightLeftImageListener();
        } else if (v == ivRightCenter || v == tvRightCenter) {
            listener.onClickRightCenterImageListener();
        } else if (v == ivRightRight) {
            listener.onClickRightRightImageListener();
        }
    }

    public void setOnClickTitleBarItemListener(TitleBarEvent.OnClickTitleBarItemListener listener) {
        this.listener = listener;
    }

    public CommonToolBar setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public CommonToolBar setTitleColor(int color) {
        tvTitle.setTextColor(color);
        return this;
    }

    /** colorRes is a color resource id. */
    public CommonToolBar setTitleBackground(int colorRes) {
        // Looks the colour up from a resource id, so a raw colour value passed here is treated as
        // an id.
        setBackgroundColor(getResources().getColor(colorRes));
        return this;
    }

    /** true: the left image also closes the activity; false: only the listener hears it. */
    public CommonToolBar setBackMode(boolean backMode) {
        this.backMode = backMode;
        return this;
    }

    public CommonToolBar setLeftImageVisible(boolean visible) {
        ivLeft.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public CommonToolBar setLeftImageSource(int res) {
        ivLeft.setImageResource(res);
        return this;
    }

    /** The plain arrow as the left image. */
    public CommonToolBar setLeftImageArrowMode() {
        ivLeft.setImageResource(R.drawable.back);
        return this;
    }

    /** The logo is the app's own icon. */
    public CommonToolBar setLogoVisible(boolean visible) {
        // The app icon is loaded only the first time, while the logo has no drawable; later calls
        // only change visibility.
        if (visible && ivLogo.getDrawable() == null) {
            ivLogo.setImageDrawable(getContext().getApplicationInfo().loadIcon(getContext().getPackageManager()));
        }
        ivLogo.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /** true shows the tab strip (getTlTabs) in place of the title. */
    public CommonToolBar setIndicatorMode(boolean indicator) {
        // Shows exactly one of the tab strip and the title.
        tlTabs.setVisibility(indicator ? VISIBLE : GONE);
        tvTitle.setVisibility(indicator ? GONE : VISIBLE);
        return this;
    }

    public SlidingTabLayout getTlTabs() {
        return tlTabs;
    }

    public CommonToolBar setRightLeftVisible(boolean visible) {
        ivRightLeft.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public CommonToolBar setRightCenterVisible(boolean visible) {
        ivRightCenter.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public CommonToolBar setRightCenterTextVisible(boolean visible) {
        tvRightCenter.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public CommonToolBar setRightRightVisible(boolean visible) {
        ivRightRight.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /** Hides every right-hand item. */
    public CommonToolBar setRightGone() {
        ivRightLeft.setVisibility(GONE);
        ivRightCenter.setVisibility(GONE);
        tvRightCenter.setVisibility(GONE);
        ivRightRight.setVisibility(GONE);
        return this;
    }

    public CommonToolBar setIvRightLeftImageResource(int res) {
        ivRightLeft.setImageResource(res);
        return this;
    }

    public CommonToolBar setIvRightRightImageResource(int res) {
        ivRightRight.setImageResource(res);
        return this;
    }
}
