/*
 * Builds a dialog from a subclass layout and sizes its window. onCreateView inflates intLayoutId
 * and hands a holder to convertView, then onStart applies the stored margin, height, dim amount
 * and outside-touch flag. The setters only store values, so they take effect at the next onStart;
 * each returns this for chaining.
 */
package com.eltavel.Widget.nicedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's small dialogs: the subclass names its layout (intLayoutId) and fills it in
 * convertView, where it may also set the left/right margin, the height (both in dp), the dim
 * amount and whether a touch outside closes it. They are applied to the window in onStart.
 */
public abstract class BaseNiceDialog extends DialogFragment {

    private int margin;
    private int height;
    private float dimAmount = 0.5f;
    private boolean outCancel = true;

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // The title feature has to be requested before the dialog receives its content view,
            // which the fragment sets after this view is returned.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // A transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = dimAmount;
        // Width is the screen width minus margin dp on each side: margin 20 at density 3 gives
        // 1080 - 2 × 60 = 960 px, and margin 0 fills the width.
        lp.width = getResources().getDisplayMetrics().widthPixels - 2 * dp(margin);
        // A height of zero or less means wrap content.
        lp.height = height > 0 ? dp(height) : WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(outCancel);
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseNiceDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        if (!isAdded()) {
            // isAdded keeps the same fragment from being added twice. The tag is the current time
            // in ms, and commitAllowingStateLoss lets the show go ahead even after state is saved.
            manager.beginTransaction().add(this, String.valueOf(System.currentTimeMillis())).commitAllowingStateLoss();
        }
        return this;
    }
}
