/*
 * Media records keyed by mediaId, each holding a local path, a file time text and a cover URL.
 * Static helpers store and look them up through GreenDaoManager's session and its Dao_MediaDao.
 */
package com.eltavel.Data.DB;

import android.text.TextUtils;

import com.example.zeylibrary.utils.nor.__Check;

import java.util.List;

public class Dao_Media {

    private String mediaId;
    private String path;
    private String fileTime;
    private String coverUrl;

    public Dao_Media(String mediaId, String path, String fileTime, String coverUrl) {
        this.mediaId = mediaId;
        this.path = path;
        this.fileTime = fileTime;
        this.coverUrl = coverUrl;
    }

    public Dao_Media() {
    }

    public String getMediaId() {
        return this.mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileTime() {
        return this.fileTime;
    }

    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
    }

    /**
     * Exceptions are printed and swallowed, so callers get no sign that a write failed.
     */
    public static void save(Dao_Media dto) {
        try {
            GreenDaoManager.getInstance().getNewSession().getDao_MediaDao().insertOrReplace(dto);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early when __Check.isEmpty reports the list empty. Otherwise each element is saved
     * on its own, so a failure on one leaves the others written.
     */
    public static void sava(List<Dao_Media> list) {
        if (__Check.isEmpty(list)) {
            return;
        }
        for (Dao_Media dao_media : list) {
            save(dao_media);
        }
    }

    /**
     * A null or empty mediaId returns null without querying. Otherwise this returns the single
     * matching row, or null when none matches; unique throws if several match.
     */
    public static Dao_Media find(String mediaId) {
        if (TextUtils.isEmpty(mediaId)) {
            return null;
        }
        return GreenDaoManager.getInstance().getNewSession().getDao_MediaDao().queryBuilder()
                .where(Dao_MediaDao.Properties.MediaId.eq(mediaId)).unique();
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
