/*
 * Clips the web view's drawing to a rounded rectangle of the set radius; a radius of zero or less
 * draws it unclipped.
 */
package com.eltavel.Widget.webview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * The app's web view clipped to rounded corners, for pages shown inside dialogs.
 */
public class CircleWebView extends MyWebView {

    private float radius;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public CircleWebView(Context context) {
        this(context, null);
    }

    public CircleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (radius <= 0) {
            super.draw(canvas);
            return;
        }
        // The clip rectangle is offset by the scroll position because the canvas is already
        // translated by it, so the rounded edge stays on the visible area as the page scrolls.
        int x = getScrollX(), y = getScrollY();
        rect.set(x, y, x + getWidth(), y + getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore keep the clip from reaching later drawing.
        canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restore();
    }
}
