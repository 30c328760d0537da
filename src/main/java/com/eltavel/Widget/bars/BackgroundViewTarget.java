/*
 * Glide target that NorInflaterView loads its blurred background URL into; when the image is ready
 * it becomes the background of the head bar passed in as the view.
 */
package com.eltavel.Widget.bars;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Sets the loaded drawable as the head bar background.
 */

class BackgroundViewTarget extends ViewTarget<NHeadBar, GlideDrawable> {

     final NorInflaterView inflater;

    BackgroundViewTarget(com.eltavel.Widget.bars.NorInflaterView norInflaterView, NHeadBar view) {
        super(view);
        inflater = norInflaterView;
    }

    @Override
    public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
        // getCurrent() hands over the drawable actually being shown, which for a plain image is
        // the drawable itself.
        this.view.setBackground(glideDrawable.getCurrent());
    }

}
