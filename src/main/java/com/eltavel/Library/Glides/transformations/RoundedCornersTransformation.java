/*
 * Glide transformation that redraws the image into a same-size ARGB bitmap. Only a rounded
 * rectangle, inset by margin, is filled with the image through a shader, so the corners and the
 * margin border are left undrawn. getId puts radius and margin into the cache key.
 */
package com.eltavel.Library.Glides.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation: the image with its corners rounded by radius pixels, inset by margin
 * pixels on every side.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private final int radius;
    private final int margin;

    public RoundedCornersTransformation(Context context, int radius, int margin) {
        super(context);
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // A null from the pool means no reusable bitmap of that size, so a new one is made.
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // The shader is not offset or scaled, so the image is not shrunk into the inset rectangle:
        // with margin 10 the outer 10 pixels are cut off. The same radius is used for both corner
        // axes.
        canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Both values are in the key, so an image cached with another radius or margin is not
        // reused.
        return "RoundedCornersTransformation(radius=" + radius + ", margin=" + margin + ")";
    }
}
