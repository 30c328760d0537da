/*
 * Handles image clicks by group index and position, and lets the caller query or toggle whether a
 * view is displayed.
 */
package com.eltavel.Data.Interfaces;

public interface OnOperateCallBack {

    void onClickImage(int groupIndex, int position);

    boolean isDisplayView();

    boolean toggleDisplayView();
}
