/*
 * Holds one article record: ids, titles, URLs, comment data, praise and favor markers, and five
 * integer flags that decide whether action buttons are hidden. Each isHide… method turns its flag
 * into a boolean that is true only when the flag is exactly 1, while getShowCmt treats any
 * non-zero value as true. Setters return the instance for chaining, except setQcloudFileId, which
 * returns nothing.
 */
package com.eltavel.MVP.Dtos;

import java.io.Serializable;

public class Dto_Article implements Serializable {
    private String title;
    private String targetId;
    private String targetType;
    private String mobileUrl;
    private String appUrl;
    private String id;
    private String shortTitle;
    /**
     * The comment count is kept as a string, not a number, so callers parse it themselves.
     */
    private String cmtCount;
    /**
     * showFavor is stored and returned as a string with no boolean helper, unlike showCmt.
     */
    private String showFavor;
    /**
     * An int that getShowCmt turns into a boolean, while setShowCmt takes the raw int.
     */
    private int showCmt;
    private String channelName;
    private String cmtId;//评论Id
    /**
     * Praise and favor states stay as the strings "1" and "0"; callers compare the text
     * themselves.
     */
    private String isPraised;//赞过 1:赞过, 0:未赞过
    private String isFavored;//收藏过 1:收藏 0:未收藏
    private int cmtType;//评论类型
    private String className;//标签名称
    private String picUrl;//封面Url
    private String downUrl;//下篇
    private String upUrl;//上篇
    /**
     * The default 0 means shown, so a new article shows all five buttons until a flag is set to 1.
     */
    private int hidePraiseBtn;// 1表示不展示，0表示正常展示 (隐藏功能按钮)
    private int hideFavorBtn;// 1表示不展示，0表示正常展示 (隐藏功能按钮)
    private int hideCmtBtn;// 1表示不展示，0表示正常展示 (隐藏功能按钮)
    private int hideShareBtn;// 1表示不展示，0表示正常展示 (隐藏功能按钮)
    private int hideQuestBtn;// 1表示不展示，0表示正常展示 (隐藏功能按钮)
    private String qcloudFileId;//腾讯云文件id


    public String getQcloudFileId() {
        return qcloudFileId;
    }

    /**
     * Returns void, so it cannot be chained like the other setters.
     */
    public void setQcloudFileId(String qcloudFileId) {
        this.qcloudFileId = qcloudFileId;
    }

    public boolean isHidePriseBtn() {
        // Only 1 hides the button; 0, 2 or any other value leaves it shown. The method is spelled
        // isHidePriseBtn but reads hidePraiseBtn.
        return hidePraiseBtn==1;
    }

    public boolean isHideFavorBtn() {
        return hideFavorBtn==1;
    }

    public boolean isHideCmtBtn() {
        return hideCmtBtn==1;
    }

    public boolean isHideShareBtn() {
        return hideShareBtn==1;
    }

    public boolean isHideQuestBtn() {
        return hideQuestBtn==1;
    }

    /**
     * The raw int getter and setter sit beside the boolean helper; setting any value other than 1
     * makes the matching isHide… method return false.
     */
    public int getHidePraiseBtn() {
        return hidePraiseBtn;
    }

    /**
     * Returns the article so several flags can be set in one chain, e.g.
     * setHideCmtBtn(1).setHideShareBtn(1).
     */
    public Dto_Article setHidePraiseBtn(int hidePraiseBtn) {
        this.hidePraiseBtn = hidePraiseBtn;
        return this;
    }

    public int getHideFavorBtn() {
        return hideFavorBtn;
    }

    public Dto_Article setHideFavorBtn(int hideFavorBtn) {
        this.hideFavorBtn = hideFavorBtn;
        return this;
    }

    public int getHideCmtBtn() {
        return hideCmtBtn;
    }

    public Dto_Article setHideCmtBtn(int hideCmtBtn) {
        this.hideCmtBtn = hideCmtBtn;
        return this;
    }

    public int getHideShareBtn() {
        return hideShareBtn;
    }

    public Dto_Article setHideShareBtn(int hideShareBtn) {
        this.hideShareBtn = hideShareBtn;
        return this;
    }

    public int getHideQuestBtn() {
        return hideQuestBtn;
    }

    public Dto_Article setHideQuestBtn(int hideQuestBtn) {
        this.hideQuestBtn = hideQuestBtn;
        return this;
    }

    public String getClassName() {
        return className;
    }

    public Dto_Article setClassName(String className) {
        this.className = className;
        return this;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Dto_Article setPicUrl(String picUrl) {
        this.picUrl = picUrl;
        return this;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public Dto_Article setDownUrl(String downUrl) {
        this.downUrl = downUrl;
        return this;
    }

    public String getUpUrl() {
        return upUrl;
    }

    public Dto_Article setUpUrl(String upUrl) {
        this.upUrl = upUrl;
        return this;
    }

    /**
     * targetId and targetType are plain strings stored without checks and returned as given, null
     * when never set.
     */
    public String getTargetId() {
        return targetId;
    }

    public Dto_Article setTargetId(String targetId) {
        this.targetId = targetId;
        return this;
    }

    public String getTargetType() {
        return targetType;
    }

    public Dto_Article setTargetType(String targetType) {
        this.targetType = targetType;
        return this;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public Dto_Article setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
        return this;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public Dto_Article setAppUrl(String appUrl) {
        this.appUrl = appUrl;
        return this;
    }

    public String getId() {
        return id;
    }

    public Dto_Article setId(String id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Dto_Article setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public Dto_Article setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
        return this;
    }

    public String getCmtCount() {
        return cmtCount;
    }

    public Dto_Article setCmtCount(String cmtCount) {
        this.cmtCount = cmtCount;
        return this;
    }

    public String getShowFavor() {
        return showFavor;
    }

    public Dto_Article setShowFavor(String showFavor) {
        this.showFavor = showFavor;
        return this;
    }

    public boolean getShowCmt() {
        // Non-zero is true, so 2 or -1 also count as showing comments, unlike the hide flags,
        // which need exactly 1.
        return showCmt!=0;
    }

    public Dto_Article setShowCmt(int showCmt) {
        this.showCmt = showCmt;
        return this;
    }

    public String getChannelName() {
        return channelName;
    }

    public Dto_Article setChannelName(String channelName) {
        this.channelName = channelName;
        return this;
    }

    public String getCmtId() {
        return cmtId;
    }

    public Dto_Article setCmtId(String cmtId) {
        this.cmtId = cmtId;
        return this;
    }

    /**
     * Returns the raw string, which is null when never set rather than "0".
     */
    public String getIsPraised() {
        return isPraised;
    }

    public Dto_Article setIsPraised(String isPraised) {
        this.isPraised = isPraised;
        return this;
    }

    public String getIsFavored() {
        return isFavored;
    }

    public Dto_Article setIsFavored(String isFavored) {
        this.isFavored = isFavored;
        return this;
    }

    /**
     * Defaults to 0 when the comment type was never set.
     */
    public int getCmtType() {
        return cmtType;
    }

    public Dto_Article setCmtType(int cmtType) {
        this.cmtType = cmtType;
        return this;
    }
}
