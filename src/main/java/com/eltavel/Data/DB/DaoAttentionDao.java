/*
 * Maps DaoAttention objects to and from rows of the SQLite table DAO_ATTENTION for greenDAO. The
 * AbstractDao base class drives inserts, updates and queries and calls back into the methods here.
 * The Properties ordinals fix one column order that createTable, both bindValues overloads and
 * both readEntity methods share: ordinal n is read from cursor position offset + n and bound to
 * statement parameter n + 1. Nullable text columns are bound only when the field is non-null and
 * read back as null when the column is NULL, while int and boolean columns are NOT NULL and read
 * directly. The cover URL list passes through a StringConverter as one TEXT value, and the playing
 * flag is stored as 1 or 0.
 */
package com.eltavel.Data.DB;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eltavel.Data.converter.StringConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DAO_ATTENTION".
*/
public class DaoAttentionDao extends AbstractDao<DaoAttention, Long> {

    /**
     * The SQL in createTable and dropTable spells this name out in quotes rather than using the
     * constant, so renaming the table means changing those strings as well.
     */
    public static final String TABLENAME = "DAO_ATTENTION";

    /**
     * Properties of entity DaoAttention.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. Only Id has the flag set, and it maps to the _id column that readKey reads
         * at offset + 0. Ordinals must stay contiguous from 0 because they double as cursor
         * positions in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ArtCount = new Property(1, int.class, "artCount", false, "ART_COUNT");
        public final static Property PraiseCount = new Property(2, int.class, "praiseCount", false, "PRAISE_COUNT");
        public final static Property AppView = new Property(3, String.class, "appView", false, "APP_VIEW");
        public final static Property UserMoney = new Property(4, int.class, "userMoney", false, "USER_MONEY");
        /**
         * Worked mapping: TimeStr has ordinal 5, so bindValues puts it in parameter 6 and
         * readEntity reads it from offset + 5, which is cursor column 5 when offset is 0.
         */
        public final static Property TimeStr = new Property(5, String.class, "timeStr", false, "TIME_STR");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        public final static Property VideoCount = new Property(8, int.class, "videoCount", false, "VIDEO_COUNT");
        public final static Property UserFansCount = new Property(9, int.class, "userFansCount", false, "USER_FANS_COUNT");
        public final static Property IsOwner = new Property(10, int.class, "isOwner", false, "IS_OWNER");
        public final static Property CmtCount = new Property(11, int.class, "cmtCount", false, "CMT_COUNT");
        public final static Property ObjType = new Property(12, int.class, "objType", false, "OBJ_TYPE");
        public final static Property ToUrl = new Property(13, String.class, "toUrl", false, "TO_URL");
        public final static Property CmtId = new Property(14, int.class, "cmtId", false, "CMT_ID");
        public final static Property SeriesFromPrice = new Property(15, int.class, "seriesFromPrice", false, "SERIES_FROM_PRICE");
        public final static Property IsFollowSeries = new Property(16, int.class, "isFollowSeries", false, "IS_FOLLOW_SERIES");
        public final static Property UserName = new Property(17, String.class, "userName", false, "USER_NAME");
        public final static Property UserId = new Property(18, int.class, "userId", false, "USER_ID");
        public final static Property IsPkArticle = new Property(19, int.class, "isPkArticle", false, "IS_PK_ARTICLE");
        public final static Property FollowTribeCount = new Property(20, int.class, "followTribeCount", false, "FOLLOW_TRIBE_COUNT");
        public final static Property IsFollowTribe = new Property(21, int.class, "isFollowTribe", false, "IS_FOLLOW_TRIBE");
        public final static Property ActionType = new Property(22, int.class, "actionType", false, "ACTION_TYPE");
        public final static Property UserPortrait = new Property(23, String.class, "userPortrait", false, "USER_PORTRAIT");
        public final static Property SeriesToPrice = new Property(24, int.class, "seriesToPrice", false, "SERIES_TO_PRICE");
        public final static Property ObjId = new Property(25, int.class, "objId", false, "OBJ_ID");
        public final static Property TreadCount = new Property(26, int.class, "treadCount", false, "TREAD_COUNT");
        public final static Property ToUserName = new Property(27, String.class, "toUserName", false, "TO_USER_NAME");
        public final static Property ChannelName = new Property(28, String.class, "channelName", false, "CHANNEL_NAME");
        public final static Property Time = new Property(29, String.class, "time", false, "TIME");
        public final static Property UserCmtCount = new Property(30, int.class, "userCmtCount", false, "USER_CMT_COUNT");
        public final static Property UserArtCount = new Property(31, int.class, "userArtCount", false, "USER_ART_COUNT");
        public final static Property IsFollowUser = new Property(32, int.class, "isFollowUser", false, "IS_FOLLOW_USER");
        public final static Property ObjSummary = new Property(33, String.class, "objSummary", false, "OBJ_SUMMARY");
        /**
         * Declared as String because the column holds the converter's text form, while the entity
         * field itself is a List<String>.
         */
        public final static Property CoverUrlArr = new Property(34, String.class, "coverUrlArr", false, "COVER_URL_ARR");
        public final static Property UserSummary = new Property(35, String.class, "userSummary", false, "USER_SUMMARY");
        public final static Property IsContrler = new Property(36, int.class, "isContrler", false, "IS_CONTRLER");
        public final static Property IsTxVideo = new Property(37, int.class, "isTxVideo", false, "IS_TX_VIDEO");
        public final static Property QcloudFileId = new Property(38, String.class, "qcloudFileId", false, "QCLOUD_FILE_ID");
        /**
         * The only boolean column; bindValues writes it as 1 or 0 and readEntity turns any
         * non-zero value back into true.
         */
        public final static Property IsPlaying = new Property(39, boolean.class, "isPlaying", false, "IS_PLAYING");
        public final static Property IsShowRefresh = new Property(40, int.class, "isShowRefresh", false, "IS_SHOW_REFRESH");
        /**
         * AccountId has the last ordinal, 41, so the table has 42 columns and the highest bind
         * parameter used is 42.
         */
        public final static Property AccountId = new Property(41, String.class, "accountId", false, "ACCOUNT_ID");
    }

    /**
     * A single converter instance is used by both bindValues overloads and both readEntity
     * methods, so the cover URL list is written and read back in the same format.
     */
    private final StringConverter coverUrlArrConverter = new StringConverter();

    /**
     * Constructor without a session; the config passed to the base class carries the database and
     * this table's column metadata.
     */
    public DaoAttentionDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor used when the DAO belongs to a DaoSession; both the config and the session are
     * handed to the base class.
     */
    public DaoAttentionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so running
        // it against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals named in the trailing comments. Int
        // and boolean fields get NOT NULL because their Java types cannot hold null, while TEXT
        // columns accept NULL. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with a NULL
        // id gets a fresh rowid that SQLite does not reuse from deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"DAO_ATTENTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ART_COUNT\" INTEGER NOT NULL ," + // 1: artCount
                "\"PRAISE_COUNT\" INTEGER NOT NULL ," + // 2: praiseCount
                "\"APP_VIEW\" TEXT," + // 3: appView
                "\"USER_MONEY\" INTEGER NOT NULL ," + // 4: userMoney
                "\"TIME_STR\" TEXT," + // 5: timeStr
                "\"TITLE\" TEXT," + // 6: title
                "\"CONTENT\" TEXT," + // 7: content
                "\"VIDEO_COUNT\" INTEGER NOT NULL ," + // 8: videoCount
                "\"USER_FANS_COUNT\" INTEGER NOT NULL ," + // 9: userFansCount
                "\"IS_OWNER\" INTEGER NOT NULL ," + // 10: isOwner
                "\"CMT_COUNT\" INTEGER NOT NULL ," + // 11: cmtCount
                "\"OBJ_TYPE\" INTEGER NOT NULL ," + // 12: objType
                "\"TO_URL\" TEXT," + // 13: toUrl
                "\"CMT_ID\" INTEGER NOT NULL ," + // 14: cmtId
                "\"SERIES_FROM_PRICE\" INTEGER NOT NULL ," + // 15: seriesFromPrice
                "\"IS_FOLLOW_SERIES\" INTEGER NOT NULL ," + // 16: isFollowSeries
                "\"USER_NAME\" TEXT," + // 17: userName
                "\"USER_ID\" INTEGER NOT NULL ," + // 18: userId
                "\"IS_PK_ARTICLE\" INTEGER NOT NULL ," + // 19: isPkArticle
                "\"FOLLOW_TRIBE_COUNT\" INTEGER NOT NULL ," + // 20: followTribeCount
                "\"IS_FOLLOW_TRIBE\" INTEGER NOT NULL ," + // 21: isFollowTribe
                "\"ACTION_TYPE\" INTEGER NOT NULL ," + // 22: actionType
                "\"USER_PORTRAIT\" TEXT," + // 23: userPortrait
                "\"SERIES_TO_PRICE\" INTEGER NOT NULL ," + // 24: seriesToPrice
                "\"OBJ_ID\" INTEGER NOT NULL ," + // 25: objId
                "\"TREAD_COUNT\" INTEGER NOT NULL ," + // 26: treadCount
                "\"TO_USER_NAME\" TEXT," + // 27: toUserName
                "\"CHANNEL_NAME\" TEXT," + // 28: channelName
                "\"TIME\" TEXT," + // 29: time
                "\"USER_CMT_COUNT\" INTEGER NOT NULL ," + // 30: userCmtCount
                "\"USER_ART_COUNT\" INTEGER NOT NULL ," + // 31: userArtCount
                "\"IS_FOLLOW_USER\" INTEGER NOT NULL ," + // 32: isFollowUser
                "\"OBJ_SUMMARY\" TEXT," + // 33: objSummary
                "\"COVER_URL_ARR\" TEXT," + // 34: coverUrlArr
                "\"USER_SUMMARY\" TEXT," + // 35: userSummary
                "\"IS_CONTRLER\" INTEGER NOT NULL ," + // 36: isContrler
                "\"IS_TX_VIDEO\" INTEGER NOT NULL ," + // 37: isTxVideo
                "\"QCLOUD_FILE_ID\" TEXT," + // 38: qcloudFileId
                "\"IS_PLAYING\" INTEGER NOT NULL ," + // 39: isPlaying
                "\"IS_SHOW_REFRESH\" INTEGER NOT NULL ," + // 40: isShowRefresh
                "\"ACCOUNT_ID\" TEXT);"); // 41: accountId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, IF EXISTS is added so dropping a table that is not there does not
        // raise an error; otherwise SQLite reports it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAO_ATTENTION\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity. Statement parameters are
     * 1-based, so the field with ordinal n goes to parameter n + 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DaoAttention entity) {
        // Cleared first because the statement can be reused across entities. A null field skips
        // its bind, and without clearing, the value bound for the previous entity would be written
        // into that column instead of NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite assigns the rowid, which
        // updateKeyAfterInsert then copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive int fields are bound unconditionally; bindLong widens each int to long, and
        // the NOT NULL columns receive them as integers.
        stmt.bindLong(2, entity.getArtCount());
        stmt.bindLong(3, entity.getPraiseCount());
 
        // Every text field follows this pattern: it is bound only when non-null; otherwise
        // clearBindings has already left the parameter NULL.
        String appView = entity.getAppView();
        if (appView != null) {
            stmt.bindString(4, appView);
        }
        stmt.bindLong(5, entity.getUserMoney());
 
        String timeStr = entity.getTimeStr();
        if (timeStr != null) {
            stmt.bindString(6, timeStr);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
        stmt.bindLong(9, entity.getVideoCount());
        stmt.bindLong(10, entity.getUserFansCount());
        stmt.bindLong(11, entity.getIsOwner());
        stmt.bindLong(12, entity.getCmtCount());
        stmt.bindLong(13, entity.getObjType());
 
        String toUrl = entity.getToUrl();
        if (toUrl != null) {
            stmt.bindString(14, toUrl);
        }
        stmt.bindLong(15, entity.getCmtId());
        stmt.bindLong(16, entity.getSeriesFromPrice());
        stmt.bindLong(17, entity.getIsFollowSeries());
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(18, userName);
        }
        stmt.bindLong(19, entity.getUserId());
        stmt.bindLong(20, entity.getIsPkArticle());
        stmt.bindLong(21, entity.getFollowTribeCount());
        stmt.bindLong(22, entity.getIsFollowTribe());
        stmt.bindLong(23, entity.getActionType());
 
        String userPortrait = entity.getUserPortrait();
        if (userPortrait != null) {
            stmt.bindString(24, userPortrait);
        }
        stmt.bindLong(25, entity.getSeriesToPrice());
        stmt.bindLong(26, entity.getObjId());
        stmt.bindLong(27, entity.getTreadCount());
 
        String toUserName = entity.getToUserName();
        if (toUserName != null) {
            stmt.bindString(28, toUserName);
        }
 
        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(29, channelName);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(30, time);
        }
        stmt.bindLong(31, entity.getUserCmtCount());
        stmt.bindLong(32, entity.getUserArtCount());
        stmt.bindLong(33, entity.getIsFollowUser());
 
        String objSummary = entity.getObjSummary();
        if (objSummary != null) {
            stmt.bindString(34, objSummary);
        }
 
        // The list is stored as a single TEXT value produced by the converter. A null list leaves
        // the column NULL, while a non-null list, even an empty one, always goes through the
        // converter.
        List<String> coverUrlArr = entity.getCoverUrlArr();
        if (coverUrlArr != null) {
            stmt.bindString(35, coverUrlArrConverter.convertToDatabaseValue(coverUrlArr));
        }
 
        String userSummary = entity.getUserSummary();
        if (userSummary != null) {
            stmt.bindString(36, userSummary);
        }
        stmt.bindLong(37, entity.getIsContrler());
        stmt.bindLong(38, entity.getIsTxVideo());
 
        String qcloudFileId = entity.getQcloudFileId();
        if (qcloudFileId != null) {
            stmt.bindString(39, qcloudFileId);
        }
        // The boolean is widened by hand because the statement only binds numbers, for example
        // true binds 1L and false binds 0L.
        stmt.bindLong(40, entity.getIsPlaying() ? 1L: 0L);
        stmt.bindLong(41, entity.getIsShowRefresh());
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            // Parameter 42 is the last one and must stay equal to AccountId's ordinal plus one if
            // columns are added or reordered.
            stmt.bindString(42, accountId);
        }
    }

    /**
     * Same binding as the overload above, but for Android's SQLiteStatement. The two bodies must
     * be kept identical whenever a column changes, or rows written through one statement type
     * would differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DaoAttention entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must end up
        // NULL, not carry the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getArtCount());
        stmt.bindLong(3, entity.getPraiseCount());
 
        String appView = entity.getAppView();
        if (appView != null) {
            stmt.bindString(4, appView);
        }
        stmt.bindLong(5, entity.getUserMoney());
 
        String timeStr = entity.getTimeStr();
        if (timeStr != null) {
            stmt.bindString(6, timeStr);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
        stmt.bindLong(9, entity.getVideoCount());
        stmt.bindLong(10, entity.getUserFansCount());
        stmt.bindLong(11, entity.getIsOwner());
        stmt.bindLong(12, entity.getCmtCount());
        stmt.bindLong(13, entity.getObjType());
 
        String toUrl = entity.getToUrl();
        if (toUrl != null) {
            stmt.bindString(14, toUrl);
        }
        stmt.bindLong(15, entity.getCmtId());
        stmt.bindLong(16, entity.getSeriesFromPrice());
        stmt.bindLong(17, entity.getIsFollowSeries());
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(18, userName);
        }
        stmt.bindLong(19, entity.getUserId());
        stmt.bindLong(20, entity.getIsPkArticle());
        stmt.bindLong(21, entity.getFollowTribeCount());
        stmt.bindLong(22, entity.getIsFollowTribe());
        stmt.bindLong(23, entity.getActionType());
 
        String userPortrait = entity.getUserPortrait();
        if (userPortrait != null) {
            stmt.bindString(24, userPortrait);
        }
        stmt.bindLong(25, entity.getSeriesToPrice());
        stmt.bindLong(26, entity.getObjId());
        stmt.bindLong(27, entity.getTreadCount());
 
        String toUserName = entity.getToUserName();
        if (toUserName != null) {
            stmt.bindString(28, toUserName);
        }
 
        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(29, channelName);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(30, time);
        }
        stmt.bindLong(31, entity.getUserCmtCount());
        stmt.bindLong(32, entity.getUserArtCount());
        stmt.bindLong(33, entity.getIsFollowUser());
 
        String objSummary = entity.getObjSummary();
        if (objSummary != null) {
            stmt.bindString(34, objSummary);
        }
 
        List<String> coverUrlArr = entity.getCoverUrlArr();
        // Uses the same converter as the other overload, so both produce identical text for the
        // same list.
        if (coverUrlArr != null) {
            stmt.bindString(35, coverUrlArrConverter.convertToDatabaseValue(coverUrlArr));
        }
 
        String userSummary = entity.getUserSummary();
        if (userSummary != null) {
            stmt.bindString(36, userSummary);
        }
        stmt.bindLong(37, entity.getIsContrler());
        stmt.bindLong(38, entity.getIsTxVideo());
 
        String qcloudFileId = entity.getQcloudFileId();
        if (qcloudFileId != null) {
            stmt.bindString(39, qcloudFileId);
        }
        // Same 1L or 0L encoding as the other overload, which readEntity expects when it compares
        // against zero.
        stmt.bindLong(40, entity.getIsPlaying() ? 1L: 0L);
        stmt.bindLong(41, entity.getIsShowRefresh());
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(42, accountId);
        }
    }

    /**
     * Reads only the primary key from column offset + 0. Checking isNull first keeps a NULL key as
     * null instead of depending on what getLong returns for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DaoAttention readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-fields constructor, whose argument order must follow
        // the ordinals. Offset is the index of this table's first column in the cursor: 0 for a
        // plain query, while with offset 10 the title is read from column 16. Int columns use
        // getInt without a null check and rely on their NOT NULL constraint.
        DaoAttention entity = new DaoAttention(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // artCount
            cursor.getInt(offset + 2), // praiseCount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // appView
            cursor.getInt(offset + 4), // userMoney
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // timeStr
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content
            cursor.getInt(offset + 8), // videoCount
            cursor.getInt(offset + 9), // userFansCount
            cursor.getInt(offset + 10), // isOwner
            cursor.getInt(offset + 11), // cmtCount
            cursor.getInt(offset + 12), // objType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // toUrl
            cursor.getInt(offset + 14), // cmtId
            cursor.getInt(offset + 15), // seriesFromPrice
            cursor.getInt(offset + 16), // isFollowSeries
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // userName
            cursor.getInt(offset + 18), // userId
            cursor.getInt(offset + 19), // isPkArticle
            cursor.getInt(offset + 20), // followTribeCount
            cursor.getInt(offset + 21), // isFollowTribe
            cursor.getInt(offset + 22), // actionType
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // userPortrait
            cursor.getInt(offset + 24), // seriesToPrice
            cursor.getInt(offset + 25), // objId
            cursor.getInt(offset + 26), // treadCount
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // toUserName
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // channelName
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // time
            cursor.getInt(offset + 30), // userCmtCount
            cursor.getInt(offset + 31), // userArtCount
            cursor.getInt(offset + 32), // isFollowUser
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // objSummary
            cursor.isNull(offset + 34) ? null : coverUrlArrConverter.convertToEntityProperty(cursor.getString(offset + 34)), // coverUrlArr
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // userSummary
            cursor.getInt(offset + 36), // isContrler
            cursor.getInt(offset + 37), // isTxVideo
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // qcloudFileId
            cursor.getShort(offset + 39) != 0, // isPlaying
            cursor.getInt(offset + 40), // isShowRefresh
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41) // accountId
        );
        // Each call returns a freshly constructed object; reloading an instance that already
        // exists is done by the overload below.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DaoAttention entity, int offset) {
        // Overwrites every field of an existing entity in place from the row at offset, with the
        // same null handling as the constructor path, so the object keeps its identity while its
        // values are reloaded.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArtCount(cursor.getInt(offset + 1));
        entity.setPraiseCount(cursor.getInt(offset + 2));
        entity.setAppView(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserMoney(cursor.getInt(offset + 4));
        entity.setTimeStr(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVideoCount(cursor.getInt(offset + 8));
        entity.setUserFansCount(cursor.getInt(offset + 9));
        entity.setIsOwner(cursor.getInt(offset + 10));
        entity.setCmtCount(cursor.getInt(offset + 11));
        entity.setObjType(cursor.getInt(offset + 12));
        entity.setToUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCmtId(cursor.getInt(offset + 14));
        entity.setSeriesFromPrice(cursor.getInt(offset + 15));
        entity.setIsFollowSeries(cursor.getInt(offset + 16));
        entity.setUserName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUserId(cursor.getInt(offset + 18));
        entity.setIsPkArticle(cursor.getInt(offset + 19));
        entity.setFollowTribeCount(cursor.getInt(offset + 20));
        entity.setIsFollowTribe(cursor.getInt(offset + 21));
        entity.setActionType(cursor.getInt(offset + 22));
        entity.setUserPortrait(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSeriesToPrice(cursor.getInt(offset + 24));
        entity.setObjId(cursor.getInt(offset + 25));
        entity.setTreadCount(cursor.getInt(offset + 26));
        entity.setToUserName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setChannelName(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setTime(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setUserCmtCount(cursor.getInt(offset + 30));
        entity.setUserArtCount(cursor.getInt(offset + 31));
        entity.setIsFollowUser(cursor.getInt(offset + 32));
        entity.setObjSummary(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // A NULL column yields a null list without calling the converter. Any stored text is
        // turned back into a list by the same converter that produced it in bindValues.
        entity.setCoverUrlArr(cursor.isNull(offset + 34) ? null : coverUrlArrConverter.convertToEntityProperty(cursor.getString(offset + 34)));
        entity.setUserSummary(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setIsContrler(cursor.getInt(offset + 36));
        entity.setIsTxVideo(cursor.getInt(offset + 37));
        entity.setQcloudFileId(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        // Reads the 1 or 0 written by bindValues: a stored 1 gives true, and 0 gives false.
        entity.setIsPlaying(cursor.getShort(offset + 39) != 0);
        entity.setIsShowRefresh(cursor.getInt(offset + 40));
        entity.setAccountId(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DaoAttention entity, long rowId) {
        // After an insert, the returned rowid is the _id value because _id is an INTEGER PRIMARY
        // KEY, so it is written into the entity and also returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DaoAttention entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DaoAttention entity) {
        // Unlike getKey, this dereferences the entity, so callers must pass a non-null entity. It
        // is true once an id was set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class the entity may be modified, which is what lets
        // updateKeyAfterInsert store the generated id on it.
        return true;
    }
    
}
