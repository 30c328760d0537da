/*
 * Data holder in three levels with no logic: the top object wraps a ResultBean, which holds two
 * lists, the items (ItemBean) and the menu entries (ListMenuBean). All fields are private with a
 * getter and setter each; numbers are ints, texts and links are strings, and playing is the one
 * boolean. Nothing is validated, copied or defaulted beyond Java's null, 0 and false.
 */
package com.eltavel.MVP.Dtos;

import java.util.List;

public class CTab_VideoBean {
    /**
     * Null until setResult is called, so callers reading getResult().getItem() must check it first
     * or get a NullPointerException.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<ItemBean> item;
        /**
         * Either list may be null as well as empty, since nothing here creates them; setItem and
         * setListMenu keep the caller's list rather than a copy.
         */
        private List<ListMenuBean> listMenu;

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        public List<ListMenuBean> getListMenu() {
            return listMenu;
        }

        public void setListMenu(List<ListMenuBean> listMenu) {
            this.listMenu = listMenu;
        }

        /**
         * playing is kept on the client only: the list marks the one item whose video is playing.
         */
        public static class ItemBean {
            /**
             * type, isAd and isAppMaxPic are plain ints; nothing in this class limits their
             * values, and all three read 0 until set.
             */
            private int type;
            private int isAd;
            private int isAppMaxPic;
            private String title;
            private String link;
            private String clickUrl;
            private String widePicUrl;
            private String adFile;
            private String adTitle;
            private String menuName;
            /**
             * Kept as the raw string; no date parsing happens here.
             */
            private String pubTime;
            /**
             * A string, so counting needs parsing first: "12" + 1 gives "121", not 13.
             */
            private String cmtCount;
            private int showCmt;
            /**
             * False by default and changed only through setPlaying, so keeping a single item
             * marked means clearing the previous one by hand.
             */
            private boolean playing;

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

            public String getClickUrl() {
                return clickUrl;
            }

            public void setClickUrl(String clickUrl) {
                this.clickUrl = clickUrl;
            }

            public String getWidePicUrl() {
                return widePicUrl;
            }

            public void setWidePicUrl(String widePicUrl) {
                this.widePicUrl = widePicUrl;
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

            public boolean isPlaying() {
                return playing;
            }

            public void setPlaying(boolean playing) {
                this.playing = playing;
            }
        }

        /**
         * Static nested, so menu entries can be built without a ResultBean; its type field is
         * separate from ItemBean's.
         */
        public static class ListMenuBean {
            private String name;
            /**
             * path holds an int, 0 until set.
             */
            private int path;
            private String logo;
            private int type;
            /**
             * Under JavaBeans naming this field's accessors become getGetDataUrl and
             * setGetDataUrl, whose property name is getDataUrl again.
             */
            private String getDataUrl;
            /**
             * An int like path and type; 0 until set.
             */
            private int longTestId;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPath() {
                return path;
            }

            public void setPath(int path) {
                this.path = path;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getGetDataUrl() {
                return getDataUrl;
            }

            public void setGetDataUrl(String getDataUrl) {
                this.getDataUrl = getDataUrl;
            }

            public int getLongTestId() {
                return longTestId;
            }

            public void setLongTestId(int longTestId) {
                this.longTestId = longTestId;
            }
        }
    }
}
