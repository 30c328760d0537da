/*
 * Paints a rounded-rectangle background and an optional extra drawable beneath the normal TextView
 * text. Each setter stores one value, requests a redraw and returns the view, so calls can be
 * chained. onDraw reads every value on each pass: it fills, then strokes, then places the
 * drawable, and draws the text last.
 */
package com.eltavel.Widget.customer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView that draws its own rounded background (solid fill, corner, stroke) and one extra
 * drawable placed by the state drawable mode: 0 left, 1 top, 2 right, 3 bottom, 4 centre,
 * 5 fill, 6 left-top, 7 right-top, 8 left-bottom, 9 right-bottom. The drawable shows only while
 * the show state is true; the padding values move it from its anchor.
 */
public class SuperTextView extends AppCompatTextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    /**
     * 0 means no fill, so a fully transparent colour is skipped rather than drawn.
     */
    private int solid = 0;
    private int corner = 0;
    private int strokeWidth = 0;
    private int strokeColor = 0;

    private Drawable drawable;
    private boolean showState = false;
    private int stateDrawableMode = 0;
    /**
     * A width or height of zero falls back to the drawable's own size, and then to the view's
     * size.
     */
    private int drawableWidth = 0;
    private int drawableHeight = 0;
    private int drawablePaddingLeft = 0;
    private int drawablePaddingTop = 0;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView setSolid(int color) {
        solid = color;
        invalidate();
        return this;
    }

    public SuperTextView setCorner(int corner) {
        this.corner = corner;
        invalidate();
        return this;
    }

    public SuperTextView setStrokeWidth(int width) {
        strokeWidth = width;
        invalidate();
        return this;
    }

    public SuperTextView setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
        return this;
    }

    public SuperTextView setDrawable(Drawable drawable) {
        this.drawable = drawable;
        invalidate();
        return this;
    }

    public SuperTextView setShowState(boolean show) {
        showState = show;
        invalidate();
        return this;
    }

    public SuperTextView setStateDrawableMode(int mode) {
        stateDrawableMode = mode;
        invalidate();
        return this;
    }

    public SuperTextView setDrawableWidth(int width) {
        drawableWidth = width;
        invalidate();
        return this;
    }

    public SuperTextView setDrawableHeight(int height) {
        drawableHeight = height;
        invalidate();
        return this;
    }

    public SuperTextView setDrawablePaddingLeft(int padding) {
        drawablePaddingLeft = padding;
        invalidate();
        return this;
    }

    public SuperTextView setDrawablePaddingTop(int padding) {
        drawablePaddingTop = padding;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float half = strokeWidth / 2f;
        // The rectangle is inset by half the stroke so the outline lies wholly inside the view; a
        // stroke of 4 insets it 2 px on each side.
        rect.set(half, half, w - half, h - half);
        if (solid != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(solid);
            canvas.drawRoundRect(rect, corner, corner, paint);
        }
        if (strokeWidth > 0 && strokeColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawRoundRect(rect, corner, corner, paint);
        }
        if (showState && drawable != null) {
            drawStateDrawable(canvas, w, h);
        }
        // Called last so the text sits above both the background and the drawable.
        super.onDraw(canvas);
    }

    private void drawStateDrawable(Canvas canvas, int w, int h) {
        // Each size falls back from the value set, to the intrinsic size, to the whole view; the
        // last case covers drawables such as plain colours that have no intrinsic size.
        int dw = drawableWidth > 0 ? drawableWidth : (drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : w);
        int dh = drawableHeight > 0 ? drawableHeight : (drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : h);
        int left, top;
        switch (stateDrawableMode) {
            case 1: left = (w - dw) / 2; top = 0; break;
            case 2: left = w - dw; top = (h - dh) / 2; break;
            case 3: left = (w - dw) / 2; top = h - dh; break;
            // Example: a 200×60 view with a 24×24 drawable puts it at left 88, top 18.
            case 4: left = (w - dw) / 2; top = (h - dh) / 2; break;
            // Fill mode ignores the size set and covers the whole view.
            case 5: left = 0; top = 0; dw = w; dh = h; break;
            case 6: left = 0; top = 0; break;
            case 7: left = w - dw; top = 0; break;
            case 8: left = 0; top = h - dh; break;
            case 9: left = w - dw; top = h - dh; break;
            // Mode 0 and any value outside 1 to 9 place the drawable at the left edge, centred
            // vertically.
            default: left = 0; top = (h - dh) / 2; break;
        }
        // The paddings shift the drawable away from its anchor: positive values move it right and
        // down, negative values left and up.
        left += drawablePaddingLeft;
        top += drawablePaddingTop;
        drawable.setBounds(left, top, left + dw, top + dh);
        drawable.draw(canvas);
    }
}
