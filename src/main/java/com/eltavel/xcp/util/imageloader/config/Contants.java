/*
 * String pieces for building android.resource URIs to raw resources, and the base URL for bundled
 * asset files.
 */
package com.eltavel.xcp.util.imageloader.config;

import android.content.ContentResolver;

public interface Contants {

    public static final String ANDROID_RESOURCE = ContentResolver.SCHEME_ANDROID_RESOURCE + "://";
    public static final String RAW = "/raw/";
    public static final String FOREWARD_SLASH = "/";

    public static final String ASSERTS_PATH = "file:///android_asset/";
}
