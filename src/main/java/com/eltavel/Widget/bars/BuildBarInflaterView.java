/*
 * Builds the standard head bar from an NHeadBar.Build settings object: an image button on the
 * left, a one-line centred title and an optional image button on the right. NHeadBar's
 * setInflaterView calls the view getters first and refreshUI after, because refreshUI styles the
 * views those getters stored in fields. A -1 colour or right image and a blank background URL
 * select the theme defaults chosen below.
 */
package com.eltavel.Widget.bars;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Library.Glides.transformations.BlurTransformation;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

class BuildBarInflaterView implements NHeadBar.InflaterView {
    final Activity activity;
    final NHeadBar headBar;
    final NHeadBar.Build build;
    private TextView titleView;
    private ImageView mLeftView, mRightView;

    BuildBarInflaterView(NHeadBar headBar, Activity activity, NHeadBar.Build mBuild) {
        this.headBar = headBar;
        this.activity = activity;
        this.build = mBuild;
    }

    @Override
    public View getLeftInfalter() {
        mLeftView = new ImageView(activity);
        mLeftView.setPadding(build.getPd(), build.getPd(), build.getPd(), build.getPd());
        mLeftView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mLeftView.setAdjustViewBounds(true);
        mLeftView.setImageResource(build.getLeftResourceId());
        // With no left listener in the settings, a BuildCloseClickListener is used, so a tap
        // finishes the host activity.
        mLeftView.setOnClickListener(build.getLeftListener() != null ? build.getLeftListener() : new BuildCloseClickListener(this));
        return mLeftView;
    }

    @Override
    public View getContentInfalter() {
        titleView = new TextView(activity);
        titleView.setText(build.getTitle());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine();
        titleView.setBackgroundColor(Color.TRANSPARENT);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        return titleView;
    }

    @Override
    public View getRightInfalter() {
        mRightView = new ImageView(activity);
        mRightView.setPadding(build.getPd(), build.getPd(), build.getPd(), build.getPd());
        mRightView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mRightView.setAdjustViewBounds(true);
        // -1, the Build default, leaves the right slot as an empty image view; the listener set
        // below may also be null.
        if (build.getRightResourceId() != -1) {
            mRightView.setImageResource(build.getRightResourceId());
        }
        mRightView.setOnClickListener(build.getRightListener());
        return mRightView;
    }

    @Override
    public void refreshUI() {
        __Theme.setImageViewAlpha(mLeftView, mRightView);
        int titleColor = build.getTitleColor();
        // Colours here are theme attribute ids resolved by __Theme; -1, the Build default, falls
        // back to the black font attribute.
        if (titleColor != -1) {
            __Theme.setTextColor(titleColor, titleView);
        } else {
            __Theme.setTextColor(R.attr.skin_font_black, titleView);
        }

        // A blank URL selects a solid colour background; otherwise the image is loaded and
        // blurred, and the colour setting is not used.
        if (__Check.isBlank(build.getWholeViewBgUrl())) {
            int wholeViewBgColor = build.getWholeViewBgColor();
            // -1 falls back to the theme's red font attribute as the bar colour.
            if (wholeViewBgColor != -1) {
                __Theme.setBackgroundColor(wholeViewBgColor, headBar);
            } else {
                __Theme.setBackgroundColor(R.attr.skin_font_red, headBar);
            }
        } else {
            // The load is asynchronous: BuildBackgroundTarget sets the background later, when
            // Glide delivers the centre-cropped image, with R.drawable.zwt given as placeholder
            // and a blur radius of 24.
            BuildBackgroundTarget vt = new BuildBackgroundTarget(this, headBar);
            Glide.with(headBar.getContext())
                    .load(build.getWholeViewBgUrl())
                    .centerCrop()
                    .placeholder(R.drawable.zwt)
                    .bitmapTransform(new BlurTransformation(headBar.getContext(), 24))
                    .into(vt);

            // Runs right after the load is started, not after it finishes.
            __Theme.setNorViewAlpha(headBar);
        }

    }

    @Override
    public View getMaskInfalter() {
        // No mask: NHeadBar adds a mask view only when this returns non-null.
        return null;
    }
}
