/*
 * A single advertisement record kept in a GreenDao table, with static helpers to read and replace
 * it. save clears the table before inserting, so find, which returns the first row or null, sees
 * the record saved last. Each helper asks GreenDaoManager for a new session on every call.
 */
package com.eltavel.MVP.Entity;

import com.eltavel.Data.DB.GreenDaoManager;

import java.util.List;

/**
 * 广告
 */

public class AdvertisingBean {

    /**
     * positionId : 1
     * width : 710
     * pubDates : 1451376000000
     * pageId : 0
     * height : 280
     */

    private Long id;

    private String clickUrl;
    private String file;
    private int positionId;
    private int width;
    private String pubDates;
    private int pageId;
    private int height;
    /**
     * Sets every column at once, while the no-argument constructor leaves all fields at their
     * defaults.
     */
    public AdvertisingBean(Long id, String clickUrl, String file, int positionId,
            int width, String pubDates, int pageId, int height) {
        this.id = id;
        this.clickUrl = clickUrl;
        this.file = file;
        this.positionId = positionId;
        this.width = width;
        this.pubDates = pubDates;
        this.pageId = pageId;
        this.height = height;
    }

    public AdvertisingBean() {
    }

    /**
     * The query has no ordering or filter, and null comes back when the table is empty, so callers
     * must check for it.
     */
    public static AdvertisingBean find(){
        List<AdvertisingBean> list = GreenDaoManager.getInstance().getNewSession().getAdvertisingBeanDao().queryBuilder().list();
        if(list.size()>0){
            return list.get(0);
        }
        return null;
    }

    /**
     * The delete and the insert run as two separate calls on separate sessions, not as one
     * transaction, so if the insert throws, the table is left empty.
     */
    public static void save(AdvertisingBean dto){
        GreenDaoManager.getInstance().getNewSession().getAdvertisingBeanDao().deleteAll();
        GreenDaoManager.getInstance().getNewSession().getAdvertisingBeanDao().insertOrReplace(dto);
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Unlike the other setters, this one returns the bean, which allows chained calls.
     */
    public AdvertisingBean setId(Long id) {
        this.id = id;
        return this;
    }

    public String getPubDates() {
        return pubDates;
    }

    public void setPubDates(String pubDates) {
        this.pubDates = pubDates;
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
