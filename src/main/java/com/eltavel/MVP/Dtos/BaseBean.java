/*
 * Wraps a JSON response string. The constructor parses it once and reads a top-level integer
 * "code" and text "msg". Only when code is 1 does it keep the "result" node, and for a non-array
 * result it also builds a map of that node's contents. Later lookups read from one of three
 * places: the result map (getResultElement, getMapResult with a default), the result node
 * (getResultParam, getResultParams, getResultList, getResultObject), or the whole tree or raw
 * string (getParam, getMapResult(String)). Anything the constructor does not set keeps code 0, an
 * empty message and a null result and map.
 */
package com.eltavel.MVP.Dtos;

import android.text.TextUtils;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__Check;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.JsonNode;

public class BaseBean implements Serializable {
    
    //json字符串
    private String JsonStr;
    //code码
    private int code;
    //msg文本
    private String msg;
    //result 获取当前返回的json 变为节点数据
    private JsonNode result;
    //解析json
    private JsonNode jsonNode;
    //封装
    private Map<String, Object> resultMap;

    private BaseBean() {
        code = 0;
        msg = "";
        JsonStr = "";
    }

    public BaseBean(String jsonStr) {
        code = 0;
        msg = "";
        this.JsonStr = jsonStr;
        // A null or empty string skips parsing, so jsonNode, result and resultMap all stay null
        // and isCode() returns false.
        if (!TextUtils.isEmpty(jsonStr)) {
            jsonNode = __Type2.json2JsonNode(jsonStr);
            // A missing "code" key counts as 0, which isCode() treats as failure; a missing "msg"
            // becomes "", which getMsg() later replaces with its fallback text.
            setCode(jsonNode.get("code") != null ? jsonNode.get("code").asInt() : 0);//获取code码
            setMsg(jsonNode.get("msg") != null ? jsonNode.get("msg").asText() : "");//获取msg文本
            // Only a code of 1 loads "result". With any other code, result stays null, so
            // getResultElement returns its default and the getters built on getResult() need a
            // non-null result.
            if (isCode()) {//判断正确
                setResult(jsonNode.get("result"));//获取json节点中的result
                if ( getResultNode() != null) {//判断是否为空
                    if (getResultNode().isArray()) {//判断当前节点是否为数组节点
                        // An array result gets an empty map, so getResultElement returns its
                        // default for every key; arrays are read through getResultList instead.
                        resultMap = new HashMap<>();
                    }else {
                        //当前节点的原始内容转换为Map
                        resultMap = __Type2.parser2LinkedMap(getResult());
                    }
                }
            }
        }
    }

    public boolean resultIsEmpty() {
        // The null check must come first because getResult() calls toString() on result.
        if (result == null || TextUtils.isEmpty(getResult())) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * 当前返回的Code无误
     */
    public boolean isCode() {
        return code == 1;
    }
    /**
     * 当前返回的Code是否为指定值
     */
    public boolean isCode(int code) {
        return this.code == code;
    }

    public <T> T getResultElement(T obj, String param) {
        // Returns obj unchanged when no map was built: on an empty response, a code other than 1,
        // or a null result.
        return resultMap == null ? obj : getMapResult(resultMap, obj, param);
    }

    /**
     * 获取整个Json中的某一个元素 (a top-level key; an object such as "result" comes back as a Map)
     */
    public Object getMapResult(String param) {
        // Reparses the whole stored string on each call instead of using the cached tree.
        return __Type2.parser2LinkedMap(JsonStr).get(param);
    }

    /**
     * 获取result中的某一个元素, as getResultElement
     */
    public <T> T getMapResult(T obj, String param) {
        // Uses resultMap directly, so it needs a response whose code was 1 and whose result was
        // non-null.
        return getMapResult(resultMap, obj, param);
    }

    /**
     * 获取Json节点中的某一个元素
     */
    public <T> T getMapResult(Map map, T obj, String param) {
        // With a null default, the stored value comes back as it is. With a non-null default, it
        // comes back as its toString() text, e.g. default "" and stored 5 give "5". A missing key
        // or a null value returns the default unchanged.
        if (obj == null) {
            if (map.get(param) != null) {
                obj = (T) map.get(param);
            }
        }else {
            if (map.get(param) != null) {
                obj = (T) map.get(param).toString();
            }
        }
        return obj;
    }

    /**
     * 获取Json节点中的某一个元素
     */
    public JsonNode getResultParam(String... params) {
       return __Type2.json2JsonNode(result, params);
    }

    /**
     * 获取Json节点中的某一个元素
     */
    public JsonNode getParam(String... params) {
       return __Type2.json2JsonNode(jsonNode, params);
    }

    /**
     * 获取Json节点中的某一个元素   -- 有默认值
     * return T
     */
    public <T> Object getResultParams(T obj, String... params) {
        // If the path leads to no node, the default is returned. Otherwise the default's runtime
        // type picks the conversion: an Integer default 0 with a node holding 12 yields 12, and
        // the default is used when the node cannot convert. A String default only marks the type,
        // since asText() ignores it, and any other default type returns the raw node.
        JsonNode node = __Type2.json2JsonNode(result, params);
        if (node == null) {
            return obj;
        }else {
            if (obj instanceof String) {
                return node.asText();
            }else if (obj instanceof Integer) {
                return node.asInt((Integer) obj);
            }else if (obj instanceof Boolean) {
                return node.asBoolean((Boolean) obj);
            }else if (obj instanceof Long) {
                return node.asLong((Long) obj);
            }else if (obj instanceof Double) {
                return node.asDouble((Double) obj);
            }else {
                return node;
            }
        }
    }

    /**
     * 获取Json节点的List
     */
    public <T> ArrayList<T> getResultList(Class<T> cls, String... params) {
       // Works on result's text, so result must be non-null; the same holds for getResultObject.
       return __Type2.json2ListJsonNode(cls, getResult(), params);
    }

    /**
     * 获取Json节点的Object
     */
    public <T> T getResultObject(Class cls, String... params) {
       return __Type2.json2ObjectJsonNode(cls, getResult(), params);
    }

    public int getCode() {
        return code;
    }
    public void setCode(int code) {
        this.code = code;
    }

    public JsonNode getResultNode() {
        return result;
    }
    public String getResult() {
        return result.toString();
    }
    public void setResult(JsonNode result) {
        this.result = result;
    }

    public String getMsg() {
        // A blank message is replaced by a fixed fallback text; getMsgs lets the caller supply its
        // own fallback.
        return __Check.notBlank(msg) ? msg : "网络错误请刷新";
    }
    public String getMsgs (String str) {
        return __Check.notBlank(msg) ? msg : str;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getJsonStr() {
        return JsonStr;
    }
    public void setJsonStr(String jsonStr) {
        JsonStr = jsonStr;
    }
}
