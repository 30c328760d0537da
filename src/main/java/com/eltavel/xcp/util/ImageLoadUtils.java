/*
 * Wraps Glide loading in static overloads that differ by source (URL string, resource Integer or
 * File), by placeholder and error drawable, and by transformation: center crop, center crop plus
 * rounded corners, or a circle. Each call starts a Glide request tied to the given context and
 * puts the result into the ImageView. getCacheFile and getCachedKey rebuild the disk-cache file
 * name for a URL by hashing a key of that URL plus an empty signature through SafeKeyGenerator.
 */
package com.eltavel.xcp.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.signature.EmptySignature;
import com.eltavel.Common._c;
import com.eltavel.Library.Glides.transformations.CircleTransform;
import com.eltavel.Library.Glides.transformations.RoundedCornersTransformation;
import com.eltavel.eltavel.R;

import java.io.File;

/**
 * 图片加载
 *
 */
public class ImageLoadUtils {

    /**
     * Default load: center crop, animation off, and the zwt drawable both while loading and on
     * failure.
     */
    public static void load(Context context, String url, ImageView temp_imageView) {
        Glide.with(context).load(url)
                .centerCrop()
                .dontAnimate()
                .placeholder(R.drawable.zwt)
                .error(R.drawable.zwt)
                .into(temp_imageView);
    }


    public static void load(Context context, String url, ImageView temp_imageView, int resId) {
        Glide.with(context).load(url)
                .centerCrop()
                .placeholder(resId)
                .error(resId)
                .dontAnimate()
                .into(temp_imageView);
    }


    /**
     * Transformations run in array order: crop to the view first, then round the corners with the
     * qb_px_10 dimension truncated to int.
     */
    public static void loadRounder(Context context, String url, ImageView temp_imageView) {
        Glide.with(context).load(url)
                .placeholder(R.drawable.zwt)
                .error(R.drawable.zwt)
                .dontAnimate()
                .transform(new BitmapTransformation[]{new CenterCrop(context),new RoundedCornersTransformation(context, ((int) context.getResources().getDimension(R.dimen.qb_px_10)), 0)})
                .into(temp_imageView);
    }


    /**
     * Same as above, but the caller supplies the corner radius.
     */
    public static void loadRounder(Context context, String url, ImageView temp_imageView,int roundingRadius) {
        Glide.with(context).load(url)
                .placeholder(R.drawable.zwt)
                .error(R.drawable.zwt)
                .dontAnimate()
                .transform(new BitmapTransformation[]{new CenterCrop(context),new RoundedCornersTransformation(context, roundingRadius, 0)})
                .into(temp_imageView);
    }



    public static void loadRounder(Context context, File file, ImageView temp_imageView) {
        Glide.with(context).load(file)
                .placeholder(R.drawable.zwt)
                .error(R.drawable.zwt)
                .dontAnimate()
                .transform(new BitmapTransformation[]{new CenterCrop(context),new RoundedCornersTransformation(context, ((int) context.getResources().getDimension(R.dimen.qb_px_10)), 0)})
                .into(temp_imageView);
    }

    public static void load(Context context, String url, ImageView temp_imageView,int resId,int roundingRadius) {
        Glide.with(context).load(url)
                .placeholder(resId)
                .error(resId)
                .transform(new BitmapTransformation[]{new CenterCrop(context),new RoundedCornersTransformation(context, roundingRadius, 0)})
                .dontAnimate()
                .into(temp_imageView);
    }


    /**
     * Glide treats an Integer source as a drawable resource id.
     */
    public static void load(Context context, Integer url, ImageView temp_imageView,int resId,int roundingRadius) {
        Glide.with(context).load(url)
                .placeholder(resId)
                .error(resId)
                .transform(new BitmapTransformation[]{new CenterCrop(context),new RoundedCornersTransformation(context, roundingRadius, 0)})
                .dontAnimate()
                .into(temp_imageView);
    }


    /**
     * Only center crop is set: no placeholder, no error drawable, and animation is not disabled.
     */
    public static void load(Context context, Integer url, ImageView temp_imageView) {
        Glide.with(context).load(url)
                .centerCrop()
                .into(temp_imageView);
    }

    public static void load(Context context, File file, ImageView temp_imageView) {
        Glide.with(context).load(file)
                .centerCrop()
                .dontAnimate()
                .placeholder(R.drawable.zwt)
                .error(R.drawable.zwt)
                .into(temp_imageView);
    }

    /**
     * 加载圆形头像
     */
    public static void loadCircle(Context context, String url, ImageView temp_imageView) {
        // CircleTransform is the only transformation; default_person serves as placeholder and
        // error image.
        Glide.with(context)
                .load(url)
                .transform(new BitmapTransformation[]{new CircleTransform(context)})
                .placeholder(R.drawable.default_person)
                .error(R.drawable.default_person)
                .into(temp_imageView);


    }



    // 获取glide的缓存图片
    public static File getCacheFile(String url) {
        // Returns null when the cache directory is missing or is not a directory; otherwise it
        // returns the path of hashed key plus ".0" whether or not that file exists.
        File fileBase = new File(_c.CACHE_GLIDEPATH);
        if (fileBase.exists() && fileBase.isDirectory()) {
            File file = new File(fileBase, getCachedKey(url) + ".0");
            return file;
        }
        return null;
    }

    public static String getCachedKey(String key) {
        // Key built from the URL and EmptySignature, then hashed by the shared generator, so the
        // same URL yields the same hex string.
        OriginalKey originalKey = new OriginalKey(key, EmptySignature.obtain());
        SafeKeyGenerator safeKeyGenerator = SafeKeyGenerator.getInstance();
        return safeKeyGenerator.getSafeKey(originalKey);
    }

}
