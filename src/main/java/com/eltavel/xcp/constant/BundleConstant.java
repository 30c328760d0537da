/*
 * Holds the string keys under which values are stored and read between screens. Lookup goes by the
 * string value, so a constant's name and value can differ, as POS maps to initLiveInfoPos.
 * Changing a value breaks any sender or reader that still uses the old key.
 */
package com.eltavel.xcp.constant;

public class BundleConstant {

    public static final String CAR_SERIES_ID = "series_id";
    public static final String CAR_SERIES_NAME = "series_name";
    public static final String CAR_MODEL_ID = "model_id";
    public static final String CAR_MODEL_NAME = "model_name";


    public static final String AUTHOR_ID = "authorId";
    public static final String TARGET_ID = "targetId";
    public static final String URL_TITLE = "urlTitle";
    public static final String URL_TAG = "urlTag";
    public static final String URL_PARAM = "urlParam";

    public static final String POS = "initLiveInfoPos";
    public static final String IS_SINGLE = "isSingle";
    public static final String TITLE = "title";
    public static final String SHORT_VIDEO_LIST = "shortVideoList";

    public static final String YOUXUAN_DATA = "youxuan_data";

    public static final String CAR_PORT_ID = "carPortId";

}
