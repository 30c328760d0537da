/*
 * Helpers that show or hide the soft keyboard through the InputMethodManager taken from a view's
 * context. showSoftInput makes an EditText focusable, focuses it and asks for the keyboard after a
 * short post. showSoftInputQuickly asks at once, for a field that already has focus. isHideInput
 * is a hit test for touch handling: it reports whether a touch landed outside the focused
 * EditText.
 */
package com.example.zeylibrary.utils.nor;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的显示与隐藏
 */
public class __KeyBoard {

    /**
     * Delay before showing, so the window of a screen that is still opening can take the input.
     */
    private static final long SHOW_DELAY = 200;

    /**
     * Looked up on each call from the view's own context, so nothing is held between calls.
     */
    private static InputMethodManager imm(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideSoftInput(View view) {
        // A null view is ignored, so a caller can pass a focus view that may be absent.
        if (view == null) {
            return;
        }
        // Flag 0 sets no restriction, so the keyboard is hidden however it was shown; the window
        // token ties the request to this view's window.
        imm(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 输入框获取焦点，稍后弹出键盘
     */
    public static void showSoftInput(final EditText editText) {
        // Focus has to be taken before the request, since the input method serves the focused
        // view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Posted on the field itself, so the request runs on its UI thread SHOW_DELAY ms later.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                imm(editText).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, SHOW_DELAY);
    }

    /**
     * 立即弹出键盘（输入框已获取焦点时用）
     */
    public static void showSoftInputQuickly(EditText editText) {
        imm(editText).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 当前焦点是输入框且按下位置在它之外时为 true，即应收起键盘
     */
    public static boolean isHideInput(View focus, MotionEvent ev) {
        if (!(focus instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        // ev must carry coordinates in the same window frame as these, or the comparison below is
        // off.
        focus.getLocationInWindow(location);
        float x = ev.getX();
        float y = ev.getY();
        // Edges count as inside: a field at y 100 with height 50 gives false for a touch at y 150
        // and true at y 151.
        return x < location[0] || x > location[0] + focus.getWidth()
                || y < location[1] || y > location[1] + focus.getHeight();
    }
}
