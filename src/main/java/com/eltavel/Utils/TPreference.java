/*
 * Wraps the app's default SharedPreferences with typed set and get calls, where the type is picked
 * from the runtime type of the value passed. It also keeps a search history stored as a
 * comma-terminated string under "searchhistory". getInstance must run before any instance method,
 * because it fills the static shared and editor fields. Set commits synchronously.
 */
package com.eltavel.Utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Check;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TPreference {

    private static TPreference instance;
    private static SharedPreferences shared;
    private static SharedPreferences.Editor editor;

    private TPreference() {
    }

    /**
     * The first call binds the preferences to __App.getAppContext(). Later calls reuse them.
     */
    public static TPreference getInstance() {
        if (instance == null) {
            instance = new TPreference();
            shared = PreferenceManager.getDefaultSharedPreferences(__App.getAppContext());
            editor = shared.edit();

        }
        return instance;
    }

    public void DelData() {
        editor.clear();
        editor.commit();
    }

    /**
     * A value of any other type, such as Double or null, writes nothing but still commits.
     */
    public void Set(String name, Object value) {
        if (value instanceof String)
            editor.putString(name, (String) value);
        else if (value instanceof Integer)
            editor.putInt(name, (Integer) value);
        else if (value instanceof Boolean)
            editor.putBoolean(name, (Boolean) value);
        else if (value instanceof Float)
            editor.putFloat(name, (Float) value);
        else if (value instanceof Long)
            editor.putLong(name, (Long) value);
        else if (value instanceof Set)
            editor.putStringSet(name, (Set) value);
        editor.commit();
    }


    /**
     * The result sits under the key "values". A Set default, or any unsupported type, gives an
     * empty map.
     */
    public Map<String, Object> GetMap(String name, Object value) {
        Map<String, Object> map = new HashMap<>();
        if (value instanceof String)
            map.put("values", shared.getString(name, (String) value));
        else if (value instanceof Integer)
            map.put("values", shared.getInt(name, (Integer) value));
        else if (value instanceof Boolean)
            map.put("values", shared.getBoolean(name, (Boolean) value));
        else if (value instanceof Float)
            map.put("values", shared.getFloat(name, (Float) value));
        else if (value instanceof Long)
            map.put("values", shared.getLong(name, (Long) value));

        return map;
    }

    /**
     * The default's type picks the getter, so if the stored value has a different type,
     * SharedPreferences throws ClassCastException. An unsupported default returns the string
     * "null".
     */
    public Object Get(String name, Object value) {
        if (value instanceof String)
            return shared.getString(name, (String) value);
        else if (value instanceof Integer)
            return shared.getInt(name, (Integer) value);
        else if (value instanceof Boolean)
            return shared.getBoolean(name, (Boolean) value);
        else if (value instanceof Float)
            return shared.getFloat(name, (Float) value);
        else if (value instanceof Long)
            return shared.getLong(name, (Long) value);
        else if (value instanceof Set)
            return shared.getStringSet(name, (Set) value);
        return "null";
    }

    /**
     * Example: stored "a,b,c,d,e," plus "f". ",a,b,c,d,e," does not contain ",f,", the split gives
     * 5 parts, so "a," is dropped and the stored value becomes "b,c,d,e,f,".
     */
    public void setHistoryData(String data) {
        final String key = "searchhistory";
        StringBuffer buffer = new StringBuffer();
        String historyStr = (String) instance.Get(key, "");
        // Only a term stored as a whole entry is skipped.
        if (!("," + historyStr).contains("," + data + ",")) {
            // split drops trailing empty strings, so "a,b," gives 2 parts, while empty history
            // gives one empty part.
            String[] strings = historyStr.split(",");
            // keep at most five entries by dropping the oldest one
            if (strings.length >= 5) {
                String s = strings[0];
                historyStr = historyStr.substring((s + ",").length());

            }

            buffer.append(historyStr).append(data + ",");
            instance.Set(key, buffer.toString());
        }

    }

    public void clearHistoryData() {
        final String key = "searchhistory";
        instance.Set(key, "");
    }

    public ArrayList<String> getHistoryData() {
        final String key = "searchhistory";
        String historyStr = (String) instance.Get(key, "");
        // Blank parts are filtered out, so empty history gives an empty list.
        String[] strings = historyStr.split(",");
        ArrayList<String> list = new ArrayList<>();
        for (String st : strings) {
            if (__Check.notBlank(st))
                list.add(st);
        }

        return list;
    }
}
