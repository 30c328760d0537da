/*
 * Holds one entry as an int targetId plus title and picUrl strings, each read and written through
 * a plain getter and setter with no checks.
 */
package com.eltavel.xcp.bean;

public class CarShowBean {
    private int targetId;
    private String title;
    private String picUrl;

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
