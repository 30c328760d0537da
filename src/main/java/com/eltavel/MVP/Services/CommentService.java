package com.eltavel.MVP.Services;

import com.eltavel.MVP.Entity.articleBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one lazily created instance; the first call to getmInstance creates it.
 */
public class CommentService {
    private static CommentService mInstance;

    public static CommentService getmInstance() {
        if (mInstance == null) {
            mInstance = new CommentService();
        }
        return mInstance;
    }
    /**
     * Reads only the first element of the "result" array into the bean. A missing "result", an
     * empty array or malformed text throws JSONException, which is caught, so a partly or wholly
     * unfilled bean is returned.
     */
    public articleBean getModel(String jonStr) {
        articleBean sReBean = new articleBean();
        try {
            JSONObject Object =new JSONObject(jonStr);
            JSONArray JA = Object.getJSONArray("result");
            JSONObject Obj = (JSONObject)JA.get(0);
            // Fields are read in this order. With org.json, a missing key makes get throw, so
            // every field after that key keeps the new bean's initial value.
            sReBean.setId(            Obj.get("id")            !=null ? Obj.get("id").toString() : "");
            sReBean.setTitle(         Obj.get("title")         !=null ? Obj.get("title").toString() : "");
            sReBean.setPicUrl(        Obj.get("picUrl")        !=null ? Obj.get("picUrl").toString() : "http://img.carnews.example/common/def_120x90.jpg");
            sReBean.setShowFavor(     Obj.get("showFavor")     !=null ? Obj.get("showFavor").toString() : "0");
            sReBean.setCmtCount(      Obj.get("cmtCount")      !=null ? Obj.get("cmtCount").toString() : "0");
            sReBean.setShowCmt(       Obj.get("showCmt")       !=null ? Obj.get("showCmt").toString() : "0");
            sReBean.setClassName(     Obj.get("className")     !=null ? Obj.get("className").toString() : "");
            sReBean.setChannelName(   Obj.get("channelName")     !=null ? Obj.get("channelName").toString() : "汽车资讯");
            sReBean.setDownUrl(       Obj.get("downUrl")       !=null ? Obj.get("downUrl").toString() : "");
            sReBean.setUpUrl(         Obj.get("upUrl")         !=null ? Obj.get("upUrl").toString() : "");
            sReBean.setIsPraised(     Obj.get("isPraised")     !=null ? Obj.get("isPraised").toString() : "");
            sReBean.setMobileUrl(     Obj.get("mobileUrl")     !=null ? Obj.get("mobileUrl").toString() : "");
            sReBean.setAppUrl(        Obj.get("appUrl")        !=null ? Obj.get("appUrl").toString() : "");
            sReBean.setTargetType(    Obj.get("targetType")    !=null ? Obj.get("targetType").toString() : "");
            sReBean.setTargetId(      Obj.get("targetId")      !=null ? Obj.get("targetId").toString() : "");
            sReBean.setIsFavored(     Obj.get("isFavored")     !=null ? Obj.get("isFavored").toString() : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sReBean;
    }

}
