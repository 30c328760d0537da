/*
 * Base screen that applies the theme, builds its layout in a fixed order, sizes a status-bar strip
 * and listens on the shared RxBus. onCreate runs these steps in order: the theme, the addFlags
 * hook, the bus subscription, setContentView with getLayout, the strip setup, findView1, initView2
 * and refreshUI. Each bus map goes first to any handler set with onRxBusCallEvent. It then either
 * re-themes the screen or opens a gallery or news-detail screen. The subscription is kept in
 * _SubMode and cancelled in onDestroy.
 */
package com.eltavel.MVP.Base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Display;
import com.umeng.analytics.MobclickAgent;
import com.eltavel.Data.Interfaces.IAction1;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.MVP.Home.GalleryActivity;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.MyApplication;
import com.eltavel.Utils.RxBus;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import java.util.Map;

import rx.Subscription;

/**
 * 类注释：  BaseActivity
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener{
    protected Subscription _SubMode;
    protected RxBus rxBus;/*消息传递机制*/
    protected View statusBar;/*标题栏颜色*/
    protected GestureDetector mGestureDetector;
    protected IRxEvent event;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception here is printed and swallowed, so a failing step skips the later ones
        // while the activity stays open.
        try {
            // Set before setContentView so the inflated views use the theme's attributes.
            __Theme.setTheme(this);/*主题切换*/
            addFlags();
            initBase();/*初始化--父类*/
            setContentView(getLayout());
            // Must follow setContentView because it looks up R.id.CstatusBar in the inflated
            // layout.
            initStatusBar();
            findView1();
            initView2();
            refreshUI();/*初始化标题颜色*/
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onPageEnd in onDestroy, both keyed by the running activity's name.
        MobclickAgent.onPageStart(__App.getRunningActivityName());
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    /**取消广播接收消息**/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MobclickAgent.onPageEnd(__App.getRunningActivityName());
        /*取消某个类--广播接收消息*/
        if(_SubMode != null) _SubMode.unsubscribe();
    }
    private void initBase() {/*初始化--父类*/
        rxBus = RxBus.getInstance();
        _SubMode = rxBus.toObserverable()
                .subscribe(new IAction1() {
                    @SuppressLint("NewApi")
                    @Override
                    public void call(Map map) {
                        super.call(map);
                        if(event != null)
                            event.onCall(map);
                        // eventStr is read only after super.call(map) has run.
                        switch (eventStr){
                            case "size":
                            case "night":/*字体改变、主题改变*/
                                __Theme.setTheme(BaseActivity.this);
                                // isRefresh is true only while refreshUI runs.
                                MyApplication.setIsRefresh(true);
                                refreshUI();
                                MyApplication.setIsRefresh(false);
                                break;
                            case "startActivity":
                                // Missing keys become empty strings, and an empty activity value
                                // matches neither branch, so nothing opens.
                                String StrActivity = map.get("activity") == null?"":map.get("activity").toString();
                                String Strurl = map.get("url") == null?"":map.get("url").toString();
                                // Substring match: any value containing GalleryActivity opens the
                                // gallery with the url extra.
                                if(StrActivity.contains("GalleryActivity"))
                                    startActivity(new Intent(BaseActivity.this,GalleryActivity.class).putExtra("url", Strurl));
                                else if(StrActivity.contains("NewsDetailActivity")) {
                                    startActivity(new Intent(BaseActivity.this,NewsDetailActivity.class)
                                        .putExtra("url", Strurl)
                                        .putExtra("label", map.get("label") == null?"":map.get("label").toString()));
                                    // Passing 0,0 turns off the transition animation for the
                                    // news-detail screen.
                                    overridePendingTransition(0,0);
                                }
                                break;
                        }
                    }
                });
    }
    /**
     * Empty hook called before setContentView so subclasses can add window flags.
     */
    public void addFlags(){
    }
    public void initStatusBar(){
        statusBar = findView(R.id.CstatusBar);
        // With a strip in the layout, API 16 and up gets translucent status and the strip takes
        // the status bar height, while lower versions hide the strip. Without a strip the
        // translucent flag is still added.
        if(statusBar != null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {// Android版本需要大于4.1
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                statusBar.getLayoutParams().height = __Display.getStatusHeight(BaseActivity.this);
            } else
                statusBar.setVisibility(View.GONE);
        }else{
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    /**
     * Only one handler is kept, and a later call replaces it.
     */
    protected void onRxBusCallEvent(IRxEvent event) {
        this.event = event;
    }
    protected abstract int getLayout();
    public abstract void findView1();
    public abstract void initView2();
    @Override
    public void onClick(View v) {
    }
    protected void refreshUI(){
        refreshUI(R.attr.skin_red);
    }
    protected void refreshUI(int statusColor){
        if(statusBar != null){/*状态颜色*/
            // The no-argument refreshUI passes R.attr.skin_red, and layouts without a strip are
            // left alone.
            __Theme.setBackgroundColor(statusColor,statusBar);}
    }
    public  View getDecorViewContent() {
        return (View)getWindow().getDecorView().findViewById(android.R.id.content);
    }
    public <T extends View> T findView(int viewId) {
        // Unchecked cast: a wrong T fails with ClassCastException at the caller.
        return (T)findViewById(viewId);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {/*针对左右滑动*/
        if (mGestureDetector != null) {
            // The detector's result is ignored, and the superclass still decides whether the event
            // is consumed.
            mGestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
