package com.eltavel.Widget.txvideoview;

/**
 * Optional extra scroll observer handed to VideoRecyclerViewManager; the manager only keeps it.
 */
public interface SimpleOnscrollListener {
}
