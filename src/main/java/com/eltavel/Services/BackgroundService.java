/*
 * Handles start intents on the IntentService worker thread: after a 500 ms pause, an intent whose
 * "service_cmd" extra equals CMD_REBOOT relaunches SplashScreenActivity.
 */
package com.eltavel.Services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.eltavel.MVP.SplashScreenActivity;

public class BackgroundService extends IntentService {

    private String TAG = "BackgroundService";
    public final static int CMD_REBOOT = 1;

    public BackgroundService() {
        super("BackgroundService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Log.i(TAG, "begin onHandleIntent() in " + this);
        try {
            // An interrupted pause is only logged, and the command below is still handled.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (intent != null && intent.getIntExtra("service_cmd", 0) == CMD_REBOOT) {
            Log.i(TAG, "CMD_REBOOT");
            Intent mintent = new Intent(this, SplashScreenActivity.class);
            // This flag is required because the activity is started from a service context rather
            // than from an activity.
            mintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mintent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
