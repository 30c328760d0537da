/*
 * Reuses the whole player of VideoPlayerActivity and changes only the layout and the pager field
 * that playback runs through.
 */
package com.eltavel.xcp.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.eltavel.eltavel.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

/**
 * Route /activity/TCVodPlayerActivity: the same vertical short-video player as
 * VideoPlayerActivity (same extras), laid out with a full-screen pager and a back icon only.
 */
public class TCVodPlayerActivity extends VideoPlayerActivity {

    /**
     * getPager returns this field, so the inherited onCreate sets the adapter and page listener on
     * it rather than on the parent's mVerticalViewpager.
     */
    VerticalViewPager mVerticalViewPager;
    ImageView mTvBack;

    @Override
    protected VerticalViewPager getPager() {
        return mVerticalViewPager;
    }

    @Override
    protected View buildContent() {
        // Unlike the parent there is no rl_back container: the back icon is a 48dp square added
        // straight to the frame, so it sits at the frame's top-left corner above the pager.
        FrameLayout parent = new FrameLayout(this);
        parent.setBackgroundColor(Color.BLACK);
        VerticalViewPager pager = new VerticalViewPager(this);
        pager.setId(R.id.vertical_view_pager);
        parent.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        ImageView back = new ImageView(this);
        back.setId(R.id.player_tv_back);
        back.setImageResource(R.drawable.ic_back_white);
        back.setScaleType(ImageView.ScaleType.CENTER);
        parent.addView(back, new FrameLayout.LayoutParams(size, size));
        return parent;
    }
}
