/*
 * Detects the soft keyboard showing and hiding by measuring the decor view's visible window height
 * on every global layout. Changes larger than minHeight pixels are reported to the given callback.
 * The constructor registers the layout listener at once, and it stays attached until
 * removeListener is called.
 */
package com.eltavel.Utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class CSoftKeyBoardListener {

    private View rootView;

    /**
     * Holds the last accepted visible height. A value of 0 means no layout has been measured yet,
     * so the first layout only records its height as the baseline.
     */
    int rootViewVisibleHeight;

    private int minHeight = 200;

    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    public CSoftKeyBoardListener(Activity activity, final OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        rootView = activity.getWindow().getDecorView();
        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                //获取当前根视图在屏幕上显示的大小
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);

                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }

                // For example, with a baseline of 1800, the keyboard opens and the visible height
                // drops to 1000. The difference of 800 exceeds 200, so keyBoardShow(800) is called
                // and 1000 becomes the new baseline. Changes of 200 or less leave the baseline
                // untouched.
                if (rootViewVisibleHeight - visibleHeight > minHeight) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight
                                - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                if (visibleHeight - rootViewVisibleHeight > minHeight) {
                    if (null != onSoftKeyBoardChangeListener) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight
                                - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }

            }
        };

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    public void removeListener() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);
        void keyBoardHide(int height);
    }

}
