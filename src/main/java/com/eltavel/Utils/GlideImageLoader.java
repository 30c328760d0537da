/*
 * Supplies the photo picker's ImageLoader through Glide and reads path as a local file.
 */
package com.eltavel.Utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eltavel.eltavel.R;

import java.io.File;

import cc.dagger.photopicker.ImageLoader;

/**
 * 图片选择器的缩略图加载：用 Glide 按格子大小加载本地图片
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String path, int size) {
        // override(size, size) with centerCrop fills a square cell of size pixels. R.drawable.zwt
        // shows until the file loads.
        Glide.with(imageView.getContext())
                .load(new File(path))
                .override(size, size)
                .centerCrop()
                .placeholder(R.drawable.zwt)
                .into(imageView);
    }
}
