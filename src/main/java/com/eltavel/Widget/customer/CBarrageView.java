/*
 * Each addData call builds a single-line white text view and puts it in a randomly chosen lane
 * within the area the play type selects. It then slides the view from the right edge until it has
 * left the left edge, over six seconds, and removes it when the animation ends. Play types other
 * than 2 and 3 use the whole height.
 */
package com.eltavel.Widget.customer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.eltavel.MVP.Dtos.Dto_PlayLiveList;

import java.util.Random;

/**
 * Live comments flying across the video from right to left. The play type picks the lanes:
 * 1 the whole height, 2 the upper third, 3 the lower third.
 */
public class CBarrageView extends FrameLayout {

    private static final int LANES = 3;
    private final Random random = new Random();
    private int playType = 1;

    public CBarrageView(Context context) {
        this(context, null);
    }

    public CBarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBarragePlayType(int playType) {
        this.playType = playType;
    }

    public void addData(Dto_PlayLiveList.ResultBean.ListBean bean) {
        // Before the first layout the width is 0, so there is no path to animate across and the
        // comment is dropped.
        if (bean == null || getWidth() == 0) {
            return;
        }
        final TextView item = new TextView(getContext());
        item.setText(bean.getUserName() == null ? bean.getContent() : bean.getUserName() + "：" + bean.getContent());
        item.setTextColor(Color.WHITE);
        item.setShadowLayer(2, 1, 1, Color.BLACK);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        item.setSingleLine(true);
        // Measuring with no limits gives the text's natural size, which is needed for the lane
        // height and travel distance before layout.
        item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int laneHeight = item.getMeasuredHeight();
        int areaTop = 0, areaHeight = getHeight();
        if (playType == 2) {
            areaHeight = getHeight() / 3;
        } else if (playType == 3) {
            areaHeight = getHeight() / 3;
            areaTop = getHeight() - areaHeight;
        }
        int lanes = Math.max(1, Math.min(LANES, areaHeight / Math.max(1, laneHeight)));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = areaTop + random.nextInt(lanes) * laneHeight;
        addView(item, lp);
        item.setTranslationX(getWidth());
        item.animate().translationX(-item.getMeasuredWidth()).setDuration(6000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view on end keeps finished comments from piling up as children.
                removeView(item);
            }
        }).start();
    }
}
