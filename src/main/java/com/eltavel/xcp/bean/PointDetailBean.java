/*
 * Holds a detail record with a picture, a summary, praise and tread counts, and a list of ItemBean
 * entries. ItemBean repeats several feed item fields from NewListBean in its own class. Its
 * picture, comment and author types are empty subclasses of NewListBean's nested types, so they
 * carry the same fields and can be passed wherever the NewListBean types are expected.
 */
package com.eltavel.xcp.bean;

import java.util.List;

public class PointDetailBean {
    private String picUrl;
    private String summary;
    /**
     * These counts are ints here, while ListCmtBean keeps its praiseCount as a string.
     */
    private int praiseCount;
    private int treadCount;
    /**
     * The list is stored and returned by reference and stays null until set.
     */
    private List<ItemBean> item;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getTreadCount() {
        return treadCount;
    }

    public void setTreadCount(int treadCount) {
        this.treadCount = treadCount;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * ItemBean is not a NewListBean and has no id, targetId or flag fields, so converting between
     * them means copying fields one by one.
     */
    public static class ItemBean {
        private String title;
        private String url;
        private String menuName;
        private String time;
        private int cmtCount;
        private int rewardMoney;
        private int targetType;
        /**
         * These fields use the nested subclasses below, so a List of NewListBean.ImgArrBean cannot
         * be set here directly. Java generics do not follow the subclass relation, even though the
         * element types share their fields.
         */
        private List<ImgArrBean> imgArr;
        private List<ListCmtBean> listCmt;
        private UserInfoBean userInfo;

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

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getCmtCount() {
            return cmtCount;
        }

        public void setCmtCount(int cmtCount) {
            this.cmtCount = cmtCount;
        }

        public int getRewardMoney() {
            return rewardMoney;
        }

        public void setRewardMoney(int rewardMoney) {
            this.rewardMoney = rewardMoney;
        }

        public int getTargetType() {
            return targetType;
        }

        public void setTargetType(int targetType) {
            this.targetType = targetType;
        }

        public List<ImgArrBean> getImgArr() {
            return imgArr;
        }

        public void setImgArr(List<ImgArrBean> imgArr) {
            this.imgArr = imgArr;
        }

        public List<ListCmtBean> getListCmt() {
            return listCmt;
        }

        public void setListCmt(List<ListCmtBean> listCmt) {
            this.listCmt = listCmt;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /** The feed's picture, comment and author shapes (NewListBean), under the names this list's users take. */
        public static class ImgArrBean extends NewListBean.ImgArrBean {
        }

        public static class ListCmtBean extends NewListBean.ListCmtBean {
        }

        public static class UserInfoBean extends NewListBean.UserInfoBean {
        }
    }
}
