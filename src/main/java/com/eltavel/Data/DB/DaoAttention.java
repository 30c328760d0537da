/*
 * Holds one stored record as a bean with a getter and setter per column, and adds static helpers
 * that read and write such records through the DaoAttentionDao taken from GreenDaoManager. save
 * inserts a batch. find and findPaging return only rows whose accountId equals the current user's
 * account id from ServiceI_User, highest Id first, and deleteCenterRefresh removes rows whose
 * isShowRefresh is 1. Those two fields therefore decide whether the helpers see a row at all: one
 * saved with a null or different accountId is never read back, and one left at isShowRefresh 0 is
 * never cleared.
 */
package com.eltavel.Data.DB;

import android.text.TextUtils;

import com.eltavel.MVP.Entity.ServiceI_User;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 关注列表数据库信息
 */
public class DaoAttention {

    /**
     * Boxed Long so it can be null; the read helpers sort on this column in descending order, so
     * rows with larger ids come first.
     */
    private Long id;
    private int artCount;
    private int praiseCount;
    private String appView;
    private int userMoney;
    private String timeStr;
    private String title;
    private String content;
    private int videoCount;
    private int userFansCount; //用户粉丝数
    private int isOwner;
    private int cmtCount;  // 评论总数
    private int objType;
    private String toUrl;
    private int cmtId;
    private int seriesFromPrice;
    private int isFollowSeries;
    private String userName;
    private int userId;
    private int isPkArticle; //是否PK
    private int followTribeCount;
    private int isFollowTribe;
    private int actionType;    // 0关注 1取消关注
    private String userPortrait;
    private int seriesToPrice;
    private int objId;   //模块Id

    private int treadCount;
    private String toUserName;
    // 频道名字
    private String channelName;
    private String time;
    // 用户总评论数
    private int userCmtCount;
    // 用户总文章数
    private int userArtCount;
    // 是否已经关注用户  0没有关注
    private int isFollowUser;

    /**
     * 文章类型使用	文章内容摘要  ，用来展示的，如果描述存在的情况下，用户名变成描述了
     */
    private String objSummary;

    /**
     * The setter and constructor keep the caller's list object and the getter hands that same
     * object back, so editing the returned list edits this record.
     */
    private List<String> coverUrlArr;
    private String userSummary; // 用户描述
    private  int isContrler;

    /**
     * Read only through getIsTxVideo; the isTxVideo() method below does not look at this field and
     * derives its answer from qcloudFileId alone.
     */
    private int isTxVideo; //判断是不是腾讯长视频
    private String qcloudFileId;
    private boolean isPlaying;

    /**
     * Compared with eq against the current account id in find and findPaging; a row saved without
     * it is never returned by them.
     */
    private String accountId;
    /**
     * Stays 0 unless set, including for rows built with the no-argument constructor;
     * deleteCenterRefresh deletes only rows holding exactly 1.
     */
    private int isShowRefresh = 0;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }


    public int getIsShowRefresh() {
        return isShowRefresh;
    }

    public void setIsShowRefresh(int isShowRefresh) {
        this.isShowRefresh = isShowRefresh;
    }

    /**
     * Leaves every field at its default: all ints 0, isPlaying false, and id, strings and
     * coverUrlArr null.
     */
    public DaoAttention() {
    }

    /**
     * Arguments follow the field declaration order except the last two: isShowRefresh comes before
     * accountId here, the reverse of the fields, so positional calls must keep this order.
     */
    public DaoAttention(Long id, int artCount, int praiseCount, String appView, int userMoney, String timeStr, String title, String content, int videoCount, int userFansCount, int isOwner, int cmtCount, int objType, String toUrl, int cmtId, int seriesFromPrice, int isFollowSeries, String userName, int userId, int isPkArticle, int followTribeCount, int isFollowTribe, int actionType, String userPortrait, int seriesToPrice, int objId, int treadCount, String toUserName, String channelName, String time, int userCmtCount, int userArtCount, int isFollowUser, String objSummary, List<String> coverUrlArr, String userSummary, int isContrler, int isTxVideo, String qcloudFileId, boolean isPlaying, int isShowRefresh, String accountId) {
        this.id = id;
        this.artCount = artCount;
        this.praiseCount = praiseCount;
        this.appView = appView;
        this.userMoney = userMoney;
        this.timeStr = timeStr;
        this.title = title;
        this.content = content;
        this.videoCount = videoCount;
        this.userFansCount = userFansCount;
        this.isOwner = isOwner;
        this.cmtCount = cmtCount;
        this.objType = objType;
        this.toUrl = toUrl;
        this.cmtId = cmtId;
        this.seriesFromPrice = seriesFromPrice;
        this.isFollowSeries = isFollowSeries;
        this.userName = userName;
        this.userId = userId;
        this.isPkArticle = isPkArticle;
        this.followTribeCount = followTribeCount;
        this.isFollowTribe = isFollowTribe;
        this.actionType = actionType;
        this.userPortrait = userPortrait;
        this.seriesToPrice = seriesToPrice;
        this.objId = objId;
        this.treadCount = treadCount;
        this.toUserName = toUserName;
        this.channelName = channelName;
        this.time = time;
        this.userCmtCount = userCmtCount;
        this.userArtCount = userArtCount;
        this.isFollowUser = isFollowUser;
        this.objSummary = objSummary;
        this.coverUrlArr = coverUrlArr;
        this.userSummary = userSummary;
        this.isContrler = isContrler;
        this.isTxVideo = isTxVideo;
        this.qcloudFileId = qcloudFileId;
        this.isPlaying = isPlaying;
        this.isShowRefresh = isShowRefresh;
        this.accountId = accountId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getArtCount() {
        return artCount;
    }

    public void setArtCount(int artCount) {
        this.artCount = artCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getAppView() {
        return appView;
    }

    public void setAppView(String appView) {
        this.appView = appView;
    }

    public int getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(int userMoney) {
        this.userMoney = userMoney;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public int getUserFansCount() {
        return userFansCount;
    }

    public void setUserFansCount(int userFansCount) {
        this.userFansCount = userFansCount;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public int getCmtCount() {
        return cmtCount;
    }

    public void setCmtCount(int cmtCount) {
        this.cmtCount = cmtCount;
    }

    public int getObjType() {
        return objType;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public String getToUrl() {
        return toUrl;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }

    public int getCmtId() {
        return cmtId;
    }

    public void setCmtId(int cmtId) {
        this.cmtId = cmtId;
    }

    public int getSeriesFromPrice() {
        return seriesFromPrice;
    }

    public void setSeriesFromPrice(int seriesFromPrice) {
        this.seriesFromPrice = seriesFromPrice;
    }

    public int getIsFollowSeries() {
        return isFollowSeries;
    }

    public void setIsFollowSeries(int isFollowSeries) {
        this.isFollowSeries = isFollowSeries;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getIsPkArticle() {
        return isPkArticle;
    }

    public void setIsPkArticle(int isPkArticle) {
        this.isPkArticle = isPkArticle;
    }

    public int getFollowTribeCount() {
        return followTribeCount;
    }

    public void setFollowTribeCount(int followTribeCount) {
        this.followTribeCount = followTribeCount;
    }

    public int getIsFollowTribe() {
        return isFollowTribe;
    }

    public void setIsFollowTribe(int isFollowTribe) {
        this.isFollowTribe = isFollowTribe;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }

    public int getSeriesToPrice() {
        return seriesToPrice;
    }

    public void setSeriesToPrice(int seriesToPrice) {
        this.seriesToPrice = seriesToPrice;
    }

    public int getObjId() {
        return objId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public int getTreadCount() {
        return treadCount;
    }

    public void setTreadCount(int treadCount) {
        this.treadCount = treadCount;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getUserCmtCount() {
        return userCmtCount;
    }

    public void setUserCmtCount(int userCmtCount) {
        this.userCmtCount = userCmtCount;
    }

    public int getUserArtCount() {
        return userArtCount;
    }

    public void setUserArtCount(int userArtCount) {
        this.userArtCount = userArtCount;
    }

    public int getIsFollowUser() {
        return isFollowUser;
    }

    public void setIsFollowUser(int isFollowUser) {
        this.isFollowUser = isFollowUser;
    }

    public String getObjSummary() {
        return objSummary;
    }

    public void setObjSummary(String objSummary) {
        this.objSummary = objSummary;
    }

    public List<String> getCoverUrlArr() {
        return coverUrlArr;
    }

    public void setCoverUrlArr(List<String> coverUrlArr) {
        this.coverUrlArr = coverUrlArr;
    }

    public String getUserSummary() {
        return userSummary;
    }

    public void setUserSummary(String userSummary) {
        this.userSummary = userSummary;
    }

    public int getIsContrler() {
        return isContrler;
    }

    public void setIsContrler(int isContrler) {
        this.isContrler = isContrler;
    }

    public int getIsTxVideo() {
        return isTxVideo;
    }

    /**
     * 是不是腾讯长视频  如果是就返回true，否则返回false
     */
    public boolean isTxVideo() {
        // TextUtils.isEmpty is true for null and for an empty string, so a record with an empty
        // qcloudFileId returns false here even when getIsTxVideo gives 1, and any non-empty id
        // returns true.
        return !TextUtils.isEmpty(qcloudFileId);
    }

    public void setIsTxVideo(int isTxVideo) {
        this.isTxVideo = isTxVideo;
    }

    public String getQcloudFileId() {
        return qcloudFileId;
    }

    public void setQcloudFileId(String qcloudFileId) {
        this.qcloudFileId = qcloudFileId;
    }

    public boolean getIsPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }




    //--------------数据库操作--------------
    /**
     * 数据库插入数据
     */
    public static void save(List<DaoAttention> list) {
        // A null or empty list does nothing. Otherwise each element is inserted on its own, with
        // no transaction in this method, so an exception from one insert leaves the loop and later
        // elements are not written.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                DaoAttention model = list.get(i);
                // The DAO is looked up again through getNewSession for every element, not once
                // before the loop.
                GreenDaoManager.getInstance().getNewSession().getDaoAttentionDao().insert(model);
            }
        }
    }

    /**
     * 查询当前账号的所有数据
     */
    public static List<DaoAttention> find() {
        // Unlike findPaging, the DAO is fetched before the account check, so a session is obtained
        // even when the method then returns null.
        DaoAttentionDao dao = GreenDaoManager.getInstance().getNewSession().getDaoAttentionDao();
        String accountId = ServiceI_User.Service_User.getDto().getAccountId();
        if (accountId != null) {
            // orderDesc on Id puts the highest ids first, and the where clause keeps only this
            // account's rows.
            List<DaoAttention> list = dao.queryBuilder()
                    .orderDesc(DaoAttentionDao.Properties.Id)
                    .where(DaoAttentionDao.Properties.AccountId.eq(accountId))
                    .list();
            return list;
        }
        // Reached when the account id is null; callers get null rather than an empty list and must
        // check for it before iterating.
        return null;
    }

    /**
     * 查询数据
     *
     * @param offset 偏移量
     * @return 偏移量offset之后查询出的数据（大小为10）
     */
    public static List<DaoAttention> findPaging(int offset) {
        // offset is a page index, not a row count: the query skips offset * 10 rows and returns at
        // most 10. For example, offset 2 skips 20 rows and yields rows 21 to 30 in descending Id
        // order.
        String accountId = ServiceI_User.Service_User.getDto().getAccountId();
        if (accountId != null) {
            DaoAttentionDao dao = GreenDaoManager.getInstance().getNewSession().getDaoAttentionDao();
            List<DaoAttention> list = dao
                    .queryBuilder()
                    .orderDesc(DaoAttentionDao.Properties.Id)
                    .where(DaoAttentionDao.Properties.AccountId.eq(accountId))
                    .offset(offset * 10)
                    .limit(10)
                    .list();
            return list;
        }
        // Same null return as find when no account id is available, so callers must handle null
        // pages too.
        return null;
    }

    /**
     * 删除置顶刷新保存的数据
     */
    public static void deleteCenterRefresh() {
        // Unlike the read helpers, this query has no accountId condition, so flagged rows of every
        // account are removed.
        DaoAttentionDao dao=GreenDaoManager.getInstance().getNewSession().getDaoAttentionDao();
        QueryBuilder<DaoAttention> qb =  dao.queryBuilder();
        WhereCondition condition = DaoAttentionDao.Properties.IsShowRefresh.eq(1);
        // build().list() loads all matching rows into memory first; they are then deleted one
        // entity at a time.
        List<DaoAttention> list =qb.where(condition).build().list();
        // A null or empty result leaves the table untouched.
        if(list!=null && list.size()!=0) {
            for (int i = 0; i < list.size(); i++) {
                dao.delete(list.get(i));
            }
        }
    }
}
