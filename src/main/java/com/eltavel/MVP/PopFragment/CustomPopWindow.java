/*
 * PopupWindowBuilder writes its settings straight into a private CustomPopWindow, and create()
 * turns them into one PopupWindow. showAtLocation dims the host activity first when background
 * darkening is on. The instance registers itself as the PopupWindow's dismiss listener, so every
 * way of closing the popup goes through onDismiss. onDismiss restores the activity's brightness
 * and then calls the builder's listener. Calls made before create() find popupWindow null and do
 * nothing.
 */
package com.eltavel.MVP.PopFragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow made by PopupWindowBuilder: a content view, a size, focus and outside-touch
 * behaviour, an animation style, and optionally a darkened activity behind it while it shows.
 */
public class CustomPopWindow implements PopupWindow.OnDismissListener {

    /**
     * Host activity whose window alpha is changed for the dark background. A null activity turns
     * dimming off.
     */
    private final Activity activity;
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusable = true;
    private boolean outsideTouchable = true;
    /**
     * -1 means no style was chosen, and the PopupWindow keeps its default animation.
     */
    private int animationStyle = -1;
    private boolean backgroundDark = false;
    /**
     * Activity window alpha used while showing, when backgroundDark is true. 0.7 lets 70% of the
     * activity show through.
     */
    private float bgDarkAlpha = 0.7f;
    /**
     * Listener from the builder, called after the popup has closed and the brightness has been
     * restored.
     */
    private PopupWindow.OnDismissListener onDismissListener;
    private PopupWindow popupWindow;

    /**
     * Private constructor: instances come only from PopupWindowBuilder.
     */
    private CustomPopWindow(Activity activity) {
        this.activity = activity;
    }

    private CustomPopWindow build() {
        // The content view and size are fixed here. Changing the builder fields after create()
        // does not affect this window.
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setFocusable(focusable);
        popupWindow.setOutsideTouchable(outsideTouchable);
        // A background drawable is set so outside touches and Back can close the popup. On older
        // Android versions PopupWindow needs one for that. Transparent keeps the content's own
        // look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        // Routes every dismissal, whether from an outside touch, Back or dismiss(), into onDismiss
        // below.
        popupWindow.setOnDismissListener(this);
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow != null) {
            // Dims before showing. With backgroundDark off, setWindowAlpha returns at once, so the
            // 1f branch never touches the window.
            setWindowAlpha(backgroundDark ? bgDarkAlpha : 1f);
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Guarded so a second call, or a call before create(), does nothing.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Alias of dismiss() kept for callers that use this spelling.
     */
    public void dissmiss() {
        dismiss();
    }

    /**
     * The window's dismiss listener; called directly it closes the popup. Either way the activity
     * gets its full brightness back and the builder's listener hears the dismissal once.
     */
    @Override
    public void onDismiss() {
        // A direct call while the popup is open only closes it. The PopupWindow then calls
        // onDismiss again with isShowing false, and that second pass does the restore and
        // notification, so they happen once.
        if (isShowing()) {
            popupWindow.dismiss();
            return;
        }
        // Brings the activity back to full opacity. The code path is the same whether or not
        // darkening was on.
        setWindowAlpha(1f);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    private void setWindowAlpha(float alpha) {
        // Nothing to do when darkening is off or there is no activity to dim.
        if (!backgroundDark || activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        // FLAG_DIM_BEHIND is added on every call, including the restore to 1f. Only lp.alpha tells
        // dimmed from normal.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    /**
     * Fluent builder: each setter writes the matching field and returns the builder, and create()
     * builds the window and returns it.
     */
    public static class PopupWindowBuilder {
        private final CustomPopWindow popWindow;

        public PopupWindowBuilder(Activity activity) {
            popWindow = new CustomPopWindow(activity);
        }

        public PopupWindowBuilder setView(View view) {
            popWindow.contentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            popWindow.width = width;
            popWindow.height = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            popWindow.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            popWindow.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            popWindow.animationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            popWindow.backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            popWindow.bgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            popWindow.onDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            return popWindow.build();
        }
    }
}
