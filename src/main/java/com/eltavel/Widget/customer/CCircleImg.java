/*
 * Draws a dashed ring that keeps rotating, colored by a sweep gradient, inside a square view.
 * onMeasure fixes one square side into mWidth and mHeight. onDraw rebuilds the paint and shader
 * from those sizes on each frame, rotates the gradient by mRotate, advances it and calls
 * invalidate so another frame follows. getArc clips the canvas to an arc-shaped outline before
 * drawing the circle, so only that part of the ring shows.
 */
package com.eltavel.Widget.customer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 旋转圆弧
 */

public class CCircleImg extends View {

    /**
     * Gradient rotation in degrees; it starts at 0, grows by 3 each frame and wraps back to 135
     * when it reaches 405.
     */
    private float mRotate;
    private Shader mShader;
    private Matrix mMatrix;
    private Paint mPaint;
    /**
     * Side of the square, set in onMeasure and used by onDraw for the center, radius and stroke
     * width.
     */
    private int mWidth;
    private int mHeight;

    public CCircleImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CCircleImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CCircleImg(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int size = 2 * 100;
        // If only one spec is EXACTLY, the other spec's size is still taken as is unless it is
        // UNSPECIFIED, in which case the exact side is used; the smaller side then wins below.
        if (widthMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.EXACTLY) {
            mWidth = widthMode == MeasureSpec.UNSPECIFIED ? heightSize : widthSize;
            mHeight = heightMode == MeasureSpec.UNSPECIFIED ? widthSize : heightSize;
        } else {
            // With no exact spec the view asks for 200dp converted to pixels; at a density of 2
            // that is 400 px.
            mWidth = mHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size,
                    getContext().getResources().getDisplayMetrics());
        }

        // Keeps the smaller side so the view is square; for example 400 × 600 becomes 400 × 400.
        if (mWidth < mHeight) {
            mHeight = mWidth;
        } else {
            mWidth = mHeight;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        setFocusable(true);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMatrix = new Matrix();
        setFocusableInTouchMode(true);
        int[] mColor = new int[]{0xFF09F68C, 0xFFB0F44B, 0xFFE8DD30, 0xFFF1CA2E,
                0xFFFF902F, 0xFFFF6433};
        mShader = new SweepGradient(mWidth / 2 - 1, mHeight / 2 - 1, mColor, null);
        mPaint.setShader(mShader);
        mPaint.setStyle(Paint.Style.STROKE);

        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10, 10, 10, 10}, 0);
        mPaint.setPathEffect(dashPathEffect);
        // The stroke is a tenth of the side, using integer division: a 400 px view gets a 40 px
        // stroke.
        mPaint.setStrokeWidth(mHeight / 10);

        canvas.drawColor(Color.WHITE);
        mMatrix.setRotate(mRotate, mWidth / 2 - 1, mHeight / 2 - 1);
        mShader.setLocalMatrix(mMatrix);
        // The value just used is advanced afterward, so frames use 0, 3, … 402, then 135, 138, …,
        // because reaching 405 resets it to 135.
        mRotate = mRotate + 3;
        if (mRotate >= 405) {
            mRotate = 135;
        }

        // Requests the next frame, which keeps the rotation animating for as long as the view is
        // drawn.
        invalidate();
        getArc(canvas, mWidth / 2 - 1, mHeight / 2 - 1, mHeight / 2 - 1, 135, 405,
                mPaint);
    }

    public void getArc(Canvas canvas, float pointX, float pointY,
                       float R, float startA, float endA, Paint pnt) {

        RectF oval;
        oval = new RectF(pointX - R, pointY - R, pointX + R, pointY + R);

        Path path = new Path();
        path.moveTo(pointX, pointY);
        path.lineTo((float) (pointX + R * Math.cos(startA * Math.PI / 180)),
                (float) (pointY + R * Math.sin(startA * Math.PI / 180)));
        path.lineTo((float) (pointX + R * Math.cos(endA * Math.PI / 180)),
                (float) (pointY + R * Math.sin(endA * Math.PI / 180)));
        // The sweep is endA - startA; with 135 and 405 the arc covers 270 degrees, starting at 135
        // measured clockwise from the positive x axis.
        path.addArc(oval, startA, endA - startA);
        // Clipping before drawCircle limits the stroked circle to the outline built from the two
        // radii and the arc.
        canvas.clipPath(path);

        canvas.drawCircle(pointX, pointY, R, pnt);

    }
}
