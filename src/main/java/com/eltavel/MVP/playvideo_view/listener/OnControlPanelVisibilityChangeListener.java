/*
 * Callback with the new visibility of the player's control panel.
 */
package com.eltavel.MVP.playvideo_view.listener;

public interface OnControlPanelVisibilityChangeListener {
    void change(boolean isShowing);
}
