/*
 * Emoji records keyed by faceKey, each with a type number, name, remote URL and local path, stored
 * through GreenDaoManager's session and its Dao_EmojiDao. Saves go through insertOrReplace one
 * record at a time and lookups use faceKey. clear and loadAll work on the whole table through the
 * session.
 */
package com.eltavel.Data.DB;

import java.util.List;

public class Dao_Emoji {
    private String faceKey;
    private int faceType;
    private String name;
    private String faceUrl;
    private String path;

    public Dao_Emoji(String faceKey, int faceType, String name, String faceUrl, String path) {
        this.faceKey = faceKey;
        this.faceType = faceType;
        this.name = name;
        this.faceUrl = faceUrl;
        this.path = path;
    }

    public Dao_Emoji() {
    }

    /**
     * Leaves faceKey null, so the object has no key until setFaceKey is called.
     */
    public Dao_Emoji(int faceType) {
        this.faceType = faceType;
    }

    public String getFaceKey() {
        return this.faceKey;
    }

    public void setFaceKey(String faceKey) {
        this.faceKey = faceKey;
    }

    public int getFaceType() {
        return this.faceType;
    }

    public void setFaceType(int faceType) {
        this.faceType = faceType;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFaceUrl() {
        return this.faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Exceptions are printed and swallowed, so a failing record is skipped and the caller sees no
     * error.
     */
    public static void save(Dao_Emoji dto) {
        try {
            GreenDaoManager.getInstance().getNewSession().getDao_EmojiDao().insertOrReplace(dto);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty input does nothing. Otherwise each element is saved separately, so a failing
     * element does not stop the rest and earlier ones stay written.
     */
    public static void save(List<Dao_Emoji> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            save(list.get(i));
        }
    }

    /**
     * faceKey is the table's primary key, so at most one row matches; null is returned when none
     * does.
     */
    public static Dao_Emoji find(String faceKey) {
        return GreenDaoManager.getInstance().getNewSession().getDao_EmojiDao().queryBuilder()
                .where(Dao_EmojiDao.Properties.FaceKey.eq(faceKey)).unique();
    }

    public static void clear() {
        GreenDaoManager.getInstance().getNewSession().deleteAll(Dao_Emoji.class);
    }

    /**
     * Returns every row in the table, in no order this code sets.
     */
    public static List<Dao_Emoji> loadAll() {
        return GreenDaoManager.getInstance().getNewSession().loadAll(Dao_Emoji.class);
    }
}
