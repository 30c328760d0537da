/*
 * Draws a span of text inside a rounded outline. getSize reserves the text width plus one radius
 * on each side plus extra trailing space and stores the outline width. draw then strokes the
 * outline and paints the text using that stored width, so draw relies on getSize having run for
 * the same text.
 */
package com.eltavel.xcp.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.example.zeylibrary.utils.io.__Type2;

public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;
    /**
     * Text width plus two radii. getSize writes it and draw reads it as the outline's right edge.
     */
    private int mSize;
    private int mRadius;

    public RoundBackgroundColorSpan(int bgColor, int textColor, int mRadius) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.mRadius = mRadius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // Example: text 40px wide with radius 6 gives mSize 52, and the returned width adds
        // __Type2.dp2PxInt(8) on top, leaving a gap after the outline. fm is left untouched, so
        // line height does not change.
        mSize = (int) (paint.measureText(text, start, end) + mRadius * 2);
        return mSize + __Type2.dp2PxInt(8);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        // The color and stroke width of the shared Paint are saved here and restored below.
        int color = paint.getColor();
        float textSize = paint.getStrokeWidth();
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(__Type2.dp2PxInt(1));
        paint.setAntiAlias(true);

        // The vertical bounds follow the text, from the baseline plus the negative ascent to the
        // baseline plus the descent, shifted by __Type2.dp2PxInt(0.5f). bgColor is used as the
        // outline color, not as a fill.
        RectF rect = new RectF(x + __Type2.dp2PxInt(0.5f), y+__Type2.dp2PxInt(0.5f)+paint.ascent(), x + mSize, y+__Type2.dp2PxInt(0.5f)+paint.descent());
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(textSize);
        // The text starts one radius in from x, matching the one radius of padding that mSize
        // leaves on the right.
        canvas.drawText(text, start, end, x + mRadius, y, paint);

        paint.setColor(color);
    }
}
