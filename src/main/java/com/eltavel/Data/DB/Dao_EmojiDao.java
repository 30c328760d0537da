/*
 * Maps Dao_Emoji objects to rows of the DAO__EMOJI table for greenDAO, using the text faceKey as
 * primary key instead of a generated id. Properties fixes ordinals and column names, and
 * createTable and dropTable issue the schema SQL. The bindValues overloads write an entity into
 * statement parameters, and readKey and the readEntity methods rebuild objects from cursor columns
 * at offset + ordinal. Because the caller supplies the key, nothing is written back after an
 * insert.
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
 * DAO for table "DAO__EMOJI".
*/
public class Dao_EmojiDao extends AbstractDao<Dao_Emoji, String> {

    public static final String TABLENAME = "DAO__EMOJI";

    /**
     * Properties of entity Dao_Emoji.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * FaceKey is the primary-key property. Each ordinal is both the cursor offset from the
         * start of the entity's columns and one less than its bind index.
         */
        public final static Property FaceKey = new Property(0, String.class, "faceKey", true, "faceKey");
        public final static Property FaceType = new Property(1, int.class, "faceType", false, "faceType");
        public final static Property Name = new Property(2, String.class, "name", false, "name");
        public final static Property FaceUrl = new Property(3, String.class, "faceUrl", false, "faceUrl");
        public final static Property Path = new Property(4, String.class, "path", false, "path");
    }


    public Dao_EmojiDao(DaoConfig config) {
        super(config);
    }
    
    public Dao_EmojiDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so an existing table
        // is left as it is.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // faceKey is TEXT PRIMARY KEY NOT NULL, so unlike an integer key SQLite never fills it in;
        // every row needs a key supplied by the caller.
        db.execSQL("CREATE TABLE " + constraint + "\"DAO__EMOJI\" (" + //
                "\"faceKey\" TEXT PRIMARY KEY NOT NULL ," + // 0: faceKey
                "\"faceType\" INTEGER NOT NULL ," + // 1: faceType
                "\"name\" TEXT," + // 2: name
                "\"faceUrl\" TEXT," + // 3: faceUrl
                "\"path\" TEXT);"); // 4: path
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAO__EMOJI\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Dao_Emoji entity) {
        // Clearing matters because the statement is reused: fields skipped below for being null
        // must bind as NULL, not as the previous entity's values.
        stmt.clearBindings();
 
        // A null faceKey leaves parameter 1 NULL, which the NOT NULL constraint on the key column
        // rejects.
        String faceKey = entity.getFaceKey();
        if (faceKey != null) {
            stmt.bindString(1, faceKey);
        }
        // faceType is a primitive int, so it is always bound; its column is NOT NULL.
        stmt.bindLong(2, entity.getFaceType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String faceUrl = entity.getFaceUrl();
        if (faceUrl != null) {
            stmt.bindString(4, faceUrl);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw SQLiteStatement; keep both in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Dao_Emoji entity) {
        stmt.clearBindings();
 
        String faceKey = entity.getFaceKey();
        if (faceKey != null) {
            stmt.bindString(1, faceKey);
        }
        stmt.bindLong(2, entity.getFaceType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String faceUrl = entity.getFaceUrl();
        if (faceUrl != null) {
            stmt.bindString(4, faceUrl);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Dao_Emoji readEntity(Cursor cursor, int offset) {
        // Column order follows the constructor's parameter order. faceType is read with getInt and
        // no null check because its column cannot be NULL.
        Dao_Emoji entity = new Dao_Emoji( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // faceKey
            cursor.getInt(offset + 1), // faceType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // faceUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // path
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Dao_Emoji entity, int offset) {
        // Refills an existing instance in place, column by column in the same order.
        entity.setFaceKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFaceType(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFaceUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Dao_Emoji entity, long rowId) {
        // The row id SQLite reports is ignored because it is not this table's key; the key already
        // on the entity is returned unchanged.
        return entity.getFaceKey();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Dao_Emoji entity) {
        // Tolerates a null entity by returning null.
        if(entity != null) {
            return entity.getFaceKey();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Dao_Emoji entity) {
        // Throws NullPointerException on a null entity, unlike getKey.
        return entity.getFaceKey() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
