/*
 * Models one tribe post or activity as a mutable record. Most setters return this for chaining,
 * while setIsAd, setAdCss and setUrl return void. The class stores and returns every field
 * whatever tribeArtType holds; nothing clears or checks the activity-only ones. Integer flags such
 * as isWonderful, isCommend, captainRead and showCmt are exposed as booleans where any non-zero
 * value is true. It inherits the video fields from VideoBean and, through MultiItemEntity, reports
 * one fixed item type for every instance.
 */
package com.eltavel.MVP.Entity;

import com.example.zeylibrary.base.baserecyclerviewadapter.entity.MultiItemEntity;
import com.eltavel.Common._m;
import com.eltavel.MVP.Dtos.VideoBean;

import java.util.List;

/**
 * 部落帖子
 */

public class Model_TribeArticle extends VideoBean implements MultiItemEntity {

    /**
     * Raw int with no boolean getter, so callers compare it to 0 or 1 themselves through
     * getSendAudit.
     */
    private int sendAudit;  //发帖权限 0：没发帖权限  1：有发帖权限 

    private int id;                                                     //帖子id,
    private int userId;                                                 //用户id,
    private String userName;                                            //用户昵称,
    private String portrait;                                            //用户头像,
    private String userIntro;                                             //签名
    private int tribeId;                                                //部落id,
    private String tribeName;                                           //部落名字,
    private String title;                                               //帖子标题,
    private String coverUrl;                                            //封面图（可以为空,
    /**
     * Only stored and returned. No method here switches on it, and getItemType ignores it.
     */
    private int tribeArtType;                                           //帖子类型 0：普通文章 1：活动 2类型
    /**
     * Both lists are stored by reference as passed in and stay null until set.
     */
    private List<String> imgList;                                       //图片列表
    private List<String> imgTag;                                       //图片标签,
    private String summary;                                             //文章摘要

    private int activityTypeId;                                         //活动分类（开放活动还是特邀活动， 1：开放活动，2：特邀活动，tribeArtType=1才存在）
    /**
     * Ids and names are stored separately, so nothing here keeps provinceId consistent with
     * provinceName, or cityId with cityName.
     */
    private int provinceId;                                             //省id（tribeArtType=1才存在）
    private int cityId;                                                 //城市id（tribeArtType=1才存在）
    private String provinceName;                                        //省名字（tribeArtType=1才存在）
    private String cityName;                                            //城市名字（tribeArtType=1才存在）
    private String address;                                             //活动地址
    /**
     * Times are kept as raw strings and never parsed here, so neither their format nor their order
     * (start, end, signup end) is checked.
     */
    private String activityStartTime;                                   //活动开始时间（tribeArtType=1才存在）
    private String activityEndTime;                                     //活动结束时间（tribeArtType=1才存在）
    private String signupEndTime;                                       //报名结束时间（tribeArtType=1才存在）
    private int numberPeople;                                           //报名人数（tribeArtType=1才存在）
    private int activityMoney;                                           //费用（tribeArtType=1才存在）
    private String beCarefulMatter;                                     //注意事项
    /**
     * Stored by reference as given and null until set. Each ContentItem pairs a description, a
     * type string and the content text.
     */
    private List<ContentItem> contentItemList;                          //内容项列表

    /**
     * Raw ad marker and style. Their setters return void, so unlike most fields they cannot be set
     * inside a setter chain.
     */
    private int isAd;
    private int adCss;

    private String createTime;                                          //发帖时间,
    /**
     * Pre-formatted display time. getCreateTimeDifference falls back to an empty string when this
     * is null.
     */
    private String createTimeStr;                                       //友好显示发帖时间
    private int isWonderful;                                            //是否精品 0：不是 1：是
    private int isCommend;                                              //是否推荐 0：不是 1：是
    private int captainRead;                                           //队长是否看过 0：没看过 1：看过
    private int praiseCount;                                            //赞数
    private int cmtCount;                                               //评论数

    /**
     * Defaults to 1, so an article whose setter is never called reports the delete permission as
     * granted.
     */
    private int iscontrler = 1; //管理员，删除权限 1有 0没有
    /**
     * Defaults to 0, so getShowCmt returns false until a non-zero value is set.
     */
    private int showCmt; //0=隐藏，1=显示

     /**
      * Stored per article and returned unchanged by getTopListSize. It defaults to 0.
      */
     private int topListSize;//指定置顶的个数（头布局个数）0：没有 大于0：有
    public int getIsAd() {
        return isAd;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Declared after its accessors but otherwise an ordinary field, null until setUrl is called.
     */
    private String url;//置顶布条跳转的链接地址

    public int getAdCss() {
        return adCss;
    }

    public void setAdCss(int adCss) {
        this.adCss = adCss;
    }

    public String getUserIntro() {
        return userIntro;
    }

    public Model_TribeArticle setUserIntro(String userIntro) {
        this.userIntro = userIntro;
        return this;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it affect this article.
     */
    public List<String> getImgList() {
        return imgList;
    }

    public Model_TribeArticle setImgList(List<String> imgList) {
        this.imgList = imgList;
        return this;
    }

    /**
     * Non-static inner class, so each ActType can only be created through an enclosing
     * Model_TribeArticle (outer.new ActType()) and keeps a reference to it. All three of its
     * fields are Strings.
     */
    public class ActType {
        private String ActTypeId;
        private String name;
        private String type;

        public String getActTypeId() {
            return ActTypeId;
        }

        public ActType setActTypeId(String actTypeId) {
            // The parameter differs from the field only in case, so this plain assignment writes
            // the ActTypeId field without needing this.
            ActTypeId = actTypeId;
            return this;
        }

        public String getName() {
            return name;
        }

        public ActType setName(String name) {
            this.name = name;
            return this;
        }

        public String getType() {
            return type;
        }

        public ActType setType(String type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Static, so items can be created without an article instance and then placed in
     * contentItemList.
     */
    public static class ContentItem {
        private String contentDesc;
        private String contentType;
        private String content;

        public String getContentType() {
            return contentType;
        }

        public ContentItem setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public String getContent() {
            return content;
        }

        public ContentItem setContent(String content) {
            this.content = content;
            return this;
        }

        public String getContentDesc() {
            return contentDesc;
        }

        public ContentItem setContentDesc(String contentDesc) {
            this.contentDesc = contentDesc;
            return this;
        }
    }//条目

    /**
     * Reads through getCreateTimeStr and turns null into an empty string, so callers can display
     * the result without a null check. For example, createTimeStr = null gives "", while any other
     * value is returned unchanged, including an empty one.
     */
    public String getCreateTimeDifference() {
        if (getCreateTimeStr() == null) {
            return "";
        } else {
            return getCreateTimeStr();
        }
    }

    public int getIscontrler() {
        return iscontrler;
    }

    /**
     * Passing 0 removes the default permission of 1. Any value is stored as given.
     */
    public Model_TribeArticle setIscontrler(int iscontrler) {
        this.iscontrler = iscontrler;
        return this;
    }


    public int getId() {
        return id;
    }

    public Model_TribeArticle setId(int id) {
        this.id = id;
        return this;
    }

    public int getSendAudit() {
        return sendAudit;
    }

    public Model_TribeArticle setSendAudit(int sendAudit) {
        this.sendAudit = sendAudit;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Model_TribeArticle setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getUserId() {
        return userId;
    }

    public Model_TribeArticle setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public int getTribeId() {
        return tribeId;
    }

    public Model_TribeArticle setTribeId(int tribeId) {
        this.tribeId = tribeId;
        return this;
    }

    public String getTribeName() {
        return tribeName;
    }

    public Model_TribeArticle setTribeName(String tribeName) {
        this.tribeName = tribeName;
        return this;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public Model_TribeArticle setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
        return this;
    }

    public int getTribeArtType() {
        return tribeArtType;
    }

    public Model_TribeArticle setTribeArtType(int tribeArtType) {
        this.tribeArtType = tribeArtType;
        return this;
    }

    public int getActivityTypeId() {
        return activityTypeId;
    }

    public Model_TribeArticle setActivityTypeId(int activityTypeId) {
        this.activityTypeId = activityTypeId;
        return this;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public Model_TribeArticle setProvinceId(int provinceId) {
        this.provinceId = provinceId;
        return this;
    }

    public int getCityId() {
        return cityId;
    }

    public Model_TribeArticle setCityId(int cityId) {
        this.cityId = cityId;
        return this;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public Model_TribeArticle setProvinceName(String provinceName) {
        this.provinceName = provinceName;
        return this;
    }

    public String getCityName() {
        return cityName;
    }

    public Model_TribeArticle setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public Model_TribeArticle setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public Model_TribeArticle setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
        return this;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public Model_TribeArticle setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
        return this;
    }

    public String getSignupEndTime() {
        return signupEndTime;
    }

    public Model_TribeArticle setSignupEndTime(String signupEndTime) {
        this.signupEndTime = signupEndTime;
        return this;
    }


    public int getNumberPeople() {
        return numberPeople;
    }

    public Model_TribeArticle setNumberPeople(int numberPeople) {
        this.numberPeople = numberPeople;
        return this;
    }

    public int getActivityMoney() {
        return activityMoney;
    }

    public Model_TribeArticle setActivityMoney(int activityMoney) {
        this.activityMoney = activityMoney;
        return this;
    }

    public String getBeCarefulMatter() {
        return beCarefulMatter;
    }

    public Model_TribeArticle setBeCarefulMatter(String beCarefulMatter) {
        this.beCarefulMatter = beCarefulMatter;
        return this;
    }

    public List<ContentItem> getContentItemList() {
        return contentItemList;
    }

    /**
     * Keeps the caller's list, not a copy, so later edits to that list show through
     * getContentItemList.
     */
    public Model_TribeArticle setContentItemList(List<ContentItem> contentItemList) {
        this.contentItemList = contentItemList;
        return this;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Model_TribeArticle setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    /**
     * Any non-zero isWonderful is true: 1 gives true and 0 gives false.
     */
    public boolean getIsWonderful() {
        return isWonderful == 0 ? false : true;
    }

    public Model_TribeArticle setIsWonderful(int isWonderful) {
        this.isWonderful = isWonderful;
        return this;
    }

    /**
     * Same rule as getIsWonderful: only 0 maps to false.
     */
    public boolean getIsCommend() {
        return isCommend == 0 ? false : true;
    }

    public Model_TribeArticle setIsCommend(int isCommend) {
        this.isCommend = isCommend;
        return this;
    }

    /**
     * Same non-zero rule. captainRead starts at 0, so a new article reads as not yet seen by the
     * captain.
     */
    public boolean getCaptainRead() {
        return captainRead == 0 ? false : true;
    }

    public Model_TribeArticle setCaptainRead(int captainRead) {
        this.captainRead = captainRead;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public Model_TribeArticle setUserName(String userName) {
        this.userName = userName;
        return this;
    }


    public int getPraiseCount() {
        return praiseCount;
    }

    public Model_TribeArticle setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
        return this;
    }

    public int getCmtCount() {
        return cmtCount;
    }

    public Model_TribeArticle setCmtCount(int cmtCount) {
        this.cmtCount = cmtCount;
        return this;
    }

    public int getTopListSize() {
        return topListSize;
    }

    public Model_TribeArticle setTopListSize(int topListSize) {
        this.topListSize = topListSize;
        return this;
    }

    public String getPortrait() {
        return portrait;
    }

    public Model_TribeArticle setPortrait(String portrait) {
        this.portrait = portrait;
        return this;
    }

    public List<String> getImgTag() {
        return imgTag;
    }

    public Model_TribeArticle setImgTag(List<String> imgTag) {
        this.imgTag = imgTag;
        return this;
    }

    public String getSummary() {
        return summary;
    }

    public Model_TribeArticle setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    /**
     * Same non-zero rule as the other flag getters; for example, showCmt = 1 gives true.
     */
    public boolean getShowCmt() {
        return showCmt == 0 ? false : true;
    }

    public Model_TribeArticle setShowCmt(int showCmt) {
        this.showCmt = showCmt;
        return this;
    }

    /**
     * Returns the raw value, which may be null. Use getCreateTimeDifference when an empty string
     * is wanted instead.
     */
    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public Model_TribeArticle setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
        return this;
    }

    /**
     * Reads the same _m.tribeArticle value for every article, whatever tribeArtType, isAd or
     * topListSize hold, so all instances report one item type.
     */
    @Override
    public int getItemType() {
        return _m.tribeArticle;
    }
}
