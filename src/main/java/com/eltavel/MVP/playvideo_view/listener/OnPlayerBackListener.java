/*
 * No-argument callback, named for the player's back action.
 */
package com.eltavel.MVP.playvideo_view.listener;

public interface OnPlayerBackListener {
    void onPlayerBack();
}
