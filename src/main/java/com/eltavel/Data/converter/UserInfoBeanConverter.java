/*
 * greenDAO converter that stores a single NewListBean.UserInfoBean as a JSON object string, using
 * Gson in both directions.
 */
package com.eltavel.Data.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.eltavel.xcp.bean.NewListBean;

import org.greenrobot.greendao.converter.PropertyConverter;

public class UserInfoBeanConverter implements PropertyConverter<NewListBean.UserInfoBean, String> {


    @Override
    public NewListBean.UserInfoBean convertToEntityProperty(String s) {
        // Null or "" gives a null bean. Any other text goes to Gson.fromJson, which throws
        // JsonSyntaxException on malformed JSON.
        if (s == null || TextUtils.isEmpty(s)) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.fromJson(s, NewListBean.UserInfoBean.class);
        }
    }

    @Override
    public String convertToDatabaseValue(NewListBean.UserInfoBean userInfoBean) {

        // A null bean is stored as a null column, matching the null that reading returns.
        if (userInfoBean == null) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.toJson(userInfoBean);
        }
    }
}
