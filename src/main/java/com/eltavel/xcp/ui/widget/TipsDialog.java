/*
 * Shows a popup with a title and left and right buttons over an Activity. The constructor inflates
 * the layout, attaches TipsDialog$1 and TipsDialog$2 to the buttons and builds a focusable,
 * outside-touchable CustomPopWindow. show dims the Activity window before displaying, and dismiss
 * or the popup's dismiss listener restores it. Clicks reach the OnClickItemListener in the
 * listener field, and the setters return this so calls can be chained.
 */
package com.eltavel.xcp.ui.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eltavel.MVP.PopFragment.CustomPopWindow;
import com.eltavel.eltavel.R;

public class TipsDialog {

    private CustomPopWindow popWindow;
    private TextView tv_title;
    private TextView tv_left;
    private TextView tv_right;
    private Activity activity;

    public TipsDialog(Activity activity) {
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_tip_popwindow, null);
        tv_title = contentView.findViewById(R.id.tv_title);
        tv_left = contentView.findViewById(R.id.tv_left);
        tv_right = contentView.findViewById(R.id.tv_right);

        tv_left.setOnClickListener(new TipsDialog$1(this));
        tv_right.setOnClickListener(new TipsDialog$2(this));

        popWindow = new CustomPopWindow.PopupWindowBuilder(activity)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores full window opacity when the popup reports a dismissal, so a
                        // close that does not go through dismiss() also undoes the dimming.
                        onLight();
                    }
                })
                .create();
    }

    public TipsDialog show(View parent, int gravity, int xoff, int yoff) {
        if (popWindow != null) {
            // The window is dimmed first. parent supplies the window token, and gravity with xoff
            // and yoff place the popup as in PopupWindow.showAtLocation.
            onDark();
            popWindow.showAtLocation(parent, gravity, xoff, yoff);
        }
        return this;
    }

    public TipsDialog dismiss() {
        if (popWindow != null) {
            // Opacity is restored before closing. If the dismiss listener also fires, onLight runs
            // twice with the same result.
            onLight();
            popWindow.dismiss();
        }
        return this;
    }

    private void onDark() {
        Window window = activity.getWindow();
        // With no window attached to the Activity, there is nothing to dim and the call returns.
        if (window == null)
            return;
        WindowManager.LayoutParams lp = window.getAttributes();
        // Window alpha 0.3 makes the whole Activity window 30% opaque while the popup is up, and
        // onLight sets it back to 1.0.
        lp.alpha = 0.3f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    private void onLight() {
        Window window = activity.getWindow();
        if (window == null)
            return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }


    public TipsDialog setTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    public TipsDialog setLeftStr(String left) {
        tv_left.setText(left);
        return this;
    }

    public TipsDialog setRightStr(String right) {
        tv_right.setText(right);
        return this;
    }

    public boolean isShowing() {
        if (popWindow != null) {
            return popWindow.isShowing();
        }
        return false;
    }

    /**
     * Package-private so TipsDialog$1 and TipsDialog$2 can read it on each click. When it is null,
     * clicks are ignored.
     */
    OnClickItemListener listener;

    public TipsDialog setOnClickItemListener(OnClickItemListener l) {
        this.listener = l;
        return this;
    }

    /**
     * onClickLeft is fired from tv_left and onClickRight from tv_right.
     */
    public interface OnClickItemListener {
        void onClickLeft();

        void onClickRight();
    }
}
