/*
 * Collects app-wide constants: request and result codes, preference key names, string keys, ad and
 * regex type codes, image sizes, three URL patterns, the app domain and the cache directory paths.
 * Most members are compile-time literals. AppDomain and every path from DEFAULT_APPPATH down are
 * different: they are computed once, when the class is first initialised, through TPreference,
 * MyApplication and __App, so those must be ready before any of these fields is first read. The
 * cache paths are built by plain concatenation. For example, CACHE_GLIDEPATH becomes
 * <files>/Dao_Cache/GlideCache, where <files> is the absolute internal files directory.
 */
package com.eltavel.Common;

import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.MyApplication;
import com.eltavel.Utils.TPreference;
import com.eltavel.eltavel.R;

public class _c {


    // 请求Code
    public static final int REQUEST_CODE = 0;
    // 返回Code
    public static final int RESULT_CODE = 273;

    // 上传图片请求
    public static final int REQUEST_UPLOAD_CODE = 512;

    // 登录请求
    public static final int REQUEST_LOGIN_CODE = REQUEST_UPLOAD_CODE + 256;

    // 平台--2代表Android
    public static final int PLATFORM = 2;

    // 广告类型
    public static final int AD_LEFT_PIC = 20481;
    public static final int AD_BIG_PIC = 20482;

    public final static String SP_NIGHT = "SP_NIGHT";

    // 切换字号
    public final static String SP_FONT = "SP_FONT";

    // 上次的键盘高度
    public final static String SP_KEYBOARDHEIGHT = "keyboardheight";

    // 横向键盘高度
    public final static String SP_ORIENTATION_LANDSCAPE_KEYBORDHEIGHT = "orientation_landscape_keybordheight";
    // 竖向键盘高度
    public final static String SP_ORIENTATION_PORTRAIT_KEYBORDHEIGHT = "orientation_portrait_keybordheight";


    // 推送token
    public final static String SP_PUSHTOKEN = "pushtoken";

    // 使用过的标记
    public final static String SP_ISPUSHTOKEN = "ispush";

    // 用户代理
    public final static String SP_USERAGENT = "useragent";

    public final static String SP_IS_AGREE_PRIVATE = "SP_IS_AGREE_PRIVATE";

    // 搜索历史
    public final static String SP_SEARCHHISTORY = "searchhistory";


    // 根据sp变量值切换对应资源文件
    public final static String STR_NIGHT = "night";

    // 二级页面id
    public final static String STR_PLAYID_SVN = "1";
    public final static String STR_PLAYID = "2";

    // 切换尺寸
    public final static String STR_SIZE = "size";

    // 日期格式
    public final static String STR_YMD = "yyyy-MM-dd";

    // 部落id
    public final static String STR_TRIBEID = "tribeId";

    // 部落文章id
    public final static String STR_TRIBEARTICLEID = "tribeArticleId";

    // Event 传递的变量KEY
    public static final String STR_GARY_KEY = "STR_GARY_KEY";

    // 通用目标类型
    public final static String STR_TARGETTYPE = "targetType";

    // 通用目标id
    public final static String STR_TARGETID = "targetId";

    // json截取
    public final static String STR_MODELIDS = "modelIds";

    // WebActivity参数
    public final static String STR_LOADHTTPURL = "url";

    // 是否显示跳过单图片或多图片模式的弹框
    public static final String SI_SHOWSINGPOP = "showSingPop";
    // 是否为单图模式
    public static final String SI_MULTISELECTSIGLEMODE = "multiselectSigleMode";
    // 最大选择图片数量
    public static final String SI_MULTISELECTMAXSIZE = "multiselectMaxSize";


    //设备专有标志
    public final static String APP_OAID = "APP_OAID";

    // 正则匹配参数
    public final static int REG_BLACK = 0x4000;
    /**
     * 0x4000 + 1 = 16385, and REG_START below is 16386, so the three REG codes are consecutive
     * integers.
     */
    public final static int REG_FINISHU = REG_BLACK + 1;
    public final static int REG_START = REG_BLACK + 2;


    // 图片尺寸定义
    public final static int PICSIZE_BIGPIC = 700;
    /**
     * Same 700 as PICSIZE_BIGPIC, and PICSIZE_HEADPIC repeats the 300 of PICSIZE_MINPIC; each is
     * its own constant, so changing one leaves its twin as it was.
     */
    public final static int PICSIZE_COVERPIC = 700;
    public final static int PICSIZE_MINPIC = 300;
    public final static int PICSIZE_HEADPIC = 300;


    /**
     * Each pattern is wrapped in (.*) on both sides, so when a whole URL is matched, any scheme,
     * host or query around the path is accepted and only the middle path decides.
     */
    public final static String REGULAR_TRIBEARTICLEMANAGE_PATTER_STARTURL = "(.*)app/tribe/activityArt/manage.html(.*)";
    public final static String REGULAR_TRIBEARTICLE_PATTER_STARTURL = "(.*)app/tribe/art/\\d+.html(.*)";
    /**
     * For example, host/app/tribe/42.html matches this pattern but host/app/tribe/art/42.html does
     * not, because \\d+ must follow tribe/ directly; the article pattern above matches only the
     * second.
     */
    public final static String REGULAR_TRIBEDETAIL_PATTER_STARTURL = "(.*)app/tribe/\\d+.html(.*)";
    public final static String APP_DOMAIN = "APP_DOMAIN";
    /**
     * Read once: the APP_DOMAIN preference is fetched with the first entry of the host string
     * array as the second argument. Because the field is final, a domain saved later is not seen
     * here in the same process, and an empty host array would throw during class initialisation.
     */
    public final static String AppDomain = (String) TPreference.getInstance().Get(APP_DOMAIN, MyApplication.getRs().getStringArray(R.array.host)[0]);


    /*------------------------------------------------------------------------------------------*/
    // 应用文件目录
    public final static String DEFAULT_APPPATH = __App.getAppContext().getFilesDir().getAbsolutePath();
    //缓存数据目录
    public final static String CACHE_PATH = DEFAULT_APPPATH + "/Dao_Cache";
    // 通用缓存目录
    public final static String CACHE_GENERALPATH = CACHE_PATH + "/GeneralCache";
    // Glide缓存目录
    public final static String CACHE_GLIDEPATH = CACHE_PATH + "/GlideCache";
    // 广告图片缓存路径
    public final static String CACHE_ADVERTISINGPATH = CACHE_PATH + "/AdvertisingBean.png";
    // Emoji缓存路径
    public final static String CACHE_EMOJI_BASIC = CACHE_PATH + "/Emoji";
    // 视频封面缓存路径
    public final static String CACHE_VIDEO_COVER = CACHE_PATH + "/VideoCover";

/*------------------------------------------------------------------------------------------*/
}
