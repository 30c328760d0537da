/*
 * Two playback states of a video: playing or paused.
 */
package com.eltavel.Widget.txvideoview;

public enum VideoStatus {
    PLAYING,
    PAUSE
}
