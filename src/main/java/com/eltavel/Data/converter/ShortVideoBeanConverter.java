/*
 * greenDAO converter that keeps a ShortVideoBean list in one JSON string column: Gson writes it
 * and __Type2.json2List reads it back.
 */
package com.eltavel.Data.converter;

import android.text.TextUtils;

import com.example.zeylibrary.utils.io.__Type2;
import com.google.gson.Gson;
import com.eltavel.xcp.bean.ShortVideoBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ShortVideoBeanConverter implements PropertyConverter<List<ShortVideoBean>, String> {

    @Override
    public List<ShortVideoBean> convertToEntityProperty(String s) {
        // Null and empty text both map to a null list, so callers must handle a null list rather
        // than an empty one.
        if (s == null || TextUtils.isEmpty(s)) {
            return null;
        } else {
            return __Type2.json2List(s, ShortVideoBean.class);
        }
    }

    @Override
    public String convertToDatabaseValue(List<ShortVideoBean> shortVideoList) {
        if (shortVideoList == null) {
            return null;
        } else {
            // An empty list is written as "[]", which keeps it distinct from a null list stored as
            // null.
            Gson gson = new Gson();
            return gson.toJson(shortVideoList);
        }
    }
}
