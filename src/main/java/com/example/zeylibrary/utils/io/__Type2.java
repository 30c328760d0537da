package com.example.zeylibrary.utils.io;

import android.content.Context;
import android.util.TypedValue;

import com.example.zeylibrary.utils.nor.__App;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.JavaType;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 类型转换：json 与对象、Map、节点之间的转换，dp 与 px 的换算
 * A text that is not valid json, or does not fit the class, throws IllegalArgumentException.
 */
public class __Type2 {

    /**
     * Fields of the json that the bean does not have are skipped.
     */
    private static final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /*************************** json ***************************/

    public static <T> T json2Object(String json, Class<T> cls) {
        return read(json, mapper.getTypeFactory().constructType(cls));
    }

    public static <T> ArrayList<T> json2List(String json, Class<T> cls) {
        return read(json, listType(cls));
    }

    /**
     * json 转为 Map，键的顺序与 json 中相同；嵌套的对象为 Map，数组为 List
     */
    public static Map<String, Object> json2Map(String json) {
        return read(json, mapper.getTypeFactory().constructMapType(LinkedHashMap.class, String.class, Object.class));
    }

    /**
     * json 转为 Map，同 json2Map，但嵌套的对象为打印成 JSON 的 Map（调用方会再次解析），数组保留为
     * org.json.JSONArray（其中的对象为 JSONObject）：DataConversion 把 "item"、"onSale"、"menu" 当 JSONArray 读
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> parser2Map(String json) {
        return (Map<String, Object>) jsonValue(json2Map(json));
    }

    public static Map<String, Object> parser2Map(JSONObject json) {
        return parser2Map(json.toString());
    }

    private static Object jsonValue(Object v) {
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<String, Object>() {
                @Override
                public String toString() {
                    return new JSONObject(this).toString();
                }
            };
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), jsonValue(e.getValue()));
            return m;
        }
        if (v instanceof List) {
            return new JSONArray((List<?>) v);
        }
        return v;
    }

    public static Map<String, Object> parser2LinkedMap(String json) {
        return parser2Map(json);
    }

    public static String map2Json(Map<String, Object> map) {
        return object2Json(map);
    }

    public static String mapToJson(Map<String, Object> map) {
        return object2Json(map);
    }

    public static String object2Json(Object obj) {
        try {
            return mapper.writeValueAsString(obj);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * 按 keys 逐层取 json 中的值，任一层不存在时返回 null
     */
    public static <T> T json2T(String json, String... keys) {
        return json2T(null, json2Map(json), keys);
    }

    public static <T> T json2T(Map map, String... keys) {
        return json2T(null, map, keys);
    }

    /**
     * 按 keys 逐层取 map 中的值，任一层不存在或为 null 时返回 defaultValue
     */
    public static <T> T json2T(T defaultValue, Map map, String... keys) {
        Object value = map;
        for (String key : keys) {
            if (!(value instanceof Map)) {
                return defaultValue;
            }
            value = ((Map) value).get(key);
        }
        return value == null ? defaultValue : (T) value;
    }

    /**
     * json 的节点，params 为逐层的键；节点不存在时返回 null
     */
    public static JsonNode json2JsonNode(String json, String... params) {
        try {
            return json2JsonNode(mapper.readTree(json), params);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static JsonNode json2JsonNode(JsonNode node, String... params) {
        for (String param : params) {
            if (node == null) {
                return null;
            }
            node = node.get(param);
        }
        return node;
    }

    public static <T> T json2ObjectJsonNode(Class cls, String json, String... params) {
        JsonNode node = json2JsonNode(json, params);
        return node == null ? null : (T) read(node, mapper.getTypeFactory().constructType(cls));
    }

    public static <T> ArrayList<T> json2ListJsonNode(Class<T> cls, String json, String... params) {
        JsonNode node = json2JsonNode(json, params);
        return node == null ? null : (ArrayList<T>) read(node, listType(cls));
    }

    private static JavaType listType(Class cls) {
        return mapper.getTypeFactory().constructCollectionType(ArrayList.class, cls);
    }

    private static <T> T read(String json, JavaType type) {
        try {
            return mapper.readValue(json, type);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static <T> T read(JsonNode node, JavaType type) {
        try {
            return mapper.readValue(node, type);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /*************************** dp / px ***************************/

    public static float dp2Px(float dp) {
        return dp2Px(__App.getAppContext(), dp);
    }

    public static float dp2Px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Rounded to the nearest pixel.
     */
    public static int dp2PxInt(float dp) {
        return dp2PxInt(__App.getAppContext(), dp);
    }

    public static int dp2PxInt(Context context, float dp) {
        return Math.round(dp2Px(context, dp));
    }

    public static int px2DpInt(float px) {
        return Math.round(px / __App.getResource().getDisplayMetrics().density);
    }
}
