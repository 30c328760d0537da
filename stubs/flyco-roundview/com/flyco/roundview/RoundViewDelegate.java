// Small working replacement of FlycoRoundView, which no registry serves: only the members this app calls.
package com.flyco.roundview;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Draws a round view's background: a fill with rounded ends and a 1dp stroke, each a little darker
 * while the view is pressed. Setting a colour redraws it at once.
 */
public class RoundViewDelegate {
    private static final int[] PRESSED = {android.R.attr.state_pressed};
    private static final int[] NORMAL = {};

    private final View view;
    private int backgroundColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;

    public RoundViewDelegate(View view) {
        this.view = view;
        update();
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        update();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        update();
    }

    private void update() {
        StateListDrawable background = new StateListDrawable();
        background.addState(PRESSED, shape(pressed(backgroundColor), pressed(strokeColor)));
        background.addState(NORMAL, shape(backgroundColor, strokeColor));
        view.setBackground(background);
    }

    private GradientDrawable shape(int fill, int stroke) {
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        // GradientDrawable clamps the radius to half the shorter side, which rounds the ends fully.
        shape.setCornerRadius(Float.MAX_VALUE);
        shape.setColor(fill);
        shape.setStroke(Math.max(1, Math.round(density)), stroke);
        return shape;
    }

    /** The colour 15% darker, alpha kept. */
    private static int pressed(int color) {
        return Color.argb(Color.alpha(color), Color.red(color) * 85 / 100, Color.green(color) * 85 / 100,
                Color.blue(color) * 85 / 100);
    }
}
