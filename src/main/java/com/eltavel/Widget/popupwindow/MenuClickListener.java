/*
 * Callback receiving the position of the menu item that was clicked.
 */
package com.eltavel.widget.popupwindow;

public interface MenuClickListener {
        public void onMenuClick(int ClickPosition);

}
