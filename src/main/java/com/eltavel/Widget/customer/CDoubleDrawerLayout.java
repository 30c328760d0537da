package com.eltavel.Widget.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Right-hand drawers that stack: the first child is the content, every later child is a panel
 * that openDrawer slides in from the right edge, above the panels already open. Back (through
 * onBackPressedCloseDrawable) or a tap on the uncovered content closes the top panel.
 */
public class CDoubleDrawerLayout extends FrameLayout {

    private final List<View> opened = new ArrayList<>();

    public CDoubleDrawerLayout(Context context) {
        this(context, null);
    }

    public CDoubleDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 1; i < getChildCount(); i++) {
            View panel = getChildAt(i);
            if (!opened.contains(panel)) {
                panel.setTranslationX(getWidth() - panel.getLeft());
                panel.setVisibility(INVISIBLE);
            }
        }
    }

    public void openDrawer(View panel) {
        if (panel == null || indexOfChild(panel) < 1) {
            return;
        }
        opened.remove(panel);
        opened.add(panel);
        panel.bringToFront();
        panel.setVisibility(VISIBLE);
        panel.animate().translationX(0).setDuration(250).start();
    }

    public void closeDrawer(final View panel) {
        opened.remove(panel);
        panel.animate().translationX(getWidth() - panel.getLeft()).setDuration(250).withEndAction(new Runnable() {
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

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!opened.isEmpty() && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View top = opened.get(opened.size() - 1);
            if (ev.getX() < top.getLeft() + top.getTranslationX()) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!opened.isEmpty()) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                closeDrawer(opened.get(opened.size() - 1));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
