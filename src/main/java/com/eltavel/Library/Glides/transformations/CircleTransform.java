/*
 * Glide transformation that crops the image to its largest centred circle on a transparent square
 * whose side is the shorter of width and height. It reuses a pooled bitmap when Glide has one, and
 * circle does the drawing; circle is public so callers can supply their own square target.
 */
package com.eltavel.Library.Glides.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation: the largest centred circle of the image, on a transparent square.
 */
public class CircleTransform extends BitmapTransformation {

    public CircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // A null from the pool means no reusable bitmap of that size, so a new one is made.
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        return circle(toTransform, result);
    }

    /** Draws the centred circle of source into target (a square bitmap) and returns target. */
    public static Bitmap circle(Bitmap source, Bitmap target) {
        int size = target.getWidth();
        // For example, a 300x200 source with size 200 starts the square at x=50, y=0; a target
        // wider than the source's shorter side makes createBitmap throw.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader is not offset, so the squared bitmap maps one-to-one onto target, and the
        // circle of radius size/2 centred at (r, r) touches all four edges.
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return target;
    }

    @Override
    public String getId() {
        // The class name alone is the cache key, since every instance draws the same result.
        return getClass().getName();
    }
}
