/*
 * greenDAO converter that stores a list of strings as one JSON text column and reads it back
 * through __Type2.json2List.
 */
package com.eltavel.Data.converter;

import android.text.TextUtils;

import com.example.zeylibrary.utils.io.__Type2;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * greenDAO converter that stores a list of strings (e.g. cover URLs) as one JSON string column.
 */
public class StringConverter implements PropertyConverter<List<String>, String> {

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // A null column and an empty one both read back as a null list.
        if (databaseValue == null || TextUtils.isEmpty(databaseValue)) {
            return null;
        } else {
            return __Type2.json2List(databaseValue, String.class);
        }
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        // A null list stays a null column, while an empty list is written as "[]".
        if (entityProperty == null) {
            return null;
        } else {
            return new Gson().toJson(entityProperty);
        }
    }
}
