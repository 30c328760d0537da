/*
 * Posted 250 ms after a tap on the text box; it sets the window to resize for the soft keyboard,
 * which needs the bar's context to be an Activity.
 */
package com.eltavel.Widget.customer;

import android.app.Activity;
import android.view.WindowManager;

class ShowSoftInputRunnable implements Runnable {
    final EditContentClickListener listener;
    ShowSoftInputRunnable(EditContentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ((Activity) listener.editView.getContext()).getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
