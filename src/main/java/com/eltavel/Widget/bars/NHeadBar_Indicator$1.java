/*
 * Supplies the views NHeadBar places for NHeadBar_Indicator. Each inflater method creates a fresh
 * view and stores it in the indicator's package-private field before returning it. That way the
 * indicator's later setters, such as setLeftMode, setLeftImageVisible and setNavigation, can reach
 * mLeftView, mRightView and mCentreLayout. Those setters depend on these methods having run first;
 * until then, the fields are null.
 */
package com.eltavel.Widget.bars;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

class NHeadBar_Indicator$1 implements NHeadBar.InflaterView {
    final NHeadBar_Indicator indicator;

    NHeadBar_Indicator$1(NHeadBar_Indicator indicator) {
        this.indicator = indicator;
    }
    @Override
    public View getLeftInfalter() {
        // Each call replaces the stored left view. The drawable is back when mLeftMode is true,
        // its default, and ic_person otherwise; setLeftMode applies the same choice later.
        this.indicator.mLeftView = new ImageView(this.indicator.getContext());
        this.indicator.mLeftView.setPadding(this.indicator.padding, this.indicator.padding, this.indicator.padding, this.indicator.padding);
        this.indicator.mLeftView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.indicator.mLeftView.setAdjustViewBounds(true);
        this.indicator.mLeftView.setImageResource(this.indicator.mLeftMode ? R.drawable.back : R.drawable.ic_person);
        this.indicator.mLeftView.setOnClickListener(new NHeadBar_Indicator$1$1(this));
        return this.indicator.mLeftView;
    }
    @Override
    public View getContentInfalter() {
        // Empty horizontal container that setNavigation fills with tab buttons.
        this.indicator.mCentreLayout = new LinearLayout(this.indicator.getContext());
        return this.indicator.mCentreLayout;
    }
    @Override
    public View getRightInfalter() {
        this.indicator.mRightView = new ImageView(this.indicator.getContext());
        this.indicator.mRightView.setImageResource(R.drawable.search);
        this.indicator.mRightView.setPadding(this.indicator.padding, this.indicator.padding, this.indicator.padding, this.indicator.padding);
        this.indicator.mRightView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.indicator.mRightView.setAdjustViewBounds(true);
        this.indicator.mRightView.setOnClickListener(new NHeadBar_Indicator$1$2(this));
        return this.indicator.mRightView;
    }
    @Override
    public View getMaskInfalter() {
        // Returns null, so no mask view is supplied to the head bar.
        return null;
    }
    @Override
    public void refreshUI() {
        // Re-applies the c_ffffff background to the head bar and adjusts the alpha of both icons
        // through __Theme. Both icon fields must already exist.
        __Theme.setBackgroundColor(R.color.c_ffffff, this.indicator.mHeadBar);
        __Theme.setImageViewAlpha(this.indicator.mLeftView, this.indicator.mRightView);
    }
}
