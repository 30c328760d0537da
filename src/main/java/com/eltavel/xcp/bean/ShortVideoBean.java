/*
 * Holds one entry made of a string targetId, an int targetType, title and picUrl strings, and an
 * author that reuses NewListBean.UserInfoBean. NewListBean keeps a list of these as listSv.
 */
package com.eltavel.xcp.bean;

public class ShortVideoBean {
    /**
     * targetId is a string here while NewListBean.targetId is an int, so moving ids between them
     * needs conversion.
     */
    private String targetId;
    private int targetType;
    private String title;
    private String picUrl;
    private NewListBean.UserInfoBean userInfo;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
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

    public NewListBean.UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(NewListBean.UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
