/*
 * Turns a JSON response string into a bean holding its msg, code and result as strings, plus a tag
 * that tells responses apart. Parsing is done by Tools.parserToMap, and any missing key becomes an
 * empty string. The tagged factory rejects blank or HTML input by returning null, while the
 * untagged one reads the tag from the JSON itself.
 */
package com.eltavel.MVP.Entity;

import android.util.Log;

import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Utils.Tools;

import java.io.Serializable;
import java.util.Map;

public class JsonBean   implements Serializable {
    private String msg ; //包含 ：【json解析】错误信息
    private String result; //内容 ，一般 是 json 格式
    private String code ;  //传入 或 传出  信息
    private String tag; //区分 接口

    /**
     * Neither factory fills this; only setJsonMap sets it.
     */
    private  Map<String, Object> jsonMap;
    /**
     * The HTML checks are case-sensitive. Input that starts with "<html>" or contains "<!DOCTYPE
     * HTML>" is logged and yields null, so callers must handle null.
     */
    public static JsonBean getModel(String jsonStr, String tag ) {
        JsonBean  jsonBean = new JsonBean();
        if(__Check.notBlank(jsonStr) &&
                !jsonStr.startsWith("<html>") &&
                !jsonStr.contains("<!DOCTYPE HTML>") ){
            Map<String, Object> map = Tools.parserToMap(jsonStr);
            jsonBean.setTag(tag);
            jsonBean.setMsg((map.get("msg")!=null)?map.get("msg").toString():"");
            jsonBean.setCode((map.get("code")!=null)?map.get("code").toString():"");
            jsonBean.setResult((map.get("result")!=null)?map.get("result").toString():"" );

        }else{
            Log.e("ERROR-"+JsonBean.class.toString(),"jsonStr is null");
            jsonBean=null;
        }
        return jsonBean;
    }
    /**
     * Runs no blank or HTML check before parsing and does not return null. A "tag" key in the JSON
     * becomes the tag, and its absence gives "".
     */
    public static JsonBean getModel(String jsonStr) {
        Map<String, Object> map= Tools.parserToMap(jsonStr);
        JsonBean jsonBean =new JsonBean();

        jsonBean.setCode((map.get("code")!=null)?map.get("code").toString():"");
        jsonBean.setTag((map.get("tag")!=null)?map.get("tag").toString():"");
        jsonBean.setMsg(( map.get("msg")!=null)?map.get("msg").toString():"");
        jsonBean.setResult((map.get("result")!=null)?map.get("result").toString():"");

        return jsonBean;
    }

    /**
     * Depends only on its arguments and is true when both ints are equal, for example (3, 3) gives
     * true and (3, 4) gives false.
     */
    public boolean isEmpty(int old,int news){
        return old==news?true:false;
    }

    public String getMsg() {
        return msg;
    }

    public JsonBean  setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public String getResult() {
        return result;
    }

    public JsonBean setResult(String result) {
        this.result = result;
        return this;
    }

    public String getCode() {
        return code;
    }

    public JsonBean setCode(String code) {
        this.code = code;
        return  this;
    }

    public Map<String, Object> getJsonMap() {
        return jsonMap;
    }

    public JsonBean setJsonMap(Map<String, Object> jsonMap) {
        this.jsonMap = jsonMap;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public JsonBean setTag(String tag) {
        this.tag = tag;
        return this;
    }
}
