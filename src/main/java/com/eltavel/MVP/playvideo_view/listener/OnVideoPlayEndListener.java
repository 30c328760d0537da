/*
 * Callback that receives a URL string, named for playback ending.
 */
package com.eltavel.MVP.playvideo_view.listener;

public interface OnVideoPlayEndListener {
    void videoFinish(String url);
}
