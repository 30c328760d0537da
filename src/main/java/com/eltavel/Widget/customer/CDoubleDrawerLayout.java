package com.eltavel.Widget.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Two (or more) drawers over one content: the first child is the content, every later child is
 * a panel that slides in from the side its layout_gravity names (left, else right). openDrawer
 * takes the panel or any view inside it and stacks it above the panels already open. Back
 * (through onBackPressedCloseDrawable) or a tap outside the top panel closes that panel.
 */
public class CDoubleDrawerLayout extends FrameLayout {

    private final List<View> opened = new ArrayList<>();

    public CDoubleDrawerLayout(Context context) {
        this(context, null);
    }

    public CDoubleDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean fromLeft(View panel) {
        int gravity = ((LayoutParams) panel.getLayoutParams()).gravity;
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return horizontal == Gravity.LEFT;
    }

    /** Translation that puts the panel just outside its edge. */
    private float hidden(View panel) {
        return fromLeft(panel) ? -panel.getRight() : getWidth() - panel.getLeft();
    }

    /** The direct child that holds view, or null when view is the content or not inside. */
    private View panelOf(View view) {
        while (view != null && view.getParent() != this) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view == null || indexOfChild(view) < 1 ? null : view;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 1; i < getChildCount(); i++) {
            View panel = getChildAt(i);
            if (!opened.contains(panel)) {
                panel.setTranslationX(hidden(panel));
                panel.setVisibility(INVISIBLE);
            }
        }
    }

    public void openDrawer(View view) {
        View panel = panelOf(view);
        if (panel == null) {
            return;
        }
        opened.remove(panel);
        opened.add(panel);
        panel.bringToFront();
        panel.setVisibility(VISIBLE);
        panel.animate().translationX(0).setDuration(250).start();
    }

    private void closeDrawer(final View panel) {
        opened.remove(panel);
        panel.animate().translationX(hidden(panel)).setDuration(250).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (!opened.contains(panel)) {
                    panel.setVisibility(INVISIBLE);
                }
            }
        }).start();
    }

    /**
     * @return true when no panel was open, so the activity goes on with its own back handling
     */
    public boolean onBackPressedCloseDrawable() {
        if (opened.isEmpty()) {
            return true;
        }
        closeDrawer(opened.get(opened.size() - 1));
        return false;
    }

    private boolean outsideTopPanel(MotionEvent ev) {
        View top = opened.get(opened.size() - 1);
        float x = ev.getX() - top.getTranslationX();
        return x < top.getLeft() || x > top.getRight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!opened.isEmpty() && ev.getActionMasked() == MotionEvent.ACTION_DOWN && outsideTopPanel(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!opened.isEmpty()) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && outsideTopPanel(event)) {
                closeDrawer(opened.get(opened.size() - 1));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
