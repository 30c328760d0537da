package com.eltavel.xcp.util;

import android.net.Uri;
import android.text.TextUtils;

import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Common._c;
import com.eltavel.MyApplication;
import com.eltavel.Utils.TPreference;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

@Deprecated
public abstract class WebLoadUtils {
    /**
     * Page-type codes used by parseNewsDetailUrl to choose an HTML file; parseType returns -1 when
     * no pattern matches.
     */
    public static final int TYPE_ARTICLE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_QUESTION = 2;
    public static final int TYPE_TRIBE = 3;
    public static final int TYPE_TRIBE_MANAGE = 4;
    public static final int TYPE_YOUXUAN = 5;
    public static final int TYPE_YOUXUAN_RULE = 6;
    public static final int TYPE_SEARCH = 7;
    public static final int TYPE_HOME_QUESTION = 8;

    public abstract String getTagUrl();

    public abstract String getSpecialParameters();

    /**
     * The URL is the page from getTagUrl, then '#', then the subclass parameters, which should
     * begin with ';' to stay in the key=value pair format.
     */
    public String getLoadUrl() {
        String url = "file://" + _c.DEFAULT_APPPATH + "/app-web-frame/";
        url = url + this.getTagUrl();
        url = url + "#";
        url = url + this.getSpecialParameters();
        url = url + ";domain=" + _c.AppDomain;
        url = url + getCommonParameters();
        return url;
    }

    /**
     * 获取本地搜索页访问url
     * @param keyWords 搜索关键字
     * @return url
     */
    public static String parseLocalSearchUrl(String keyWords){
        // The query carries the current time in milliseconds, so each call gives a different URL.
        // The keyword is Uri-encoded so a ';' or '#' in it cannot split the fragment pairs.
        String url="file://"+ _c.DEFAULT_APPPATH+"/app-web-frame/search_list.html?t="+
                System.currentTimeMillis()+"#;keyword="+Uri.encode(keyWords);
        return url + getCommonParameters();
    }


    /**
     * 获取本地短链接问答详情页访问url.
     */
    public static String parseLocalQuestionUrl(String args) {
        // args is appended as given, without encoding.
        String url = "file://" + _c.DEFAULT_APPPATH + "/app-web-frame/question_page.html#;path=" + args;
        return url + getCommonParameters();
    }

    /**
     * 获取常用参数的url片段.
     */
    public static String getCommonParameters() {
        TPreference preference = TPreference.getInstance();
        String url = "";
        // The stored value must be a String, or the cast throws.
        String size = (String) preference.Get("size", "");
        if (!TextUtils.isEmpty(size)) {
            // Only "1" and "3" map to a font name; any other value becomes empty, and no font pair
            // is added.
            switch (size) {
                case "1":
                    size = "small";
                    break;
                case "3":
                    size = "big";
                    break;
                default:
                    size = "";
                    break;
            }
        }
        // 夜间模式.
        if (__Theme.isNightMode()) {
            url += ";night=night";
        }
        // Example: size "3" with night mode on gives ";night=night;font=big;domain=" followed by
        // AppDomain.
        if (!TextUtils.isEmpty(size)) {
            url += ";font=" + size;
        }
        // add domain .
        url += ";domain=" + _c.AppDomain;
        return url;
    }

    /**
     * 获取新闻详情页url.
     */
    public static String parseNewsDetailUrl(String url) {
        String detailUrl = "file://" + _c.DEFAULT_APPPATH + "/app-web-frame/";
        int type = parseType(url);
        // Unrecognised URLs produce an empty string instead of a page URL.
        if (type == -1)
            return "";
        switch (type) {
            case TYPE_ARTICLE:
                detailUrl = detailUrl + "art_detail.html";
                break;
            case TYPE_VIDEO:
                detailUrl = detailUrl + "video_detail.html";
                break;
            case TYPE_QUESTION:
                detailUrl = detailUrl + "question_detail.html";
                break;
            case TYPE_TRIBE:
                detailUrl = detailUrl + "tribeart_item_detail.html";
                break;
            case TYPE_TRIBE_MANAGE:
                detailUrl = detailUrl + "tribeart_activity_managePage.html";
                break;
            case TYPE_YOUXUAN:
                detailUrl = detailUrl + "youxuan_index.html";
                break;
            case TYPE_YOUXUAN_RULE:
                detailUrl = detailUrl + "youxuan_rule.html";
                break;
            case TYPE_SEARCH:
                detailUrl = detailUrl + "question_page.html";
                break;
        }
        detailUrl = detailUrl + "?t=" + System.currentTimeMillis();

        String articleId = "";
        String cmtId = "";
        try {
            // substring(1) drops the leading '/', and substring(7) drops the seven characters of
            // "#cmtId=". If the first lookup throws, both ids stay empty. If only the second
            // throws, the article id is kept and no cmtId pair is written.
            articleId = __Check.getGroup(url, "/(\\d+)").substring(1);
            cmtId = __Check.getGroup(url, "#cmtId=(\\d+)").substring(7);
        } catch (Exception e) {
        }
        detailUrl = detailUrl + "#;targetId=" + articleId;
        if (!TextUtils.isEmpty(cmtId))
            detailUrl = detailUrl + ";cmtId=" + cmtId;
        detailUrl = detailUrl + getCommonParameters();

        return detailUrl;
    }

    /**
     * url type parse.
     */
    public static int parseType(String url) {
        // The checks run in a fixed order and the first matching array wins, so a URL that fits
        // several arrays takes the earliest type.
        if (isMatcher(R.array.newdetail, url))
            return TYPE_ARTICLE;
        if (isMatcher(R.array.videodetail, url))
            return TYPE_VIDEO;
        if (isMatcher(R.array.questiondetail, url))
            return TYPE_QUESTION;
        if (isMatcher(R.array.tribedetail, url))
            return TYPE_TRIBE;
        if (isMatcher(R.array.tribeart_activity_manage, url))
            return TYPE_TRIBE_MANAGE;
        if (isMatcher(R.array.search, url))
            return TYPE_SEARCH;
        return -1;
    }

    /**
     * compare.
     */
    public static boolean isMatcher(int arrid, String url) {
        // The array is read from resources on every call; an empty array returns false.
        String[] array = MyApplication.getRs().getStringArray(arrid);
        for (String regex : array) {
            if (__Check.isMatches(url, regex))
                return true;
        }
        return false;
    }
}
