/*
 * Image-load priority levels, ordered from lowest (1) to immediate (4).
 */
package com.eltavel.xcp.util.imageloader.config;

public interface PriorityMode {
    public static final int PRIORITY_LOW = 1;
    public static final int PRIORITY_NORMAL = 2;
    public static final int PRIORITY_HIGH = 3;
    public static final int PRIORITY_IMMEDIATE = 4;
}
