/*
 * Callback receiving the clicked view and its position.
 */
package com.eltavel.ui.i;

import android.view.View;

/**
 * Item监听
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
