/*
 * Plain data holder pairing a string flag with a drawable and a selection state.
 */
package com.eltavel.Library.emoji.model;

import android.graphics.drawable.Drawable;

public class ImageModel {
    public String flag = null;
    //该图片
    public Drawable icon = null;
    //是否被选中
    public boolean isSelected = false;
}
