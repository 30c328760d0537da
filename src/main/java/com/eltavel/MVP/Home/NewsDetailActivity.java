/*
 * Shows a detail page in a web view, with an optional video player above it. The address comes
 * from the intent or from an EVENT_REFRESH event. parseLocalUrl may rewrite it, and then the web
 * view loads it. The page's JS bridge and EVENT_NAV events trigger a request for the article data.
 * That reply switches the screen between video mode (player shown, title bar hidden) and text
 * mode, and feeds the bottom navigation. The static buildStartIntent overloads route a URL to this
 * screen or to another one, and RotationObserver tracks the system auto-rotate setting while the
 * screen lives.
 */
package com.eltavel.MVP.Home;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.nor.__KeyBoard;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerVideoId;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.controller.TCControllerWindow;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXVodPlayer;
import com.umeng.socialize.UMShareAPI;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Common._c;
import com.eltavel.Data.Interfaces.IOkHttpEvent;
import com.eltavel.Data.Interfaces.IRegisterHandler;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.jsbridge.CallBackFunction;
import com.eltavel.Library.picture.entity.LocalMedia;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.Dto_Article;
import com.eltavel.MVP.Dtos.VideoPlayBean;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Entity.Service_Lotter;
import com.eltavel.MVP.SplashScreenActivity;
import com.eltavel.MVP.Users.LoginActivity;
import com.eltavel.MyApplication;
import com.eltavel.Utils.TPreference;
import com.eltavel.Utils.Tools;
import com.eltavel.Widget.bars.NNavigation;
import com.eltavel.Widget.webview.MyWebView;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.xcp.ui.widget.TitleBarEvent;
import com.eltavel.xcp.util.StatusBarUtil;
import com.eltavel.xcp.web.CustomParamDetailUrl;
import com.eltavel.xcp.web.LocalUrl;
import com.eltavel.xcp.web.NewsDetailUrl;
import com.eltavel.xcp.web.UrlLoader;
import com.eltavel.eltavel.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewsDetailActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Event code handled in the rx callback set in onCreate. It pauses the player, takes a new
     * "url" from the event data, clears the comment flag and reruns the URL pipeline.
     */
    public final static  int  EVENT_REFRESH = 10102;
    /**
     * Event code carrying a target type and id for the bottom navigation. It is handled only when
     * the event's "sign" equals this instance's toString(), so events meant for another open copy
     * of this screen are ignored.
     */
    public final static  int  EVENT_NAV = 10103;
    /**
     * Bound in initData and made visible only when the fetched article has a non-empty cloud file
     * id.
     */
    public SuperPlayerView mPlayerView;
    private TXVodPlayer mPlayer;

    MyWebView detailWebView;


    NNavigation navigation;


    /**
     * Read from the "needRefresh" extra and used only to enable pull-to-refresh on srl in
     * initData.
     */
    private boolean needRefresh;
    /**
     * Current page address. EVENT_REFRESH replaces it, and for local pages parseLocalUrl rewrites
     * it and appends ";key=value" pairs to it.
     */
    private String url;
    private boolean openNew;
    /**
     * Set by parseLocalUrl. It is true for any custom-param page, or when NewsDetailUrl reports a
     * local address. It decides whether article data is requested by target type and id or by url.
     */
    private boolean isLocal;
    /**
     * From the "iscmd" extra. When it is true and the page is local, ";refSources=cmd" is appended
     * to the url. EVENT_REFRESH clears it, so refreshed pages never get the suffix.
     */
    private boolean isCmt;
    /**
     * JSON text from the "customParam" extra. When it is non-empty, the address is built by
     * CustomParamDetailUrl from this map and always counts as local.
     */
    private String customParam;
    /**
     * File id from the latest article reply; a non-empty value turns on video mode.
     */
    public  String mQcloudFileId;



    /**
     * Set together with targetType by EVENT_NAV and sent with the article request when the page is
     * local.
     */
    private String targetId = "";

    private Service_Lotter.IService_Lotter mIService_lotter = new Service_Lotter.IService_Lotter();
    /**
     * True only when the article's isFavored field equals "1"; it is refreshed in setData on each
     * article reply.
     */
    public boolean isFavored = false;

    LinearLayout llContent;
    RelativeLayout needoffset;

    SmartRefreshLayout srl;

    /**
     * Read by setStatusBar to choose between a transparent full-screen header and content placed
     * below the offset view.
     */
    private  boolean transparent;

    RelativeLayout webLayout;
    CommonToolBar titleBar;

    private String targetType;
    /**
     * Tracks video mode so onConfigurationChanged keeps the title bar hidden on return to
     * portrait.
     */
    private boolean isVedio;
    private String title;
    private TXLiveBase txLiveBase;
    /**
     * Last article received; its short title is used as the video title in initVideoPlayMessage.
     */
    private Dto_Article mArticle;

    /**
     * The result goes to the share SDK first, then by request code. Request 0 with _c.RESULT_CODE
     * reloads the page, and a login that ends with _c.REG_FINISHU reloads it too. An upload result
     * answers whichever file chooser callback the web view left pending.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 0:
                if (resultCode == _c.RESULT_CODE) {
                    detailWebView.reload();
                }
                break;
            case _c.REQUEST_LOGIN_CODE:
                if (resultCode == _c.REG_FINISHU) {
                    if (null != detailWebView) {
                        detailWebView.reload();
                    }
                }
                break;
            case _c.REQUEST_UPLOAD_CODE:
                // The chrome client keeps two chooser callbacks: mUploadCallbackAboveL takes a Uri
                // array, mUploadMessage takes one Uri. Each is nulled right after it is answered,
                // so the page can open the chooser again.
                MyWebView.xWebChromeClient xwebchromeclient = detailWebView.getXwebchromeclient();
               if(xwebchromeclient.mUploadCallbackAboveL != null){
                   // Missing data, an empty selection or an empty path all answer null, which
                   // cancels the chooser. Each of these returns at once, so mUploadMessage below
                   // is not handled in that call.
                   if (data == null) {
                       xwebchromeclient.mUploadCallbackAboveL.onReceiveValue(null);
                       xwebchromeclient.mUploadCallbackAboveL = null;
                       return;
                   }
                   ArrayList<LocalMedia> mSelectList = data.getParcelableArrayListExtra("selectMediaList");
                   if(mSelectList == null || mSelectList.size() == 0){
                       xwebchromeclient.mUploadCallbackAboveL.onReceiveValue(null);
                       xwebchromeclient.mUploadCallbackAboveL = null;
                       return;
                   }
                   String path = mSelectList.get(0).getPath();
                   if(TextUtils.isEmpty(path)){
                       xwebchromeclient.mUploadCallbackAboveL.onReceiveValue(null);
                       xwebchromeclient.mUploadCallbackAboveL = null;
                       return;
                   }
                   Uri result =
                           Uri.fromFile(new File(path));
                   xwebchromeclient.mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                   xwebchromeclient.mUploadCallbackAboveL = null;
               }

                // Same checks as above, but the answer is a single Uri rather than an array.
                if(xwebchromeclient.mUploadMessage != null){

                    if (data == null) {
                        xwebchromeclient.mUploadMessage.onReceiveValue(null);
                        xwebchromeclient.mUploadMessage = null;
                        return;
                    }
                    ArrayList<LocalMedia> mSelectList = data.getParcelableArrayListExtra("selectMediaList");

                    if(mSelectList == null || mSelectList.size() == 0){
                        xwebchromeclient.mUploadMessage.onReceiveValue(null);
                        xwebchromeclient.mUploadMessage = null;
                        return;
                    }
                    String path = mSelectList.get(0).getPath();
                    if(TextUtils.isEmpty(path)){
                        xwebchromeclient.mUploadMessage.onReceiveValue(null);
                        xwebchromeclient.mUploadMessage = null;
                        return;
                    }
                    Uri result =
                            Uri.fromFile(new File(path));
                    xwebchromeclient.mUploadMessage.onReceiveValue(result);
                    xwebchromeclient.mUploadMessage = null;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Apart from the base setup, this only installs the rx event handler. Any exception during
     * setup is printed, not rethrown, so the activity keeps running without the handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setRxEvent(new IRxEvent.ISimpleRxEvent() {
                @Override
                public void onCall(Map data) {
                    super.onCall(data);
                    switch (eventCode) {
                        case EVENT_REFRESH:
                            // Pausing before the reload stops the previous video from playing on
                            // behind the new page.
                            if(mPlayerView != null){
                                mPlayerView.onPause();
                            }
                            url = __Type2.json2T(data, "url");
                            isCmt = false;
                            // Reruns the parse, web view setup and load steps with the new url.
                            afterHandleUrl();
                            break;
                        case EVENT_NAV:
                            // Drops the event when its sign is null, empty or not this instance's
                            // toString().
                            if ( __Type2.json2T(data, "sign") == null || TextUtils.isEmpty(__Type2.json2T(data, "sign")))
                                return;
                            else if (!__Type2.json2T(data, "sign").equals(NewsDetailActivity.this.toString()))
                                return;
                            String targetType_tab = __Type2.json2T(data, "targetType");
                            String targetId_tab = __Type2.json2T(data, "targetId");
                            // A target type of "0" or empty means there is nothing to navigate to,
                            // so the navigation and the right title item are hidden. Otherwise the
                            // target is stored and the article data is fetched.
                            if(!TextUtils.isEmpty(targetType_tab) && !targetType_tab.equals("0")){
                                targetType = targetType_tab;
                                targetId = targetId_tab;
                                initNavigationIcon();
                            }else {
                               if(navigation!= null) navigation.setGone();
                                titleBar.setRightGone();
                            }
                            break;
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Mirrors the system auto-rotate setting: 1 means on. RotationObserver refreshes it when
     * registered and on each change.
     */
    public boolean autoRotateOn;

    @Override
    protected void setStatusBar() {
        // Below API 23 the status bar is left as the base class sets it.
        if(Build.VERSION.SDK_INT < 23)  return;
        // Relies on transparent having already been read from the intent by initView. In
        // transparent mode the back icon is white and may also open the splash screen, and the
        // layout extends under the status bar.
        if(transparent){
            titleBar.setLeftImageSource(R.drawable.ic_back_white).setTitleBackground(R.color.Transparent);
            titleBar.setOnClickTitleBarItemListener(new TitleBarEvent.OnClickTitleBarItemListener() {
                @Override
                public void onClickLeftImageListener() {
                    startSplashActivity();
                    super.onClickLeftImageListener();
                }
            });
            StatusBarUtil.setTransparentForImageView(this, needoffset);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }else {
            // Without transparency, llContent is placed below rl_needoffset so the page does not
            // slide under the header.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llContent.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.rl_needoffset);
            llContent.setLayoutParams(params);
            setStatusBarLigth();
        }
    }

    @Override
    public void initView() {
        // The right title item starts hidden; later events decide whether it stays that way.
        titleBar.setRightGone();
        // Closing the navigation panel also hides the soft keyboard that its comment input may
        // have opened.
        navigation.setOndismissListener(new NNavigation.OndismissListener() {
            @Override
            public void ondismiss() {
                __KeyBoard.hideSoftInput(detailWebView);
            }
        });

        title =  getIntent().getStringExtra("title");
        titleBar.setTitle(title);
        needRefresh = getIntent().getBooleanExtra("needRefresh", false);
        openNew = getIntent().getBooleanExtra("openNew", false);
        isCmt = getIntent().getBooleanExtra("iscmd", false);
        customParam = getIntent().getStringExtra("customParam");
        transparent = getIntent().getBooleanExtra("transparent", false);
    }


    /**
     * Watches the system auto-rotate setting. onResume registers it and onDestroy unregisters it.
     * Each change re-reads the flag and forces portrait, so a setting change never rotates this
     * screen by itself.
     */
    private class RotationObserver extends ContentObserver {
        ContentResolver mResolver;

        RotationObserver(Handler handler) {
            super(handler);
            mResolver = getContentResolver();
        }

        //屏幕旋转设置改变时调用
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            autoRotateOn = (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        void startObserver() {
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
            autoRotateOn = (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
        }

        void stopObserver() {
            mResolver.unregisterContentObserver(this);
        }
    }

    public RotationObserver mRotationObserver;

    @Override
    public void initData() {
        // Disables the floating window and sets the render mode on the player's global config
        // before the view is bound.
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        prefs.enableFloatWindow = false;
        prefs.renderMode = 1;
        mPlayerView = (SuperPlayerView) findViewById(R.id.video_view);
        mPlayerView.setPlayerViewCallback(this);

        // The Handler is created on the thread running initData, so onChange callbacks are
        // delivered on that thread.
        mRotationObserver = new RotationObserver(new Handler());


        // Pull-to-refresh follows the intent flag; load-more is always off.
        srl.setEnableRefresh(needRefresh);
        srl.setEnableLoadmore(false);
        url = getIntent().getStringExtra("url");
        afterHandleUrl();
    }

    /**
     * Order matters here. parseLocalUrl must set isLocal and rewrite url before the comment suffix
     * is added, and the web view must get isLocal before loading. For example, a local page opened
     * with iscmd true loads "<built url>;refSources=cmd".
     */
    private void afterHandleUrl() {
        parseLocalUrl();
        if (isCmt && isLocal) {
            url = url + ";refSources=cmd";
        }
        initWebView(isLocal);
        loadUrl();
        if (!isLocal)
            titleBar.setRightGone();
    }

    /**
     * For local pages, UrlLoader builds the base address. Then every intent extra whose key is not
     * already in the url and whose value is non-null is appended. For example, a boolean extra
     * needRefresh=false adds ";needRefresh=false". The check is a plain substring test, so a key
     * is skipped if its text appears anywhere in the url.
     */
    private void parseLocalUrl() {
        LocalUrl ownDetailUrl;
        if (TextUtils.isEmpty(customParam)) {
            ownDetailUrl = new NewsDetailUrl(url);
            isLocal = ((NewsDetailUrl) ownDetailUrl).isLocal();
        } else {
            ownDetailUrl = new CustomParamDetailUrl(url, __Type2.json2Map(customParam));
            isLocal = true;
        }
        if (isLocal) {
            UrlLoader urlLoader = new UrlLoader(ownDetailUrl);
            url = urlLoader.loadUrl();
            Bundle bundle = getIntent().getExtras();
            for (Object key : bundle.keySet()) {
                if (!url.contains(key.toString()) && bundle.get(key.toString()) != null) {
                    url += ";" + key + "=" + bundle.get(key.toString()).toString();
                    System.out.println("url====" + url);
                }
            }
        }
    }

    @Override
    public void onStartFullScreenPlay() {

    }

    @Override
    public void onStopFullScreenPlay() {
    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    /**
     * The player's small-window return button closes this screen.
     */
    @Override
    public void onClickSmallReturnBtn() {
        finish();
    }

    @Override
    public void onStartFloatWindowPlay() {
    }


    /**
     * Asks the server, without cache, for play info on the file id. On success it builds a player
     * model, sets the bullet comments and starts playback with the controls shown. A reply whose
     * code check fails shows a toast with the server message.
     */
    private void initVideoPlayMessage(String qFiledId){

        new RetrofitServiceManager.Build()
                .setUrl(R.string.get_video_url)
                .noRSCache()
                .setMap(new HashMap<String, Object>(){ { put("qid", qFiledId);   }})
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                       if (baseBean.isCode()){
                           VideoPlayBean videoPlayBean = __Type2.json2Object(baseBean.getJsonStr(), VideoPlayBean.class);
                           VideoPlayBean.ResultBean resultBean = videoPlayBean.getResult();
                           String imgUrl = resultBean.getCoverUrl();
                           String psign = resultBean.getSignature();
                           // Depends on mArticle, which setData stores right after this request is
                           // started.
                           String videoName = mArticle.getShortTitle();
                           /**
                            *  设置视频信息，调用方式一: FileID 播放
                            */
                           SuperPlayerModel model = new SuperPlayerModel();
                           // Tencent Cloud VOD app id
                           model.appId = 0;
                           model.title = videoName;
                           model.videoId = new SuperPlayerVideoId();
                           String videoId = qFiledId;
                           // With a non-empty id, the player plays by file id and signature.
                           // Otherwise it falls back to the quality URLs below.
                           if (videoId != null && videoId.length() > 0) {
                               model.videoId.fileId = qFiledId;
                               model.videoId.pSign = psign;
                           } else {
                               String hdURL = resultBean.getHd().getPlayerUrl();
                               if (hdURL != null) {
                                   model.multiURLs.add(new SuperPlayerModel.SuperPlayerURL(hdURL, "高清"));
                               }

                               String sdURL = resultBean.getSd().getPlayerUrl();
                               if (sdURL != null) {
                                   model.multiURLs.add(new SuperPlayerModel.SuperPlayerURL(sdURL, "标清"));
                               }

                               String shdURL = resultBean.getShd().getPlayerUrl();
                               if (shdURL != null) {
                                   model.multiURLs.add(new SuperPlayerModel.SuperPlayerURL(shdURL, "超清"));
                               }
                               String videoURL;
                               // The preferred URL is super-high, then high, then standard. For
                               // example, with only high and standard present, high is played.
                               // With none present, a toast is shown and nothing plays.
                               if (shdURL != null) {
                                   videoURL = shdURL;
                               } else if (hdURL != null) {
                                   videoURL = hdURL;
                               } else {
                                   videoURL = sdURL;
                               }
                               if (videoURL != null && videoURL.length() > 0) {
                                   model.url = videoURL;
                               } else {
                                   __Toast.showMsgS("找不到播放地址");
                                   return;
                               }
                           }

                           // 设置播放弹幕
                           Map<String, String> dmMap = new HashMap<>();
                           // Bullet comments are keyed by their P value as text, and only items
                           // with P above 0 and non-empty text are kept. For example, P=12, M="hi"
                           // maps "12" to "hi". A later item with the same P replaces the earlier
                           // one.
                           if( resultBean.getBulletScreens() != null){
                               for(VideoPlayBean.ResultBean.bulletScreensItem item: resultBean.getBulletScreens() ){
                                   if(item.getP()>0&& item.getM()!=null&&item.getM().length()>0){
                                       dmMap.put(""+item.getP(), item.getM());
                                   }

                               }
                               mPlayerView.setDanmuMap(dmMap);
                           }

                           mPlayerView.playWithModel(model);
                           // The controller is shown after playback starts so the controls are
                           // visible at once.
                           TCControllerWindow controller = mPlayerView.getTCControllerWindow();
                           if (controller != null) {
                               controller.show();
                           }
                       }else{
                           Toast.makeText(mPlayerView.getContext(), "播放视频文件失败:" + baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                           }

                    }
                }).create();
    }





    /**
     * 初始化标题栏导航
     */
    private void initNavigationIcon() {
        // Fetches the article data without cache: by targetType and targetId for local pages, by
        // url otherwise. On success it switches between video and text mode, stores the article
        // and sends one analytics event chosen by target type.
        new RetrofitServiceManager.Build()
                .setUrl(R.string.target_data_do)
                .noRSCache()
                .setMap(new HashMap<String, Object>() {
                    {
                        // Inside the anonymous HashMap initializer, this refers to the map being
                        // built.
                        Map<String, Object> map = this;
                        if (isLocal) {
                            map.put("targetType", targetType);
                            map.put("targetId", targetId);
                        } else
                            map.put("url", url);
                    }
                })
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.isCode()) {
                            Dto_Article article = __Type2.json2Object(baseBean.getResult(), Dto_Article.class);
                           mQcloudFileId = (article.getQcloudFileId());
                            // Video mode: dark status bar, play info request, title hidden, player
                            // shown, portrait locked and the web view kept awake.
                            if(mQcloudFileId != null && !mQcloudFileId.isEmpty() ){

                                isVedio = true;
                                setStatusBarDark();
                                initVideoPlayMessage(mQcloudFileId);
                                titleBar.setVisibility(View.GONE);
                                mPlayerView.setVisibility(View.VISIBLE);
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                if(detailWebView!= null){
                                    detailWebView.setKeepScreenOn(true);
                                }
                            }else{
                                // Text mode: the player is reset, the title is shown, the player
                                // is hidden and the web view may sleep again.
                                isVedio = false;
                                if(mPlayerView != null)
                                     mPlayerView.resetPlayer();
                                setStatusBarLigth();
                                titleBar.setVisibility(View.VISIBLE);
                                mPlayerView.setVisibility(View.GONE);
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                if(detailWebView!= null){
                                    detailWebView.setKeepScreenOn(false);
                                }
                            }
                            setData(article);
                            Map<String, Object> map = new HashMap<String, Object>() {
                                {
                                    put("文章标题", article.getChannelName());
                                }
                            };

                            // A non-numeric or missing target type leaves 0, and only types 1, 2,
                            // 4 and 6 send an event, so other types are not recorded.
                            int i = 0;
                            try {
                                i = Integer.parseInt(article.getTargetType());
                            } catch (Exception e) {
                            }
                            switch (i) {
                                case 1://文章
                                    Tools.UM_Dplus("打开文章详情页", map);
                                    break;
                                case 2://视频
                                    Tools.UM_Dplus("打开视频详情页", map);
                                    break;
                                case 4://帖子
                                    Tools.UM_Dplus("打开部落详情页", map);
                                    break;
                                case 6://问答
                                    Tools.UM_Dplus("打开问答详情页", map);
                                    break;
                            }
                        }
                    }
                }).create();
    }


    /**
     * 加载数据
     */
    private void loadUrl() {

        // Every page load goes through here, using the current url.
        detailWebView.loadUrl(url);
    }


    private void initWebView(boolean isLocal) {
        detailWebView.setIsLocal(isLocal);
        detailWebView.setOpenNew(openNew);
        detailWebView.initView(getContentView());
        detailWebView.setOnRefreshDataListener(new MyWebView.OnRefreshDataListener() {
            @Override
            public void onRefresh(String data) {
                // This isLocal is the parameter captured when the listener was made, not the
                // field. Local pages refetch the article data; others reload the url.
                if (isLocal)
                    initNavigationIcon();
                else
                    loadUrl();
            }
        });


        detailWebView.setJSHanlders(new IRegisterHandler.ISimpleRegisterHandler() {
            @Override
            public void onCmtLoaded(String data, CallBackFunction function) {
            }

            @Override
            public void onReplyCmt(String data, CallBackFunction function) {
                // A reply request opens the comment input in the navigation and stores
                // SHOW_CUSTOM_EMOJI as true in preferences.
                navigation.showCmt(data);
                TPreference.getInstance().Set("SHOW_CUSTOM_EMOJI", true);
            }

            @Override
            public void onAddZan(String data, CallBackFunction function) {
                onPraiseComment(data);
            }

            @Override
            public void selectBestAnswer(String data, CallBackFunction function) {
                selectAnswer(data);
            }


            @Override
            public void onJSCall(String data, CallBackFunction function) {
                // The event name comes from getEvet. openFullWindow reads url and title from
                // dataMap and opens another instance of this screen with only those two extras.
                switch (getEvet(data)) {
                    case "openFullWindow":
                        String mUrl = __Type2.json2T(dataMap, "url");
                        String mTitle = __Type2.json2T(dataMap, "title");
                        Intent intent = new Intent(__App.getAppContext(), NewsDetailActivity.class);
                        intent.putExtra("url", mUrl);
                        intent.putExtra("title", mTitle);
                        startActivity(intent);
                        break;
                    case "videoFullscreen":
                        // videoFullscreen only checks the nested data.url; a blank value shows an
                        // error toast and nothing else happens.
                        String legalUrl = __Type2.json2JsonNode(data, "data", "url").asText();
                        if (__Check.isBlank(legalUrl)) {
                            __Toast.showMsgS("错误视频数据");
                            return;
                        }
                        break;
                    case "playVideo":
                        // playVideo only records an analytics event with the uuid and vuid from
                        // the nested data.
                        String uuid = __Type2.json2JsonNode(data, "data", "uuid").asText();
                        String vuid = __Type2.json2JsonNode(data, "data", "vuid").asText();
                        Map<String, Object> map = new HashMap<String, Object>() {
                            {
                                put("uuid", uuid);
                                put("vuid", vuid);
                            }
                        };
                        Tools.UM_Dplus("播放视频", map);
                        break;
                }
            }
        });
    }


    /**
     * 是否隐藏部落分享组件
     */
    private boolean isHideTool() {
        // True when the url matches any pattern in the tribeart_activity_manage array resource.
        return NewsDetailUrl.isMatcher(R.array.tribeart_activity_manage, url);
    }

    public void initHeadBar(Dto_Article article) {
        if (isHideTool()) {
            titleBar.setRightGone();
        }
    }

    private void setData(Dto_Article article) {
        // Each article reply replaces the stored article and favorite flag, and passes the article
        // on to the navigation.
        mArticle = article;
        isFavored = StringUtils.equals(article.getIsFavored(), "1");
        initHeadBar(article);
        navigation.setData(article);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_webview;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            // Landscape hides the status and title bars and turns off swipe-back. Portrait
            // restores them, except that the title stays hidden in video mode.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                setSwipeBackEnable(false);
                if (null != statusBar) statusBar.setVisibility(View.GONE);
                titleBar.setVisibility(View.GONE);
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
                setSwipeBackEnable(true);
                    if (null != statusBar) statusBar.setVisibility(View.VISIBLE);
                    titleBar.setVisibility(isVedio? View.GONE: View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds AppDomain + "app/tribe/art/" + id + ".html". For example, id 42 gives
     * "<AppDomain>app/tribe/art/42.html", which the string overload routes to this screen as a
     * tribe article.
     */
    public static Intent buildStartIntent(int artId) {

        StringBuffer url = new StringBuffer();
        url.append(_c.AppDomain).append("app/tribe/art/").append(artId).append(".html");
        return buildStartIntent(url.toString());
    }

    /**
     * Routing by pattern, checked in order. A tribe home goes to TribeDetailActivity. A tribe
     * article or activity manage page comes here with tribeArticleId. A newdetialActivity match
     * containing /changce/lt<digits> goes to NEvaluatingActivity. Everything else comes here with
     * the url.
     */
    public static Intent buildStartIntent(String url) {
        Intent intent = null;
        if (__Check.isMatches(url, "(.*)app/tribe/\\d+.html(.*)")) {
            intent = new Intent(__App.getAppContext(), TribeDetailActivity.class);
            // Takes capture group 1; for example, ".../tribe/7.html" gives "7".
            String groupName = __Check.getGroup(url, "tribe/(\\d+).html", 1);
            intent.putExtra("tribeId", groupName);
        } else if (__Check.isMatches(url, "(.*)app/tribe/art/\\d+.html(.*)") || __Check.isMatches(url, "(.*)app/tribe/activityArt/manage.html(.*)")) {
            intent = new Intent(__App.getAppContext(), NewsDetailActivity.class);
            String artId = __Check.getGroup(url, "/(\\d+)");
            // Drops the first character of the returned match; for example, "/123" would become
            // "123".
            intent.putExtra("tribeArticleId", artId.substring(1));
            intent.putExtra("url", url);
        } else if (matchesAny(url, R.array.newdetialActivity)) {
            if (__Check.isMatches(url, "(.*)/changce/lt(\\d+)(.*)")) {
                // Drops the first three characters of the match; for example, "/lt15" would become
                // "15".
                String longtestid = __Check.getGroup(url, "/lt(\\d+)").substring(3);
                intent = new Intent(__App.getAppContext(), NEvaluatingActivity.class);
                intent.putExtra("path", "1010");
                intent.putExtra("longTestId", longtestid);
                intent.putExtra("url",  "app/pingce/list.do");
                intent.putExtra("name", "长测");
            } else {
                intent = new Intent(__App.getAppContext(), NewsDetailActivity.class);
                intent.putExtra("url", url);
            }
        } else {
            intent = new Intent(__App.getAppContext(), NewsDetailActivity.class);
            intent.putExtra("url", url);
        }
        return intent;
    }

    // true if the url matches any pattern of the given string array resource
    private static boolean matchesAny(String url, int arrayId) {
        // Patterns are tried in array order and the loop stops at the first match; an empty array
        // gives false.
        String[] patterns = MyApplication.getRs().getStringArray(arrayId);
        for (String pattern : patterns) {
            if (__Check.isMatches(url, pattern)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPause() {
        // The player pauses before the base class handles the pause.
        if(mPlayerView != null){
            mPlayerView.onPause();
        }
        super.onPause();

    }

    @Override
    public void onResume() {
        // The player resumes first. After the base resume, the web view is resumed and the
        // rotation observer is registered.
        if(mPlayerView != null){
            mPlayerView.onResume();
        }
        super.onResume();
        if (null != detailWebView) {
            detailWebView.resume();
        }

        if (null != mRotationObserver) {
            mRotationObserver.startObserver();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down and nulled, the player is reset, keep-screen-on is cleared and
        // the observer is unregistered before the base destroy runs.
        detailWebView.onDestory();
        detailWebView = null;
        if (null != mPlayerView) mPlayerView.resetPlayer();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (null != mRotationObserver) mRotationObserver.stopObserver();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onBackPressedSupport() {
        // In landscape with a player present, back is swallowed and the screen stays open.
        if(mPlayerView != null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) return;
        startSplashActivity();
        super.onBackPressedSupport();
    }

    private void startSplashActivity() {
        // The splash screen is started only when HomeActivity.isExist is false, so leaving this
        // screen still enters the app's start flow.
        if (!HomeActivity.isExist)
            startActivity(new Intent(this, SplashScreenActivity.class));
    }

    /**
     * Returns true when logged in. Otherwise it opens the login screen and returns false, and
     * callers stop.
     */
    public boolean isLoginState() {
        if (ServiceI_User.Service_User.isLogin()) {
            return true;
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
    }


    /**
     * Needs a login and non-blank JSON whose code check passes. praise "1" sends submitType
     * "praise" and "-1" sends "tread". Any other non-blank value sends no submitType. The server
     * message is always shown as a toast.
     */
    public void onPraiseComment(String jsonParams) {
        if (!isLoginState()) {
            return;
        }
        if (__Check.notBlank(jsonParams)) {
            BaseBean base = new BaseBean(jsonParams);
            if (base.isCode()) {
                final String cmtId = base.getParam("cmtId").asText();
                String praise = base.getParam("praise").asText();
                String type = base.getParam("type").asText();
                if (__Check.notBlank(praise)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("targetId", cmtId);
                    map.put("targetType", type);
                    if (praise.equals("1")) {
                        map.put("submitType", "praise");
                    } else if (praise.equals("-1")) {
                        map.put("submitType", "tread");
                    }

                    ServiceI_User.Service_User.doDataPost(map, new IOkHttpEvent.ISimpleHttpEvent() {
                        @Override
                        public void onResult(String json) {
                            BaseBean bb = new BaseBean(json);
                            if (bb.isCode()) {
                                Tools.UM_Dplus("对评论点赞成功", null);
                                // When the reply has a non-blank cmtPraiseCount, the page's
                                // modifyNewZanCount is called with the target id, praise count and
                                // tread count from the reply.
                                if (__Check.notBlank(bb.getParam("cmtPraiseCount").asText())) {
                                    detailWebView.loadUrl("javascript:APP_Util.modifyNewZanCount(" + bb.getParam("targetId").asText() + "," + bb.getParam("praiseCount").asText() + "," + bb.getParam("treadCount").asText() + ")");
                                }
                            }
                            __Toast.showMsgS(bb.getMsg());

                        }
                    });

                }

            }
        }


    }

    /**
     * Missing fields are sent as empty strings. After the post, the server message is shown. On
     * success the page is told which answer was chosen; for example, cmtId 5 and questionId 9 call
     * APP_Util.onSelectBestAnswer(5,9).
     */
    public void selectAnswer(String jsonParams) {
        if (__Check.notBlank(jsonParams)) {
            Map params = __Type2.parser2Map(jsonParams);
            String cmtId = (params.get("cmtId") != null) ? params.get("cmtId").toString() : "";
            String questionId = (params.get("questionId") != null) ? params.get("questionId").toString() : "";
            String submitType = (params.get("submitType") != null) ? params.get("submitType").toString() : "";
            Map<String, Object> map = new HashMap<String, Object>() {
                {
                    put("cmtId", cmtId);
                    put("questionId", questionId);
                    put("submitType", submitType);
                }
            };
            String finalCmtId = cmtId;
            String finalQuestionId = questionId;
            RetrofitServiceManager.Build builder = new RetrofitServiceManager.Build()
                    .noRSCache()
                    .setMap(map)
                    .setUrl(R.string.good_answer_url);

            IRetrofitHttp la = new IRetrofitHttp.SimpleIRetrofitHttp() {

                @Override
                public void onSuccess(final BaseBean baseBean) {
                    __Toast.showMsgS(baseBean.getMsg());
                    if(baseBean.isCode()) {
                        detailWebView.loadUrl("javascript:APP_Util.onSelectBestAnswer(" + finalCmtId + "," + finalQuestionId + ")");
                    }
                }
            };
            builder.setRetrofitHttp(la).create();
        }
    }


}
