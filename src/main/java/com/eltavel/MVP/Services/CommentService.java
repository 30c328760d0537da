/*
 * Parses a JSON response into an articleBean from the first object of its "result" array, copying
 * sixteen keys as strings and using a fallback value for each key that is absent. getmInstance
 * hands out one lazily created shared instance; getModel keeps no state between calls.
 */
package com.eltavel.MVP.Services;

import com.eltavel.MVP.Entity.articleBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentService {
    private static CommentService mInstance;

    /**
     * The first call creates the instance, and later calls return that same object.
     */
    public static CommentService getmInstance() {
        if (mInstance == null) {
            mInstance = new CommentService();
        }
        return mInstance;
    }
    /**
     * A JSONException (malformed text, no "result" array, an empty array) is caught and printed,
     * and the bean is still returned with only the fields set before the failure, so callers never
     * see that exception.
     */
    public articleBean getModel(String jonStr) {
        articleBean sReBean = new articleBean();
        try {
            JSONObject Object =new JSONObject(jonStr);
            JSONArray JA = Object.getJSONArray("result");
            // Only index 0 is read, and any further entries in the array are ignored.
            JSONObject Obj = (JSONObject)JA.get(0);
            // Fields are read in this order. With org.json, opt returns null for a missing key, so
            // that field takes the default given here.
            sReBean.setId(            Obj.opt("id")            !=null ? Obj.opt("id").toString() : "");
            sReBean.setTitle(         Obj.opt("title")         !=null ? Obj.opt("title").toString() : "");
            // A missing picUrl falls back to a fixed default image address instead of an empty
            // string.
            sReBean.setPicUrl(        Obj.opt("picUrl")        !=null ? Obj.opt("picUrl").toString() : "http://img.carnews.example/common/def_120x90.jpg");
            // Counts and flags default to "0" rather than empty, so a payload without cmtCount
            // yields "0".
            sReBean.setShowFavor(     Obj.opt("showFavor")     !=null ? Obj.opt("showFavor").toString() : "0");
            sReBean.setCmtCount(      Obj.opt("cmtCount")      !=null ? Obj.opt("cmtCount").toString() : "0");
            sReBean.setShowCmt(       Obj.opt("showCmt")       !=null ? Obj.opt("showCmt").toString() : "0");
            sReBean.setClassName(     Obj.opt("className")     !=null ? Obj.opt("className").toString() : "");
            // A missing channelName falls back to a fixed, non-empty channel label.
            sReBean.setChannelName(   Obj.opt("channelName")     !=null ? Obj.opt("channelName").toString() : "汽车资讯");
            sReBean.setDownUrl(       Obj.opt("downUrl")       !=null ? Obj.opt("downUrl").toString() : "");
            sReBean.setUpUrl(         Obj.opt("upUrl")         !=null ? Obj.opt("upUrl").toString() : "");
            sReBean.setIsPraised(     Obj.opt("isPraised")     !=null ? Obj.opt("isPraised").toString() : "");
            sReBean.setMobileUrl(     Obj.opt("mobileUrl")     !=null ? Obj.opt("mobileUrl").toString() : "");
            sReBean.setAppUrl(        Obj.opt("appUrl")        !=null ? Obj.opt("appUrl").toString() : "");
            sReBean.setTargetType(    Obj.opt("targetType")    !=null ? Obj.opt("targetType").toString() : "");
            sReBean.setTargetId(      Obj.opt("targetId")      !=null ? Obj.opt("targetId").toString() : "");
            sReBean.setIsFavored(     Obj.opt("isFavored")     !=null ? Obj.opt("isFavored").toString() : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sReBean;
    }

}
