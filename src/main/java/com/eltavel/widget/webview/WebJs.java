package com.eltavel.widget.webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.eltavel.ui.activity.LoginActivity;

/**
 * What the old web log-in page can call as window.bridge: report the log-in done, which closes
 * the log-in screen with RESULT_OK.
 */
public class WebJs {

    private final LoginActivity activity;

    public WebJs(LoginActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void loginSuccess() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        });
    }
}
