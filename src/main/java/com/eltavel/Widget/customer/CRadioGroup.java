/*
 * Ties RadioButtons nested at any depth under this layout into one exclusive choice. bind walks
 * the view tree and gives every RadioButton it finds the shared childListener. When a button turns
 * on, that listener sweeps the whole tree from this root, unchecks the other buttons and then
 * reports the checked id. The updating flag is the only shared state and is set just for the
 * length of that sweep.
 */
package com.eltavel.Widget.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit at any depth (e.g. in several rows): checking one
 * unchecks the others and tells the listener the checked button's id.
 */
public class CRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CRadioGroup group, int checkedId);
    }

    private OnCheckedChangeListener listener;
    /**
     * True only while uncheckOthers runs, so callbacks raised by its setChecked(false) calls
     * return at once.
     */
    private boolean updating = false;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Unchecks are ignored; only a button turning on drives the group.
            if (updating || !isChecked) {
                return;
            }
            updating = true;
            uncheckOthers(CRadioGroup.this, button);
            updating = false;
            if (listener != null) {
                listener.onCheckedChanged(CRadioGroup.this, button.getId());
            }
        }
    };

    public CRadioGroup(Context context) {
        this(context, null);
    }

    public CRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds the RadioButtons of the whole inflated tree, however deeply nested.
        bind(this);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Views added later are bound too; a row added with buttons inside is walked recursively.
        bind(child);
    }

    private void bind(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(childListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bind(group.getChildAt(i));
            }
        }
    }

    /**
     * keep is compared by identity, so only that exact button stays checked.
     */
    private void uncheckOthers(View view, CompoundButton keep) {
        if (view instanceof RadioButton) {
            if (view != keep) {
                ((RadioButton) view).setChecked(false);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                uncheckOthers(group.getChildAt(i), keep);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
