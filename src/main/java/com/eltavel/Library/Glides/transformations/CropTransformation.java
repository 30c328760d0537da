package com.eltavel.Library.Glides.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation: cuts a width x height piece out of the middle of the image. A size of 0
 * (or one larger than the image) keeps the image's own width or height.
 */
public class CropTransformation extends BitmapTransformation {
    private final int width;
    private final int height;

    public CropTransformation(Context context, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = width <= 0 ? toTransform.getWidth() : Math.min(width, toTransform.getWidth());
        int h = height <= 0 ? toTransform.getHeight() : Math.min(height, toTransform.getHeight());
        return Bitmap.createBitmap(toTransform, (toTransform.getWidth() - w) / 2,
                (toTransform.getHeight() - h) / 2, w, h);
    }

    @Override
    public String getId() {
        return "CropTransformation(width=" + width + ", height=" + height + ")";
    }
}
