/*
 * Shows up to seven circular image thumbnails in a horizontal row, loading each path with Glide
 * into a square ImageView. initView clears the row, bumps a generation counter and calls creat.
 * creat defers the build, sizes each square from the measured height capped by the current width,
 * and adds the views in list order. An empty list adds nothing.
 */
package com.eltavel.Widget.customer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.Library.Glides.transformations.CircleTransform;
import com.eltavel.eltavel.R;

import java.util.List;

public class CPhotoImageView extends LinearLayout {

    private int CurViewWidht = 0;
    private int uniformWidht = 0;
    private int padding = 0;
    private int generation = 0;

    public CPhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);

    }

    public CPhotoImageView(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        uniformWidht = MeasureSpec.getSize(heightMeasureSpec);
    }

    public CPhotoImageView creat(final List<String> paths) {
        // The context must be an Activity for the cast below. The two posts push the sizing behind
        // work already queued, so getWidth() is read only after this call returns.
        final int gen = generation;

        ((Activity) getContext()).getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {

                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // A later initView has bumped generation, so this stale list is dropped
                        // instead of being added beside the new one.
                        if (gen != generation) {
                            return;
                        }
                        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                                getResources().getDisplayMetrics());

                        // This is the width left after seven 5 dp gaps. For example, a width of
                        // 700 px at density 2 gives padding 10 and 700 − 70 = 630, so each slot
                        // may be 90 px, and a 120 px height is capped to 90.
                        CurViewWidht = CPhotoImageView.this.getWidth() - padding * 7;

                        uniformWidht = Math.min(uniformWidht, CurViewWidht / 7);

                        int length = paths.size();

                        for (int i = 0; i < length; i++) {
                            // 遍历集合，添加ImageView到布局中
                            if (i >= 7) {
                                break;
                            }

                            buildView(paths.get(i));
                        }
                    }
                });
            }
        });

        return this;
    }

    public CPhotoImageView initView(List<String> paths) {

        removeAllViews();
        // The counter is bumped before creat captures it, so every build still pending from an
        // earlier call sees a mismatch and returns.
        generation++;
        creat(paths);
        return this;

    }

    public void buildView(String path) {

        ImageView imageView = new ImageView(getContext());

        // Uses padding from the last build that ran; before any build it is 0.
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(__App.getAppContext())
                .load(path)
                .placeholder(R.drawable.default_person).transform(new CircleTransform(__App.getAppContext()))
                .into(imageView);

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(uniformWidht, uniformWidht);

        addView(imageView, linearParams);

    }
}
