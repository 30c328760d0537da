/*
 * Reads the screen size from the application's display metrics, reads system bar heights by
 * resource name, and measures or resizes views. The screen sizes go through __App, so __App.init
 * must have run first; the bar heights and dp methods use the Context passed in.
 */
package com.example.zeylibrary.utils.nor;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * 屏幕尺寸与控件尺寸
 */
public class __Display {

    private static DisplayMetrics metrics() {
        // Uses the application's resources, not any activity's.
        return __App.getResource().getDisplayMetrics();
    }

    public static int getDisplayWidth() {
        return metrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return metrics().heightPixels;
    }

    /**
     * 分辨率，如 "1080*1920"
     */
    public static String getDisplayResolution() {
        return getDisplayWidth() + "*" + getDisplayHeight();
    }

    public static int dp2px(Context context, float dp) {
        // Rounded to whole pixels: 10dp at density 2.75 gives 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int px2dp(Context context, float px) {
        // The inverse, rounded: 28px at density 2.75 gives 10.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    /**
     * 状态栏高度，系统没有该尺寸时为 0
     */
    public static int getStatusHeight(Activity activity) {
        return systemDimension(activity, "status_bar_height");
    }

    /**
     * 导航栏高度，系统没有该尺寸时为 0
     */
    public static int getNavigationHeight(Activity activity) {
        return systemDimension(activity, "navigation_bar_height");
    }

    private static int systemDimension(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the framework has no such dimen, hence the 0 result.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 控件按内容测量出的高度（未布局时也可用）
     */
    public static int getMeasuredHeight(View view) {
        // UNSPECIFIED in both directions lets the view take its natural size; the view's measured
        // size is overwritten until the next layout pass measures it again.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }

    /**
     * 设置控件宽高（px），-1 为 MATCH_PARENT，-2 为 WRAP_CONTENT
     */
    public static void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            // A view not yet added to a parent may have no params, so plain ViewGroup params are
            // made for it.
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        // Setting the params again requests a new layout, so the changes made in place take
        // effect.
        view.setLayoutParams(lp);
    }

    public static void setViewHeight(View view, int height) {
        // Keeps the current width, or uses MATCH_PARENT when the view has no params yet.
        setViewSize(view, view.getLayoutParams() == null ? ViewGroup.LayoutParams.MATCH_PARENT : view.getLayoutParams().width, height);
    }

    /**
     * ListView/GridView 的条目根布局用 AbsListView 的 LayoutParams
     */
    public static void setAbsItemViewSize(View view, int width, int height) {
        // Replaces the params object whole, so nothing from earlier params is kept.
        view.setLayoutParams(new AbsListView.LayoutParams(width, height));
    }
}
