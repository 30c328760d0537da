/*
 * Converts dp to whole pixels, rounding to the nearest value.
 */
package com.eltavel.utils;

import android.content.Context;

import com.eltavel.MyApplication;

/**
 * dp 与像素的换算 (package com.eltavel.utils of the older screens)
 */
public class PixelConvertUtil {

    public static int dip2px(Context context, int dip) {
        // Adding 0.5 before the cast rounds: 10dp at density 2.75 is 27.5, which gives 28 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(int dip) {
        return dip2px(MyApplication.getContext(), dip);
    }
}
