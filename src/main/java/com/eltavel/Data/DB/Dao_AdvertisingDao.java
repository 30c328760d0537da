/*
 * Maps Dao_Advertising objects to rows of the DAO__ADVERTISING table for greenDAO. Properties
 * fixes each field's ordinal and column name, and createTable and dropTable issue the schema SQL.
 * The two bindValues overloads copy an entity into statement parameters, while readKey and both
 * readEntity methods copy a cursor row back into an object. updateKeyAfterInsert, getKey and
 * hasKey let greenDAO track the Long primary key. For each field, the Property ordinal, the column
 * position in CREATE, the bind index minus one and the cursor offset must agree, so changing a
 * column means changing all four together.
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
 * DAO for table "DAO__ADVERTISING".
*/
public class Dao_AdvertisingDao extends AbstractDao<Dao_Advertising, Long> {

    public static final String TABLENAME = "DAO__ADVERTISING";

    /**
     * Properties of entity Dao_Advertising.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the column's position: the bind index is ordinal + 1 and the cursor
         * offset is offset + ordinal. Id is the only primary-key property and maps to the _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClickUrl = new Property(1, String.class, "clickUrl", false, "clickUrl");
        public final static Property File = new Property(2, String.class, "file", false, "file");
        public final static Property PositionId = new Property(3, int.class, "positionId", false, "positionId");
        public final static Property Width = new Property(4, int.class, "width", false, "width");
        public final static Property PubDates = new Property(5, String.class, "pubDates", false, "pubDates");
        public final static Property PageId = new Property(6, int.class, "pageId", false, "pageId");
        public final static Property Height = new Property(7, int.class, "height", false, "height");
    }


    public Dao_AdvertisingDao(DaoConfig config) {
        super(config);
    }
    
    public Dao_AdvertisingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "DAO__ADVERTISING"
        // (...), so a repeat call on an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four int fields are NOT NULL columns, matching primitive fields that can never hold
        // null, while the three String columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DAO__ADVERTISING\" (" + //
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
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAO__ADVERTISING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Dao_Advertising entity) {
        // Clearing first is needed because the statement is reused: a parameter skipped below for
        // a null field must be NULL, not the value left from the previous entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, and the AUTOINCREMENT integer primary key then
        // assigns a new row id.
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
        // Primitive ints are bound unconditionally at index ordinal + 1; for example, positionId
        // with ordinal 3 goes to index 4.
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
     * Same bindings as the DatabaseStatement overload, applied to a raw SQLiteStatement; both must
     * be edited together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Dao_Advertising entity) {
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
        // offset is where this entity's columns start in the cursor row: 0 for a plain query,
        // larger when its columns follow others.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Dao_Advertising readEntity(Cursor cursor, int offset) {
        // A NULL in the id or a text column becomes null, but the int columns are read with no
        // null check because the schema forbids NULL there. With offset 0, for example, column 7
        // supplies height.
        Dao_Advertising entity = new Dao_Advertising( //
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
    public void readEntity(Cursor cursor, Dao_Advertising entity, int offset) {
        // Refills an existing instance in place, in the same column order as the constructor-based
        // readEntity.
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
    protected final Long updateKeyAfterInsert(Dao_Advertising entity, long rowId) {
        // Called after an insert with SQLite's row id, which for this INTEGER PRIMARY KEY is the
        // key itself. The entity receives its new id, and the same value is returned to greenDAO.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Dao_Advertising entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Dao_Advertising entity) {
        // Unlike getKey, dereferences entity directly, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
