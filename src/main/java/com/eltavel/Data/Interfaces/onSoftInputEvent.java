/*
 * Shows the soft keyboard, or hides it on the back key or for another view's id.
 */
package com.eltavel.Data.Interfaces;

public interface onSoftInputEvent {
    void onBackKeyHideSoftInput();

    void onOtherViewHideSoftInput(int id);

    void showSoftInput();
}
