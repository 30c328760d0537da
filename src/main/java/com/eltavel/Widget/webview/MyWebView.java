/*
 * Hosts app web pages in an X5 WebView with a JS bridge, turns page-load callbacks into loading,
 * error and content states, and routes page links and bridge calls to native screens. Load events
 * from the WebViewClient and the progress callback all funnel into onLoadStatus, which runs on the
 * main thread, updates loadStatus, arms or cancels a 30-second timeout and drives the IEvent that
 * initView builds over the host layout's tip, loading and video views. A three-argument initView
 * must run before any page load, because onLoadStatus calls event without a null check. Bridge
 * messages named by setJSHanlders reach onJSCall, which switches on the event name and passes
 * unknown names to the registered handler. onDestory is the teardown path and leaves the view
 * unusable.
 */
package com.eltavel.Widget.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.nor.__Resource;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.example.zeylibrary.libs.pulltorefresh.PtrClassicFrameLayout;
import com.example.zeylibrary.libs.pulltorefresh.PtrFrameLayout;
import com.example.zeylibrary.libs.pulltorefresh.PtrHandler;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.eltavel.Common._c;
import com.eltavel.Data.Interfaces.IRegisterHandler;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.jsbridge.BridgeHandler;
import com.eltavel.Library.jsbridge.BridgeWebView;
import com.eltavel.Library.jsbridge.BridgeWebViewClient;
import com.eltavel.Library.jsbridge.CallBackFunction;
import com.eltavel.Library.jsbridge.DefaultHandler;
import com.eltavel.Library.picture.config.PictureMimeType;
import com.eltavel.MVP.Auxiliary.PersonActivity;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.Dto_Topic;
import com.eltavel.MVP.Dtos.PhotoBean;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Home.Brand_InformationActivity;
import com.eltavel.MVP.Home.GalleryActivity;
import com.eltavel.MVP.Home.HomeActivity;
import com.eltavel.MVP.Home.NEvaluatingActivity;
import com.eltavel.MVP.Home.NVideoActivity;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.MVP.Home.PostMessageActivity;
import com.eltavel.MVP.Home.SelectMediaActivity;
import com.eltavel.MVP.Home.TouchProActivity;
import com.eltavel.MVP.Home.TribeDetailActivity;
import com.eltavel.MVP.Home.TribeEnrollmentActivity;
import com.eltavel.MVP.PopFragment.CustomPopWindow;
import com.eltavel.MVP.Users.LoginActivity;
import com.eltavel.MyApplication;
import com.eltavel.Utils.RxBus;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.baseview.CLinearLayout;
import com.eltavel.xcp.bean.SerializableMap;
import com.eltavel.xcp.net.PayNetUtils;
import com.eltavel.xcp.ui.activity.GiftListActivity;
import com.eltavel.xcp.util.FinishActivityManager;
import com.eltavel.xcp.util.RewardToast;
import com.eltavel.xcp.util.TranscUtils;
import com.eltavel.eltavel.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The context must be an Activity: getActivity, the file choosers and several bridge cases cast
 * getContext() to Activity.
 */
public class MyWebView extends BridgeWebView{

    /**
     * Confirm popup built by the toAppConfirm bridge call; an older one is dismissed before it is
     * replaced, and onDestory and toLoginApp dismiss it.
     */
    CustomPopWindow popConfirm;

    private View xCustomView;      //视屏view
    private IX5WebChromeClient.CustomViewCallback xCustomViewCallback;  //视频回调
    private IEvent event;         //事件处理
    /**
     * Optional detector set by setGestureDetector; onTouchEvent feeds it every event before the
     * WebView handles it.
     */
    private GestureDetector mGD;
    private TextView webTips;
    private View webTipsImg;
    private ProgressBar loadWaitView;
    private SmartRefreshLayout srl;
    /**
     * Request code offered to hosts; the choosers below start their picker with
     * _c.REQUEST_UPLOAD_CODE.
     */
    public static final int FILE_CHOOSER_RESULT_CODE = 9;
    /**
     * The three TYPE_ values are the states stored in loadStatus and the arguments to
     * onLoadStatus; any other value falls into its error branch.
     */
    public static final int TYPE_SHOWSTART = 0;
    public static final int TYPE_SHOWSUCCEED = 1;
    public static final int TYPE_SHOWERROR = 2;

    /**
     * Starts at -1, matching no state, so the first progress callback can still report success
     * before any page start is seen.
     */
    private int loadStatus = -1;   //状态 0:开始 1:正确加载  2:错误加载
    /**
     * Percent at which onProgressChanged declares the page loaded without waiting for
     * onPageFinished.
     */
    private int bottleneckProgress = 90; //加载进度瓶颈

    /*缓存属性*/
    private String currUrl = "";     //当前url
    /**
     * Pending 30-second timeout from onDelaySubscriberErrorListener; null or unsubscribed when no
     * timeout is armed.
     */
    private Subscriber delaySubscriber = null;     //定时器
    /**
     * Waiting popup and its delay subscriber are only dismissed and cancelled in this class, by
     * onDestory and the toLoginApp bridge call.
     */
    private CustomPopWindow popWaitting;
    private Subscriber<CustomPopWindow> waitDelaySubscriber = null;

    /**
     * Told the URL each time onRefreshListener reloads an http or https page.
     */
    private OnRefreshDataListener refreshDataListener;//数据刷新接口

    /**
     * Shared across calls of shouldOverrideUrlLoading; set when a URL matches a news-detail
     * pattern and reset to false on every path that consumes it.
     */
    private boolean isMatch = false;
    private boolean isMatchNew = false;
    private boolean isLocal = false;    //为true时不显示加载和错误提示
    /**
     * When true, news-detail links always open a new NewsDetailActivity, even from inside one.
     */
    private boolean openNew = false;

    public interface OnRefreshDataListener {
        void onRefresh(String url);
    }

    public MyWebView(Context context) {
        this(context, null);
    }


    @SuppressLint("SetJavaScriptEnabled")
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        setBackgroundColor(Color.TRANSPARENT);//背景色
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setVerticalScrollbarOverlay(false);
        setHorizontalScrollbarOverlay(false);
        setHorizontalScrollBarEnabled(false);
        setDefaultHandler(new DefaultHandler());//jsbridge
        setWebViewClient(getBridgeWebViewClient());
        getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);//排序级别
        getSettings().setBlockNetworkImage(true);//把图片加载放在最后来加载渲染
        getSettings().setJavaScriptEnabled(true);// 设置支持js功能
        getSettings().setDomStorageEnabled(false);// 关闭DOM存储
        getSettings().setDefaultTextEncodingName("UTF-8");// 设置编码格式
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//缓存模式
        getSettings().setSupportZoom(false);//设置不可以缩放
        getSettings().setAllowFileAccess(true);//设置可以访问文件
        getSettings().setPluginState(WebSettings.PluginState.ON);
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        getSettings().setUserAgentString(Tools.getUserAgent());
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        IX5WebViewExtension extension = getX5WebViewExtension();
        if (extension != null) {
            extension.setScrollBarFadingEnabled(false);//滚动条不渐隐
        }
        addJavascriptInterface(this, "android"); //允许js调用安卓方法
    }

    //js 调用android方法
    @JavascriptInterface
    public void checkMethod(boolean isLogin) {
        // Pages report the login check through this method; a false result closes the hosting
        // activity, and a true one does nothing.
        if (!isLogin) {
            getActivity().finish();
        }
    }


    /**
     * No SmartRefreshLayout and no status bar: pull-to-refresh is off, and the full-screen video
     * mode has no bar to hide.
     */
    public void initView(View view)
    {
        initView(view,null,null);
    }

    public void initView(View view,SmartRefreshLayout srl)
    {
        initView(view,srl,null);
    }

    private PtrFrameLayout ptr;     //旧版下拉刷新
    private boolean ptrRefreshing;

    /**
     * As initView(view, srl), with the older pull-to-refresh frame in place of SmartRefreshLayout.
     */
    public void initView(View view, PtrClassicFrameLayout ptr) {
        // The cast picks the SmartRefreshLayout overload. The IEvent built there reads the ptr
        // field when it is called, not when it is built, so assigning the field afterwards still
        // connects refreshComplete and isRefreshing to this frame.
        initView(view, (SmartRefreshLayout) null, null);
        this.ptr = ptr;
        if (ptr != null) {
            ptr.setPtrHandler(new PtrHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // Marked before reloading so the coming start event leaves the loading view
                    // hidden while the frame shows its own indicator.
                    ptrRefreshing = true;
                    onRefreshListener();
                }
            });
        }
    }


    public xWebChromeClient getXwebchromeclient(){
        return xwebchromeclient;
    }
    private xWebChromeClient xwebchromeclient;
    /**
     * Builds the chrome client, wires the tap-to-retry tip and the refresh callbacks, and creates
     * the IEvent that every load state goes through. The layout passed in must contain webTips,
     * webTipsImg, webTipsContent and webVideo. webTips is used without a null check, so it must
     * exist.
     */
    public void initView(View view,SmartRefreshLayout srl,View statusBar) {
        xwebchromeclient = new xWebChromeClient(statusBar);
        webTips = view.findViewById(R.id.webTips);
        webTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefreshListener();
            }
        });
        webTipsImg = view.findViewById(R.id.webTipsImg);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setWebChromeClient(xwebchromeclient);
        if (srl!=null) {
            this.srl = srl;
            srl.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    onRefreshListener();
                }
            });
        }
        // The anonymous IEvent keeps srl as the argument given here but reads the ptr field and
        // isLocal on every call, so later setters take effect.
        event = new IEvent() {
            @Override
            public TextView getWebTips() {
                return webTips;
            }

            @Override
            public View getWebTipsImg() {
                return webTipsImg;
            }

            @Override
            public View getLoadView() {
                return view.findViewById(R.id.webTipsContent);
            }

            @Override
            public View getRefreshListView() {
                return srl;
            }

            @Override
            public FrameLayout getVideoView() {
                return view.findViewById(R.id.webVideo);
            }

            @Override
            public void refreshComplete() {
                if (srl != null) {
                    srl.finishRefresh();
                }
                if (ptr != null) {
                    ptrRefreshing = false;
                    ptr.refreshComplete();
                }
            }

            // SmartRefreshLayout reports its own state; otherwise the flag set by the older
            // frame's handler is used. It is false when neither is present.
            @Override
            public boolean isRefreshing() {
                if (srl != null) {
                    return srl.isRefreshing();
                }
                return ptrRefreshing;
            }

            @Override
            public void onShowLoad() {
                if (getLoadView() != null) {
                    getLoadView().setVisibility(isLocal ? View.GONE:View.VISIBLE);
                }
                if (getWebTips() != null) {
                    getWebTips().setVisibility(View.GONE);
                }
                if (getWebTipsImg() != null) {
                    getWebTipsImg().setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorOrOutTimeLoad() {
                refreshComplete();
                if (getLoadView() != null) {
                    getLoadView().setVisibility(View.GONE);
                }
                setVisibility(View.GONE);
                if (getWebTips() != null) {
                    getWebTips().setVisibility(isLocal ? View.GONE: View.VISIBLE);
                }
                if (getWebTipsImg() != null) {
                    getWebTipsImg().setVisibility(isLocal ? View.GONE: View.VISIBLE);
                }
            }

            @Override
            public void onCompleteLoad() {
                refreshComplete();
                if (getLoadView() != null) {
                    getLoadView().setVisibility(View.GONE);
                }
                if (getWebTips() != null) {
                    getWebTips().setVisibility(View.GONE);
                }
                if (getWebTipsImg() != null) {
                    getWebTipsImg().setVisibility(View.GONE);
                }
                setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * @function:获取设置WebViewClient
     */
    private BridgeWebViewClient getBridgeWebViewClient() {
        // Wraps the bridge client so its own URL handling still runs through the super calls; the
        // overrides add load-state reporting and native routing of links.
        return new BridgeWebViewClient(this) {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only these connection, lookup, I/O, file and unknown failures count as load
                // errors; any other code leaves the load state unchanged.
                if (errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT || errorCode == ERROR_PROXY_AUTHENTICATION ||
                        errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_IO || errorCode == ERROR_FILE_NOT_FOUND ||
                        errorCode == ERROR_UNKNOWN) {
                    onLoadStatus(2);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                onLoadStatus(0);
            }

            //页面加载完成事件
            @Override
            public void onPageFinished(WebView view, String url) {
                // Undoes the image blocking set in init now that the page structure has loaded.
                getSettings().setBlockNetworkImage(false);
                if (!getSettings().getLoadsImagesAutomatically()) {
                    getSettings().setLoadsImagesAutomatically(true);//最后加载rul中的图片
                }
                super.onPageFinished(view, url);
                // Any URL containing "/changce/" is scrolled down by one pixel once it loads.
                if (__Check.isMatches(url, "(.*)/changce/")) {
                    view.scrollTo(0, 1);
                }
                // Inside NewsDetailActivity, that activity is sent event 2048 with the finished
                // URL on its class-name RxBus channel before the success state is set.
                if (__Check.isMatches(__App.getRunningActivityName(), "(.*)NewsDetailActivity")) {
                    Map map = new HashMap();
                    map.put("event", 2048);
                    map.put("url", url);
                    RxBus.sendRx(NewsDetailActivity.class.toString(), map);

                }
                onLoadStatus(1);
            }

            //拦截网页跳转
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if(__Check.isMatches(url,"yy://(.*)")||
                    //图片放大界面直接返回
                    __Check.isMatches(__App.getRunningActivityName(), "(.*)GalleryActivity")){
                return super.shouldOverrideUrlLoading(view, url);
            }else if(url.contains("/photo/gallery/")){
                //图片地址链接,直接打开图片放大界面
                getContext().startActivity(new Intent(getContext(),GalleryActivity.class)
                        .putExtra("url",url));
                return true;
            }else if(__Check.isMatches(url, "(.*)/activity/ballot/(.*)")){//跳转到新闻详情界面
                // Ballot pages need a login. Signed-in users get NewsDetailActivity, except inside
                // ExerciseActivity, where the page loads in place. Signed-out users are sent to
                // LoginActivity and the link is not loaded.
                if (ServiceI_User.Service_User.isLogin()) {
                    if (__Check.isMatches(__App.getRunningActivityName(), "(.*)ExerciseActivity")) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    getContext().startActivity(new Intent(getContext(), NewsDetailActivity.class).putExtra("url", url));
                    return true;
                } else {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return true;
                }
            } else if (__Check.isMatches(url, "(.*)bilibili.com/video/(.*)")) {//跳转到新闻详情界面
                // Only the mobile host of the video-site pattern opens NewsDetailActivity, again
                // except inside ExerciseActivity. Other hosts of that pattern go to the bridge
                // client.
                if (__Check.isMatches(url, "(.*)m.bilibili.com/video/(.*)")) {
                    if (__Check.isMatches(__App.getRunningActivityName(), "(.*)ExerciseActivity")) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    getContext().startActivity(new Intent(getContext(), NewsDetailActivity.class).putExtra("url", url));
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            } else {
                // Patterns come from the newdetialActivity string-array resource, and the first
                // one that matches ends the scan.
                String[] url_newdetail = MyApplication.getRs().getStringArray(R.array.newdetialActivity);//从资源取匹配规则
                for (String mUrl : url_newdetail) {
                    if (__Check.isMatches(url, mUrl)) {
                        isMatch = true;
                        break;
                    }
                }
                if (isMatch) {
                    // From any other screen, or with openNew set, a matching link opens a new
                    // NewsDetailActivity. Inside a NewsDetailActivity with openNew false, it posts
                    // EVENT_REFRESH with the URL on RxBus, so the open screen handles it and no
                    // new screen starts.
                    if (openNew || !(getContext() instanceof NewsDetailActivity)) {
                        getContext().startActivity(NewsDetailActivity.buildStartIntent(url));
                        isMatch = false;
                        return true;
                    }
                    Map map = new HashMap();
                    map.put("event", NewsDetailActivity.EVENT_REFRESH);
                    map.put("url", url);
                    RxBus.sendRx(map);
                    isMatch = isMatchNew = false;
                    return true;
                }

                if (__Check.isMatches(url, "(.*)/tribe/\\d+.html(.*)")) {
                    getContext().startActivity(new Intent(getContext(), TribeDetailActivity.class).
                            putExtra("tribeId", __Check.getGroup(url,
                                    "tribe/(\\d+).html",
                                    1)));
                    isMatch = false;
                    return true;
                }
                // Every other link loads in this view, through the overridden loadUrl so currUrl
                // follows it, and true stops the default navigation.
                view.loadUrl(url);
                return true;
            }
        }
    };
    }

    /**
     * The switch reads the captured type; the emitted integer is the same value. Start records
     * state 0, shows the loading view unless a pull-refresh is running, and re-arms the timeout.
     * Success applies only if the last state is not an error; after an error it dispatches the
     * error again. Any other value cancels the timeout and shows the error tips. Example: the
     * timeout fires (2), then progress reaches 100, and the page stays in error.
     */
    private void onLoadStatus(int type) {
        Observable.just(type).observeOn(AndroidSchedulers.mainThread()).//线程切换
                subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                switch (type) {
                    case TYPE_SHOWSTART:
                        loadStatus = type;
                        if (!event.isRefreshing()) {
                            event.onShowLoad();
                        }
                        //超时定时器
                        onDelaySubscriberErrorListener();
                        break;
                    case TYPE_SHOWSUCCEED:
                        if (loadStatus != TYPE_SHOWERROR) {
                            clearDelaySubscriberError();
                            loadStatus = type;
                            event.onCompleteLoad();
                        } else {
                            onLoadStatus(TYPE_SHOWERROR);
                        }
                        break;
                    default:
                        clearDelaySubscriberError();
                        loadStatus = type;
                        event.onErrorOrOutTimeLoad();
                        break;
                }
            }
        });
    }

    /**
     * Safe to call repeatedly; it leaves delaySubscriber null so the next arm starts clean.
     */
    public void clearDelaySubscriberError() {
        if (delaySubscriber != null && !delaySubscriber.isUnsubscribed())
            delaySubscriber.unsubscribe();
        delaySubscriber = null;
    }


    /**
     * @function: 超时判断
     */
    public void onDelaySubscriberErrorListener() {
        // Cancelling first keeps only one timer alive, so each page start restarts the full 30
        // seconds. If success or error clears the subscriber before the delay ends, no timeout
        // state is ever sent.
        clearDelaySubscriberError();
        Observable.just(TYPE_SHOWERROR).delay(30, TimeUnit.SECONDS).//延时30秒
                subscribe(delaySubscriber = new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                // Runs after the one emitted value, so a fired timer also leaves delaySubscriber
                // null.
                clearDelaySubscriberError();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Integer o) {
                onLoadStatus(o);
            }
        });
    }

    //反射调用父类的onResume方法
    public void resume() {
        // getMethod finds public methods, inherited ones included, on the direct superclass of the
        // runtime class. The null argument array means onResume gets no arguments. Reflection
        // failures are only logged.
        try {
            Method method = this.getClass().getSuperclass().getMethod("onResume");
            if (method != null) {
                method.invoke(this, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //暂停后再反射调用父类的onPause方法并重新加载
    public void pause() {
        // The page is paused through the direct call and again through reflection, then reloaded.
        // A failure in the reflective call skips the reload, and that failure is only logged.
        super.onPause();
        try {
            Method method = this.getClass().getSuperclass().getMethod("onPause");
            if (method != null) {
                method.invoke(this, null);
            }
            reload();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String tablabel = "";  //所在标签页的名称

    /**
     * Names the tab that shows this page; each loadWeb is then reported under that name.
     */
    public void setTablabel(String tablabel) {
        // Null is stored as "", so loadWeb always reports a non-null label.
        this.tablabel = tablabel == null ? "" : tablabel;
    }

    public void loadWeb(String url) {
        // Goes through the overridden loadUrl, so currUrl is updated before the tab label is
        // reported.
        loadUrl(url);
        Tools.UM_Dplus(tablabel, null);
    }

    //所在界面的 onPause/onResume/onDestroy
    public void onCPause() {
        pause();
    }

    public void onCResume() {
        resume();
    }

    public void onCDestroy() {
        onDestory();
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public void setOpenNew(boolean openNew) {
        this.openNew = openNew;
    }

    /**********************
     * 处理事件接口
     **********************/
    public interface IEvent {
        TextView getWebTips();

        View getWebTipsImg();

        View getLoadView();

        View getRefreshListView();

        FrameLayout getVideoView();

        void refreshComplete();

        boolean isRefreshing();

        void onShowLoad();

        void onErrorOrOutTimeLoad();

        void onCompleteLoad();
    }

    /**********************
     * 视屏处理
     **********************/
    public class xWebChromeClient extends WebChromeClient {

        /**
         * Pending page file requests, older and newer callback forms. They are public so code
         * outside this class can hand over the chosen file.
         */
        public ValueCallback<Uri> mUploadMessage;
        public ValueCallback<Uri[]> mUploadCallbackAboveL;
        /**
         * Optional view hidden while a video is full screen and shown again afterwards.
         */
        private View statusBar;
        public xWebChromeClient(View statusBar){
            this.statusBar = statusBar;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // With a connection and no error state, progress 90 or more reports success. Example:
            // progress 85 does nothing, and 90 and then 100 each call onLoadStatus(1), which is
            // harmless because onCompleteLoad only sets visibilities.
            if (__Check.isConnection() && loadStatus != TYPE_SHOWERROR && newProgress >= bottleneckProgress) {
                onLoadStatus(MyWebView.TYPE_SHOWSUCCEED);
            }
        }


        @Override
        public boolean onJsConfirm(WebView arg0, String arg1, String arg2, final JsResult arg3) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // The OK button confirms and the cancel button cancels the page's confirm call.
            // Returning true tells the engine the dialog is handled natively.
            builder.setTitle("对话框").setMessage(arg2).setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            arg3.confirm();
                        }
                    }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    arg3.cancel();
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    arg3.cancel();
                }
            });
            // Consuming every key keeps back and other keys from closing the dialog, so the page
            // gets an answer only from a button or a cancel.
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });
            builder.create().show();
            return true;
        }

        //播放网络视频时全屏会被调用的方法
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // Full screen mode is entered before the checks. If a custom view is already showing,
            // the new one is dismissed at once through its callback and the existing one stays.
            full(true);
            try {
                setVisibility(View.GONE);//如果一个视图不想显示，也不想占用空间
                if (xCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                // The video view goes into the layout's webVideo frame, and the callback is kept
                // so onHideCustomView can end the session.
                event.getVideoView().addView(view);
                xCustomView = view;
                xCustomViewCallback = callback;
                event.getVideoView().setVisibility(View.VISIBLE);
                setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //视频播放退出全屏会被调用的
        @Override
        public void onHideCustomView() {
            // Returns to portrait and restores the status bar even when no custom view is present,
            // and only then checks for one.
            full(false);
            try {
                if (xCustomView == null)
                    return;
                xCustomView.setVisibility(View.GONE);
                event.getVideoView().removeView(xCustomView);
                xCustomView = null;
                event.getVideoView().setVisibility(View.GONE);
                xCustomViewCallback.onCustomViewHidden();
                setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Entering sets FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS, forces landscape and hides
         * statusBar. Leaving clears both flags and forces portrait, whatever orientation was in
         * use before. Errors, such as a non-Activity context, are only logged.
         */
        private void full(boolean enable) {
            try {
                if (enable) {
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    lp.flags |= (WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getActivity().getWindow().setAttributes(lp);
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    if (statusBar != null) {
                        statusBar.setVisibility(GONE);
                    }
                } else {
                    WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                    attrs.flags &= ~(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getActivity().getWindow().setAttributes(attrs);
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    if (statusBar != null) {
                        statusBar.setVisibility(VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            System.out.println("openFileChooser: acceptType:  " + acceptType + "    captureType:  "+ capture);
            // Any earlier request still waiting is answered with null before it is replaced, so
            // the page is not left waiting forever.
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadMsg;
            Intent intent = new Intent(getContext(), SelectMediaActivity.class);
            Bundle bundle = new Bundle();
            // The picker is set to one image, with preview on; the result comes back to the
            // activity under _c.REQUEST_UPLOAD_CODE.
            bundle.putInt("KEY_SHOW_TYPE", 0);
            bundle.putInt("KEY_SLECTION_MODE", 1);
            bundle.putInt("KEY_MAX_SELECT_NUM", 1);
            bundle.putBoolean("KEY_PREIVEW", true);
            bundle.putInt("KEY_SHOW_MIMETYPE", PictureMimeType.ofImage());
            intent.putExtras(bundle);
            ((Activity) getContext()).startActivityForResult(intent, _c.REQUEST_UPLOAD_CODE);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Reads the first accept type for logging, so the page must send at least one accept
            // type or this line throws.
            System.out.println("openFileChooser: acceptType:  " + fileChooserParams.getAcceptTypes()[0]);
            // Pending requests of both callback forms are answered with null, then the newer form
            // is stored. Returning true tells the engine the request has been taken over.
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
            }
            mUploadCallbackAboveL = filePathCallback;
            Intent intent = new Intent(getContext(), SelectMediaActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_SHOW_TYPE", 0);
            bundle.putInt("KEY_SLECTION_MODE", 1);
            bundle.putInt("KEY_MAX_SELECT_NUM", 1);
            bundle.putBoolean("KEY_PREIVEW", true);
            bundle.putInt("KEY_SHOW_MIMETYPE", PictureMimeType.ofImage());
            intent.putExtras(bundle);
            ((Activity) getContext()).startActivityForResult(intent, _c.REQUEST_UPLOAD_CODE);
            return true;
        }
    }

    /**
     * Tears down in order: clients detached, popups dismissed, timers cancelled, page blanked and
     * stopped, caches and history cleared, and the view destroyed. Any exception along the way
     * stops the rest and is only logged.
     */
    public void onDestory() {
        try {
            setWebViewClient(null);
            setWebChromeClient(null);
            if (popConfirm != null) {
                popConfirm.dismiss();
            }
            if (popWaitting != null) {
                popWaitting.dismiss();
            }
            if (delaySubscriber != null && !delaySubscriber.isUnsubscribed()) {
                delaySubscriber.unsubscribe();
            }
            if (waitDelaySubscriber != null && !waitDelaySubscriber.isUnsubscribed()) {
                waitDelaySubscriber.unsubscribe();
            }
            loadUrl("about:blank");
            stopLoading();
            clearCache(true);
            clearHistory();
            clearFormData();
            clearView();
            removeAllViews();
            ((ViewGroup) getParent()).removeAllViews();
            destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //刷新
    public void onRefreshListener() {
        // Only http and https pages are reloaded: the tips are hidden, the current load is
        // stopped, the page reloads and the listener is told. Any other currUrl, including the
        // initial "", only enters the start state, which shows the loader and arms the 30-second
        // timer, so the error tips come back after 30 seconds.
        if (getCurrUrl().startsWith("http://") || getCurrUrl().startsWith("https://")) {
            if (event != null) {
                event.getWebTips().setVisibility(View.GONE);
                event.getWebTipsImg().setVisibility(View.GONE);
            }
            stopLoading();
            loadUrl(getCurrUrl());
            if (refreshDataListener != null) {
                refreshDataListener.onRefresh(getCurrUrl());
            }
        } else {
            onLoadStatus(TYPE_SHOWSTART);
        }
    }


    public void setOnRefreshDataListener(OnRefreshDataListener onRefreshListener) {
        this.refreshDataListener = onRefreshListener;
    }

    @Override
    public void loadUrl(String url) {
        // currUrl is recorded first so a refresh can find the address; setCurrUrl ignores
        // javascript: calls, so bridge and confirm callbacks never replace it.
        setCurrUrl(url);
        super.loadUrl(url);
    }

    @Override
    public void reload() {
        super.reload();
    }

    /*按下时先下移1像素再滚回原位置*/
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // On each touch-down the view scrolls one pixel down and straight back, so the net scroll
        // position is unchanged before the gesture is handled.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int scrollY = getScrollY();
            scrollTo(getScrollX(), this.getScrollY() + 1);
            scrollTo(getScrollX(), scrollY);
        }

        if (mGD != null) {
            mGD.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    public void setGestureDetector(GestureDetector mGD) {
        this.mGD = mGD;
    }

    /**
     * 获取当前界面的Activity对象
     *
     * @return activity
     */
    public Activity getActivity() {
        return (Activity) getContext();
    }

    public String getCurrUrl() {
        return currUrl;
    }

    public void setCurrUrl(String currUrl) {
        // Blank values and "javascript:" URLs are ignored, so currUrl always holds the last real
        // page address.
        if (__Check.notBlank(currUrl)) {
            if (!currUrl.startsWith("javascript:")) {
                this.currUrl = currUrl;
            }
        }
    }

    public boolean isTop() {
        return getScrollY() == 0;
    }

    public boolean isBottom() {
        // Content height is scaled to screen pixels. Example: contentHeight 1000 at scale 2 gives
        // 2000; with height 800 and scrollY 1200, 2000 − 2000 = 0 < 1, so this is the bottom.
        return getContentHeight() * getScale() - (getHeight() + getScrollY()) < 1;
    }

    /**
     * Only runs when MyApplication.isRefresh() is true. The current agent string must contain
     * "_size": everything from that marker on is replaced by the theme agent and ";", and the page
     * reloads to apply it.
     */
    public void setUserAgents() {
        if (MyApplication.isRefresh()) {
            String userAgent = getSettings().getUserAgentString();
            // With no "_size" marker indexOf gives -1, and substring(0, -1) throws.
            int i = userAgent.indexOf("_size");
            String before = userAgent.substring(0, i);

            getSettings().setUserAgentString(before + __Theme.getToggleThemeUserAgent() + ";");
            reload();
        }
    }


    //JSClient
    public void setJSHanlders(final IRegisterHandler.ISimpleRegisterHandler handler) {
        // No next handler, so closeAppWindow falls back to finishing the activity.
        setJSHanlders(handler, null);
    }

    //JSClient
    public void setJSHanlders(final IRegisterHandler.ISimpleRegisterHandler handler, final IRegisterHandler.ISimpleRegisterHandler nextHandler) {


        // Six bridge names are registered. Only "onJSCall" goes through the event switch below;
        // the other five go straight to the matching handler method.
        registerHandler("onJSCall", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                onJSCall(handler, data, function, nextHandler);
            }
        });
        registerHandler("onCmtLoaded", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                handler.onCmtLoaded(data, function);
            }
        });
        registerHandler("onReplyCmt", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                handler.onReplyCmt(data, function);
            }
        });
        registerHandler("onUpLoadImageStart", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                handler.onUpLoadImageStart(data, function);
            }
        });
        registerHandler("onAddZan", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                handler.onAddZan(data, function);
            }
        });
        registerHandler("selectBestAnswer", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                handler.selectBestAnswer(data, function);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void onJSCall(IRegisterHandler.ISimpleRegisterHandler handler,  String json, CallBackFunction function) {
        onJSCall(handler,json,function,null);
    }

    @SuppressWarnings("unchecked")
    private void onJSCall(IRegisterHandler.ISimpleRegisterHandler handler, String json, CallBackFunction function, IRegisterHandler.ISimpleRegisterHandler nextHandler) {

        // The handler extracts the event name from the JSON. Cases that read handler.dataMap
        // expect getEvet to have filled it from this message. Names not listed fall to the default
        // and reach handler.onJSCall.
        switch (handler.getEvet(json)) {
            case "tribeArtSignUp":
                /*部落文章报名*/
                String tribeArtId = __Type2.json2JsonNode(json, "data", "tribeArtId").asText();
                String tribeId = __Type2.json2JsonNode(json, "data", "tribeId").asText();
                String type = __Type2.json2JsonNode(json, "data", "type").asText();
                // The login-check helper starts TribeEnrollmentActivity with the article id, tribe
                // id and type.
                ServiceI_User.Service_User.startActvity_CheckUserLoginStatus(getActivity(),
                        new Intent(getContext(), TribeEnrollmentActivity.class)
                                .putExtra("tribeArtId",tribeArtId).putExtra("tribeId",tribeId)
                                .putExtra("type",type));
                break;
            case "pkSide":
                break;
            case "openWebFrame":
                break;
            case "toUserCoreSignin":
                TranscUtils.startSignInActivity();
                break;
            case "openLocalPage":
                // Unlike most cases, path, params and title are read from the top level of the
                // message, not from "data"; params is passed on as raw JSON text.
                String path = __Type2.json2JsonNode(json, "path").asText();
                String params = __Type2.json2JsonNode(json, "params").toString();
                String title = __Type2.json2JsonNode(json, "title").asText();
                Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                intent.putExtra("url", path).putExtra("title", title).putExtra("customParam", params);

                getContext().startActivity(intent);
                break;
            case "toQuestionNewsList":
                Map map = new HashMap<>();
                // HomeActivity is sent RX_HOME_TAB with tab 2 over RxBus, and this screen closes.
                map.put("event", HomeActivity.RX_HOME_TAB);
                map.put("tab", 2);
                RxBus.sendRx(map);
                getActivity().finish();
                break;
            case "toTouTiaoList":
                Map map1 = new HashMap<>();
                map1.put("event", HomeActivity.RX_HOME_TAB);
                map1.put("tab", 0);
                RxBus.sendRx(map1);
                // Tab 0 is selected and the open news-detail and gift-list screens are closed
                // through FinishActivityManager; this screen is not finished directly.
                FinishActivityManager.getManager().finishActivity(NewsDetailActivity.class);
                FinishActivityManager.getManager().finishActivity(GiftListActivity.class);
                break;
            case "goChannelList":
                String url_goChannelList = __Type2.json2JsonNode(json, "data", "getDataUrl").asText();

                String typeChannel = __Type2.json2JsonNode(json, "data", "type").asText();
                String nameToChannel = __Type2.json2JsonNode(json, "data", "name").asText();
                // path and longTestId may be missing, and then default to "".
                String pathToChannel = __Type2.json2JsonNode(json, "data", "path") != null ? __Type2.json2JsonNode(json, "data", "path").asText() : "";
                String longTestId = __Type2.json2JsonNode(json, "data", "longTestId") != null ? __Type2.json2JsonNode(json, "data", "longTestId").asText() : "";

                Intent intentNa = new Intent();
                intentNa.putExtra("name", nameToChannel);
                intentNa.putExtra("url", url_goChannelList);
                intentNa.putExtra("path", pathToChannel);
                // Type "1" opens NVideoActivity. Types "2" and "3" both open NEvaluatingActivity,
                // and only "2" adds longTestId.
                switch (typeChannel) {
                    case "1":
                        intentNa.setClass(getContext(), NVideoActivity.class);
                        break;
                    case "2":
                        intentNa.setClass(getContext(), NEvaluatingActivity.class);
                        intentNa.putExtra("longTestId", longTestId);
                        break;
                    case "3":
                        intentNa.setClass(getContext(), NEvaluatingActivity.class);
                        break;
                }
                getContext().startActivity(intentNa);
                break;
            case "checkNetwork":
                int status;
                // Reply codes: 1 means offline, 2 connected without mobile data, 3 on mobile data.
                // Example: a phone on mobile data gets {"status":3} in the callback.
                if (NetworkUtils.isConnected()) {
                    if (NetworkUtils.isMobileData()) {
                        status = 3;
                    } else {
                        status = 2;
                    }
                } else {
                    status = 1;
                }
                Map<String, Object> networkMap = new HashMap<>();
                networkMap.put("status",status);
                function.onCallBack(__Type2.mapToJson(networkMap).toString());
                break;
            case "openTribeInfo":
                // The tribe id comes from handler.dataMap, not from the raw JSON.
                String tribeIdInfo = (String) __Type2.json2T(handler.dataMap,"tribeId");

                getActivity().startActivity(new Intent(getActivity(), TribeDetailActivity.class).putExtra("tribeId", tribeIdInfo));
                break;
            case "openTribeClick":
                Map mapCenter = new HashMap<>();
                // Selects home tab 3, child 0, then closes this screen.
                mapCenter.put("event", HomeActivity.RX_HOME_TAB);
                mapCenter.put("tab", 3);
                mapCenter.put("childIndex", 0);
                RxBus.sendRx(mapCenter);
                getActivity().finish();
                break;
            case "openSeriesInfo":
                String seriesId = (String) __Type2.json2T(handler.dataMap,"seriesId");
                getActivity().startActivity(new Intent(getActivity(), Brand_InformationActivity.class).putExtra("seriesId", seriesId));
                break;
            case "openJijieHaoWindow":
                TranscUtils.startJiJieHaoAuthorActivity((String) __Type2.json2T(handler.dataMap,"authorId"));
                break;
            case "openAuthorWindow":
                String authorId = __Type2.json2JsonNode(json, "data", "userId").asText();
                TranscUtils.startJiJieHaoAuthorActivity(authorId);
                break;
            case "proxyRequest":
                String url = __Type2.json2JsonNode(json, "data", "url").asText();
                __Type2.json2JsonNode(json, "data", "method").asText();
                // Only the app's own server is asked: an address on another host is not requested.
                HttpUrl appServer = HttpUrl.get(_c.AppDomain);
                HttpUrl target = appServer.resolve(url);
                if (target == null || !target.host().equals(appServer.host())) break;

                Map<String, Object> mapRe = (Map<String, Object>) __Type2.json2T(json, "data", "params");

                new RetrofitServiceManager.Build().setReadCache(false).setUrl(url).setMap(mapRe).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        super.onSuccess(bean);
                        // The raw JSON of the response goes back to the page. On failure the page
                        // gets the exception message text instead.
                        function.onCallBack(bean.getJsonStr());

                    }

                    @Override
                    public void onThrowable(Throwable e) {
                        super.onThrowable(e);
                        function.onCallBack(e.getMessage());
                    }
                }).create();

                break;
            case "openUserSet":
                getContext().startActivity(new Intent(__App.getAppContext(), PersonActivity.class));
                break;
            case "openEditTribeArt":
                String id = (String) __Type2.json2T(handler.dataMap,"id");
                Map<String, Object> rsidMap = new HashMap<>();
                rsidMap.put("id", id);
                // The last draft of article id is fetched with v = 2. A result that is non-empty
                // and has a status other than 1 opens PostMessageActivity with the JSON and
                // status. Status 1 shows a toast saying the article is under review and can't be
                // edited again.
                rsidMap.put("v", 2);

                new RetrofitServiceManager.Build().setMap(rsidMap).noRSCache().setUrl(R.string.tribe_Article_LastDraft_url).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.isCode()) {
                            if (!bean.getResult().toString().trim().equals("{}")) {
                                String jsonString = bean.getJsonStr();
                                Dto_Topic dto_topic = __Type2.json2Object(jsonString, Dto_Topic.class);
                                int statue = dto_topic.getResult().getStatus();
                                if (statue != 1) {
                                    getActivity().startActivity(
                                            new Intent(getContext(), PostMessageActivity.class).
                                                    putExtra("jsonString", jsonString).putExtra("status", statue));
                                } else {
                                    __Toast.showMsgS("此篇文章正处于审核中的状态,不可再次编辑!");
                                }
                            }
                        }
                    }
                }).create();
                break;
            case "openBrowser":
                String urlBrowser = __Type2.json2JsonNode(json, "data", "url").asText();
                // The URL is handed to whatever app handles a plain VIEW intent.
                Intent itBrowser = new Intent("android.intent.action.VIEW");
                itBrowser.setData(Uri.parse(urlBrowser));
                getContext().startActivity(itBrowser);
                break;
            case "openNew":
                Map mapINew = handler.dataMap;
                Intent iNew = new Intent(getContext(), NewsDetailActivity.class);
                // Every dataMap entry becomes a String extra through toString, so a null value
                // throws here.
                for (Object key : mapINew.keySet()) {
                    iNew.putExtra((String) key, mapINew.get(key).toString());
                }
                getContext().startActivity(iNew);
                break;
            case "openNoTitleBarWindow":
                String uriNo = (String) __Type2.json2T(handler.dataMap,"url");
                String titleNo = (String) __Type2.json2T(handler.dataMap,"title");
                // A blank URL opens nothing.
                if (__Check.notBlank(uriNo))
                    getContext().startActivity(new Intent(getContext(), NewsDetailActivity.class).
                            putExtra("url", uriNo).putExtra("title", titleNo).putExtra("noTitleBar", true));
                break;
            case "toLoginApp":
                // Every popup and timer this view owns is cleared before the login screen opens.
                if (popWaitting != null) {
                    popWaitting.dismiss();
                    popWaitting = null;
                }
                if (waitDelaySubscriber != null && !waitDelaySubscriber.isUnsubscribed()) {
                    waitDelaySubscriber.unsubscribe();
                    waitDelaySubscriber = null;
                }
                if (popConfirm != null) {
                    popConfirm.dismiss();
                    popConfirm = null;
                }
                Intent intentLogin = new Intent(__App.getAppContext(), LoginActivity.class);
                HashMap<String, String> loginMap = (HashMap<String, String>) handler.dataMap;
                // The page's dataMap goes to LoginActivity under "youxuan_data" only when it is
                // non-empty; the result comes back under _c.REQUEST_LOGIN_CODE.
                if (loginMap != null && loginMap.size() > 0) {
                    SerializableMap myMap = new SerializableMap();
                    myMap.setMap(loginMap);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("youxuan_data", myMap);
                    intentLogin.putExtras(bundle);
                }
                ((Activity) getContext()).startActivityForResult(intentLogin, _c.REQUEST_LOGIN_CODE);
                break;
            case "toCreateGarage":
                TranscUtils.startCarPortActivity();
                break;
            case "toGiftList":
                TranscUtils.startGiftListActivity();
                break;
            case "toShortVideo":
                Map msg = new HashMap<>();
                // Selects home tab 1, child 1, then closes the news-detail and gift-list screens.
                msg.put("event", HomeActivity.RX_HOME_TAB);
                msg.put("tab", 1);
                msg.put("childIndex", 1);
                RxBus.sendRx(msg);
                FinishActivityManager.getManager().finishActivity(NewsDetailActivity.class);
                FinishActivityManager.getManager().finishActivity(GiftListActivity.class);
                break;
            case "openWeChatPage":
                Map wechatMap = handler.dataMap;
                Tools.openWeChatPage(getContext(), wechatMap);
                break;
            case "getTargetConfig":
                String targetId = __Type2.json2JsonNode(json, "data", "targetId").asText();
                String targetType = __Type2.json2JsonNode(json, "data", "targetType").asText();
                Map msgTarget = new HashMap<>();
                msgTarget.put("event", NewsDetailActivity.EVENT_NAV);
                // sign is the sending NewsDetailActivity's toString, so only that instance can
                // tell the message is its own; from other hosts it is "".
                msgTarget.put("sign", getContext()instanceof NewsDetailActivity?((NewsDetailActivity)getContext()).toString():"");
                msgTarget.put("targetType", targetType);
                msgTarget.put("targetId", targetId);
                RxBus.sendRx(msgTarget);

                break;
            case "onPay":
                String orderNO = (String) __Type2.json2T(handler.dataMap,"orderNO");
                String orderName = (String) __Type2.json2T(handler.dataMap,"orderName");
                String orderDetail = (String) __Type2.json2T(handler.dataMap,"orderDetail");
                String price = (String) __Type2.json2T(handler.dataMap,"price");
                String notifyUrl = (String) __Type2.json2T(handler.dataMap,"notifyUrl");
                // The five order fields go to PayNetUtils.startWXPay as read from dataMap.
                PayNetUtils.startWXPay(getContext(), orderNO, orderName, orderDetail, price, notifyUrl);

                break;
            case "openImages":
                try {
                    // Reads the start index and the image list; any parse or launch failure is
                    // only logged, and nothing opens.
                    int index = (int) __Type2.json2T(json, "data", "pos");
                    ArrayList<PhotoBean.ResultBean.ListBean.ItemsBean> data = (ArrayList<PhotoBean.ResultBean.ListBean.ItemsBean>) __Type2.json2ListJsonNode(PhotoBean.ResultBean.ListBean.ItemsBean.class, json, "data", "imgs");

                    getContext().startActivity(new Intent(getContext(), TouchProActivity.class).
                            putExtra("index", index).putExtra("data", data));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case "openImage":
                try {
                    Tools.openPreViewPhoto(getActivity(), __Type2.json2JsonNode(json, "data", "url").asText());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "closeAppWindow":
                // A second handler, when given, decides how to close; otherwise the activity
                // finishes.
                if (nextHandler!=null) {
                    nextHandler.onJSCall(json,function);
                }else{
                    getActivity().finish();
                }
                break;
            case "userDefinedAlert":
                // A missing msg leaves the text as "".
                String msgAlter3 = "";
                try {
                    msgAlter3 = __Type2.json2JsonNode(json, "data", "result", "msg").asText();
                }catch (Exception e){
                    e.printStackTrace();
                }

                int score = __Type2.json2JsonNode(json, "data", "result", "money").asInt();

                int code = __Type2.json2JsonNode(json, "data", "code").asInt();
                // The reward toast shows only when code is 1 and money is positive. Example: code
                // 1, money 5 shows the message with "5"; code 1, money 0 shows nothing.
                if (code == 1 && score > 0) {
                    RewardToast.show(msgAlter3, score + "");
                }
                break;
            case "createQuestion":
                Tools.startQuestionActivity(getContext());
                break;
            case "createTribeArticle":
                Tools.startPostMessageActivity(getContext());
                break;
            case "toAppAlert":
                String msgAlter = __Type2.json2JsonNode(json, "data", "msg").asText();
                __Toast.showMsgHttpTip(msgAlter);
                break;
            case "toAppConfirm":
                String msgAlter2 = __Type2.json2JsonNode(json, "data", "msg").asText();
                String callBackMethod2 = __Type2.json2JsonNode(json, "data", "callBackMethod").asText();
                if (getContext() == null) {
                    return;
                }
                // With an empty btnArr the defaults are cancel then OK, so their indexes are 0 and
                // 1.
                List<String> data3 = __Type2.json2ListJsonNode(String.class, json, "data", "btnArr");
                if (data3.size()<=0){
                    data3.add("取消");
                    data3.add("确定");
                }
                View contentAlter = builderAlter(getContext(),callBackMethod2 ,msgAlter2, data3, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (popConfirm!=null) {
                            popConfirm.dismiss();
                        }
                    }
                });
                if (contentAlter==null){
                    return;
                }
                // An earlier confirm popup is dismissed before the new one replaces it.
                if (popConfirm != null) {
                    popConfirm.dismiss();
                }
                popConfirm = new CustomPopWindow.PopupWindowBuilder(getActivity())
                        .setView(contentAlter)
                        .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                        .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setFocusable(true)
                        .setOutsideTouchable(true)
                        .create();
                // popConfirm is assigned before the buttons can be pressed, so the dismiss calls
                // inside builderAlter's listeners find it.
                popConfirm.showAtLocation(contentAlter, Gravity.CENTER, 0, 0);
                break;
            case "toAppLoadWaiting":
                String waiting = (String) __Type2.json2T(handler.dataMap,"waiting");
                if (getContext() == null) {
                    return;
                }
                // waiting "1" replaces any spinner with a new one. Any other value removes the
                // current spinner, if there is one. A missing waiting value throws at equals.
                if (waiting.equals("1")) {
                    if (loadWaitView != null) {
                        loadWaitView.setAnimation(null);
                        ((ViewGroup) getActivity().findViewById(android.R.id.content)).removeView(loadWaitView);
                    }
                    loadWaitView = showLoadView(getContext());
                } else if (loadWaitView != null) {
                    ViewGroup rootView = (ViewGroup) getActivity().findViewById(android.R.id.content);
                    loadWaitView.setVisibility(View.INVISIBLE);
                    loadWaitView.setAnimation(null);
                    rootView.removeView(loadWaitView);
                    loadWaitView = null;
                }
                break;
            case "sendMsg":
                String userId = (String) __Type2.json2T(handler.dataMap,"userId");
                String nickName = (String) __Type2.json2T(handler.dataMap,"nickName");
                String portrait = (String) __Type2.json2T(handler.dataMap,"portrait");
                String msgSessionId = (String) __Type2.json2T(handler.dataMap,"msgSessionId");
                Tools.openMsgActivity(getActivity(),userId,nickName,portrait,msgSessionId);
                break;
            case "sendMonitorEvent":
                String eventDesc = (String) __Type2.json2T(handler.dataMap,"eventDesc");
                Tools.UM_Dplus(eventDesc,null);
               break;
            case "share":
                String shareTitleNew = (String) __Type2.json2T(handler.dataMap,"title");
                String commentNew = (String) __Type2.json2T(handler.dataMap,"comment");
                String shareUrl = (String) __Type2.json2T(handler.dataMap,"picUrl");
                String targetUrl = (String) __Type2.json2T(handler.dataMap,"url");
                String shareType = (String) __Type2.json2T(handler.dataMap,"type");
                String shareTargetType = (String) __Type2.json2T(handler.dataMap,"targetType");
                String shareTargetId = (String) __Type2.json2T(handler.dataMap,"targetId");
                String shareThumbPath = (String) __Type2.json2T(handler.dataMap,"path");
                String qrcodePosterImg = (String) __Type2.json2T(handler.dataMap,"qrcodePosterImg");
                int onlyWeChatPic = 0;
                try {
                    // A missing or non-numeric onlyWeChatPic is logged and left at 0.
                    onlyWeChatPic = Integer.parseInt((String) __Type2.json2T(handler.dataMap,"onlyWeChatPic"));
                }catch (Exception e){
                    e.printStackTrace();
                }
                boolean isInstall = true;
                // Type "0" opens the share panel with every field. Types "1" to "4" first check
                // that the required app is installed; when it is missing, a toast is shown and
                // nothing is shared. Types "3" and "4" share an image only, and "3" prefers the
                // poster image over picUrl.
                switch (shareType) {
                    case "0":
                        Tools.sharedMsg(getActivity(), qrcodePosterImg, onlyWeChatPic, shareThumbPath, shareTitleNew, commentNew, shareUrl, targetUrl, shareTargetType, shareTargetId);
                        break;
                    case "1":
                        if (!checkWXInstalled()) {
                            isInstall = false;
                        }
                        if (isInstall) {
                            Tools.share("", shareThumbPath, shareTitleNew, commentNew, shareUrl, targetUrl, shareTargetType, shareTargetId);
                        }
                        break;
                    case "2":
                        if (!checkWXInstalled()) {
                            isInstall = false;
                        }
                        if (isInstall) {
                            Tools.share("", qrcodePosterImg, onlyWeChatPic, shareTitleNew, commentNew, shareUrl, targetUrl, shareTargetType, shareTargetId);
                        }

                        break;
                    case "3":
                        if (!checkWXInstalled()) {
                            isInstall = false;
                        }
                        if (isInstall) {
                            Tools.shareWechatMomentsWithImage(!TextUtils.isEmpty(qrcodePosterImg) ? qrcodePosterImg : shareUrl);
                        }
                        break;
                    case "4":
                        if (!checkWXInstalled()) {
                            isInstall = false;
                        }
                        if (isInstall) {
                            Tools.shareWechatWithImage(shareUrl);
                        }
                        break;
                }
                break;
            default:
                handler.onJSCall(json, function);
                break;
        }
    }

    private boolean checkWXInstalled(){
        // A missing package shows a toast asking to install it and returns false.
        if (!AppUtils.isInstallApp("com.tencent.mm")) {
            __Toast.showMsgS("请安装微信");
            return false;
        }
        return true;
    }



    /**
     * Builds the confirm content: a centred message over a row of buttons. Buttons labelled with
     * the confirm text are orange. Buttons labelled with the cancel text run onClickListener.
     * Every other button loads "javascript:<callBackMethod>(<index>)". Example: buttons [cancel,
     * OK] with callback "onOk" make OK load "javascript:onOk(1)" and then dismiss popConfirm.
     */
    public View builderAlter(Context context, String callBackMethod, String msg, List<String> btnContent, View.OnClickListener onClickListener) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackground(__Resource.getSelectLableDrawable_(-1, __Theme.getColor(R.attr.skin_gray), 1, 2));
        // Base spacing is 10dp; the card has 3 × padding on top and 4 × padding at the bottom.
        int padding = (int) __Type2.dp2Px(10f);
        linearLayout.setPadding(padding, padding * 3, padding, padding * 4);
        int textViewId = View.generateViewId();
        TextView textView = new TextView(context);
        textView.setId(textViewId);
        textView.setPadding(padding, 0, padding, padding);
        textView.setText(msg);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParam.setMargins(0, 0, 0, padding);
        linearLayout.addView(textView, linearParam);

        CLinearLayout cLinearLayout = new CLinearLayout(context);
        TextView[] btns = new TextView[btnContent.size()];
        for (int i = 0; i < btns.length; i++) {
            // The loop index is copied into a final local so each listener reports its own button
            // position.
            int finalI = i;
            String s = btnContent.get(i);
            btns[i] = new TextView(context);
            btns[i].setText(s);
            btns[i].setPadding(padding, padding, padding, padding);
            btns[i].setGravity(Gravity.CENTER);
            btns[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            if (s.equals("确定")) {
                btns[i].setTextColor(__Theme.getColor(R.attr.skin_font_white));
                btns[i].setBackground(__Resource.getSelectLableDrawable_(__Theme.getColor(R.attr.skin_orange), __Theme.getColor(R.attr.skin_gray), 1, 2));
            } else
                btns[i].setBackground(__Resource.getSelectLableDrawable_(__Theme.getColor(R.attr.skin_font_white), __Theme.getColor(R.attr.skin_gray), 1, 2));

            if (s.equals("取消")) {
                btns[i].setOnClickListener(onClickListener);
            } else
                btns[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StringBuffer buffer = new StringBuffer("javascript:");
                        buffer.append(callBackMethod).append("(")
                                .append(finalI).append(")");
                        loadUrl(buffer.toString());
                        popConfirm.dismiss();
                    }
                });
        }
        linearLayout.addView(cLinearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) __Type2.dp2Px(40f)));
        // Equal-width sizing waits through two queued posts, so it runs only after this method
        // returns and the caller has shown the popup.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        cLinearLayout.initUniformWidthView(padding, 2 * padding, btns);
                    }
                });
            }
        });

        return linearLayout;
    }


    /**
     * Adds an indeterminate spinner, centred with wrap-content size, to the activity's content
     * frame and returns it so toAppLoadWaiting can remove it later. It returns null when that
     * frame is missing.
     */
    public ProgressBar showLoadView(Context context) {
        ViewGroup rootView = (ViewGroup) getActivity().findViewById(android.R.id.content);
        if (rootView == null) {
            return null;
        }
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER;


        ProgressBar loadView = new ProgressBar(context);
        loadView.setVisibility(View.VISIBLE);
        loadView.setIndeterminateTintList(__Resource.createColorStateList(Color.parseColor("#f8aa45")));
        loadView.setIndeterminate(true);
        loadView.setLayoutParams(params);
        loadView.setIndeterminateDrawable(getActivity().getResources().getDrawable(R.drawable.loading_circle_progress));
        rootView.addView(loadView);
        // A linear rotation around the view's centre, one turn every 5000 ms, repeated forever on
        // top of the indeterminate drawable.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(5000);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        loadView.setAnimation(rotateAnimation);

        return loadView;
    }
}
