package com.eltavel.MVP.Entity;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Base of the services: keeps the calling Activity and shows its loading dialog while a request
 * runs. onToggleOpenDialog(false) turns the dialog off for this service.
 */
public class Service_ {
    protected Activity activity;
    private ProgressDialog dialog;
    private boolean openDialog = true;

    public Service_(Activity activity) {
        this.activity = activity;
    }

    public void onToggleOpenDialog(boolean toggle) {
        openDialog = toggle;
    }

    public void onShowDialog() {
        if (!openDialog || activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage("加载中...");
            dialog.setCanceledOnTouchOutside(false);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void onDimissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
