/*
 * Maps NewListBean objects to rows of the NEW_LIST_BEAN SQLite table for greenDAO's AbstractDao,
 * which drives inserts, loads and updates by calling the hooks defined here. Writing goes through
 * bindValues, which copies each field into a numbered statement parameter and turns nested objects
 * and lists into strings with the converter fields. Reading goes the other way through readEntity,
 * which pulls columns from a cursor and rebuilds those strings with the same converters. The
 * column order in Properties, the CREATE TABLE text, the bind indices and the cursor offsets all
 * follow one sequence, so a column that is added or moved must be changed in every place. Keys
 * come from the auto-increment _id column and are copied back into the entity after each insert.
 */
package com.eltavel.Data.DB;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eltavel.Data.converter.ImgArrBeanConverter;
import com.eltavel.Data.converter.ListCmtBeanConverter;
import com.eltavel.Data.converter.ListMenuBeanConverter;
import com.eltavel.Data.converter.ShortVideoBeanConverter;
import com.eltavel.Data.converter.UserInfoBeanConverter;
import com.eltavel.xcp.bean.MenuBean;
import com.eltavel.xcp.bean.NewListBean;
import com.eltavel.xcp.bean.ShortVideoBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEW_LIST_BEAN".
*/
public class NewListBeanDao extends AbstractDao<NewListBean, Long> {

    /**
     * Table name as the base DAO knows it; createTable and dropTable spell the same name inline in
     * their SQL, so all three must change together.
     */
    public static final String TABLENAME = "NEW_LIST_BEAN";

    /**
     * Properties of entity NewListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the column's position, so its parameter index in bindValues is the
         * ordinal plus one, and readEntity reads column offset plus the ordinal. For example,
         * Title with ordinal 6 is bound at index 7 and read at offset + 6. Id is the only key and
         * maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TargetId = new Property(1, int.class, "targetId", false, "TARGET_ID");
        public final static Property CmtCount = new Property(2, int.class, "cmtCount", false, "CMT_COUNT");
        public final static Property MenuName = new Property(3, String.class, "menuName", false, "MENU_NAME");
        public final static Property TargetType = new Property(4, int.class, "targetType", false, "TARGET_TYPE");
        public final static Property Time = new Property(5, String.class, "time", false, "TIME");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
        /**
         * UserInfo, ImgArr, ListCmt, ListMenu and ListSv are typed as String because the column
         * holds the converter output, not the entity type, so query conditions on them compare
         * against that stored text.
         */
        public final static Property UserInfo = new Property(8, String.class, "userInfo", false, "USER_INFO");
        public final static Property RewardMoney = new Property(9, int.class, "rewardMoney", false, "REWARD_MONEY");
        public final static Property ImgArr = new Property(10, String.class, "imgArr", false, "IMG_ARR");
        public final static Property ListCmt = new Property(11, String.class, "listCmt", false, "LIST_CMT");
        public final static Property IsShowRefresh = new Property(12, int.class, "isShowRefresh", false, "IS_SHOW_REFRESH");
        public final static Property IsStickyPost = new Property(13, int.class, "isStickyPost", false, "IS_STICKY_POST");
        public final static Property CmdCount = new Property(14, int.class, "cmdCount", false, "CMD_COUNT");
        public final static Property ListMenu = new Property(15, String.class, "listMenu", false, "LIST_MENU");
        public final static Property CoverUrl = new Property(16, String.class, "coverUrl", false, "COVER_URL");
        public final static Property CollectionId = new Property(17, int.class, "collectionId", false, "COLLECTION_ID");
        public final static Property ImgCount = new Property(18, int.class, "imgCount", false, "IMG_COUNT");
        public final static Property NoCmt = new Property(19, int.class, "noCmt", false, "NO_CMT");
        public final static Property AdCss = new Property(20, int.class, "adCss", false, "AD_CSS");
        public final static Property IsCache = new Property(21, int.class, "isCache", false, "IS_CACHE");
        public final static Property PicUrl = new Property(22, String.class, "picUrl", false, "PIC_URL");
        public final static Property Status = new Property(23, int.class, "status", false, "STATUS");
        public final static Property ListSv = new Property(24, String.class, "listSv", false, "LIST_SV");
        public final static Property Batch = new Property(25, int.class, "batch", false, "BATCH");
        public final static Property TimeSecond = new Property(26, String.class, "timeSecond", false, "TIME_SECOND");
        public final static Property Jointime = new Property(27, String.class, "jointime", false, "JOINTIME");
    }

    /**
     * One converter per structured field, created with the DAO and shared by both bindValues
     * overloads and both readEntity methods, so writing and reading always use the same converter
     * for a column.
     */
    private final UserInfoBeanConverter userInfoConverter = new UserInfoBeanConverter();
    private final ImgArrBeanConverter imgArrConverter = new ImgArrBeanConverter();
    private final ListCmtBeanConverter listCmtConverter = new ListCmtBeanConverter();
    private final ListMenuBeanConverter listMenuConverter = new ListMenuBeanConverter();
    private final ShortVideoBeanConverter listSvConverter = new ShortVideoBeanConverter();

    /**
     * Builds the DAO without a session; the two-argument form also hands the DaoSession to the
     * base class.
     */
    public NewListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public NewListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run on
        // a database that already has the table; with false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive int fields map to INTEGER NOT NULL, while String, object and list fields map
        // to nullable TEXT. This matches bindValues, which leaves null fields unbound, and
        // readEntity, which checks isNull only on the TEXT columns. AUTOINCREMENT on _id lets
        // SQLite choose the key when the id parameter is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TARGET_ID\" INTEGER NOT NULL ," + // 1: targetId
                "\"CMT_COUNT\" INTEGER NOT NULL ," + // 2: cmtCount
                "\"MENU_NAME\" TEXT," + // 3: menuName
                "\"TARGET_TYPE\" INTEGER NOT NULL ," + // 4: targetType
                "\"TIME\" TEXT," + // 5: time
                "\"TITLE\" TEXT," + // 6: title
                "\"URL\" TEXT," + // 7: url
                "\"USER_INFO\" TEXT," + // 8: userInfo
                "\"REWARD_MONEY\" INTEGER NOT NULL ," + // 9: rewardMoney
                "\"IMG_ARR\" TEXT," + // 10: imgArr
                "\"LIST_CMT\" TEXT," + // 11: listCmt
                "\"IS_SHOW_REFRESH\" INTEGER NOT NULL ," + // 12: isShowRefresh
                "\"IS_STICKY_POST\" INTEGER NOT NULL ," + // 13: isStickyPost
                "\"CMD_COUNT\" INTEGER NOT NULL ," + // 14: cmdCount
                "\"LIST_MENU\" TEXT," + // 15: listMenu
                "\"COVER_URL\" TEXT," + // 16: coverUrl
                "\"COLLECTION_ID\" INTEGER NOT NULL ," + // 17: collectionId
                "\"IMG_COUNT\" INTEGER NOT NULL ," + // 18: imgCount
                "\"NO_CMT\" INTEGER NOT NULL ," + // 19: noCmt
                "\"AD_CSS\" INTEGER NOT NULL ," + // 20: adCss
                "\"IS_CACHE\" INTEGER NOT NULL ," + // 21: isCache
                "\"PIC_URL\" TEXT," + // 22: picUrl
                "\"STATUS\" INTEGER NOT NULL ," + // 23: status
                "\"LIST_SV\" TEXT," + // 24: listSv
                "\"BATCH\" INTEGER NOT NULL ," + // 25: batch
                "\"TIME_SECOND\" TEXT," + // 26: timeSecond
                "\"JOINTIME\" TEXT);"); // 27: jointime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, IF EXISTS is added, so dropping a table that is absent does nothing
        // instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_LIST_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Copies one entity into a prepared insert or update statement whose 28 parameters follow the
     * Properties order. This overload works on greenDAO's DatabaseStatement wrapper and must stay
     * in step with the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NewListBean entity) {
        // The statement is compiled once and reused, so bindings left from the previous entity are
        // cleared first; any parameter skipped afterwards stays NULL, which is how null fields
        // reach the table.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite assigns the next _id, and
        // updateKeyAfterInsert then stores it in the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // int fields are bound unconditionally and widened to long; they need no null check
        // because a primitive cannot be null.
        stmt.bindLong(2, entity.getTargetId());
        stmt.bindLong(3, entity.getCmtCount());
 
        String menuName = entity.getMenuName();
        if (menuName != null) {
            stmt.bindString(4, menuName);
        }
        stmt.bindLong(5, entity.getTargetType());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(6, time);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }
 
        // Nested object and list fields are written as the string their converter returns. A null
        // field is left unbound and stored as NULL, while an empty list still goes through the
        // converter.
        NewListBean.UserInfoBean userInfo = entity.getUserInfo();
        if (userInfo != null) {
            stmt.bindString(9, userInfoConverter.convertToDatabaseValue(userInfo));
        }
        stmt.bindLong(10, entity.getRewardMoney());
 
        List<NewListBean.ImgArrBean> imgArr = entity.getImgArr();
        if (imgArr != null) {
            stmt.bindString(11, imgArrConverter.convertToDatabaseValue(imgArr));
        }
 
        List<NewListBean.ListCmtBean> listCmt = entity.getListCmt();
        if (listCmt != null) {
            stmt.bindString(12, listCmtConverter.convertToDatabaseValue(listCmt));
        }
        stmt.bindLong(13, entity.getIsShowRefresh());
        stmt.bindLong(14, entity.getIsStickyPost());
        stmt.bindLong(15, entity.getCmdCount());
 
        List<MenuBean> listMenu = entity.getListMenu();
        if (listMenu != null) {
            stmt.bindString(16, listMenuConverter.convertToDatabaseValue(listMenu));
        }
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(17, coverUrl);
        }
        stmt.bindLong(18, entity.getCollectionId());
        stmt.bindLong(19, entity.getImgCount());
        stmt.bindLong(20, entity.getNoCmt());
        stmt.bindLong(21, entity.getAdCss());
        stmt.bindLong(22, entity.getIsCache());
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(23, picUrl);
        }
        stmt.bindLong(24, entity.getStatus());
 
        List<ShortVideoBean> listSv = entity.getListSv();
        if (listSv != null) {
            stmt.bindString(25, listSvConverter.convertToDatabaseValue(listSv));
        }
        stmt.bindLong(26, entity.getBatch());
 
        String timeSecond = entity.getTimeSecond();
        if (timeSecond != null) {
            stmt.bindString(27, timeSecond);
        }
 
        String jointime = entity.getJointime();
        if (jointime != null) {
            stmt.bindString(28, jointime);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for the Android SQLiteStatement type.
     * The indices and null handling are identical, so an edit to one overload must be repeated in
     * the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NewListBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTargetId());
        stmt.bindLong(3, entity.getCmtCount());
 
        String menuName = entity.getMenuName();
        if (menuName != null) {
            stmt.bindString(4, menuName);
        }
        stmt.bindLong(5, entity.getTargetType());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(6, time);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }
 
        NewListBean.UserInfoBean userInfo = entity.getUserInfo();
        if (userInfo != null) {
            stmt.bindString(9, userInfoConverter.convertToDatabaseValue(userInfo));
        }
        stmt.bindLong(10, entity.getRewardMoney());
 
        List<NewListBean.ImgArrBean> imgArr = entity.getImgArr();
        if (imgArr != null) {
            stmt.bindString(11, imgArrConverter.convertToDatabaseValue(imgArr));
        }
 
        List<NewListBean.ListCmtBean> listCmt = entity.getListCmt();
        if (listCmt != null) {
            stmt.bindString(12, listCmtConverter.convertToDatabaseValue(listCmt));
        }
        stmt.bindLong(13, entity.getIsShowRefresh());
        stmt.bindLong(14, entity.getIsStickyPost());
        stmt.bindLong(15, entity.getCmdCount());
 
        List<MenuBean> listMenu = entity.getListMenu();
        if (listMenu != null) {
            stmt.bindString(16, listMenuConverter.convertToDatabaseValue(listMenu));
        }
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(17, coverUrl);
        }
        stmt.bindLong(18, entity.getCollectionId());
        stmt.bindLong(19, entity.getImgCount());
        stmt.bindLong(20, entity.getNoCmt());
        stmt.bindLong(21, entity.getAdCss());
        stmt.bindLong(22, entity.getIsCache());
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(23, picUrl);
        }
        stmt.bindLong(24, entity.getStatus());
 
        List<ShortVideoBean> listSv = entity.getListSv();
        if (listSv != null) {
            stmt.bindString(25, listSvConverter.convertToDatabaseValue(listSv));
        }
        stmt.bindLong(26, entity.getBatch());
 
        String timeSecond = entity.getTimeSecond();
        if (timeSecond != null) {
            stmt.bindString(27, timeSecond);
        }
 
        String jointime = entity.getJointime();
        if (jointime != null) {
            stmt.bindString(28, jointime);
        }
    }

    /**
     * Returns the primary key from the column at offset, which is the first column of this
     * entity's block, or null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the current cursor row. offset is the position where this entity's
     * 28 columns begin, which lets the base DAO read them from a row that also holds other
     * columns; with offset 3, id comes from column 3 and title from column 9.
     */
    @Override
    public NewListBean readEntity(Cursor cursor, int offset) {
        // Arguments go in constructor order, which matches the Properties order. TEXT columns are
        // checked with isNull so that NULL becomes null and is never passed to a converter;
        // INTEGER columns are read directly because the schema marks them NOT NULL.
        NewListBean entity = new NewListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // targetId
            cursor.getInt(offset + 2), // cmtCount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // menuName
            cursor.getInt(offset + 4), // targetType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // url
            cursor.isNull(offset + 8) ? null : userInfoConverter.convertToEntityProperty(cursor.getString(offset + 8)), // userInfo
            cursor.getInt(offset + 9), // rewardMoney
            cursor.isNull(offset + 10) ? null : imgArrConverter.convertToEntityProperty(cursor.getString(offset + 10)), // imgArr
            cursor.isNull(offset + 11) ? null : listCmtConverter.convertToEntityProperty(cursor.getString(offset + 11)), // listCmt
            cursor.getInt(offset + 12), // isShowRefresh
            cursor.getInt(offset + 13), // isStickyPost
            cursor.getInt(offset + 14), // cmdCount
            cursor.isNull(offset + 15) ? null : listMenuConverter.convertToEntityProperty(cursor.getString(offset + 15)), // listMenu
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // coverUrl
            cursor.getInt(offset + 17), // collectionId
            cursor.getInt(offset + 18), // imgCount
            cursor.getInt(offset + 19), // noCmt
            cursor.getInt(offset + 20), // adCss
            cursor.getInt(offset + 21), // isCache
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // picUrl
            cursor.getInt(offset + 23), // status
            cursor.isNull(offset + 24) ? null : listSvConverter.convertToEntityProperty(cursor.getString(offset + 24)), // listSv
            cursor.getInt(offset + 25), // batch
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // timeSecond
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // jointime
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor row instead of allocating a new
     * one. It uses the same offsets and null checks as the constructor path, so both readEntity
     * methods must change together.
     */
    @Override
    public void readEntity(Cursor cursor, NewListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTargetId(cursor.getInt(offset + 1));
        entity.setCmtCount(cursor.getInt(offset + 2));
        entity.setMenuName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTargetType(cursor.getInt(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Converters rebuild structured values from the stored text, so the string written by
        // convertToDatabaseValue must be readable by convertToEntityProperty of the same
        // converter.
        entity.setUserInfo(cursor.isNull(offset + 8) ? null : userInfoConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setRewardMoney(cursor.getInt(offset + 9));
        entity.setImgArr(cursor.isNull(offset + 10) ? null : imgArrConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setListCmt(cursor.isNull(offset + 11) ? null : listCmtConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setIsShowRefresh(cursor.getInt(offset + 12));
        entity.setIsStickyPost(cursor.getInt(offset + 13));
        entity.setCmdCount(cursor.getInt(offset + 14));
        entity.setListMenu(cursor.isNull(offset + 15) ? null : listMenuConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setCoverUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCollectionId(cursor.getInt(offset + 17));
        entity.setImgCount(cursor.getInt(offset + 18));
        entity.setNoCmt(cursor.getInt(offset + 19));
        entity.setAdCss(cursor.getInt(offset + 20));
        entity.setIsCache(cursor.getInt(offset + 21));
        entity.setPicUrl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setStatus(cursor.getInt(offset + 23));
        entity.setListSv(cursor.isNull(offset + 24) ? null : listSvConverter.convertToEntityProperty(cursor.getString(offset + 24)));
        entity.setBatch(cursor.getInt(offset + 25));
        entity.setTimeSecond(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setJointime(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    /**
     * Called by the base DAO after an insert with the row id SQLite returned. The id is written
     * into the entity so later updates and deletes can find its row; for example, rowId 42 sets
     * the id to 42 and is returned boxed.
     */
    @Override
    protected final Long updateKeyAfterInsert(NewListBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(NewListBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True when the entity already has an id. The method dereferences entity, so callers must pass
     * a non-null one, unlike getKey.
     */
    @Override
    public boolean hasKey(NewListBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base DAO change entities of this type in place, such as the id set
     * through updateKeyAfterInsert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
