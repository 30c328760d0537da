/*
 * Holds one entry with target id, title, picture, link and author name as strings, plus a video
 * flag. Each field has a plain getter and setter.
 */
package com.eltavel.xcp.bean;

public class JijieFocusBean {
    private String targetId;
    private String title;
    private String picUrl;
    private String link;
    /**
     * The author is a flat name string here, not an author object as in JiJieHaoListContentBean.
     */
    private String authorName;
    /**
     * The boolean is read through isVideo() rather than a get method and reads false until it is
     * set.
     */
    private boolean video;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}
