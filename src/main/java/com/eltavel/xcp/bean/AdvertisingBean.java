/*
 * Holds the list of ads for a page, along with the position-key strings listed below. Each entry
 * is an AdsBean carrying ids, a file, its size, a click URL and the key of the slot it belongs to.
 * Both classes are plain data holders with getters and setters and no checks.
 */
package com.eltavel.xcp.bean;

import java.util.List;

public class AdvertisingBean {
    /**
     * tribe.index.list.banner1, 部落列表第一条广告
     * video.index.list.banner1, 长视频首页广告，需排列在列表第一位
     * question.hot.list.banner1,问答广场banner
     */
    public static final String AD_KEY_TRIBE ="tribe.index.list.banner1";
    /**
     * The key strings are compared as exact text, so their spelling must not change.
     */
    public static final String AD_KEY_VIDEO ="video.index.list.banner1";
    public static final String AD_KEY_QUESTION ="question.hot.list.banner1";

    /**
     * Stays null until setAds is called; a holder with no ads may return null instead of an empty
     * list.
     */
    private List<AdsBean> ads;

    public List<AdsBean> getAds() {
        return ads;
    }

    public void setAds(List<AdsBean> ads) {
        this.ads = ads;
    }

    /**
     * A single ad entry; unset int fields read as 0 and unset strings read as null.
     */
    public static class AdsBean {
        private int id;
        private int pageId;
        private int positionId;
        private int ct;
        private int st;
        private String file;
        /**
         * Holds a slot key as a string, the same form as the AD_KEY constants above.
         */
        private String positionKey;
        /**
         * Width and height are stored as given and read back unchanged; a missing size reads as 0.
         */
        private int width;
        private int height;
        private String clickUrl;

        public String getClickUrl() {
            return clickUrl;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public int getSt() {
            return st;
        }

        public void setSt(int st) {
            this.st = st;
        }

        public int getPageId() {
            return pageId;
        }

        public void setPageId(int pageId) {
            this.pageId = pageId;
        }

        public int getCt() {
            return ct;
        }

        public void setCt(int ct) {
            this.ct = ct;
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

        public String getPositionKey() {
            return positionKey;
        }

        public void setPositionKey(String positionKey) {
            this.positionKey = positionKey;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
