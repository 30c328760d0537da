/*
 * Attaches to one EditText as its text, touch and focus listener at construction. It keeps the
 * right compound drawable captured then, and re-checks after every focus change and edit whether
 * that drawable should be shown.
 */
package com.eltavel.Data.Interfaces;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Turns the right-hand compound drawable of an EditText into a clear button: it is shown only
 * while the field has focus and holds text, and a tap on it empties the field. Text changes are
 * passed on to the given watcher (may be null).
 */
public class IEditClearListener implements TextWatcher, View.OnTouchListener, View.OnFocusChangeListener {

    private final EditText editText;
    private final ISimpleTextWatcher watcher;
    private final Drawable clearDrawable;

    public IEditClearListener(EditText editText, ISimpleTextWatcher watcher) {
        this.editText = editText;
        this.watcher = watcher;
        // Index 2 of getCompoundDrawables is the right drawable; it is captured once, and if none
        // is set, updateClearIcon does nothing for the life of this listener.
        this.clearDrawable = editText.getCompoundDrawables()[2];
        editText.addTextChangedListener(this);
        editText.setOnTouchListener(this);
        editText.setOnFocusChangeListener(this);
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (clearDrawable == null) {
            return;
        }
        boolean show = editText.hasFocus() && editText.length() > 0;
        Drawable[] d = editText.getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged; only the right slot
        // switches between the saved drawable and null.
        editText.setCompoundDrawablesWithIntrinsicBounds(d[0], d[1], show ? clearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Drawable right = editText.getCompoundDrawables()[2];
        // The hit area spans the drawable's intrinsic width just inside the right padding; for
        // example, a width of 300, padding of 10 and icon of 24 give x ≥ 266.
        if (right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= editText.getWidth() - editText.getPaddingRight() - right.getIntrinsicWidth()) {
            // Emptying the field triggers afterTextChanged, which hides the icon again because the
            // length is now 0.
            editText.setText("");
            return true;
        }
        // Returning false leaves every other touch to the EditText's own handling.
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        updateClearIcon();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (watcher != null) {
            watcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (watcher != null) {
            watcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateClearIcon();
        if (watcher != null) {
            watcher.afterTextChanged(s);
        }
    }
}
