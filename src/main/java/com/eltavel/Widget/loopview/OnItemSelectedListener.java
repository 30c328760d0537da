/*
 * Callback that carries the index a wheel has selected.
 */
package com.eltavel.Widget.loopview;

/**
 * 滚轮监听事件
 */
public interface OnItemSelectedListener {
	void onItemSelected(int index);
}
