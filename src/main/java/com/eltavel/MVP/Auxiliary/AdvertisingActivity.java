/*
 * Shows the splash advertisement from a cached file and counts down before handing over to
 * HomeActivity. A java.util.Timer ticks once a second on its own thread, updates the skip label
 * through runOnUiThread, and calls finishs when the count reaches zero. The skip label also calls
 * finishs, and tapping the image opens HomeActivity with the ad's click URL. The timer thread and
 * the UI thread share cancelTimer, whose synchronized null check lets finishs launch HomeActivity
 * only once.
 */
package com.eltavel.MVP.Auxiliary;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.zeylibrary.utils.nor.__Check;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Common._c;
import com.eltavel.Data.DB.Dao_Advertising;
import com.eltavel.MVP.Home.HomeActivity;
import com.eltavel.Widget.webview.MyWebView;
import com.eltavel.eltavel.R;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 *  广告页
 */

public class AdvertisingActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_primary_advertising;
    }

    /**
     * Countdown in milliseconds. Example: ticks at 0 s, 1 s, 2 s and 3 s take it to 3000, 2000,
     * 1000 and 0, so the label reads 3, 2, 1, 0 and finishs runs about three seconds after
     * initData.
     */
    private int mTime = 4 * 1000;

    private ImageView advertising_bg;
    private TextView advertising_exit;
    private Dao_Advertising bean;

    @Override
    public void onCreate(Bundle persistentState, PersistableBundle outPersistentState) {
        super.onCreate(persistentState, outPersistentState);
        setSwipeBackEnable(false);
    }

    /**
     * cancelTimer sets this to null, which is how later calls know the countdown has already
     * stopped.
     */
    private Timer timer = new Timer();

    @Override
    public void initView() {
        advertising_bg = (ImageView) findViewById(R.id.advertising_bg);
        advertising_exit = (TextView) findViewById(R.id.advertising_exit);
    }

    @Override
    public void initData() {
        setSwipeBackEnable(false);
        bean = Dao_Advertising.find();
        File file = new File(_c.CACHE_ADVERTISINGPATH);
        // DiskCacheStrategy.NONE keeps Glide from caching the file on disk. If loading fails, as
        // when no ad file exists at the path, the xcplogo drawable is shown.
        Glide.with(this).load(file).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.xcplogo).into(advertising_bg);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mTime = mTime - 1000;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        advertising_exit.setText("跳过 : " + mTime / 1000 + "秒");
                    }
                });
                // This check runs on the timer thread, so finishs starts HomeActivity from there.
                if (mTime <= 0) {
                    finishs();
                }
            }
        }, 0, 1000);
        pullrefreshview = (SmartRefreshLayout) findView(R.id.pullrefreshview);
        detailWebView = (MyWebView) findView(R.id.webview);
        detailWebView.initView(getContentView(), pullrefreshview, statusBar);
        // Both views route to this activity's onClick below.
        advertising_bg.setOnClickListener(this);
        advertising_exit.setOnClickListener(this);
    }


    /**
     * 判断文件是否存在
     */
    public boolean fileIsExists(String strFile) {
        // A null path, or a SecurityException from the File calls, lands in the catch and also
        // yields false.
        try {
            File f = new File(strFile);
            if (!f.exists()) {

                return false;
            }

        } catch (Exception e) {

            return false;
        }

        return true;
    }

    /** Cancels the countdown; false when it was already cancelled. */
    private synchronized boolean cancelTimer() {
        // Synchronized because the timer thread (via finishs) and the UI thread (clicks,
        // onDestroy) can both reach here. Timer.cancel may be called from inside its own task.
        if (timer == null) {
            return false;
        }
        timer.cancel();
        timer = null;
        return true;
    }

    public void finishs() {
        // Only the call that cancels the countdown starts the home screen, so it starts once.
        if (!cancelTimer()) {
            return;
        }
        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        finish();
    }

    private MyWebView detailWebView;
    private SmartRefreshLayout pullrefreshview;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so a pending tick cannot start HomeActivity after this activity is
        // gone.
        cancelTimer();
        if (detailWebView != null) {
            detailWebView.onDestory();
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        super.onClick(view);
        //重写onclick方法已添加防抖动
        switch (view.getId()) {
            case R.id.advertising_bg:
                // bean comes from Dao_Advertising.find in initData.
                String clickUrl = bean.getClickUrl();
                // With a blank click URL the tap does nothing and the countdown keeps running.
                // Otherwise the timer is cancelled first so it cannot launch a second
                // HomeActivity, and HomeActivity gets tag 1 with the URL.
                if (__Check.notBlank(clickUrl)) {
                    cancelTimer();
                    advertising_exit.setVisibility(View.GONE);
                    advertising_bg.setVisibility(View.GONE);
                    startActivity(new Intent(AdvertisingActivity.this, HomeActivity.class)
                            .putExtra("tag",1)
                            .putExtra("url", clickUrl));
                    finish();
                }
                break;
            case R.id.advertising_exit:
                finishs();
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshUI() {
        super.refreshUI();
        // detailWebView is assigned in initData, so this relies on initData having run.
        detailWebView.reload();
    }
}
