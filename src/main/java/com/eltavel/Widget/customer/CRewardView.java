/*
 * Builds a fixed 2-by-3 grid of reward tiles from arrRewardName and arrRewardImg, each tile an
 * image with a label of the name plus "两". Nothing appears until Creat is called with the
 * available width and height: it derives the tile size from them and then adds one child per cell,
 * placed by margins inside this FrameLayout. Each tile carries its name as its tag and gets the
 * listener held at build time, so setLinstener must come before Creat for taps to reach it.
 */
package com.eltavel.Widget.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.eltavel.R;

/**
 * 奖励界面自动构建 dp
 */
public class CRewardView extends FrameLayout {

    private final String TAGSS = "TAGSS - " + this.getClass().getName().toString();
    private Context mContext;
    /**
     * Gutter used on both sides, and also subtracted when sizing tiles.
     */
    private final int DEFAULTPADDING = dp2px(20);//默认20dp的空白
    //二维数组存放奖励名称
    private String[][] arrRewardName = new String[][]{
            {"1", "5", "10"},
            {"50", "100", "500"}
    };
    /**
     * Must have the same shape as arrRewardName; buildImg indexes both with the same row and
     * column.
     */
    private int[][] arrRewardImg = new int[][]{
            {R.drawable.flower, R.drawable.soap, R.drawable.jiyou},
            {R.drawable.bicycle, R.drawable.moto, R.drawable.car},
    };
    /**
     * Holds only the most recently built tile; each buildImg call replaces it.
     */
    private RelativeLayout rlRewardView;
    private int mDrawWidth = 0;
    private int mDrawHeight = 0;
    /**
     * 50dp defaults until Creat overwrites them from the given size.
     */
    private int mRewardWidth = dp2px(50);
    private int mRewardHeight = dp2px(50);
    private int mRowNumber;
    private int mColNumber;
    private int lpSuperPaddingLeft = 0;
    private int lpSuperPaddingTop = 0;
    private int lpSuperPaddingRight = 0;
    private int lpSuperPaddingBottom = 0;
    private View.OnClickListener onClickListener;//外部传入的奖励项点击监听

    public CRewardView(Context context) {
        super(context);
        this.mContext = context;
    }

    public CRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    /**
     * 构建View
     */
    public CRewardView Creat(int mPlatformWidth, int mPlatformHeight) {
        // Both counts come from the name table, and the first row's length is used for every row.
        mRowNumber = arrRewardName.length;
        mColNumber = arrRewardName[0].length;
        mDrawWidth = mPlatformWidth;
        mDrawHeight = mPlatformHeight;
        // Each division truncates on its own. E.g. width 1080px, 3 columns and a 60px gutter:
        // 1080/3 - 120/3 = 360 - 40 = 320px per tile.
        mRewardWidth = mDrawWidth / mColNumber - DEFAULTPADDING * 2 / mColNumber;//必须让奖励项有空间
        mRewardHeight = mDrawHeight / mRowNumber - DEFAULTPADDING * 2 / mRowNumber;
        if (mRewardWidth > dp2px(50)) {
            // Half the width beyond 50dp; e.g. a 320px tile against 150px (50dp at density 3)
            // gives 85px per side.
            lpSuperPaddingLeft = lpSuperPaddingRight = (mRewardWidth - dp2px(50)) / 2;//必须让背景图实际大小与显示大小相匹配
        }
        if (mRewardHeight > dp2px(50)) {
            // The surplus is measured against 60dp, so a tile height between 50dp and 60dp yields
            // a negative value.
            lpSuperPaddingTop = lpSuperPaddingBottom = (mRewardHeight - dp2px(40 + 20)) / 2;
        }
        this.creatView();
        // Returns this so the call can be chained after construction.
        return CRewardView.this;
    }

    private void creatView() {
        // FrameLayout offsets children by its padding, so the grid starts 20dp in and keeps 30dp
        // clear on the right.
        this.setPadding(DEFAULTPADDING, 0, DEFAULTPADDING + __Type2.dp2PxInt(__App.getAppContext(), 10), 0);
        for (int i = 0; i < mRowNumber; i++) {
            for (int j = 0; j < mColNumber; j++) {
                // Cells sit at column x tile width and row x tile height; e.g. row 1, column 2
                // with 320x300 tiles gets margins (640, 300).
                int lpSuperLeft = j * mRewardWidth;
                int lpSuperTop = i * mRewardHeight;
                LayoutParams lpSuper = lpSuper(lpSuperLeft, lpSuperTop, 0, 0);
                View view = buildImg(i, j);
                addView(view, lpSuper);
            }
        }
    }

    /**
     * Every tile gets the current mRewardWidth x mRewardHeight; the four arguments become its
     * margins.
     */
    private LayoutParams lpSuper(int lpSuperPaddingLeft, int lpSuperPaddingTop, int lpSuperPaddingRight, int lpSuperPaddingBottom) {
        LayoutParams reLayoutparams = new LayoutParams(mRewardWidth, mRewardHeight);
        reLayoutparams.leftMargin = lpSuperPaddingLeft;
        reLayoutparams.topMargin = lpSuperPaddingTop;
        reLayoutparams.rightMargin = lpSuperPaddingRight;
        reLayoutparams.bottomMargin = lpSuperPaddingBottom;
        return reLayoutparams;
    }

    /**
     * 生成View
     */
    private View buildImg(int currentRow, int currentColumn) {
        // The name doubles as the tile's tag, so a click listener can read which reward was tapped
        // from getTag().
        String rewardName = arrRewardName[currentRow][currentColumn];
        rlRewardView = new RelativeLayout(mContext);
        {
            ImageView img = new ImageView(mContext);
            img.setImageResource(arrRewardImg[currentRow][currentColumn]);
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The image box is a fixed 60dp square centred in the tile, whatever the computed tile
            // size.
            RelativeLayout.LayoutParams lpUpper = new RelativeLayout.LayoutParams(__Type2.dp2PxInt(__App.getAppContext(),60), __Type2.dp2PxInt(__App.getAppContext(),60));
            lpUpper.addRule(RelativeLayout.CENTER_IN_PARENT);
            rlRewardView.addView(img, lpUpper);
        }
        {
            TextView txtReward = new TextView(mContext);
            txtReward.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            txtReward.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
            txtReward.setText(rewardName + "两");
            // An 80dp band centred on the tile with the text anchored at its bottom, so the
            // label's lower edge lies 10dp below the image's.
            RelativeLayout.LayoutParams lpUpper = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,__Type2.dp2PxInt(__App.getAppContext(),80));
            lpUpper.addRule(RelativeLayout.CENTER_IN_PARENT);
            rlRewardView.addView(txtReward, lpUpper);
        }
        rlRewardView.setTag(rewardName);
        // Tiles built before setLinstener get a null listener, so a tap on them does nothing.
        rlRewardView.setOnClickListener(onClickListener);
        return rlRewardView;
    }

    /**
     * 提供DP转PX方法
     */
    private int dp2px(final float dip) {
        return __Type2.dp2PxInt(__App.getAppContext(), dip);
    }
    /**
     * 设置奖励项的点击监听
     */
    public void setLinstener(OnClickListener listener) {
        // Only affects tiles built after this call.
        this.onClickListener = listener;
    }
}
