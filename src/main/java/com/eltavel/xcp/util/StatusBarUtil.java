/*
 * Sets the status bar's colour, makes it transparent with content drawn beneath it, or switches
 * its icons between dark and light, each as a static call on an activity's window. Colour and
 * transparency need API 21 and icon shade needs API 23; below these levels the calls return
 * without change.
 */
package com.eltavel.xcp.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色、透明与图标深浅的设置 (API 21+; older systems keep their status bar)
 */
public class StatusBarUtil {

    /**
     * 状态栏设为 color，上面再盖一层黑色，statusBarAlpha 为黑色的不透明度(0-255，0 即原色)
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The bar colour takes effect only with the translucent flag cleared and with the window
        // drawing system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // a is the share of the colour left after darkening. E.g. colour (200,100,50) with
        // statusBarAlpha 51 gives a=0.8 and a bar of (160,80,40), while 255 gives black. The
        // colour's own alpha is dropped.
        float a = 1 - statusBarAlpha / 255f;
        // The +0.5 rounds to the nearest value before the int cast.
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        window.setStatusBarColor(Color.argb(255, red, green, blue));
    }

    public static void setColorNoTranslucent(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    /**
     * 透明状态栏，页面内容延伸到状态栏下面
     */
    public static void setTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // ORed into the current flags so an earlier light-mode setting stays. These two flags let
        // the layout extend under the bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 透明状态栏(用于顶部为图片的页面)，needOffsetView 下移一个状态栏的高度，避免被状态栏盖住
     */
    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        setTransparent(activity);
        if (needOffsetView == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        ViewGroup.LayoutParams lp = needOffsetView.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(lp);
        }
    }

    /**
     * 浅色状态栏：深色图标和文字
     */
    public static void setLightMode(Activity activity) {
        setIconDark(activity, true);
    }

    /**
     * 深色状态栏：白色图标和文字
     */
    public static void setDarkMode(Activity activity) {
        setIconDark(activity, false);
    }

    private static void setIconDark(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Sets or clears only the light-status-bar bit and leaves the other flags as they were.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the system has no status_bar_height dimen, so no offset is applied then.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
