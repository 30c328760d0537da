/*
 * Numeric codes for animation kinds, each one larger than the previous.
 */
package com.eltavel.xcp.util.imageloader.config;

public interface AnimationMode {
    public static final int ANIMATIONID = 1;
    public static final int ANIMATION = ANIMATIONID + 1;;
    public static final int ANIMATOR = ANIMATION + 1;
}
