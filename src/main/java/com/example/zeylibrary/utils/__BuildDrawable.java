/*
 * Thin static wrappers: dp conversion goes through __Type2, which reads __App's application
 * context, and drawable building goes through __Resource.
 */
package com.example.zeylibrary.Utils;

import android.graphics.drawable.GradientDrawable;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__Resource;

/**
 * 代码生成的背景图（与 utils.nor.__Resource 相同的规则）
 */
public class __BuildDrawable {

    /**
     * dp 转 px
     */
    public static float DP(float dp) {
        // Needs __App.init to have run first.
        return __Type2.dp2Px(dp);
    }

    /**
     * type 为统一圆角（dp，0 时用 cornerRadii），backgroundShape 为 GradientDrawable 的形状
     */
    public static GradientDrawable getSelectLableDrawable_(int backgroundColor, int strokeColor, int strokeWidth, int type, int backgroundShape, float... cornerRadii) {
        return __Resource.getSelectLableDrawable_(backgroundColor, strokeColor, strokeWidth, type, backgroundShape, cornerRadii);
    }
}
