/*
 * Base for pop-up dialogs. onCreateView drops the title, inflates the subclass layout into
 * contentView and then calls initView1 and initDate2 in that order. onStart then makes the window
 * background transparent and sizes the window. showDialog and dismissDialog add and remove the
 * fragment with calls that tolerate state loss, each guarded by isAdded.
 */
package com.eltavel.MVP.PopFragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the pop-up dialogs: the subclass names its layout (getLayoutId), looks its views up in
 * initView1 with findView, then fills them in initDate2. The layout root is contentView.
 */
public abstract class BasePopFragment extends DialogFragment {

    protected View contentView;

    protected abstract int getLayoutId();

    protected abstract void initView1();

    protected abstract void initDate2();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Must be assigned before initView1 runs, because findView reads contentView, and a
        // findView call before this point would throw on null.
        contentView = inflater.inflate(getLayoutId(), container, false);
        initView1();
        initDate2();
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width is nine tenths of the screen in integer math, so a 1080-pixel-wide display
        // gives 1080*9/10 = 972 pixels; the height wraps the content.
        window.setLayout(getResources().getDisplayMetrics().widthPixels * 9 / 10, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) contentView.findViewById(id);
    }

    /** Adds the dialog to the given activity unless it is already showing. */
    public void showDialog(Context context) {
        // A context that is not a FragmentActivity is ignored, and commitAllowingStateLoss lets
        // the add go through even after the activity has saved its state.
        if (context instanceof FragmentActivity && !isAdded()) {
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(this, getClass().getSimpleName()).commitAllowingStateLoss();
        }
    }

    public void dismissDialog() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
