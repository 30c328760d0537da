/*
 * Builds the standard head bar from constructor arguments: a left image button, a one-line centred
 * title and an optional right image button, with either a theme colour or a blurred image from a
 * URL as background. NHeadBar's setInflaterView calls the three view getters before refreshUI,
 * which colours and fades the views they stored. Of the presets, only NHeadBar's nine-parameter
 * getNorBuild creates it.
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
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Library.Glides.transformations.BlurTransformation;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

/*普通头部*/
 class NorInflaterView implements NHeadBar.InflaterView {
     final Activity activity;
     final NHeadBar headBar;
     final int leftResourceId;
     final View.OnClickListener leftListener;
     final String title;
     final int rightResourceId;
     final View.OnClickListener rightListener;
     final String wholeViewBgUrl;
     final int wholeViewBgColor;
     final int titleColor;
     /**
      * Side icon padding, 12dp in pixels, set in the constructor.
      */
     int pd;

     private TextView titleView;
     private ImageView mLeftView, mRightView;

    NorInflaterView(NHeadBar headBar, Activity activity, int leftResourceId, View.OnClickListener leftListener, String title, int rightResourceId, View.OnClickListener rightListener, int titleColor, String wholeViewBgUrl, int wholeViewBgColor) {
        this.headBar = headBar;
        this.activity = activity;
        this.leftResourceId = leftResourceId;
        this.leftListener = leftListener;
        this.title = title;
        this.rightResourceId = rightResourceId;
        this.rightListener = rightListener;
        this.titleColor = titleColor;
        this.wholeViewBgUrl = wholeViewBgUrl;
        this.wholeViewBgColor = wholeViewBgColor;
        this.pd=__Type2.dp2PxInt(__App.getAppContext(),12f);
    }

    @Override
    public View getLeftInfalter() {
        mLeftView = new ImageView(activity);
        mLeftView.setPadding(pd, pd, pd, pd);
        mLeftView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mLeftView.setAdjustViewBounds(true);
        mLeftView.setImageResource(leftResourceId);
        // Without a caller's listener, a CloseClickListener finishes the host activity on tap.
        mLeftView.setOnClickListener(leftListener != null ? leftListener : new CloseClickListener(this));
        return mLeftView;
    }

    @Override
    public View getContentInfalter() {
        titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // One line, cut with an ellipsis at the end when longer than the centre slot.
        titleView.setSingleLine();
        titleView.setBackgroundColor(Color.TRANSPARENT);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        return titleView;
    }

    @Override
    public void refreshUI() {
        // Both side images get the theme alpha on each refresh; mRightView exists even without a
        // right image.
        __Theme.setImageViewAlpha(mLeftView, mRightView);
        // titleColor is a theme attribute id; -1 falls back to the black font attribute.
        if (titleColor != -1) {
            __Theme.setTextColor(titleColor, titleView);
        } else {
            __Theme.setTextColor(R.attr.skin_font_black, titleView);
        }

        // A blank URL chooses the colour path; otherwise the image is loaded and the colour value
        // is not used.
        if (__Check.isBlank(wholeViewBgUrl)) {
            if (wholeViewBgColor != -1) {
                // -1 selects the theme's red font attribute instead.
                __Theme.setBackgroundColor(wholeViewBgColor, headBar);
            } else {
                __Theme.setBackgroundColor(R.attr.skin_font_red, headBar);
            }
        } else {
            // No placeholder here and a blur radius of 10, unlike the Build-based inflater's 24;
            // BackgroundViewTarget sets the image once Glide delivers it.
            BackgroundViewTarget vt = new BackgroundViewTarget(this, headBar);
            Glide.with(headBar.getContext())
                    .load(wholeViewBgUrl)
                    .centerCrop()
                    .bitmapTransform(new BlurTransformation(headBar.getContext(), 10))
                    .into(vt);
            // Applied as soon as the load starts, not when the image arrives.
            __Theme.setNorViewAlpha(headBar);
        }

    }

    @Override
    public View getMaskInfalter() {
        // No mask, so NHeadBar adds nothing beneath the slots.
        return null;
    }

    @Override
    public View getRightInfalter() {
        mRightView = new ImageView(activity);
        mRightView.setPadding(pd, pd, pd, pd);
        mRightView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mRightView.setAdjustViewBounds(true);
        // -1 leaves an empty image view in the right slot; rightListener may also be null.
        if (rightResourceId != -1) {
            mRightView.setImageResource(rightResourceId);
        }
        mRightView.setOnClickListener(rightListener);
        return mRightView;
    }
}
