package com.eltavel.Widget.txvideoview;

/**
 * What VideoRecyclerViewManager reports about the row chosen to play: adapter position and the
 * child index on screen.
 */
public interface CaculatePosCallBack {
    void start(int position, int childIndex);

    void resume(int position, int childIndex);

    void destroy(int position);
}
