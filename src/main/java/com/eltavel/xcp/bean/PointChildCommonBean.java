/*
 * Holds one entry made of title, time and picUrl strings and an int status whose values this class
 * leaves undefined. Each field has a plain getter and setter.
 */
package com.eltavel.xcp.bean;

public class PointChildCommonBean {
    private String title;
    private String time;
    private String picUrl;
    private int status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
