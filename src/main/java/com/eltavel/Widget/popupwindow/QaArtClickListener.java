/*
 * Callback receiving the position of the clicked popup menu item.
 */
package com.eltavel.widget.popupwindow;

public interface QaArtClickListener {
        public void onMenuClick(int ClickPosition);

}
