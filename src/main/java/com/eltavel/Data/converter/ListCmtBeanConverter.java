/*
 * greenDAO converter that stores a list of NewListBean.ListCmtBean as a JSON string column,
 * written with Gson and read with __Type2.json2List.
 */
package com.eltavel.Data.converter;

import android.text.TextUtils;

import com.example.zeylibrary.utils.io.__Type2;
import com.google.gson.Gson;
import com.eltavel.xcp.bean.NewListBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ListCmtBeanConverter implements PropertyConverter<List<NewListBean.ListCmtBean>, String> {


    @Override
    public List<NewListBean.ListCmtBean> convertToEntityProperty(String s) {
        // A null or empty column gives a null list, so an entity loaded from such a row holds no
        // list object.
        if (s == null || TextUtils.isEmpty(s)) {
            return null;
        } else {
            return __Type2.json2List(s,NewListBean.ListCmtBean.class);
        }
    }

    @Override
    public String convertToDatabaseValue(List<NewListBean.ListCmtBean> listCmtBeen) {
        if (listCmtBeen == null) {
            return null;
        } else {
            // A new Gson is built on each call. An empty list serialises to "[]", and a null list
            // stays null.
            Gson gson = new Gson();
            return gson.toJson(listCmtBeen);
        }
    }
}
