/*
 * Static helpers shared across screens, most reaching the application context through app(). Two
 * preference stores are used. __SharedPreferences holds the gray-mode switch and the web-frame
 * version written by checkVersion. TPreference holds the UA, push, personalisation and device-id
 * values. checkVersion and downLoadAdvImage start Retrofit requests whose callbacks spawn
 * background threads that use download and copy. Only the ad path hands its result back to the
 * main thread, through sMainHandler. Every sharing method ends in showShare, which also records
 * the analytics event through UM_Dplus.
 */
package com.eltavel.Utils;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.widget.ImageView;

import com.example.zeylibrary.utils.io.__File;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Permission;
import com.example.zeylibrary.utils.nor.__SharedPreferences;
import com.eltavel.Common._c;
import com.eltavel.Data.DB.Dao_Advertising;
import com.eltavel.Data.Interfaces.IGestureEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Auxiliary.SelectDateActivity;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.VersionBean;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Home.GalleryActivity;
import com.eltavel.MVP.Home.NewQuestionActivity;
import com.eltavel.MVP.Home.PostMessageActivity;
import com.eltavel.MVP.IM.ChatLetterActivity;
import com.eltavel.MVP.PlayLive.PlayLiveActivity;
import com.eltavel.MVP.Users.LoginActivity;
import com.eltavel.MyApplication;
import com.eltavel.Utils.listener.OnCompleteListener;
import com.eltavel.Widget.customer.CMsgValidateView;
import com.eltavel.Widget.share.ShareContentCustomize;
import com.eltavel.eltavel.R;
import com.eltavel.utils.UpdateEntity;
import com.eltavel.utils.UpdateManager;
import com.eltavel.xcp.bean.AdvertisingBean;
import com.eltavel.xcp.net.PayNetUtils;
import com.eltavel.xcp.util.FinishActivityManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 常用的静态方法：统计事件、分享、版本检查、推送开关、UA、登录判断、打开页面、图片与 json 工具
 */
public class Tools {
    /**
     * Original id of the WeChat mini program that "/pages/..." links open; a placeholder like
     * PayNetUtils.WXID.
     */
    public static final String WX_MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    /**
     * SP_PERSON_INFO is read and written through TPreference, while SP_GRAYSCALE and
     * SP_WEB_FRAME_VERSION go through __SharedPreferences. Each key must be read from the store it
     * was written to.
     */
    private static final String SP_PERSON_INFO = "personInfo";
    private static final String SP_GRAYSCALE = "grayscale";
    private static final String SP_WEB_FRAME_VERSION = "webFrameVersion";
    /**
     * Main-thread handler that complete() uses to deliver ad results from the download thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Application context for helpers that take no Context. It depends on MyApplication having
     * been created.
     */
    private static Context app() {
        return MyApplication.getContext();
    }

    /*************************** 统计 ***************************/

    /**
     * 友盟自定义事件，map 为事件的属性(可为 null)
     */
    public static void UM_Dplus(String event, Map<String, Object> map) {
        // An empty or null event name is dropped without logging.
        if (TextUtils.isEmpty(event)) {
            return;
        }
        // A null attribute map is sent as an empty map.
        MobclickAgent.onEventObject(app(), event, map != null ? map : new HashMap<String, Object>());
    }

    /*************************** 屏幕与图片 ***************************/

    public static int getDisplayWidth() {
        // Pixels of the current display, read from application resources.
        return app().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return app().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 图片地址换成宽度为 width 的缩略图地址：加上(或替换) w 参数，由图片服务器按宽度缩放
     */
    public static String replacePickUrl(String url, int width) {
        // Null and non-http values such as local paths come back unchanged. https addresses pass
        // this check because they also start with http.
        if (url == null || !url.startsWith("http")) {
            return url;
        }
        // An existing w parameter anywhere in the query is rewritten in place, for example
        // a.jpg?w=100&h=2 with width 300 becomes a.jpg?w=300&h=2. The captured ? or & is kept
        // through $1.
        if (url.matches(".*[?&]w=\\d+.*")) {
            return url.replaceFirst("([?&])w=\\d+", "$1w=" + width);
        }
        // Otherwise w is appended, for example a.jpg becomes a.jpg?w=300, and a.jpg?x=1 becomes
        // a.jpg?x=1&w=300.
        return url + (url.contains("?") ? "&" : "?") + "w=" + width;
    }

    /**
     * 全局置灰(如哀悼日)是否开启，由版本检查下发的 globalSetting.grayscale 决定
     */
    public static boolean isGary() {
        // Default 0 means gray mode is off until a version check stores 1.
        return (int) __SharedPreferences.getInstance().Get(SP_GRAYSCALE, 0) == 1;
    }

    public static void setGrayImage(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 turns every color into its gray level.
        matrix.setSaturation(0);
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public static int getPicIdByName(Context context, String name) {
        // Returns 0 when no drawable has that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * 预览一张图片(网络地址或本地路径)
     */
    public static void openPreViewPhoto(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String path = url.startsWith("/") ? "file://" + url : url;
        activity.startActivity(new Intent(activity, GalleryActivity.class).putExtra("url", path));
    }

    /**
     * 价格区间，如 "10.58-20.18万"；两端相同只显示一个，都为空或 0 时显示 "暂无报价"
     */
    public static String formatPrice(Object minPrice, Object maxPrice) {
        // Examples: (10.58, 20.18) gives 10.58-20.18万, (10, 10) gives 10万, (0, 12.5) gives 12.5万,
        // and (null, null) gives 暂无报价.
        String min = price(minPrice);
        String max = price(maxPrice);
        if (min.isEmpty() && max.isEmpty()) {
            return "暂无报价";
        }
        // With one side empty or both equal, the non-empty side is shown alone.
        if (min.isEmpty() || max.isEmpty() || min.equals(max)) {
            return (min.isEmpty() ? max : min) + "万";
        }
        return min + "-" + max + "万";
    }

    /**
     * Normalises one price: numbers are fixed at two decimals, then trailing zeros and a bare dot
     * are cut, for example 20 becomes 20.00 and then 20, and 10.50 becomes 10.5.
     */
    private static String price(Object value) {
        if (value == null) {
            return "";
        }
        try {
            double d = Double.parseDouble(value.toString().trim());
            // Zero and negative prices count as missing.
            if (d <= 0) {
                return "";
            }
            String s = String.format("%.2f", d);
            return s.replaceAll("\\.?0+$", "");
        } catch (NumberFormatException e) {
            // Text that is not a number, such as 面议, is kept as its trimmed text.
            return value.toString().trim();
        }
    }

    /*************************** json ***************************/

    /**
     * json 文本转为 Map；空文本或不是 json 时为空 Map
     */
    public static Map<String, Object> parserToMap(String json) {
        try {
            // A null result and a parse exception both become an empty map, so callers never get
            // null.
            Map<String, Object> map = __Type2.parser2Map(json);
            return map != null ? map : new HashMap<String, Object>();
        } catch (Exception e) {
            return new HashMap<>();
        }
    }

    public static String mapToJson(Map<String, Object> map) {
        return __Type2.mapToJson(map);
    }

    /**
     * 旧接口的目标类型：由内容的类名得出(文章1、视频2、用户文章4、问答6)，无法判断时为 -1
     */
    public static int getTargetType(String className, String targetId) {
        // Either argument empty gives -1 without consulting MyApplication.
        if (TextUtils.isEmpty(className) || TextUtils.isEmpty(targetId)) {
            return -1;
        }
        return MyApplication.getTargetTypeByClass(className);
    }

    /*************************** 应用信息 ***************************/

    public static String getVersionName() {
        try {
            // Any lookup failure gives an empty string, which then appears as is in the UA.
            return app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 开发者模式：可调试的安装包
     */
    public static boolean isDeveloper(Context context) {
        // Tests the FLAG_DEBUGGABLE bit of the installed package.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 本机的唯一标识(首次调用时生成并保存)，用于对照崩溃与调试记录
     */
    public static String getDebugUniqueId(Context context) {
        TPreference preference = TPreference.getInstance();
        // Read from TPreference under _c.APP_OAID. An empty value means none has been generated
        // yet.
        String id = (String) preference.Get(_c.APP_OAID, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            // A random UUID is stored on first use, and later calls return the stored value.
            preference.Set(_c.APP_OAID, id);
        }
        return id;
    }

    /**
     * 保存本应用 WebView 的 UA：系统默认 UA 加上应用名和版本
     */
    public static void initUserAgent(Context context) {
        String ua;
        try {
            // getDefaultUserAgent can throw on some devices. The JVM http.agent property, or an
            // empty string, is used instead.
            ua = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            ua = System.getProperty("http.agent", "");
        }
        // Stored as the base UA followed by eltavel/ and the version name. getUserAgent reads it
        // back.
        TPreference.getInstance().Set(_c.SP_USERAGENT, ua + " eltavel/" + getVersionName());
    }

    /**
     * WebView 使用的 UA：保存的 UA 后接主题(字号、夜间)标记，如 "..._size2_night0;"
     */
    public static String getUserAgent() {
        // Before initUserAgent has run, the http.agent property stands in for the saved UA.
        String ua = (String) TPreference.getInstance().Get(_c.SP_USERAGENT, System.getProperty("http.agent", ""));
        return ua + __Theme.getToggleThemeUserAgent() + ";";
    }

    /**
     * 同意隐私协议后初始化：UA、主题、缓存目录和推送
     */
    public static void initApp(Application application) {
        // The UA is saved first, then the theme is initialised and the cache directories are
        // created. Push is enabled only if the saved switch allows it.
        initUserAgent(application);
        __Theme.init();
        __File.mkDirs(_c.CACHE_PATH, _c.CACHE_GENERALPATH);
        if (isPush(application)) {
            enablePush(application);
        }
    }

    /*************************** 推送与个性化 ***************************/

    public static boolean isPush(Context context) {
        // Defaults to true, so push counts as on until disablePush stores false.
        return (boolean) TPreference.getInstance().Get(_c.SP_ISPUSHTOKEN, true);
    }

    public static void enablePush(Context context) {
        TPreference.getInstance().Set(_c.SP_ISPUSHTOKEN, true);
        // Stores the switch, then binds straight away when a user is logged in.
        binDingToken(ServiceI_User.Service_User.isLogin());
    }

    public static void disablePush() {
        TPreference.getInstance().Set(_c.SP_ISPUSHTOKEN, false);
    }

    /**
     * 已登录且推送开启时，把推送绑定到当前用户
     */
    public static void binDingToken(boolean isLogin) {
        // Does nothing when logged out or when push is switched off. Otherwise it passes the
        // current account id to AES.getFormBuilder.
        if (isLogin && isPush(app())) {
            AES.getFormBuilder(ServiceI_User.Service_User.getDto().getAccountId());
        }
    }

    /**
     * 个性化推荐开关
     */
    public static void changePersonInfo(boolean open) {
        TPreference.getInstance().Set(SP_PERSON_INFO, open);
    }

    public static boolean getPersonInfo() {
        // Defaults to true, so personalisation is on until changePersonInfo(false).
        return (boolean) TPreference.getInstance().Get(SP_PERSON_INFO, true);
    }

    /*************************** 登录与页面 ***************************/

    public static boolean isLogin() {
        return ServiceI_User.Service_User.isLogin();
    }

    public static void toLogin(Context context) {
        start(context, new Intent(context, LoginActivity.class));
    }

    public static void openLoginActivity(Context context) {
        toLogin(context);
    }

    /**
     * 提问(需登录)
     */
    public static void startQuestionActivity(Context context) {
        // A logged-out user is sent to LoginActivity instead of the question page.
        start(context, new Intent(context, isLogin() ? NewQuestionActivity.class : LoginActivity.class));
    }

    /**
     * 发帖(需登录)
     */
    public static void startPostMessageActivity(Context context) {
        start(context, new Intent(context, isLogin() ? PostMessageActivity.class : LoginActivity.class));
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
        // otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 私信(需登录)
     */
    public static void openMsgActivity(Activity activity, String userId, String nickName, String portrait, String msgSessionId) {
        Intent intent = new Intent(activity, ChatLetterActivity.class)
                .putExtra("userId", userId)
                .putExtra("nickName", nickName)
                .putExtra("portrait", portrait)
                .putExtra("msgSessionId", msgSessionId);
        // The launch goes through ServiceI_User's login-checking starter rather than a direct
        // startActivity.
        ServiceI_User.Service_User.startActvity_CheckUserLoginStatus(activity, intent);
    }

    /**
     * 直播间：liveId 为节目，activityId 为播放器的直播活动
     */
    public static void openPlayActivity(Activity activity, String liveId, String activityId) {
        // activityId goes inside the PlayLiveActivity.DATA bundle, while liveId is a top-level
        // extra.
        Bundle data = new Bundle();
        data.putString("activityId", activityId);
        activity.startActivity(new Intent(activity, PlayLiveActivity.class)
                .putExtra("liveId", liveId)
                .putExtra(PlayLiveActivity.DATA, data));
    }

    /**
     * 点播视频：在播放页里以 uuid/vuid 为片源播放
     */
    public static void openPlayVideoActivity(Activity activity, String uuid, String vuid) {
        // Only the bundle is sent, with no liveId extra. The uuid and vuid keys are all that
        // separate a video launch from a live one.
        Bundle data = new Bundle();
        data.putString("uuid", uuid);
        data.putString("vuid", vuid);
        activity.startActivity(new Intent(activity, PlayLiveActivity.class).putExtra(PlayLiveActivity.DATA, data));
    }

    /**
     * 选择日期，结果以 SelectDateActivity.finishCode 返回 onActivityResult
     */
    public static void openSelectDateActivity(Activity activity, String title, String[] tabTitle,
                                              String startDate, String endDate, String specifiedDate) {
        // The result arrives in the caller's onActivityResult with request code _c.REQUEST_CODE.
        activity.startActivityForResult(new Intent(activity, SelectDateActivity.class)
                .putExtra(SelectDateActivity.headBarTitle, title)
                .putExtra(SelectDateActivity.tabTitle, tabTitle)
                .putExtra(SelectDateActivity.startDate, startDate)
                .putExtra(SelectDateActivity.endDate, endDate)
                .putExtra(SelectDateActivity.specifiedDate, specifiedDate), _c.REQUEST_CODE);
    }

    /**
     * 打开微信小程序的页面，map 的 url 为页面路径("/pages/...")
     */
    public static void openWeChatPage(Context context, Map map) {
        // The API is created with the app id PayNetUtils.WXID. Without WeChat installed, only a
        // toast is shown.
        IWXAPI api = WXAPIFactory.createWXAPI(context, PayNetUtils.WXID);
        if (!api.isWXAppInstalled()) {
            __Toast.showMsgS("请安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = WX_MINI_PROGRAM_ID;
        // A null map or missing url gives an empty path.
        req.path = map != null && map.get("url") != null ? map.get("url").toString() : "";
        // Always opens the released version of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /*************************** 验证码与手势 ***************************/

    public static void VerificationImg(ImageView imageView) {
        CMsgValidateView.VerificationImg(imageView);
    }

    public static void getVerificationImg(ImageView imageView) {
        CMsgValidateView.getVerificationImg(imageView);
    }

    /**
     * 滑动手势：快速滑动时按方向回调 listener；listener 为空时右滑关闭页面
     */
    public static GestureDetector getGestureDetector(final Activity activity, final IGestureEvent listener) {
        return new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // onFling can deliver a null first event, and such flings are ignored.
                if (e1 == null || e2 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // Minimum travel of 50dp, for example 150 px at density 3, in either direction.
                int min = (int) (50 * activity.getResources().getDisplayMetrics().density);
                // Horizontal wins whenever it moves more than vertical, so a diagonal fling is
                // read by its larger component.
                if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > min) {
                    // Without a listener a right fling finishes the activity. A left fling is
                    // still consumed but does nothing.
                    if (listener == null) {
                        if (dx > 0) {
                            activity.finish();
                        }
                    } else if (dx > 0) {
                        listener.onRight();
                    } else {
                        listener.onLeft();
                    }
                    return true;
                }
                // Vertical flings are reported only to a listener. Without one they fall through
                // and return false.
                if (listener != null && Math.abs(dy) > min) {
                    if (dy > 0) {
                        listener.onBottom();
                    } else {
                        listener.onTop();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /*************************** 分享 ***************************/

    public static void sharedMsg(Activity activity, String title, String content, String picUrl, String url) {
        sharedMsg(activity, title, content, picUrl, url, null, null);
    }

    /**
     * 分享面板：标题、内容、图片和链接；微信好友/朋友圈以网页形式分享
     */
    public static void sharedMsg(Activity activity, String title, String content, String picUrl, String url,
                                 String targetType, String targetId) {
        // A null platform makes OnekeyShare show its full platform panel.
        showShare(null, title, content, picUrl, url, targetType, targetId);
    }

    /**
     * 网页发起的分享面板；onlyWeChatPic 为 1 且有海报图时只分享海报图片
     */
    public static void sharedMsg(Activity activity, String qrcodePosterImg, int onlyWeChatPic, String thumbPath,
                                 String title, String comment, String picUrl, String url,
                                 String targetType, String targetId) {
        // The poster replaces everything else: no title, text or link is sent, so the share is
        // image-only.
        if (onlyWeChatPic == 1 && !TextUtils.isEmpty(qrcodePosterImg)) {
            showShare(null, null, null, qrcodePosterImg, null, targetType, targetId);
        } else {
            // thumbPath is used only when picUrl is empty.
            showShare(null, title, comment, TextUtils.isEmpty(picUrl) ? thumbPath : picUrl, url, targetType, targetId);
        }
    }

    /**
     * 直接分享到 platform(为空时分享给微信好友)
     */
    public static void share(String platform, String thumbPath, String title, String comment, String picUrl,
                             String url, String targetType, String targetId) {
        // An empty platform defaults to Wechat, and an empty picUrl falls back to thumbPath.
        showShare(TextUtils.isEmpty(platform) ? "Wechat" : platform, title, comment,
                TextUtils.isEmpty(picUrl) ? thumbPath : picUrl, url, targetType, targetId);
    }

    /**
     * 直接分享到 platform(为空时分享到微信朋友圈)；onlyWeChatPic 为 1 且有海报图时只分享海报图片
     */
    public static void share(String platform, String qrcodePosterImg, int onlyWeChatPic, String title, String comment,
                             String picUrl, String url, String targetType, String targetId) {
        // The default here is WechatMoments. Unlike the other share, there is no thumbPath
        // fallback.
        String to = TextUtils.isEmpty(platform) ? "WechatMoments" : platform;
        if (onlyWeChatPic == 1 && !TextUtils.isEmpty(qrcodePosterImg)) {
            showShare(to, null, null, qrcodePosterImg, null, targetType, targetId);
        } else {
            showShare(to, title, comment, picUrl, url, targetType, targetId);
        }
    }

    public static void shareWechatWithImage(String imageUrl) {
        // Image-only share because the url is null. No analytics target is recorded.
        showShare("Wechat", null, null, imageUrl, null, null, null);
    }

    public static void shareWechatMomentsWithImage(String imageUrl) {
        showShare("WechatMoments", null, null, imageUrl, null, null, null);
    }

    /**
     * A null url shares only the image. The share is counted as the analytics event "分享".
     */
    private static void showShare(String platform, String title, String text, String imageUrl, String url,
                                  String targetType, String targetId) {
        // Prefers the top activity so the panel can be shown over it. Falls back to the
        // application context when there is none.
        Activity top = FinishActivityManager.getManager().currentActivity();
        Context context = top != null ? top : app();
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // Each null field is simply not set, leaving OnekeyShare's own defaults.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        if (title != null) {
            oks.setTitle(title);
        }
        if (text != null) {
            oks.setText(text);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            oks.setImageUrl(imageUrl);
        }
        // A link sets the title URL, site name, site URL and the content customiser together.
        // Without one, none of them is set.
        if (url != null) {
            oks.setTitleUrl(url);
            oks.setSite(app().getString(R.string.app_name));
            oks.setSiteUrl(url);
            oks.setShareContentCustomizeCallback(new ShareContentCustomize());
        }
        oks.show(context);
        // Logged as soon as the panel is shown, not when a share completes. Null values are
        // recorded as empty strings.
        Map<String, Object> map = new HashMap<>();
        map.put("platform", platform == null ? "" : platform);
        map.put("targetType", targetType == null ? "" : targetType);
        map.put("targetId", targetId == null ? "" : targetId);
        UM_Dplus("分享", map);
    }

    /*************************** 版本检查 ***************************/

    public static void checkVersion(Activity activity) {
        checkVersion(false, activity);
    }

    /**
     * 版本检查(api/app_setting.do)：保存全局置灰开关，有新的网页框架时下载解压到 app-web-frame，
     * 有新版本时由 UpdateManager 提示下载安装(先申请存储权限，请求码 128，授权后页面再次调用本方法)。
     * isManual 为 true(用户点击检查)时，没有新版本会提示。
     */
    public static void checkVersion(final boolean isManual, final Activity activity) {
        // The server decides on updates from the platform constant and the current version name.
        Map<String, Object> map = new HashMap<>();
        map.put("platform", _c.PLATFORM);
        map.put("version", getVersionName());
        new RetrofitServiceManager.Build()
                .noRSCache()
                .setUrl("api/app_setting.do")
                .setMap(map)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        super.onSuccess(bean);
                        // A failure reply is shown only for a manual check, and nothing is stored.
                        if (!bean.isCode()) {
                            if (isManual) __Toast.showMsgS(bean.getMsg());
                            return;
                        }
                        // The whole reply is parsed again as VersionBean to reach its result
                        // object.
                        VersionBean.ResultBean result = __Type2.json2Object(bean.getJsonStr(), VersionBean.class).getResult();
                        if (result == null) {
                            return;
                        }
                        // A missing globalSetting stores 0, so gray mode goes off.
                        __SharedPreferences.getInstance().Set(SP_GRAYSCALE,
                                result.getGlobalSetting() != null ? result.getGlobalSetting().getGrayscale() : 0);
                        // The web frame is checked before the app update, whatever the result of
                        // the update check.
                        updateWebFrame(result.getWebFrameVersion(), result.getWebFrameDownLoadUrl());
                        if ("true".equals(result.getHasNewVersion())) {
                            // Without storage permission the request is made with code 128 and
                            // nothing else happens now. The page calls checkVersion again after it
                            // is granted.
                            if (__Permission.checkAndRequestPermissions(activity, 128, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                UpdateEntity entity = new UpdateEntity();
                                entity.setVersion(result.getVersion());
                                entity.setDescription("发现新版本 " + result.getVersion());
                                entity.setDownloadUrl(result.getDownLoadUrl());
                                // For a manual check, 已是最新版本 shows whenever checkUpdate returns
                                // anything other than "3".
                                if (!"3".equals(new UpdateManager(activity, entity).checkUpdate()) && isManual) {
                                    __Toast.showMsgS("已是最新版本");
                                }
                            }
                        } else if (isManual) {
                            __Toast.showMsgS("已是最新版本");
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        super.onThrowable(throwable);
                        // Network errors surface only for manual checks. Automatic checks stay
                        // silent.
                        if (isManual) __Toast.showMsgError();
                    }
                })
                .create();
    }

    /**
     * 网页框架版本比本地新时，下载 zip 解压到 files/app-web-frame，成功后记下版本
     */
    private static void updateWebFrame(final int version, final String url) {
        // Runs only for a strictly newer version: with 3 saved, a server version of 4 downloads
        // and 3 is skipped. An empty URL also skips.
        if (TextUtils.isEmpty(url) || version <= (int) __SharedPreferences.getInstance().Get(SP_WEB_FRAME_VERSION, 0)) {
            return;
        }
        // Download and unzip run on a plain background thread. Nothing is posted back to the
        // caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The archive is written under the general cache directory first.
                File zip = new File(_c.CACHE_GENERALPATH, "app-web-frame.zip");
                try {
                    download(url, zip);
                    unzip(zip, new File(_c.DEFAULT_APPPATH, "app-web-frame"));
                    // The version is saved only after unzip finishes, so a failed download or
                    // unzip is retried on the next check.
                    __SharedPreferences.getInstance().Set(SP_WEB_FRAME_VERSION, version);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The archive is deleted in every case, success or failure.
                    zip.delete();
                }
            }
        }).start();
    }

    private static void download(String url, File to) throws IOException {
        // Creates the target's directories so FileOutputStream can open the file.
        to.getParentFile().mkdirs();
        // try-with-resources closes the response, and its connection, on every path.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status or missing body becomes an IOException, so callers handle every
            // failure through one catch.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(to)) {
                copy(in, out);
            }
        }
    }

    private static void unzip(File zip, File dir) throws IOException {
        // The separator is appended so that a sibling such as app-web-frame-old does not pass the
        // prefix test.
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(dir, entry.getName());
                // For example, an entry named ../x resolves above dir and is skipped, while
                // a/b.html is written.
                if (!file.getCanonicalPath().startsWith(root)) {
                    continue;// 不解压到目录之外
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // Entries can arrive without their directory entries, so parents are created
                    // per file.
                    file.getParentFile().mkdirs();
                    // Only the output is closed here. The ZipInputStream stays open for the next
                    // entry, and copy stops at the end of the current entry because
                    // ZipInputStream.read returns -1 there.
                    try (OutputStream out = new FileOutputStream(file)) {
                        copy(in, out);
                    }
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Streams in 8 KB chunks until read returns -1, writing only the n bytes read each time.
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }

    /*************************** 启动广告 ***************************/

    /**
     * 获取启动广告：ad_url 返回的广告中，不属于列表位(部落、长视频、问答)的第一条即启动图。图片下载到
     * _c.CACHE_ADVERTISINGPATH，广告存入 Dao_Advertising，然后以 {"data": 广告} 回调；请求或下载失败
     * 时回调上次保存的广告(可能为 null)。回调在主线程。
     */
    public static void downLoadAdvImage(final OnCompleteListener listener) {
        // noRSCache is applied to the request builder. Every outcome ends in complete(), so the
        // listener is always called once.
        new RetrofitServiceManager.Build()
                .noRSCache()
                .setUrl(R.string.ad_url)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        super.onSuccess(bean);
                        // Stays null when the reply reports failure, parsing throws, or no entry
                        // qualifies. Each of these falls back to the saved ad.
                        Dao_Advertising ad = null;
                        try {
                            if (bean.isCode()) {
                                ad = pickStartAd(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (ad == null) {
                            complete(listener, Dao_Advertising.find());
                        } else {
                            saveStartAd(ad, listener);
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        super.onThrowable(throwable);
                        complete(listener, Dao_Advertising.find());
                    }
                })
                .create();
    }

    private static Dao_Advertising pickStartAd(BaseBean bean) {
        // The same ads array is parsed twice, once to read position key and file and once as
        // storable rows, so index i refers to the same ad in both lists.
        List<AdvertisingBean.AdsBean> ads = bean.getResultList(AdvertisingBean.AdsBean.class, "ads");
        List<Dao_Advertising> rows = bean.getResultList(Dao_Advertising.class, "ads");
        List<String> listKeys = Arrays.asList(AdvertisingBean.AD_KEY_TRIBE, AdvertisingBean.AD_KEY_VIDEO, AdvertisingBean.AD_KEY_QUESTION);
        for (int i = 0; i < ads.size(); i++) {
            // The first ad outside the tribe, video and question list positions that has a
            // non-empty file wins.
            if (!listKeys.contains(ads.get(i).getPositionKey()) && !TextUtils.isEmpty(ads.get(i).getFile())) {
                return rows.get(i);
            }
        }
        return null;
    }

    private static void saveStartAd(final Dao_Advertising ad, final OnCompleteListener listener) {
        // The ad saved last time. It is also the fallback if the new picture cannot be downloaded.
        final Dao_Advertising old = Dao_Advertising.find();
        final File image = new File(_c.CACHE_ADVERTISINGPATH);
        // Skips the download only when the file value matches and the image is still on disk. A
        // missing image forces a new download.
        if (old != null && ad.getFile().equals(old.getFile()) && image.exists()) {
            // Same picture as last time: only the dates and link may have changed.
            Dao_Advertising.save(ad);
            complete(listener, ad);
            return;
        }
        // A changed picture is downloaded on a background thread, and the result is delivered
        // through complete().
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Downloading to a .part file and then renaming means a half-written download
                // never replaces the image in use.
                File part = new File(image.getPath() + ".part");
                try {
                    download(ad.getFile(), part);
                    // renameTo reports failure by returning false, which is turned into an
                    // IOException so the fallback path runs.
                    if (!part.renameTo(image)) {
                        throw new IOException("cannot write " + image);
                    }
                    Dao_Advertising.save(ad);
                    complete(listener, ad);
                } catch (IOException e) {
                    e.printStackTrace();
                    // On any failure the previous ad, possibly null, is delivered, and the new one
                    // is not saved.
                    complete(listener, old);
                }
            }
        }).start();
    }

    private static void complete(final OnCompleteListener listener, final Dao_Advertising ad) {
        // Posted to the main looper so callers can touch views. The listener must not be null, and
        // the ad is under the key data, with null when there is none.
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("data", ad);
                listener.complete(map);
            }
        });
    }
}
