/*
 * Key–value cache entries stored through greenDAO, each carrying an absolute expiry time. save
 * writes an entry by key, stamping its expiry as now plus a duration, and find and findRx look one
 * up by key. isOverdue decides from connectivity, expiry and value whether a caller may use the
 * entry, and clear removes every entry.
 */
package com.eltavel.Data.DB;

import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Widget.selectDate.Dto_Date;

import rx.Observable;

public class Dao_Cache {

    private String key;
    private String value;
    /**
     * After setDuration this holds an epoch-millisecond expiry time, not a length; the full
     * constructor stores whatever it is given unchanged.
     */
    private long duration;


    public Dao_Cache(String key, String value, long duration) {
        this.key = key;
        this.value = value;
        this.duration = duration;

    }

    public Dao_Cache() {
    }

    public static void clear() {
        GreenDaoManager.getInstance().getNewSession().deleteAll(Dao_Cache.class);
    }

    public static void save(String key, String value) {
        // Uses Dto_Date.DEFAULTDURATION as the lifetime.
        save(key, value, Dto_Date.DEFAULTDURATION);
    }

    public static void save(String key, String value, long duration) {
        Dao_Cache dto = new Dao_Cache();
        // setDuration runs here, so the expiry is measured from this call: save(k, v, 60000) at
        // time T stores T + 60000.
        dto.setKey(key).setValue(value).setDuration(duration);
        GreenDaoManager.getInstance().getNewSession().getDao_CacheDao().insertOrReplace(dto);
    }

    /**
     * Same query as find, delivered as an rx Observable instead of a direct return value.
     */
    public static Observable<Dao_Cache> findRx(String key) {
        return GreenDaoManager.getInstance().getNewSession().getDao_CacheDao().queryBuilder()
                .where(Dao_CacheDao.Properties.Key.eq(key)).rx().unique();
    }

    /**
     * Returns null when no row has this key; unique throws if more than one does.
     */
    public static Dao_Cache find(String key) {
        return GreenDaoManager.getInstance().getNewSession().getDao_CacheDao().queryBuilder()
                .where(Dao_CacheDao.Properties.Key.eq(key)).unique();
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }

    public long getDuration() {
        return this.duration;
    }


    public Dao_Cache setKey(String key) {
        this.key = key;
        return this;
    }

    public Dao_Cache setValue(String value) {
        this.value = value;
        return this;
    }

    /** Stores the expiry time: now plus the given duration in milliseconds. */
    public Dao_Cache setDuration(long duration) {
        this.duration = System.currentTimeMillis() + duration;
        return this;
    }

    /** True when the cached value may be used: offline, or not yet expired and not blank. */
    public boolean isOverdue() {
        // Example: an entry expiring at T + 60000, checked online at T + 30000, gives 30000 ≥ 0,
        // so a non-blank value passes; checked at T + 90000 it fails. Offline the result is true
        // even for an expired entry.
        return !(__Check.isConnection()) || (Long.valueOf(duration) - System.currentTimeMillis() >= 0 && __Check.notBlank(getValue()));
    }
}
