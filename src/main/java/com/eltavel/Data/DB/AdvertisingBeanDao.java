/*
 * Maps AdvertisingBean objects to rows of the ADVERTISING_BEAN SQLite table for greenDAO's
 * AbstractDao, which calls these hooks when it creates, inserts, updates and loads rows.
 * Properties fixes each field's column ordinal, and that order must match the column order in
 * createTable, the bind positions (ordinal plus one) and the cursor offsets in both readEntity
 * methods. The nullable Long id is the key: if it is missing on insert, SQLite assigns a row id
 * and updateKeyAfterInsert writes it back into the entity. The four int fields are NOT NULL
 * columns and are always bound, while the three String fields are bound only when non-null.
 */
package com.eltavel.Data.DB;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eltavel.MVP.Entity.AdvertisingBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ADVERTISING_BEAN".
 */
public class AdvertisingBeanDao extends AbstractDao<AdvertisingBean, Long> {

    /**
     * Must match the quoted table name written into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "ADVERTISING_BEAN";

    /**
     * Properties of entity AdvertisingBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal used as the cursor offset and bind position minus one.
         * The true flag marks the primary key, which lives in the column "_id" rather than "id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClickUrl = new Property(1, String.class, "clickUrl", false, "clickUrl");
        public final static Property File = new Property(2, String.class, "file", false, "file");
        /**
         * Primitive int, so the column is NOT NULL and is read with getInt without a null check.
         */
        public final static Property PositionId = new Property(3, int.class, "positionId", false, "positionId");
        public final static Property Width = new Property(4, int.class, "width", false, "width");
        public final static Property PubDates = new Property(5, String.class, "pubDates", false, "pubDates");
        public final static Property PageId = new Property(6, int.class, "pageId", false, "pageId");
        public final static Property Height = new Property(7, int.class, "height", false, "height");
    }


    public AdvertisingBeanDao(DaoConfig config) {
        super(config);
    }

    public AdvertisingBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so running
        // it against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on the INTEGER PRIMARY KEY makes SQLite hand out ids above any used
        // before, so ids of deleted rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"ADVERTISING_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"clickUrl\" TEXT," + // 1: clickUrl
                "\"file\" TEXT," + // 2: file
                "\"positionId\" INTEGER NOT NULL ," + // 3: positionId
                "\"width\" INTEGER NOT NULL ," + // 4: width
                "\"pubDates\" TEXT," + // 5: pubDates
                "\"pageId\" INTEGER NOT NULL ," + // 6: pageId
                "\"height\" INTEGER NOT NULL );"); // 7: height
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADVERTISING_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdvertisingBean entity) {
        // A compiled statement keeps earlier bindings, so clearing first makes each null field
        // skipped below go in as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving position 1 unbound inserts NULL into _id, and SQLite then assigns the next row
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String clickUrl = entity.getClickUrl();
        if (clickUrl != null) {
            stmt.bindString(2, clickUrl);
        }
 
        String file = entity.getFile();
        if (file != null) {
            stmt.bindString(3, file);
        }
        // The int fields are bound unconditionally, which keeps the NOT NULL columns filled.
        stmt.bindLong(4, entity.getPositionId());
        stmt.bindLong(5, entity.getWidth());
 
        String pubDates = entity.getPubDates();
        if (pubDates != null) {
            stmt.bindString(6, pubDates);
        }
        stmt.bindLong(7, entity.getPageId());
        stmt.bindLong(8, entity.getHeight());
    }

    /**
     * Same mapping for the plain Android SQLiteStatement, so any column change has to be made in
     * both bindValues methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AdvertisingBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String clickUrl = entity.getClickUrl();
        if (clickUrl != null) {
            stmt.bindString(2, clickUrl);
        }
 
        String file = entity.getFile();
        if (file != null) {
            stmt.bindString(3, file);
        }
        stmt.bindLong(4, entity.getPositionId());
        stmt.bindLong(5, entity.getWidth());
 
        String pubDates = entity.getPubDates();
        if (pubDates != null) {
            stmt.bindString(6, pubDates);
        }
        stmt.bindLong(7, entity.getPageId());
        stmt.bindLong(8, entity.getHeight());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AdvertisingBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the eight columns in ordinal order. NULL gives null for the id
        // and the strings, and the int columns are read directly.
        AdvertisingBean entity = new AdvertisingBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // clickUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // file
            cursor.getInt(offset + 3), // positionId
            cursor.getInt(offset + 4), // width
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pubDates
            cursor.getInt(offset + 6), // pageId
            cursor.getInt(offset + 7) // height
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AdvertisingBean entity, int offset) {
        // Overwrites every field of an existing instance from the row, so the same object can be
        // reloaded in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClickUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFile(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPositionId(cursor.getInt(offset + 3));
        entity.setWidth(cursor.getInt(offset + 4));
        entity.setPubDates(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPageId(cursor.getInt(offset + 6));
        entity.setHeight(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AdvertisingBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's rowId equals _id, so storing it keeps the
        // entity's key in line with its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AdvertisingBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AdvertisingBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // The entity has setters, so the in-place readEntity and updateKeyAfterInsert above can
        // write into it.
        return true;
    }
    
}
