package com.eltavel.Library.HeaderTable.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil {

	/**
	 * The screen size in pixels: {width, height}.
	 */
	public static int[] getAspect(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new int[]{dm.widthPixels, dm.heightPixels};
	}
}
