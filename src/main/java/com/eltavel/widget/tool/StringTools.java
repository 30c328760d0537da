package com.eltavel.widget.tool;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * String and JSON helpers of the old version.
 */
public class StringTools {

    /**
     * A JSON object as a map of its top-level members, each as a String (nested objects and arrays
     * as their JSON text, null as null). Text that is not a JSON object gives an empty map.
     */
    public static Map<String, Object> parserToMap(String json) {
        Map<String, Object> map = new HashMap<>();
        if (json == null || json.trim().isEmpty()) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = object.get(key);
                map.put(key, value == JSONObject.NULL ? null : value.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /** JSON text to an object of the given class (List gives a list of maps); null on bad JSON. */
    public static <T> T JSONToObj(String json, Class<T> cls) {
        try {
            return new Gson().fromJson(json, cls);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static JSONObject mapToJson(Map<String, Object> map) {
        return new JSONObject(map);
    }

    /** True when the regular expression occurs somewhere in str. */
    public static boolean hasSubString(String str, String regex) {
        return str != null && regex != null && Pattern.compile(regex).matcher(str).find();
    }

    /** An optional minus sign followed by digits only. */
    public static boolean isNumber(String str) {
        return str != null && str.matches("-?\\d+");
    }

    /** The number in str, or 0 when it is not an int. */
    public static int stringToInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
