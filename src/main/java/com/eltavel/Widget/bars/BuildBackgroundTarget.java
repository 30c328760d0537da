/*
 * Glide target that BuildBarInflaterView loads its blurred background URL into; once Glide
 * delivers the image, it replaces the head bar's whole background.
 */
package com.eltavel.Widget.bars;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

class BuildBackgroundTarget extends ViewTarget<NHeadBar, GlideDrawable> {

    final BuildBarInflaterView inflater;

    BuildBackgroundTarget(BuildBarInflaterView buildBarInflaterView, NHeadBar view) {
        super(view);
        inflater = buildBarInflaterView;
    }

    @Override
    public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
        // Only this success callback is overridden, so the background changes only when an image
        // arrives.
        this.view.setBackground(glideDrawable.getCurrent());
    }

}
