/*
 * Maps Dao_Media objects to the DAO__MEDIA table for greenDAO: four text columns keyed by mediaId,
 * with no generated row id. Writes go through bindValues, which binds the entity's fields to
 * statement slots 1 to 4 in column order. Reads go through readEntity and readKey, which take
 * cursor columns in the same order, starting at a given offset. Because the caller sets the key,
 * insert leaves it unchanged, and hasKey is false only when mediaId is null.
 */
package com.eltavel.Data.DB;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DAO__MEDIA".
*/
public class Dao_MediaDao extends AbstractDao<Dao_Media, String> {

    public static final String TABLENAME = "DAO__MEDIA";

    /**
     * Properties of entity Dao_Media.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag match slot 1 in bindValues and cursor column offset+0
         * in the readers; changing an ordinal needs the same change in all three places.
         */
        public final static Property MediaId = new Property(0, String.class, "mediaId", true, "mediaId");
        public final static Property Path = new Property(1, String.class, "path", false, "path");
        public final static Property FileTime = new Property(2, String.class, "fileTime", false, "fileTime");
        public final static Property CoverUrl = new Property(3, String.class, "coverUrl", false, "coverUrl");
    }


    public Dao_MediaDao(DaoConfig config) {
        super(config);
    }
    
    public Dao_MediaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // mediaId is TEXT PRIMARY KEY NOT NULL, so a second plain insert with the same id fails
        // and a null id is rejected; the other three columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DAO__MEDIA\" (" + //
                "\"mediaId\" TEXT PRIMARY KEY NOT NULL ," + // 0: mediaId
                "\"path\" TEXT," + // 1: path
                "\"fileTime\" TEXT," + // 2: fileTime
                "\"coverUrl\" TEXT);"); // 3: coverUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAO__MEDIA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Dao_Media entity) {
        // The statement is reused, and a null field skips its bind, so without this clear that
        // slot would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        String mediaId = entity.getMediaId();
        // A null mediaId stays unbound and is written as NULL, which the NOT NULL key column
        // rejects.
        if (mediaId != null) {
            stmt.bindString(1, mediaId);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
 
        String fileTime = entity.getFileTime();
        if (fileTime != null) {
            stmt.bindString(3, fileTime);
        }
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(4, coverUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Dao_Media entity) {
        stmt.clearBindings();
 
        String mediaId = entity.getMediaId();
        if (mediaId != null) {
            stmt.bindString(1, mediaId);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
 
        String fileTime = entity.getFileTime();
        if (fileTime != null) {
            stmt.bindString(3, fileTime);
        }
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(4, coverUrl);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset lets this entity's columns start partway into a wider cursor row; for example,
        // offset 3 reads mediaId from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Dao_Media readEntity(Cursor cursor, int offset) {
        // Column offset+i feeds the i-th constructor argument in property order; the isNull checks
        // turn a stored NULL into a null field.
        Dao_Media entity = new Dao_Media( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mediaId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fileTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // coverUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Dao_Media entity, int offset) {
        // Overwrites all four fields of an existing object in place, so any field whose column is
        // NULL becomes null rather than keeping its old value.
        entity.setMediaId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCoverUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Dao_Media entity, long rowId) {
        // rowId is ignored, since the key is the mediaId the caller set before the insert, not a
        // value SQLite generates.
        return entity.getMediaId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Dao_Media entity) {
        if(entity != null) {
            return entity.getMediaId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Dao_Media entity) {
        return entity.getMediaId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update and refresh these entities, matching the row by mediaId.
        return true;
    }
    
}
