/*
 * Maps a MenuBean list to a JSON string column for greenDAO and back. Null stays null in both
 * directions, and an empty string also reads back as null.
 */
package com.eltavel.Data.converter;

import android.text.TextUtils;

import com.example.zeylibrary.utils.io.__Type2;
import com.google.gson.Gson;
import com.eltavel.xcp.bean.MenuBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ListMenuBeanConverter implements PropertyConverter<List<MenuBean>, String> {

    @Override
    public List<MenuBean> convertToEntityProperty(String s) {
        if (s == null || TextUtils.isEmpty(s)) {
            return null;
        } else {
            return __Type2.json2List(s, MenuBean.class);
        }
    }

    @Override
    public String convertToDatabaseValue(List<MenuBean> objects) {
        if (objects == null) {
            return null;
        } else {
            // Gson writes an empty list as "[]". That text is not empty, so on reading it is
            // passed to json2List rather than mapped to null.
            Gson gson = new Gson();
            return gson.toJson(objects);
        }
    }
}
