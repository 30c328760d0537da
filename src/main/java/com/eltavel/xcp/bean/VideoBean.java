/*
 * Mirrors a nested shape in which data holds nexts and each NextsBean carries title, url and
 * picUrl strings. Reaching the entries takes getData().getNexts(), and either step returns null if
 * that level was never set, so a caller must check both before iterating.
 */
package com.eltavel.xcp.bean;

import java.util.List;

public class VideoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The inner types are static nested classes, so each can be created and filled without a
     * VideoBean instance.
     */
    public static class DataBean {
        private List<NextsBean> nexts;

        public List<NextsBean> getNexts() {
            return nexts;
        }

        public void setNexts(List<NextsBean> nexts) {
            this.nexts = nexts;
        }

        public static class NextsBean {
            private String title;
            private String url;
            private String picUrl;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }
        }
    }
}
