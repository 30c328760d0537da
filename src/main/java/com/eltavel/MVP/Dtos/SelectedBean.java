/*
 * Carries a list of selected feed entries, each with a title, a link, a picture url, a publish
 * time and comment count as text, a numeric showCmt, a menu name and a video flag. It is plain
 * data with get/set only, and the list keeps the reply's order.
 */
package com.eltavel.MVP.Dtos;

import java.util.List;

public class SelectedBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String title;
            private String link;
            private String normalPicUrl;
            /**
             * pubTime is kept as the raw string, and no date parsing happens here.
             */
            private String pubTime;
            /**
             * cmtCount is a string while showCmt is an int, and a missing showCmt reads as 0.
             */
            private String cmtCount;
            private int showCmt;
            private String menuName;
            /**
             * For a boolean named isVideo the accessors are isIsVideo and setIsVideo, so a mapper
             * that derives names from accessors sees the property as isVideo, matching the field
             * name.
             */
            private boolean isVideo;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getNormalPicUrl() {
                return normalPicUrl;
            }

            public void setNormalPicUrl(String normalPicUrl) {
                this.normalPicUrl = normalPicUrl;
            }

            public String getPubTime() {
                return pubTime;
            }

            public void setPubTime(String pubTime) {
                this.pubTime = pubTime;
            }

            public String getCmtCount() {
                return cmtCount;
            }

            public void setCmtCount(String cmtCount) {
                this.cmtCount = cmtCount;
            }

            public int getShowCmt() {
                return showCmt;
            }

            public void setShowCmt(int showCmt) {
                this.showCmt = showCmt;
            }

            public String getMenuName() {
                return menuName;
            }

            public void setMenuName(String menuName) {
                this.menuName = menuName;
            }

            public boolean isIsVideo() {
                return isVideo;
            }

            public void setIsVideo(boolean isVideo) {
                this.isVideo = isVideo;
            }
        }
    }
}
