/*
 * Describes one feed item in full: its target, counts, text, author, images, comments, menus and
 * short videos, plus display flags and timing strings. The all-argument constructor fills every
 * field in declaration order, while the empty constructor leaves all of them at Java defaults for
 * later setter calls. The nested ImgArrBean, ListCmtBean and UserInfoBean are reused elsewhere.
 * PointDetailBean.ItemBean subclasses all three, and ShortVideoBean holds a UserInfoBean.
 */
package com.eltavel.xcp.bean;

import java.util.List;

/**
 * One feed item. It is also the greenDAO entity of table NEW_LIST_BEAN (NewListBeanDao): the fields
 * are its columns in order; userInfo, imgArr, listCmt, listMenu and listSv are stored as JSON text by
 * the converters in Data.converter.
 */
public class NewListBean {
    /**
     * id is the only boxed numeric field, so it alone can be null. Every other number here is a
     * primitive int that reads 0 when unset.
     */
    private Long id;
    private int targetId;
    /**
     * cmtCount and the later cmdCount are separate fields, and nothing here keeps them in step.
     */
    private int cmtCount;
    private String menuName;
    /**
     * targetType is a bare int code, and this class gives its values no meaning.
     */
    private int targetType;
    /**
     * time, timeSecond and jointime are strings, so any parsing or ordering by time is left to the
     * caller.
     */
    private String time;
    private String title;
    private String url;
    /**
     * The author and all lists are stored and returned by reference without copying, so changing a
     * returned list changes this item.
     */
    private UserInfoBean userInfo;
    private int rewardMoney;
    private List<ImgArrBean> imgArr;
    private List<ListCmtBean> listCmt;
    /**
     * The is-prefixed fields are ints rather than booleans, so their accessors are
     * getIsShowRefresh and setIsShowRefresh, and how a value counts as on or off is up to the
     * caller.
     */
    private int isShowRefresh;
    private int isStickyPost;
    private int cmdCount;
    private List<MenuBean> listMenu;
    private String coverUrl;
    private int collectionId;
    private int imgCount;
    /**
     * noCmt, adCss, isCache, status and batch are likewise bare ints with no values defined in
     * this class.
     */
    private int noCmt;
    private int adCss;
    private int isCache;
    private String picUrl;
    private int status;
    private List<ShortVideoBean> listSv;
    private int batch;
    private String timeSecond;
    private String jointime;

    /**
     * Each argument is assigned to the field in the same position. Because many neighbouring
     * parameters are ints, swapping two of them, such as targetId and cmtCount, still compiles but
     * silently stores each value in the other field. Any change to the field list has to be made
     * here and in the call sites in the same order.
     */
    public NewListBean(Long id, int targetId, int cmtCount, String menuName, int targetType, String time, String title,
            String url, UserInfoBean userInfo, int rewardMoney, List<ImgArrBean> imgArr, List<ListCmtBean> listCmt, int isShowRefresh, int isStickyPost,
            int cmdCount, List<MenuBean> listMenu, String coverUrl, int collectionId, int imgCount, int noCmt, int adCss, int isCache, String picUrl,
            int status, List<ShortVideoBean> listSv, int batch, String timeSecond, String jointime) {
        this.id = id;
        this.targetId = targetId;
        this.cmtCount = cmtCount;
        this.menuName = menuName;
        this.targetType = targetType;
        this.time = time;
        this.title = title;
        this.url = url;
        this.userInfo = userInfo;
        this.rewardMoney = rewardMoney;
        this.imgArr = imgArr;
        this.listCmt = listCmt;
        this.isShowRefresh = isShowRefresh;
        this.isStickyPost = isStickyPost;
        this.cmdCount = cmdCount;
        this.listMenu = listMenu;
        this.coverUrl = coverUrl;
        this.collectionId = collectionId;
        this.imgCount = imgCount;
        this.noCmt = noCmt;
        this.adCss = adCss;
        this.isCache = isCache;
        this.picUrl = picUrl;
        this.status = status;
        this.listSv = listSv;
        this.batch = batch;
        this.timeSecond = timeSecond;
        this.jointime = jointime;
    }

    /**
     * Leaves every field at its default: null for the Long, the strings and the lists, and 0 for
     * the ints.
     */
    public NewListBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getCmtCount() {
        return cmtCount;
    }

    public void setCmtCount(int cmtCount) {
        this.cmtCount = cmtCount;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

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

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public int getRewardMoney() {
        return rewardMoney;
    }

    public void setRewardMoney(int rewardMoney) {
        this.rewardMoney = rewardMoney;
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

    public int getIsShowRefresh() {
        return isShowRefresh;
    }

    public void setIsShowRefresh(int isShowRefresh) {
        this.isShowRefresh = isShowRefresh;
    }

    public int getIsStickyPost() {
        return isStickyPost;
    }

    public void setIsStickyPost(int isStickyPost) {
        this.isStickyPost = isStickyPost;
    }

    public int getCmdCount() {
        return cmdCount;
    }

    public void setCmdCount(int cmdCount) {
        this.cmdCount = cmdCount;
    }

    public List<MenuBean> getListMenu() {
        return listMenu;
    }

    public void setListMenu(List<MenuBean> listMenu) {
        this.listMenu = listMenu;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public int getImgCount() {
        return imgCount;
    }

    public void setImgCount(int imgCount) {
        this.imgCount = imgCount;
    }

    public int getNoCmt() {
        return noCmt;
    }

    public void setNoCmt(int noCmt) {
        this.noCmt = noCmt;
    }

    public int getAdCss() {
        return adCss;
    }

    public void setAdCss(int adCss) {
        this.adCss = adCss;
    }

    public int getIsCache() {
        return isCache;
    }

    public void setIsCache(int isCache) {
        this.isCache = isCache;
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

    public List<ShortVideoBean> getListSv() {
        return listSv;
    }

    public void setListSv(List<ShortVideoBean> listSv) {
        this.listSv = listSv;
    }

    public int getBatch() {
        return batch;
    }

    public void setBatch(int batch) {
        this.batch = batch;
    }

    public String getTimeSecond() {
        return timeSecond;
    }

    public void setTimeSecond(String timeSecond) {
        this.timeSecond = timeSecond;
    }

    public String getJointime() {
        return jointime;
    }

    public void setJointime(String jointime) {
        this.jointime = jointime;
    }

    /**
     * One image of the item, kept as its src string only.
     */
    public static class ImgArrBean {
        private String src;

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }

    /**
     * One comment shown with the item. praiseCount is kept as a string, while isExpert is an int
     * code.
     */
    public static class ListCmtBean {
        private String userName;
        private String content;
        private String praiseCount;
        private int isExpert;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(String praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getIsExpert() {
            return isExpert;
        }

        public void setIsExpert(int isExpert) {
            this.isExpert = isExpert;
        }
    }

    /**
     * The item's author, with userId as a string. ShortVideoBean uses this type directly, and
     * PointDetailBean.ItemBean.UserInfoBean extends it.
     */
    public static class UserInfoBean {
        private String userId;
        private String userName;
        private String portrait;
        private int isAdmin;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public int getIsAdmin() {
            return isAdmin;
        }

        public void setIsAdmin(int isAdmin) {
            this.isAdmin = isAdmin;
        }
    }
}
