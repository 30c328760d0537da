/*
 * Callback contract for taps on a title bar's left image and its three right-hand images.
 * OnClickTitleBarItemListener implements all four as empty methods, so a caller can extend it and
 * override only the ones it needs.
 */
package com.eltavel.xcp.ui.widget;

public interface TitleBarEvent {
    void onClickLeftImageListener();

    void onClickRightLeftImageListener();

    void onClickRightCenterImageListener();

    void onClickRightRightImageListener();

    class OnClickTitleBarItemListener implements TitleBarEvent {

        @Override
        public void onClickLeftImageListener() {

        }

        @Override
        public void onClickRightLeftImageListener() {

        }

        @Override
        public void onClickRightCenterImageListener() {

        }

        @Override
        public void onClickRightRightImageListener() {

        }
    }

}
