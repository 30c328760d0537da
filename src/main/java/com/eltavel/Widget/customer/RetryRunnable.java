/*
 * Delayed retry step: reads the error listener from the owning view's Build when it runs and calls
 * it with the tapped title; with no listener it does nothing.
 */
package com.eltavel.Widget.customer;

import android.view.View;

class RetryRunnable implements Runnable {
    final ErrorTitleClickListener owner;
    final View view;

    RetryRunnable(ErrorTitleClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        View.OnClickListener listener = owner.outer.mBuild.getErrorStateOnClickListener();
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
