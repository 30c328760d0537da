/*
 * Downloads emoji images with Glide and writes each one as a PNG file, named by the MD5 of its
 * URL, into the _c.CACHE_EMOJI_BASIC directory. run() only starts one Glide request per URL. Each
 * file is written later, in that request's success callback, and a failed load writes nothing.
 */
package com.eltavel.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.safe.MD5;
import com.eltavel.Common._c;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 说明:下载表情并保存到磁盘
 */
public class DownLoadEmoji implements Runnable {

    private List<String> urls;
    private Context context;

    public DownLoadEmoji(List<String> urls, Context context) {
        this.urls = urls;
        this.context = context;
    }

    @Override
    public void run() {
        for (int i = 0; i < urls.size(); i++) {
            String url = urls.get(i);
            //保存到本地
            downloadBitmap(context, url);
        }
    }


    /**
     * 从网络获取bitmap
     *
     * @param context
     * @param url
     */
    public static void downloadBitmap(final Context context, final String url) {
        // Glide 3 requires into() to be called on the main thread, so this method and run() must
        // be called there.
        Glide.with(__App.getAppContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The file name comes from the URL's hash, so downloading the same URL
                        // again overwrites the same file.
                        saveBitmap(MD5.encode(url), resource);
                    }
                }
        );
    }

    /**
     * 保存表情到文件
     *
     * @param imgUrl 图片名称
     * @param bitmap
     */
    public static void saveBitmap(String imgUrl, Bitmap bitmap) {
        if (!__Check.notBlank(imgUrl) || null == bitmap) {
            return;
        }
        String imagName = imgUrl + ".png";
        // The target directory must already exist. Otherwise FileOutputStream throws
        // FileNotFoundException, which the IOException catch only logs.
        File file = new File(_c.CACHE_EMOJI_BASIC, imagName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 90 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != out) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
