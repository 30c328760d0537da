/*
 * Holds a horizontal list item whose seriesId and targetId act as fallbacks for each other: each
 * getter returns its own field unless it is empty, and then returns the other field. Setting just
 * one id therefore makes both getters return it. If both are empty, each getter returns the other
 * field's value, which may be null or "".
 */
package com.eltavel.MVP.Dtos;

import android.text.TextUtils;

public class HorizontalBean {
    private String name;
    private String seriesId;
    private String picUrl;
    private String targetId;
    private int isUpdate;
    public String getName() {
        return name;
    }

    public HorizontalBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public HorizontalBean setPicUrl(String picUrl) {
        this.picUrl = picUrl;
        return this;
    }

    public String getSeriesId() {
        return TextUtils.isEmpty(seriesId)?targetId:seriesId;
    }

    public HorizontalBean setSeriesId(String seriesId) {
        this.seriesId = seriesId;
        return this;
    }

    public String getTargetId() {
        return TextUtils.isEmpty(targetId)?seriesId:targetId;
    }

    public HorizontalBean setTargetId(String targetId) {
        this.targetId = targetId;
        return this;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public HorizontalBean setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
        return this;
    }
}
