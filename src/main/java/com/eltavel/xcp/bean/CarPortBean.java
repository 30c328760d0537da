/*
 * Holds one garage car as a mutable record with its series and model (each as an id and a name),
 * picture, audit status, purchase details, location and usage figures. Every field has a plain
 * getter and setter that read or write it directly with no checks, so any value passes through
 * unchanged, including null for the object fields.
 */
package com.eltavel.xcp.bean;

import java.util.List;

/**
 * A car in the user's garage.
 */
public class CarPortBean {
    /**
     * The long ids read 0 when never set, so an unset id looks the same as an id of 0.
     */
    private long id;
    private long seriesId;
    private String seriesName;
    private long modelId;
    private String modelName;
    private String img;
    /**
     * A bare int code. This class gives its values no meaning and checks no range.
     */
    private int auditStatus;
    /**
     * Price, time, fuel cost and distance are kept as text, so any parsing is left to the reader.
     */
    private String buyPrice;
    private String buyTime;
    /**
     * Location is kept both as ids and as names, and setting one does not update the other.
     */
    private long provinceId;
    private String provinceName;
    private long cityId;
    private String cityName;
    /**
     * Both lists are stored and returned by reference, so changing a list after setting it, or
     * changing a returned list, changes this object too.
     */
    private List<String> mainUse;
    private String fuelCostLiter;
    private String drivedKm;
    private List<String> picUrls;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(long seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public long getModelId() {
        return modelId;
    }

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<String> getMainUse() {
        return mainUse;
    }

    public void setMainUse(List<String> mainUse) {
        this.mainUse = mainUse;
    }

    public String getFuelCostLiter() {
        return fuelCostLiter;
    }

    public void setFuelCostLiter(String fuelCostLiter) {
        this.fuelCostLiter = fuelCostLiter;
    }

    public String getDrivedKm() {
        return drivedKm;
    }

    public void setDrivedKm(String drivedKm) {
        this.drivedKm = drivedKm;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }
}
