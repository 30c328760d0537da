/*
 * Holds one content list entry made of target id, type, title, picture, time, comment count and
 * link, all as strings, plus an author object. Each field has a plain getter and setter.
 */
package com.eltavel.xcp.bean;

public class JiJieHaoListContentBean {
    /**
     * targetId and cmtCount are strings here, unlike the int targetId and cmtCount of NewListBean,
     * so moving values between the two needs conversion.
     */
    private String targetId;
    private String type;
    private String title;
    private String picUrl;
    private String time;
    private String cmtCount;
    private String link;
    /**
     * AuthorBean comes from this same package. setAuthor keeps the given reference, and getAuthor
     * returns null until it is set.
     */
    private AuthorBean author;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCmtCount() {
        return cmtCount;
    }

    public void setCmtCount(String cmtCount) {
        this.cmtCount = cmtCount;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }
}
