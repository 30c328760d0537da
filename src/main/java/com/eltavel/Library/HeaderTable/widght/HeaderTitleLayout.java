/*
 * Builds a small vertical cell: a 15 dp icon in the top right corner, then the title text centred
 * beneath it at full width. The setters only pass values on to these two child views.
 */
package com.eltavel.Library.HeaderTable.widght;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Header cell of one compared car: its name and, above it at the right, the icon that removes
 * the column when tapped.
 */
public class HeaderTitleLayout extends LinearLayout {
	private final TextView titleView;
	private final ImageView iconView;

	public HeaderTitleLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
		int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
		iconView = new ImageView(context);
		LayoutParams iconLp = new LayoutParams(size, size);
		// END puts the icon at the right edge in left-to-right layouts.
		iconLp.gravity = Gravity.END;
		addView(iconView, iconLp);
		titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setText(CharSequence text) {
		titleView.setText(text);
	}

	public void setImageResource(int resId) {
		iconView.setImageResource(resId);
	}

	/**
	 * Only the icon gets this listener, so taps on the title text are not handled here.
	 */
	public void setOnTitleClickListener(OnClickListener listener) {
		iconView.setOnClickListener(listener);
	}
}
