/*
 * Maps a web URL to the name of a bundled local page and pulls ids out of it. parseType classifies
 * the URL, trying regex lists from string-array resources first and then fixed substrings.
 * parseNewsDetailUrl turns that type into a page name, and domain and isLocal rely on it.
 * parameters extracts the numeric target id and the comment id from the same URL.
 */
package com.eltavel.xcp.web;

import android.text.TextUtils;

import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.MyApplication;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.Map;

public class NewsDetailUrl implements LocalUrl {

    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_ARTICLE = 0;
    public static final int TYPE_QUESTION = 2;
    public static final int TYPE_TRIBE = 3;//星球详情
    public static final int TYPE_TRIBE_MANAGE = 4;//圈子管理
    public static final int TYPE_YOUXUAN = 5;//优选
    public static final int TYPE_YOUXUAN_RULE = 6;//优选规则详情

    public static final int TYPE_TASK = 7;//任务
    public static final int TYPE_LOTTERY = 8;//彩票，抽奖
    public static final int TYPE_GIFT_DETAIL = 9;//礼物详情
    public static final int TYPE_GIFT_RULE = 10;//礼物规则
    public static final int TYPE_JIJIE_VIDEO = 11;//集结视频
    public static final int TYPE_JIJIE_ART = 12;//集结投票
    public static final int TYPE_LOCAL_PAGE = 199;
    public static final int TYPE_LOCAL_PAGE_FILE = 299;

    public static final String LOTTERY = "lottery_draw_index";
    public static final String GIFT_RULE = "gift_rule";
    public static final String GIFT_DETAIL = "gift_detail";
    public static final String TASK = "task_center";
    public static final String JIJIE_VIDEO = "jijie_video_detail";
    public static final String JIJIE_ART = "jijie_art_detail";
    /**
     * Marker for URLs that already name a local page; parseNewsDetailUrl returns such URLs
     * unchanged.
     */
    public static final String LOCAL_PAGE = "local_page_";
    public static final String LOCAL_PAGE_FILE = "file://";

    /**
     * The raw URL is re-parsed on every domain() and parameters() call and is never cached.
     */
    private String url;


    public NewsDetailUrl(String url) {
        this.url = url;
    }

    @Override
    public String domain() {
        return parseNewsDetailUrl(url);
    }


    /**
     * 参数：targetId（url 中的数字 id），cmtId（#cmtId= 之后的评论 id）
     */
    @Override
    public Map<String, Object> parameters() {
        Map<String, Object> map = new HashMap<>();

        String targetId = "";
        String cmtId = "";

        // One try covers both lookups. If the target-id lookup throws, the comment id is never
        // attempted, and whatever was not set stays empty. For ".../123#cmtId=45", targetId is
        // "123" (substring drops the leading slash) and cmtId is "45".
        try {
            String regex = "/(\\d+)";
            targetId = __Check.getGroup(url, regex).substring(1);
            String regex2 = "#cmtId=(\\d+)";
            cmtId = __Check.getGroup(url, regex2).substring("#cmtId=".length());
        } catch (Exception e) {

        }
        // Empty ids are left out of the map, so an unmatched URL yields an empty map.
        if (!TextUtils.isEmpty(targetId))
            map.put("targetId", targetId);
        if (!TextUtils.isEmpty(cmtId))
            map.put("cmtId", cmtId);

        return map;
    }


    @Override
    public boolean carryTimeMillis() {
        return true;
    }

    /**
     * 本地已做接入
     *
     * @return boolean
     */
    public boolean isLocal() {
        // Unrecognised URLs map to type -1, which falls to the default case, gives "", and so
        // returns false.
        String result = domain();
        return !TextUtils.isEmpty(result);
    }

    public static String parseNewsDetailUrl(String url) {

        int type = parseType(url);

        switch (type) {
            case TYPE_ARTICLE:
                url = "art_detail";
                break;
            case TYPE_GIFT_DETAIL:
                url = GIFT_DETAIL;
                break;
            case TYPE_GIFT_RULE:
                url = GIFT_RULE;
                break;
            case TYPE_JIJIE_ART:
                url = JIJIE_ART;
                break;
            case TYPE_JIJIE_VIDEO:
                url = JIJIE_VIDEO;
                break;
            // The URL is kept unchanged.
            case TYPE_LOCAL_PAGE:
                break;
            case TYPE_LOCAL_PAGE_FILE:
                url=url.replace(LOCAL_PAGE_FILE, "");
                break;
            case TYPE_LOTTERY:
                url = LOTTERY;
                break;
            case TYPE_TASK:
                url = TASK;
                break;
            case TYPE_QUESTION:
                url = "question_detail";
                break;
            case TYPE_TRIBE:
                url = "tribeart_item_detail";
                break;
            case TYPE_TRIBE_MANAGE:
                url = "tribeart_activity_managePage";
                break;
            case TYPE_VIDEO:
                url = "video_detail";
                break;
            case TYPE_YOUXUAN:
                url = "youxuan_index";
                break;
            case TYPE_YOUXUAN_RULE:
                url = "youxuan_rule";
                break;
            default:
                url = "";
                break;
        }

        return url;
    }

    public static int parseType(String url) {

        int type = -1;
        if (isMatcher(R.array.newdetail, url))
            type = 0;
        else if (isMatcher(R.array.videodetail, url))
            type = TYPE_VIDEO;
        else if (isMatcher(R.array.questiondetail, url))
            type = TYPE_QUESTION;
        else if (isMatcher(R.array.tribedetail, url))
            type = TYPE_TRIBE;
        else if (isMatcher(R.array.tribeart_activity_manage, url))
            type = TYPE_TRIBE_MANAGE;
        else if (isMatcher(R.array.youxuan, url))
            type = TYPE_YOUXUAN;
        else if (isMatcher(R.array.youxuan_rule, url))
            type = TYPE_YOUXUAN_RULE;
        else if (url.contains(TASK))
            type = TYPE_TASK;
        else if (url.contains(LOTTERY))
            type = TYPE_LOTTERY;
        else if (url.contains(GIFT_DETAIL))
            type = TYPE_GIFT_DETAIL;
        else if (url.contains(GIFT_RULE))
            type = TYPE_GIFT_RULE;
        else if (url.contains(JIJIE_ART))
            type = TYPE_JIJIE_ART;
        else if (url.contains(JIJIE_VIDEO))
            type = TYPE_JIJIE_VIDEO;
        else if (url.contains(LOCAL_PAGE))
            type = TYPE_LOCAL_PAGE;
        else if (url.contains(LOCAL_PAGE_FILE))
            type = TYPE_LOCAL_PAGE_FILE;

        return type;
    }


    /**
     * @param resId 资源文件
     * @param text  文本
     * @return 文本是否匹配资源中的任一正则
     */
    public static boolean isMatcher(int resId, String text) {
        // Patterns are read from app resources on each call. The loop returns true at the first
        // pattern that matches, and an empty array gives false.
        String[] regex = MyApplication.getRs().getStringArray(resId);
        for (String string : regex) {
            if (__Check.isMatches(text, string))
                return true;
        }
        return false;
    }

}
