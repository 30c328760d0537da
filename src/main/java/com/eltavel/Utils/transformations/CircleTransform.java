package com.eltavel.Utils.transformations;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation: the largest centred circle of the image, on a transparent square
 * (the same drawing as the Glide one in Library.Glides.transformations).
 */
public class CircleTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap result = com.eltavel.Library.Glides.transformations.CircleTransform.circle(source,
                Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888));
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        return "circle";
    }
}
