package com.eltavel.Data.DB;

import com.eltavel.MyApplication;

import org.greenrobot.greendao.database.Database;

/**
 * The app's one greenDAO database ("eltavel.db"), opened on first use with the application
 * context. getNewSession() gives a fresh session (its own identity scope) over it.
 */
public class GreenDaoManager {

    private static final String DB_NAME = "eltavel.db";
    private static GreenDaoManager instance;

    private final DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    private GreenDaoManager() {
        Database db = new DaoMaster.DevOpenHelper(MyApplication.getContext(), DB_NAME).getWritableDb();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    public static synchronized GreenDaoManager getInstance() {
        if (instance == null) {
            instance = new GreenDaoManager();
        }
        return instance;
    }

    public DaoSession getNewSession() {
        mDaoSession = mDaoMaster.newSession();
        return mDaoSession;
    }

    /**
     * Drops and recreates every table, so all stored rows are gone.
     */
    public void clearDB() {
        Database db = mDaoMaster.getDatabase();
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, true);
        mDaoSession.clear();
    }
}
