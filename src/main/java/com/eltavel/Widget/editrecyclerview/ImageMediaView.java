/*
 * Shows one image block as a full-width picture with a small delete square over its top-right
 * corner. Tapping the square runs delete, which passes this view to the delete listener, and bind
 * loads the block's picture into the image.
 */
package com.eltavel.Widget.editrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * An image block: the picture (local path first, else its url) with a delete mark in the corner.
 */
public class ImageMediaView extends MediaView {

    private final ImageView imageView;

    public ImageMediaView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        imageView = new ImageView(context);
        // With a wrap_content height, this lets the image take its height from the picture's
        // proportions.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView del = new TextView(context);
        del.setText("×");
        del.setTextColor(Color.WHITE);
        del.setBackgroundColor(0x88000000);
        del.setGravity(Gravity.CENTER);
        del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        // A 24dp square, converted to pixels.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(del, new LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
    }

    @Override
    protected void bind(Media media) {
        // TextUtils.isEmpty also covers null, so a block without a local path falls back to its
        // url.
        String src = !TextUtils.isEmpty(media.getImagePath()) ? media.getImagePath() : media.getImgUrl();
        Glide.with(getContext()).load(src).into(imageView);
    }
}
