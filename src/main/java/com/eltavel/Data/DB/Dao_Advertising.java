/*
 * Entity for a single stored advertising record with a generated Long id, a click target, a file
 * reference, position and page numbers, pixel size and a publication text. The static helpers go
 * through GreenDaoManager's session to its Dao_AdvertisingDao. save wipes the table and writes the
 * given record, and find reads the table back and returns its first row.
 */
package com.eltavel.Data.DB;

import java.util.List;

public class Dao_Advertising {

    /**
     * Null until the record is inserted; the DAO then writes the generated row id back here.
     */
    private Long _id;

    private String clickUrl;
    private String file;
    private int positionId;
    private int width;
    private String pubDates;
    private int pageId;
    private int height;

    /**
     * Argument order matches the table's column order, which the DAO's readEntity relies on when
     * building an instance from a cursor row.
     */
    public Dao_Advertising(Long _id, String clickUrl, String file, int positionId,
                           int width, String pubDates, int pageId, int height) {
        this._id = _id;
        this.clickUrl = clickUrl;
        this.file = file;
        this.positionId = positionId;
        this.width = width;
        this.pubDates = pubDates;
        this.pageId = pageId;
        this.height = height;
    }

    public Dao_Advertising() {
    }

    public String getClickUrl() {
        return this.clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getFile() {
        return this.file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getPositionId() {
        return this.positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public Long getId() {
        return this._id;
    }

    /**
     * Unlike the other setters, returns this so calls can be chained.
     */
    public Dao_Advertising setId(Long _id) {
        this._id = _id;
        return this;
    }

    public String getPubDates() {
        return this.pubDates;
    }

    public void setPubDates(String pubDates) {
        this.pubDates = pubDates;
    }

    public int getPageId() {
        return this.pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Returns the first row of an unfiltered, unordered query, or null when the table is empty.
     * Because save clears the table first, that row is normally the last one saved.
     */
    public static Dao_Advertising find() {
        List<Dao_Advertising> list = GreenDaoManager.getInstance().getNewSession().getDao_AdvertisingDao().queryBuilder().list();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /** Keeps only one advertising entry: clears the table before inserting. */
    public static void save(Dao_Advertising dto) {
        // The delete and the insert run as two separate calls, so if the insert throws, the table
        // is left empty.
        GreenDaoManager.getInstance().getNewSession().getDao_AdvertisingDao().deleteAll();
        GreenDaoManager.getInstance().getNewSession().getDao_AdvertisingDao().insertOrReplace(dto);
    }

}
