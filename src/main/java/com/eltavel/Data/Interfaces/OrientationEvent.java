/*
 * Callbacks fired when the screen turns landscape or portrait.
 */
package com.eltavel.Data.Interfaces;

public interface OrientationEvent {
    /**
     * 横屏
     */
    void OrientationLandscape();

    /**
     * 竖屏
     */
    void OrientationProtrait();
}
