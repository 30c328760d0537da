/*
 * Abstract activity base that runs a fixed setup sequence in onCreate and then registers the
 * activity with FinishActivityManager. The sequence is theme, bus subscription, layout,
 * ButterKnife binding, ARouter injection, initView, status bar, initData and refreshUI. A shared
 * RxBus subscription forwards each event map to an optional IRxEvent listener. Size and night
 * events then re-apply the theme and call refreshUI, and start-activity events open the gallery or
 * news-detail screen. Clicks pass through SingleClickAspect before an empty static body is
 * reached. The class also hides the soft keyboard on touch-down and applies pull-to-refresh
 * results.
 */
package com.eltavel.Base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.leo.click.SingleClickAspect;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.utils.nor.__KeyBoard;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavel.Common._rx;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.MVP.Home.GalleryActivity;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.MyApplication;
import com.eltavel.Utils.RxBus;
import com.eltavel.Utils.__Theme;
import com.eltavel.xcp.util.FinishActivityManager;
import com.eltavel.xcp.util.StatusBarUtil;
import com.eltavel.eltavel.R;

import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

public abstract class BaseActivity extends SwipeBackActivity implements View.OnClickListener {
    /**
     * Filled once by ajc$preClinit during class initialization and passed to every Factory.makeJP
     * call in onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Created in initBase; onDestroy unsubscribes it so later bus maps no longer reach a destroyed
     * activity.
     */
    protected Subscription _SubMode;
    protected RxBus rxBus;
    protected View statusBar;
    protected Unbinder unbinder;
    /**
     * Optional listener set through setRxEvent; it receives every bus map before the built-in
     * event switch runs.
     */
    protected IRxEvent event;
    /**
     * When false, dispatchTouchEvent skips the keyboard check and passes touches straight to
     * super.
     */
    protected boolean needInterceptDispatchTouchEvent = true;//是否需要拦截点击事件

    static {
        // Must run before any onClick call, because onClick reads ajc$tjp_0.
        ajc$preClinit();
    }

    //onClick 的切点信息
    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseActivity.java", BaseActivity.class);
        // The method signature given here mirrors public void onClick(View v), so the aspect sees
        // the same signature the Java method declares.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.Base.BaseActivity", "android.view.View", "v", "", "void"), 196);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception in setup is printed and the activity is finished without being added to
        // FinishActivityManager.
        try {
            // Applied before setContentView so the inflated layout resolves its attributes against
            // the chosen theme.
            __Theme.setTheme(this);
            // Sets rxBus and _SubMode before any layout exists.
            initBase();
            setContentView(getLayoutId());
            // Must follow setContentView, because ButterKnife looks up views in the content that
            // was just set.
            unbinder = ButterKnife.bind(this);
            // Fills ARouter-injected fields before initView and initData read them.
            if (ARouter.getInstance() != null) {
                ARouter.getInstance().inject(this);
            }
            initView();
            // Runs after initView, so a subclass override that calls setStatusBarRed or
            // setStatusBarDark runs once views are bound.
            setStatusBar();
            initData();
            refreshUI();
            //将每个Activity加入FinishActivityManager中
            FinishActivityManager.getManager().addActivity(this);
        } catch (Exception ex) {
            ex.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected abstract int getLayoutId();

    /**
     * Called after binding and router injection, before setStatusBar and initData.
     */
    public abstract void initView();

    /**
     * Called after initView and setStatusBar, before the first refreshUI.
     */
    public abstract void initData();

    /**
     * Called once at the end of onCreate, and again for each size or night bus event, with
     * MyApplication's refresh flag set true around the bus-triggered calls.
     */
    protected void refreshUI() {
    }

    protected void refreshUI(int i) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null when onCreate failed before binding, hence the check.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (_SubMode != null && !_SubMode.isUnsubscribed()) {
            _SubMode.unsubscribe();
        }
    }

    /**
     * 默认使用浅色状态栏，见 {@link #setStatusBarLigth()}
     */
    protected void setStatusBar() {
        // Below API 23 (Android 6.0) the status bar is left untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // The default applies the white color resource together with StatusBarUtil.setLightMode.
        setStatusBarLigth();
    }

    /**
     * 设置背景为红色、深色模式的状态栏
     */
    protected void setStatusBarRed() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//6.0以下不处理
            return;
        }
        // The color is applied first and the mode second, the same order as the other two
        // variants.
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.Fab_com));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * 设置背景为黑色、深色模式的状态栏
     */
    protected void setStatusBarDark() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.c_000000));
        StatusBarUtil.setDarkMode(this);
    }

    protected void setStatusBarLigth() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//6.0以下不处理
            return;
        }
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.c_ffffff));
        StatusBarUtil.setLightMode(this);
    }

    private void initBase() {
        // Shared singleton, so every activity and fragment base in this document subscribes to the
        // same stream of maps.
        rxBus = RxBus.getInstance();
        // The filter accepts every map, so each posted map reaches onNext.
        _SubMode = rxBus.toObserverable().filter(new Func1<Map, Boolean>() {
            @Override
            public Boolean call(Map map) {
                return true;//这里可以根据map值过滤
            }
        }).subscribe(new Subscriber<Map>() {
            @Override
            public void onCompleted() {
            }

            // Errors are dropped; after onError RxJava delivers nothing more, so the activity
            // silently stops receiving bus events.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Map map) {
                // The listener sees every map first, including maps that have no event key.
                if (event != null) {
                    event.onCall(map);
                }
                // A missing event key is read as 0; a value that is not an Integer throws
                // ClassCastException on the cast.
                int even = (Integer) (map.get("event") == null ? Integer.valueOf(0) : map.get("event"));
                switch (even) {
                    // RX_SIZE falls through to RX_NIGHT, so both events re-apply the theme and
                    // refresh.
                    case _rx.RX_SIZE://刷新通知
                    case _rx.RX_NIGHT://换肤通知
                        __Theme.setTheme(BaseActivity.this);//切换主题
                        // The flag is true only around this refreshUI call; if refreshUI throws,
                        // the reset below is skipped.
                        MyApplication.setIsRefresh(true);
                        refreshUI();
                        MyApplication.setIsRefresh(false);
                        break;
                    case _rx.RX_STARTACTIVITY://打开页面
                        // Missing activity or url keys become empty strings, so the checks below
                        // simply fail to match instead of throwing.
                        String ActivityName = map.get("activity") == null ? "" : map.get("activity").toString();
                        String URL = map.get("url") == null ? "" : map.get("url").toString();
                        // Matching is by substring, so any value containing the class name, for
                        // example a fully qualified name, opens the gallery with the url extra.
                        if (ActivityName.contains("GalleryActivity")) {//阅览图片
                            startActivity(new Intent(BaseActivity.this, GalleryActivity.class).putExtra("url", URL));
                        } else if (ActivityName.contains("NewsDetailActivity")) {//打开新闻详情
                            startActivity(NewsDetailActivity.buildStartIntent(URL));
                            // Passing zero for both animations suppresses the transition animation
                            // for the news-detail screen.
                            overridePendingTransition(0, 0);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Replaces any previous listener; passing null stops the forwarding in onNext.
     */
    protected void setRxEvent(IRxEvent event) {
        this.event = event;
    }

    //点击交由 SingleClickAspect 处理
    @Override
    public void onClick(View view) {
        try {
            // Builds a runtime join point with this activity as both this and target, and with the
            // view as the single argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // The aspect decides whether to proceed; when it does, the closure's run calls
            // onClick_aroundBody0 with the same activity, view and join point.
            SingleClickAspect.aspectOf().aroundJoinPoint(new BaseActivity$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets a checked Throwable from the advice escape unchanged, without wrapping
            // it and without declaring it.
            throw rethrow(thrown);
        }
    }

    /**
     * Reached only through BaseActivity$AjcClosure1.run; its body is empty.
     */
    static final void onClick_aroundBody0(BaseActivity activity, View view, JoinPoint joinPoint) {
    }

    /**
     * Erasure makes the cast a no-op at run time, so the original Throwable is thrown as is; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public View getContentView() {
        // Returns the android.R.id.content frame, which holds the layout set in onCreate.
        return getWindow().getDecorView().findViewById(android.R.id.content);
    }

    protected <T extends View> T findView(View view, int resId) {
        // The cast is unchecked: a wrong T fails with ClassCastException where the caller assigns
        // the result, and an absent id yields null.
        return (T) view.findViewById(resId);
    }

    public <T extends View> T findView(int resId) {
        return (T) findViewById(resId);
    }

    /**
     * 按下时若点击位置不在输入框内则隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!needInterceptDispatchTouchEvent) {
            return super.dispatchTouchEvent(ev);
        }
        // Only the down event is checked, so each gesture makes at most one hide attempt.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (__KeyBoard.isHideInput(v, ev)) {
                __KeyBoard.hideSoftInput(v);
            }
        }
        // The touch is always dispatched normally afterwards; hiding the keyboard never consumes
        // the event.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置是否拦截Touch事件。
     * 注意此处的拦截是只在当前Activity中
     *
     * @param needInterceptDispatchTouchEvent 设置为true是拦截Touch事件，false为不拦截
     */
    protected void setNeedInterceptDispatchTouchEvent(boolean needInterceptDispatchTouchEvent) {
        this.needInterceptDispatchTouchEvent = needInterceptDispatchTouchEvent;
    }

    /**
     * Mode 1 finishes a refresh and replaces the data, and mode 3 finishes a load-more and appends
     * the data. Modes 2 and 4 finish them as failed, and any other mode does nothing. A null or
     * empty list leaves the adapter unchanged. A null refreshLayout skips only the finish call,
     * unlike the fragment versions.
     */
    protected void setLoadDataResult(BaseQuickAdapter adapter, SmartRefreshLayout refreshLayout, List datas, int mode) {
        switch (mode) {
            case 1://下拉刷新成功
                if (refreshLayout != null)
                    refreshLayout.finishRefresh(true);
                if (datas != null && datas.size() > 0) {
                    // adapter must be non-null whenever datas is non-empty.
                    adapter.setNewData(datas);
                }
                break;
            case 2://下拉刷新失败
                if (refreshLayout != null)
                    refreshLayout.finishRefresh(false);
                break;
            case 3://上拉加载成功
                if (refreshLayout != null)
                    refreshLayout.finishLoadmore(true);
                if (datas != null && datas.size() > 0)
                    adapter.addData(datas);
                break;
            case 4://上拉加载失败
                if (refreshLayout != null)
                    refreshLayout.finishLoadmore(false);
                break;
            default:
                break;
        }
    }

    public Context getContext() {
        // Returns the application context rather than this activity, so the result carries no
        // activity theme or window.
        return super.getApplicationContext();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)// 點擊返回時直接finish
        {
            finish();
            // Returning false after finish reports the back key as unhandled, and super.onKeyDown
            // is skipped for it.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
