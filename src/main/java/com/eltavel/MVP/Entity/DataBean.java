/*
 * Holds a file's id, name, url, type and date as private strings, plus five public constants
 * naming the matching keys, such as fileName and fileURL.
 */
package com.eltavel.MVP.Entity;

public class DataBean{
    public static final String FILE_NAME = "fileName";
    public static final String FILE_TYPE = "fileType";
    public static final String FILE_ID = "fileID";
    public static final String FILE_URL = "fileURL";
    public static final String FILE_DATE = "fileDATE";
    /**
     * id : 2518
     * type : 9
     * date : 2016-07-14
     */

    private String id;
    private String name;
    private String url;
    private String type;
    private String date;


}
