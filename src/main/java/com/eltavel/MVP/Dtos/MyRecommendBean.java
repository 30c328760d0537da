/*
 * Holds three lists under result: feed items, focus entries, and menu entries whose type is
 * borrowed from CTab_VideoBean, so any change to that nested type changes this field. Feed items
 * keep many link, picture and time strings beside int flags such as isAd and isLive. They also
 * keep a true boolean isVideo and a list of app picture links. The accessors only store and return
 * references, so every list can be null and is shared with the caller.
 */
package com.eltavel.MVP.Dtos;

import java.util.List;

public class MyRecommendBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<ItemBean> item;
        private List<ListFocusBean> listFocus;
        /**
         * This field's element type is a nested class of CTab_VideoBean, not of this class.
         * Renaming or moving that type breaks this field and both of its accessors.
         */
        private List<CTab_VideoBean.ResultBean.ListMenuBean> listMenu;

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        public List<ListFocusBean> getListFocus() {
            return listFocus;
        }

        public void setListFocus(List<ListFocusBean> listFocus) {
            this.listFocus = listFocus;
        }

        public List<CTab_VideoBean.ResultBean.ListMenuBean> getListMenu() {
            return listMenu;
        }

        public void setListMenu(List<CTab_VideoBean.ResultBean.ListMenuBean> listMenu) {
            this.listMenu = listMenu;
        }

        public static class ItemBean {
            /**
             * Unlike most ids in these beans, this id is a String, so it compares with equals and
             * an unset id is null, not 0.
             */
            private String id;
            private int type;
            /**
             * isAd, isLive, adCss and isAppMaxPic are ints, not booleans. The bean attaches no
             * meaning to any value, and all four read as 0 when unset.
             */
            private int isAd;
            private int isLive;
            private int adCss;
            private int isAppMaxPic;
            private String title;
            private String link;
            private String url;
            private String clickUrl;
            /**
             * Three separate picture links plus the appPicUrls list. The bean never falls back
             * from one to another, so choosing which picture to show is left to the caller.
             */
            private String picUrl;
            private String widePicUrl;
            private String normalPicUrl;
            /**
             * A list of links that may be null or empty. The getter returns the stored list
             * itself.
             */
            private List<String> appPicUrls;
            private String adFile;
            private String adTitle;
            private String menuName;
            private String pubTime;
            private String time;
            /**
             * The comment count is text, but showCmt is an int. Comparing or summing counts means
             * parsing cmtCount first.
             */
            private String cmtCount;
            private int showCmt;
            private String presenter;
            /**
             * A real boolean that defaults to false, unlike the int flags above. Its getter is
             * named isIsVideo.
             */
            private boolean isVideo;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getIsAd() {
                return isAd;
            }

            public void setIsAd(int isAd) {
                this.isAd = isAd;
            }

            public int getIsLive() {
                return isLive;
            }

            public void setIsLive(int isLive) {
                this.isLive = isLive;
            }

            public int getAdCss() {
                return adCss;
            }

            public void setAdCss(int adCss) {
                this.adCss = adCss;
            }

            public int getIsAppMaxPic() {
                return isAppMaxPic;
            }

            public void setIsAppMaxPic(int isAppMaxPic) {
                this.isAppMaxPic = isAppMaxPic;
            }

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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getClickUrl() {
                return clickUrl;
            }

            public void setClickUrl(String clickUrl) {
                this.clickUrl = clickUrl;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getWidePicUrl() {
                return widePicUrl;
            }

            public void setWidePicUrl(String widePicUrl) {
                this.widePicUrl = widePicUrl;
            }

            public String getNormalPicUrl() {
                return normalPicUrl;
            }

            public void setNormalPicUrl(String normalPicUrl) {
                this.normalPicUrl = normalPicUrl;
            }

            public List<String> getAppPicUrls() {
                return appPicUrls;
            }

            public void setAppPicUrls(List<String> appPicUrls) {
                this.appPicUrls = appPicUrls;
            }

            public String getAdFile() {
                return adFile;
            }

            public void setAdFile(String adFile) {
                this.adFile = adFile;
            }

            public String getAdTitle() {
                return adTitle;
            }

            public void setAdTitle(String adTitle) {
                this.adTitle = adTitle;
            }

            public String getMenuName() {
                return menuName;
            }

            public void setMenuName(String menuName) {
                this.menuName = menuName;
            }

            public String getPubTime() {
                return pubTime;
            }

            public void setPubTime(String pubTime) {
                this.pubTime = pubTime;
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

            public int getShowCmt() {
                return showCmt;
            }

            public void setShowCmt(int showCmt) {
                this.showCmt = showCmt;
            }

            public String getPresenter() {
                return presenter;
            }

            public void setPresenter(String presenter) {
                this.presenter = presenter;
            }

            public boolean isIsVideo() {
                return isVideo;
            }

            public void setIsVideo(boolean isVideo) {
                this.isVideo = isVideo;
            }
        }

        /**
         * Same field names as MyEautoBean's focus entry, but targetId is a String here. The two
         * types are distinct, and neither can be used in place of the other.
         */
        public static class ListFocusBean {
            private String title;
            private String subTitle;
            private String link;
            /**
             * A String id, so an unset one reads as null, not 0. Converting it to MyEautoBean's
             * int targetId needs a parse that fails on text that is not a number.
             */
            private String targetId;
            private String widePicUrl;
            private boolean isVideo;
            /**
             * Both title fields are ints that default to 0. This class defines no encoding for
             * them.
             */
            private int titleColor;
            private int titlePosition;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getTargetId() {
                return targetId;
            }

            public void setTargetId(String targetId) {
                this.targetId = targetId;
            }

            public String getWidePicUrl() {
                return widePicUrl;
            }

            public void setWidePicUrl(String widePicUrl) {
                this.widePicUrl = widePicUrl;
            }

            public boolean isIsVideo() {
                return isVideo;
            }

            public void setIsVideo(boolean isVideo) {
                this.isVideo = isVideo;
            }

            public int getTitleColor() {
                return titleColor;
            }

            public void setTitleColor(int titleColor) {
                this.titleColor = titleColor;
            }

            public int getTitlePosition() {
                return titlePosition;
            }

            public void setTitlePosition(int titlePosition) {
                this.titlePosition = titlePosition;
            }
        }
    }
}
