package com.eltavel.Library.cptr.indicator;

/**
 * Where the pulled header stands: how far it is pulled and the height past which a release
 * refreshes (the values the pull-to-refresh frame reports on every move).
 */
public class PtrIndicator {
    private final int currentPosY;
    private final int headerHeight;

    public PtrIndicator(int currentPosY, int headerHeight) {
        this.currentPosY = currentPosY;
        this.headerHeight = headerHeight;
    }

    public int getCurrentPosY() {
        return currentPosY;
    }

    public int getHeaderHeight() {
        return headerHeight;
    }
}
