/*
 * A plain text input built on EmojiEditText2, with a fixed hint, 12sp text and a cursor drawable
 * set through reflection.
 */
package com.eltavel.Widget.customer;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.eltavel.eltavel.R;

import java.lang.reflect.Field;

/**
 * 普通输入框
 */

public class CEditText2 extends EmojiEditText2 {

    public CEditText2(Context context) {
        this(context, null);
    }

    public CEditText2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHint("请输入内容");
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setCursorDrawable(R.drawable.shape_textcursordrawable);
    }

    /**
     * 设置光标的颜色
     */
    public CEditText2 setCursorDrawable(@DrawableRes int resId) {
        try {
            try {
                // Writes TextView's private mCursorDrawableRes field. If the field is missing, the
                // stack trace is printed; any other Throwable is dropped. Either way the call
                // returns this for chaining.
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(this, resId);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        } catch (Throwable ignored) {
        }
        return this;
    }

}
