/*
 * Shows a full-screen launch image and the installed version name, then opens HomeActivity after
 * one second and closes itself. A Timer fires the switch, and onDestroy cancels it so nothing
 * launches once this screen is gone.
 */
package com.eltavel.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavel.MyApplication;
import com.eltavel.eltavel.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 闪屏界面
 */
public class SplashScreen extends Activity {
    private ImageView splash;
    private Timer timer;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // An RGBA_8888 window with dithering keeps gradients in the launch image smooth.
        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
        setContentView(R.layout.splashscreen);

        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            // The version name comes from the package info of the app's own package. A
            // NameNotFoundException is only printed, which leaves the version text as it is.
            info = MyApplication.getContext().getPackageManager().getPackageInfo(
                    MyApplication.getContext().getPackageName(), PackageManager.GET_CONFIGURATIONS);
            TextView versionNumber = (TextView) findViewById(R.id.versionNumber);
            versionNumber.setText("Version " + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        splash = (ImageView) findViewById(R.id.splash_logo);
        splash.setImageResource(R.drawable.launch_image3);
        splash.setScaleType(ImageView.ScaleType.CENTER_CROP);

        timer = new Timer();
        // Fires once on the Timer's background thread after 1000 ms. It starts HomeActivity and
        // finishes this screen so back does not return here.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Intent mainIntent = new Intent(MyApplication.getContext(), HomeActivity.class);
                SplashScreen.this.startActivity(mainIntent);
                SplashScreen.this.finish();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending launch when the screen is destroyed within the first second.
        timer.cancel();
        // Clears the background resource and asks for a collection so the launch image can be
        // released.
        splash.setBackgroundResource(0);
        System.gc();
    }
}
