/*
 * greenDAO converter that stores a list of NewListBean.ImgArrBean as one JSON text column, written
 * with Gson and parsed back through __Type2.json2List.
 */
package com.eltavel.Data.converter;

import android.text.TextUtils;

import com.example.zeylibrary.utils.io.__Type2;
import com.google.gson.Gson;
import com.eltavel.xcp.bean.NewListBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ImgArrBeanConverter implements PropertyConverter<List<NewListBean.ImgArrBean>, String> {


    /**
     * 转换为Java类型
     */
    @Override
    public List<NewListBean.ImgArrBean> convertToEntityProperty(String databaseValue) {
        // Both null and "" read back as null, never as an empty list.
        if (databaseValue == null || TextUtils.isEmpty(databaseValue)) {
            return null;
        } else {
            return __Type2.json2List(databaseValue, NewListBean.ImgArrBean.class);
        }
    }

    @Override
    public String convertToDatabaseValue(List<NewListBean.ImgArrBean> entityProperty) {
        // A null list stores null, while an empty list stores "[]", so the two stay distinct in
        // the column.
        if (entityProperty == null) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
