/*
 * Supplies the focus banner with page holders: each createHolder call builds a new
 * LocalImageHolderView as an inner instance of the fragment that the given RecommendListCallback
 * points to.
 */
package com.eltavel.xcp.ui.fragment;

import com.eltavel.Library.convenientbanner.holder.CBViewHolderCreator;

class BannerHolderCreator implements CBViewHolderCreator<RecommendFragment.LocalImageHolderView> {

    RecommendListCallback callback;

    BannerHolderCreator(RecommendListCallback callback) {
        this.callback = callback;
    }

    @Override
    public RecommendFragment.LocalImageHolderView createHolder() {
        return callback.fragment.new LocalImageHolderView();
    }
}
