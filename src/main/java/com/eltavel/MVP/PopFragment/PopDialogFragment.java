/*
 * Loading overlay built in code: a spinner and 加载中... on a dark translucent panel. It is shown by
 * adding the fragment to a FragmentActivity's support fragment manager and removed with
 * dismissAllowingStateLoss. Both directions tolerate being called after state is saved. The
 * activity passed to show or to the constructor is kept in a field, so later show() calls reuse
 * it.
 */
package com.eltavel.MVP.PopFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * "加载中" dialog shown while a request runs. show/showDialog add it to the activity given here or
 * to the constructor; dismiss/dismissDialog remove it and do nothing when it is not showing.
 */
public class PopDialogFragment extends DialogFragment {

    /**
     * Activity the dialog is added to. It is replaced only when show gets a non-null activity.
     */
    private Activity activity;

    /**
     * No-argument constructor so the system can recreate the fragment. A recreated instance has no
     * activity until show(Activity) supplies one.
     */
    public PopDialogFragment() {
    }

    /**
     * Non-default fragment constructor. Lint is silenced here, and the activity is not kept across
     * recreation.
     */
    @SuppressLint("ValidFragment")
    public PopDialogFragment(Activity activity) {
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Dialog setup happens here because the dialog's content is set after onCreateView
        // returns, and requestWindowFeature must come before that. Touching outside does not close
        // it, so it stays until dismiss.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(false);
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        // Black at alpha 0xCC, about 80% opaque, behind the white text.
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(inflater.getContext()));
        TextView text = new TextView(inflater.getContext());
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        layout.addView(text);
        return layout;
    }

    public void show() {
        show(activity);
    }

    public void show(Activity activity) {
        if (activity != null) {
            // A null argument keeps the previously stored activity, so show() and show(null)
            // behave the same.
            this.activity = activity;
        }
        // Skips non-FragmentActivity hosts, finishing activities and a dialog that is already
        // added, so repeated show calls do not add it twice.
        if (!(this.activity instanceof FragmentActivity) || this.activity.isFinishing() || isAdded()) {
            return;
        }
        ((FragmentActivity) this.activity).getSupportFragmentManager().beginTransaction()
                .add(this, getClass().getSimpleName()).commitAllowingStateLoss();
    }

    public void showDialog() {
        show(activity);
    }

    public void showDialog(Activity activity) {
        show(activity);
    }

    @Override
    public void dismiss() {
        if (isAdded()) {
            // Removes the dialog even after onSaveInstanceState, where a plain dismiss would
            // throw. When the dialog is not added, the call does nothing.
            super.dismissAllowingStateLoss();
        }
    }

    public void dismissDialog() {
        dismiss();
    }
}
