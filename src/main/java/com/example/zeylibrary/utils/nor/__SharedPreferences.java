/*
 * Wraps Android SharedPreferences behind a lazily created singleton. getInstance fills the static
 * shared and editor from the default preferences file. Set, Get, GetMap, DelData and the
 * search-history methods work on that file through the one shared editor and commit after each
 * write. getSharedPreferences and deletePreference instead open a named file, falling back to a
 * fixed name when none is given, which is separate from the default file. Search history lives as
 * one comma-separated string under SP_SEARCHHISTORY.
 */
package com.example.zeylibrary.utils.nor;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class __SharedPreferences {

    private static __SharedPreferences instance;
    private static SharedPreferences shared;
    private static final String SHARE_PREFERENCE_FILE_NAME = "SHARE_PREFERENCE_FILE_NAME";
    private static SharedPreferences.Editor editor;
    private __SharedPreferences() { }


    /**
     * @return 单例模式
     */
    public static synchronized __SharedPreferences getInstance() {
        // Being synchronized stops two threads from each creating an instance and editor.
        if (instance == null) {
            instance = new __SharedPreferences();
            shared = PreferenceManager.getDefaultSharedPreferences(__App.getAppContext());
            editor = shared.edit();
        }
        return instance;
    }

    public SharedPreferences.Editor getSharePreferenceEditor(String preferenceName) {
        return getSharedPreferences(preferenceName).edit();
    }

    public SharedPreferences getSharedPreferences(String preferenceName) {
        String name;
        // A null or empty name maps to the fixed file name, not to the default preferences file.
        if (TextUtils.isEmpty(preferenceName)) {
            name = SHARE_PREFERENCE_FILE_NAME;
        } else {
            name = preferenceName;
        }
        return __App.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void DelData(){//清空
        // This clears only the default file that Set and Get use, not the named files.
        editor.clear();
        editor.commit();
    }

    public void deletePreference() {
        deletePreference(null);
    }

    public void deletePreference(String preferenceName) {
        Map<String,?> deleteEmpyMap = getSharedPreferences(preferenceName).getAll();
        deleteEmpyMap.clear();
        // Clearing through a fresh editor and committing empties the file chosen by
        // preferenceName.
        getSharePreferenceEditor(preferenceName).clear().commit();
    }


    public void Set(String key, Object values) {//保存
        // A value of any other type, such as Double or null, stores nothing, yet the commit still
        // runs.
        if (values instanceof String) {
            editor.putString(key, (String) values);
        }else if (values instanceof Integer) {
            editor.putInt(key, (Integer) values);
        }else if (values instanceof Boolean) {
            editor.putBoolean(key, (Boolean) values);
        }else if (values instanceof Float) {
            editor.putFloat(key, (Float) values);
        }else if (values instanceof Long) {
            editor.putLong(key, (Long) values);
        }else if (values instanceof Set) {
            editor.putStringSet(key, (Set<String>) values);
        }
        editor.commit();

    }

    public Map<String, Object> GetMap(String key, Object defValue) {//读取Map
        // The result sits under the key "values". A Set default, or any unlisted type, leaves the
        // map empty.
        Map<String, Object> MapValues = new HashMap<>();
        if (defValue instanceof String){
            MapValues.put("values",shared.getString(key, (String) defValue));
        }else if (defValue instanceof Integer){
            MapValues.put("values",shared.getInt(key, (Integer) defValue));
        }else if (defValue instanceof Boolean){
            MapValues.put("values",shared.getBoolean(key, (Boolean) defValue));
        }else if (defValue instanceof Float){
            MapValues.put("values",shared.getFloat(key, (Float) defValue));
        }else if (defValue instanceof Long){
            MapValues.put("values",shared.getLong(key, (Long) defValue));
        }

        return MapValues;
    }

    public Object Get(String key, Object defValue) {//读取值
        // When defValue is none of the handled types, including null, the string "null" is
        // returned.
        Object object = "null";
        if (defValue instanceof String){
            object = shared.getString(key, (String) defValue);
        }else if (defValue instanceof Integer){
            object = shared.getInt(key, (Integer) defValue);
        }else if (defValue instanceof Boolean){
            object = shared.getBoolean(key, (Boolean) defValue);
        }else if (defValue instanceof Float){
            object = shared.getFloat(key, (Float) defValue);
        }else if (defValue instanceof Long){
            object = shared.getLong(key, (Long) defValue);
        }else if (defValue instanceof Set){
            object = shared.getStringSet(key, (Set<String>) defValue);
        }
        return object;
    }


    /**
     * 保存搜索历史数据
     * @param str
     */
    public static String  SP_SEARCHHISTORY = "SP_SEARCHHISTORY";
    /**
     * History is one string with a comma after each term, holding at most 5 terms. The oldest is
     * dropped before appending, for example "a,b,c,d,e," plus f gives "b,c,d,e,f,". A term is
     * skipped only when stored as a whole entry.
     */
    public void setHistoryData(String str) {
        StringBuffer sps = new StringBuffer();
        String ss = (String) Get(SP_SEARCHHISTORY, "");
        // Prefixing a comma lets the first entry be matched as ",term," too. For example, "ab,c,"
        // with "b" finds no match, so "b" is added.
        if(!(","+ss).contains(","+str+",")){//不存在
            // split drops trailing empty strings, so "a,b,c,d,e," gives 5 parts. An empty history
            // gives one empty part, so the first append yields "str,".
            String ssString[] = ss.split(",");
            if(ssString.length>=5){
                // Removes the first term together with its comma.
                String sOld = ssString[0]+",";
                ss = ss.substring(sOld.length());
            }
            sps.append(ss).append(str+",");
            Set(SP_SEARCHHISTORY , sps.toString());
        }
    }


    /**
     * 获取搜索历史数据
     * @return
     */
    public ArrayList<String> getHistoryData() {
        String ss = (String) Get(SP_SEARCHHISTORY, "");
        // Empty parts are filtered out, so an empty history returns an empty list.
        String[] sps = ss.split(",");
        ArrayList<String> str_sps = new ArrayList<String>();
        for (String s : sps) {
            if (!TextUtils.isEmpty(s)) {
                str_sps.add(s);
            }
        }
        return str_sps;
    }



}
