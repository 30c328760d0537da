/*
 * LinearLayout that centers its children and measures itself from the measure spec, using the
 * display size when the spec is unspecified. It caches the measured width for the equal-width
 * helper. The initUniformWidthView overloads all lead to the five-argument version. That version
 * sets horizontal padding, splits the remaining width into equal slices and adds each view with a
 * gap before it. The fluent setters store values and return this.
 */
package com.eltavel.Widget.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.eltavel.Utils.Tools;

/**
 * 类描述 : LinearLayout 使用
 */
public class CLinearLayout extends LinearLayout {


    private View[] uniformWidthViews;
    private int parentPaddingLeft;
    private int parentPaddingRight;
    private int defautlMargin;

    /**
     * Set by onMeasure and read by initUniformWidthView; zero until the first measure pass.
     */
    private int width;
    private int height;

    public CLinearLayout(Context context) {
        this(context, null);
    }

    public CLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures the children first, then this view's own size is replaced by the
        // spec-based values below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(
                getDefaultSize(Tools.getDisplayWidth(), widthMeasureSpec),
                getDefaultSize(Tools.getDisplayHeight(), heightMeasureSpec));
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    public CLinearLayout setUniformWidthViews(View[] uniformWidthViews) {
        this.uniformWidthViews = uniformWidthViews;
        return this;
    }

    public CLinearLayout setParentPaddingLeft(int parentPaddingLeft) {
        this.parentPaddingLeft = parentPaddingLeft;
        return this;
    }

    public CLinearLayout setParentPaddingRight(int parentPaddingRight) {
        this.parentPaddingRight = parentPaddingRight;
        return this;
    }

    public CLinearLayout setDefautlMargin(int natuarlMargin) {
        this.defautlMargin = natuarlMargin;
        return this;
    }

    public void initUniformWidthView(int margin, View... uniformWidthViews) {
        // No side padding.
        initUniformWidthView(0, 0, margin, uniformWidthViews);
    }

    public void initUniformWidthView(int paddingLR, int margin, View... uniformWidthViews) {
        // Same padding on both sides.
        initUniformWidthView(paddingLR, paddingLR, margin, uniformWidthViews);
    }

    public void initUniformWidthView(int paddingLeft, int paddingRight, int margin, View... uniformWidthViews) {
        // One slice per view passed.
        initUniformWidthView(paddingLeft, paddingRight, margin, uniformWidthViews.length, uniformWidthViews);
    }

    /**
     * 均分宽度
     *
     * @param paddingLeft      左边距
     * @param paddingRight     右边距
     * @param margin           间隔
     * @param portionQuantity  份数
     * @param uniformWidthView 自定义视图
     */
    public void initUniformWidthView(int paddingLeft, int paddingRight, int margin, int portionQuantity, View... uniformWidthView) {
        // Top and bottom padding are reset to 0.
        setPadding(paddingLeft, 0, paddingRight, 0);
        if (width <= 0) {
            // Not measured yet: fall back to the display width, as onMeasure does.
            width = Tools.getDisplayWidth();
        }
        // Example: width 1080, padding 20 and 20, margin 10 and 3 slices gives 1080 - 40 - 2*10 =
        // 1020. A single slice, or a count of 0 or less, subtracts no gaps.
        int itemWidth = width - paddingLeft - paddingRight - ((portionQuantity - 1 > 0 ? portionQuantity - 1 : 0) * margin);
        // Guards against dividing by zero when the count is 0 or less. Integer division drops the
        // remainder, so 1021 / 3 = 340 leaves 1 pixel unused.
        itemWidth = itemWidth / (portionQuantity <= 0 ? 1 : portionQuantity);

        int length = uniformWidthView.length;
        // The first view gets no left margin and every later one gets margin on its left, which
        // matches the (n - 1) gaps subtracted above. Each view's height is -1, the MATCH_PARENT
        // value.
        for (int i = 0; i < length; i++) {
            if (i == length) {
                addView(uniformWidthView[i], getLayoutParams(itemWidth, -1, 0, margin, 0, 0, 0));
            } else if (i == 0) {
                addView(uniformWidthView[i], getLayoutParams(itemWidth, -1, 0, 0, 0, 0, 0));
            } else {
                addView(uniformWidthView[i], getLayoutParams(itemWidth, -1, 0, margin, 0, 0, 0));
            }
        }
    }

    public LinearLayout.LayoutParams getLayoutParams(int width, int height) {
        return getLayoutParams(width, height, 0, 0, 0, 0, 0);
    }

    public LinearLayout.LayoutParams getLayoutParams(int width, int height, int margin) {
        // Margin is applied on the left and right only.
        return getLayoutParams(width, height, 0, margin, 0, margin, 0);
    }

    /**
     * The int weight becomes LinearLayout's float weight; 0 means the view takes no share of extra
     * space.
     */
    public LinearLayout.LayoutParams getLayoutParams(int width, int height, int weight, int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                width, height, weight);
        layoutParams.setMargins(left, top, right, bottom);
        return layoutParams;
    }

    /**
     * Example: AT_MOST 1080 gives 1080, so wrap_content still fills the available space;
     * UNSPECIFIED returns the size argument, here the display size.
     */
    public static int getDefaultSize(int size, int measureSpec) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

}
