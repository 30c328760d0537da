/*
 * Models a tribe as a mutable record whose fluent setters return this, so a tribe can be filled in
 * with one chain of calls. Integer flags such as maxHot, isFollowed and isLeader are stored as
 * ints and exposed only as booleans, where any non-zero value reads as true. Nested static classes
 * describe leaders and featured articles, which the tribe holds as lists, plus separate records
 * for labels, application forms and picture links. Java serialization covers only the fields
 * declared here: VideoBean does not implement Serializable, so the inherited video fields are not
 * written and come back at their defaults after deserialization.
 */
package com.eltavel.MVP.Entity;

import com.eltavel.MVP.Dtos.VideoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 部落
 */

public class Model_Tribe extends VideoBean implements Serializable {

    private int id;
    private String name;
    private int signinDay;
    /**
     * Starts at 2 rather than Java's 0, so a tribe whose setter is never called reports the
     * not-signed-in state instead of a value outside the documented pair.
     */
    private int signinType=2;  // 1：签到，2：未签到
    private int signinMoney;
    /**
     * Stored as an int but read only through getMaxHot as a boolean. No getter returns the raw
     * number.
     */
    private int maxHot;
    private String info;
    /**
     * Lists are stored by reference as passed in, with no copy, so later changes to the caller's
     * list show through getTags. A null argument is kept as null.
     */
    private List<String> tags;
    private List<String> imgTag;
    private List<TribeUser> leaders;//部落领导
    private int memberCount;//部落人数,
    private int artCount;//部落文章数,
    private String picUrl;

    /**
     * Returns the field itself, which is null if it was never set, so callers that iterate it need
     * a null check.
     */
    public List<WonderfulArt> getWonderfulArts() {
        return wonderfulArts;
    }

    public Model_Tribe setWonderfulArts(List<WonderfulArt> wonderfulArts) {
        this.wonderfulArts = wonderfulArts;
        return this;
    }

    /**
     * Sets the raw flag that getLeader turns into a boolean. Any non-zero value, such as 1 or 2,
     * makes getLeader return true.
     */
    public Model_Tribe setIsLeader(int isLeader) {
        this.isLeader = isLeader;
        return this;
    }

    private int honorRank;//荣誉等级
    private int isFollowed;//是否关注
    private int isLeader;//是否是队长
    /**
     * Kept as text, unlike the int id, and never parsed here.
     */
    private String version;

    private int artNotReadCount;//几篇文章未读
    private List<WonderfulArt> wonderfulArts;//精品文章

    public int getId() {
        return id;
    }

    public Model_Tribe setId(int id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public Model_Tribe setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Returns false only for 0. Any other stored value, including a negative one, gives true; for
     * example, maxHot = 5 reads as true.
     */
    public boolean getMaxHot() {
        return maxHot == 0 ? false : true;
    }

    public Model_Tribe setMaxHot(int maxHot) {
        this.maxHot = maxHot;
        return this;
    }

    public String getInfo() {
        return info;
    }

    public Model_Tribe setInfo(String info) {
        this.info = info;
        return this;
    }

    public List<String> getTags() {
        return tags;
    }

    public Model_Tribe setTags(List<String> tags) {
        this.tags = tags;
        return this;
    }

    public List<TribeUser> getLeaders() {
        return leaders;
    }

    public Model_Tribe setLeaders(List<TribeUser> leaders) {
        this.leaders = leaders;
        return this;
    }

    public int getArtCount() {
        return artCount;
    }

    public Model_Tribe setArtCount(int artCount) {
        this.artCount = artCount;
        return this;
    }

    public int getHonorRank() {
        return honorRank;
    }

    public Model_Tribe setHonorRank(int honorRank) {
        this.honorRank = honorRank;
        return this;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public Model_Tribe setMemberCount(int memberCount) {
        this.memberCount = memberCount;
        return this;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Model_Tribe setPicUrl(String picUrl) {
        this.picUrl = picUrl;
        return this;
    }

    /**
     * Returns a boxed Boolean, but the ternary yields only true or false, never null: 0 gives
     * false and anything else gives true.
     */
    public Boolean getFollowed() {
        return isFollowed == 0 ? false : true;
    }

    public Model_Tribe setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
        return this;
    }

    /**
     * Same rule as getFollowed: false only when isLeader is 0.
     */
    public Boolean getLeader() {
        return isLeader == 0 ? false : true;
    }

    public String getVersion() {
        return version;
    }

    public Model_Tribe setVersion(String version) {
        this.version = version;
        return this;
    }

    public List<String> getImgTag() {
        return imgTag;
    }

    public Model_Tribe setImgTag(List<String> imgTag) {
        this.imgTag = imgTag;
        return this;
    }

    public int getArtNotReadCount() {
        return artNotReadCount;
    }

    public Model_Tribe setArtNotReadCount(int artNotReadCount) {
        this.artNotReadCount = artNotReadCount;
        return this;
    }

    public int getSigninDay() {
        return signinDay;
    }

    public Model_Tribe setSigninDay(int signinDay) {
        this.signinDay = signinDay;
        return this;
    }

    public int getSigninType() {
        return signinType;
    }

    public Model_Tribe setSigninType(int signinType) {
        this.signinType = signinType;
        return this;
    }

    public int getSigninMoney() {
        return signinMoney;
    }

    public Model_Tribe setSigninMoney(int signinMoney) {
        this.signinMoney = signinMoney;
        return this;
    }

    /**
     * Static and Serializable, so its instances do not block serialization of a tribe that holds
     * them. The same type fills both the leaders list and WonderfulArt's commenter list.
     */
    public static class TribeUser implements Serializable {

        private int id;
        private String name;
        private String portrait;

        public int getId() {
            return id;
        }

        public TribeUser setId(int id) {
            this.id = id;
            return this;
        }

        public String getName() {
            return name;
        }

        public TribeUser setName(String name) {
            this.name = name;
            return this;
        }

        public String getPortrait() {
            return portrait;
        }

        public TribeUser setPortrait(String portrait) {
            this.portrait = portrait;
            return this;
        }
    }

    /**
     * Featured article summary. Its id is a String, unlike Model_Tribe's int id, so comparing the
     * two needs a conversion.
     */
    public static class WonderfulArt implements Serializable {
        private String id;
        private String title;
        private String summary;
        private int cmtCount;
        /**
         * Reuses TribeUser for commenters, so leaders and commenters share one id, name and
         * portrait shape.
         */
        private List<TribeUser> cmtUsers;
        private int showCmt;

        public String getId() {
            return id;
        }

        public WonderfulArt setId(String id) {
            this.id = id;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public WonderfulArt setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getSummary() {
            return summary;
        }

        public WonderfulArt setSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public int getCmtCount() {
            return cmtCount;
        }

        public WonderfulArt setCmtCount(int cmtCount) {
            this.cmtCount = cmtCount;
            return this;
        }

        public List<TribeUser> getCmtUsers() {
            return cmtUsers;
        }

        public WonderfulArt setCmtUsers(List<TribeUser> cmtUsers) {
            this.cmtUsers = cmtUsers;
            return this;
        }

        /**
         * Any non-zero showCmt reads as true. The default 0 reads as false until setShowCmt is
         * called.
         */
        public boolean getShowCmt() {
            return showCmt == 0 ? false : true;
        }

        public WonderfulArt setShowCmt(int showCmt) {
            this.showCmt = showCmt;
            return this;
        }
    }

    /**
     * Plain label record. Unlike TribeUser and WonderfulArt it is not Serializable, and no
     * Model_Tribe field holds it.
     */
    public static class TribeLabel {


        private String tribeLabelId;
        private String name;

        public String getTribeLabelId() {
            return tribeLabelId;
        }

        public TribeLabel setTribeLabelId(String tribeLabelId) {
            this.tribeLabelId = tribeLabelId;
            return this;
        }

        public String getName() {
            return name;
        }

        public TribeLabel setName(String name) {
            this.name = name;
            return this;
        }
    }


    /*报名表，一些自定义输入项*/
    public static class TribeApply {
        /**
         * Fields stay null or 0 until their fluent setters are called. Nothing here checks the
         * format of the phone number or the name.
         */
        private int tribeApplyId;
        private int tribeArtId;
        private String phone;
        private String trueName;
        private String signUpInfo;
        private String picUrl;
        private String version;

        public int getTribeApplyId() {
            return tribeApplyId;
        }

        public TribeApply setTribeApplyId(int tribeApplyId) {
            this.tribeApplyId = tribeApplyId;
            return this;
        }

        public String getVersion() {
            return version;
        }

        public TribeApply setVersion(String version) {
            this.version = version;
            return this;
        }

        public int getTribeArtId() {
            return tribeArtId;
        }

        public TribeApply setTribeArtId(int tribeArtId) {
            this.tribeArtId = tribeArtId;
            return this;
        }

        public String getPhone() {
            return phone;
        }

        public TribeApply setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public String getTrueName() {
            return trueName;
        }

        public TribeApply setTrueName(String trueName) {
            this.trueName = trueName;
            return this;
        }

        public String getSignUpInfo() {
            return signUpInfo;
        }

        public TribeApply setSignUpInfo(String signUpInfo) {
            this.signUpInfo = signUpInfo;
            return this;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public TribeApply setPicUrl(String picUrl) {
            this.picUrl = picUrl;
            return this;
        }
    }


    /*部落图片介绍*/
    public static class PhotoLink {
        /**
         * Not Serializable and not referenced by any Model_Tribe field. Each setter returns this,
         * so a picture link can be built in one chained expression.
         */
        private String picUrl;
        private String link;
        private String title;

        public String getPicUrl() {
            return picUrl;
        }

        public PhotoLink setPicUrl(String picUrl) {
            this.picUrl = picUrl;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public PhotoLink setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getLink() {
            return link;
        }

        public PhotoLink setLink(String link) {
            this.link = link;
            return this;
        }
    }

}
