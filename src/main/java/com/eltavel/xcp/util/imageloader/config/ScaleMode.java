package com.eltavel.xcp.util.imageloader.config;

/**
 * Only two modes exist, valued 1 and 2. Zero is not a mode.
 */
public interface ScaleMode {

    /**
     * fill the control center maybe not complete image
     */
    public static final int CENTER_CROP = 1;
    /**
     * complete image maybe not fill the control
     */
    public static final int FIT_CENTER = 2;
}
