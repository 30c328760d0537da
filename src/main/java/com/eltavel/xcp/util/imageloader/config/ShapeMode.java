package com.eltavel.xcp.util.imageloader.config;

/**
 * SQUARE is derived as OVAL + 1, which gives 3.
 */
public interface ShapeMode {
    /**
     * rect
     */
    public static final int RECT = 0;
    /**
     * rect with round pannel
     */
    public static final int RECT_ROUND = 1;
    /**
     * oval
     */
    public static final int OVAL = 2;
    /**
     * square
     */
    public static final int SQUARE = OVAL + 1;
}
