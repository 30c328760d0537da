/*
 * Turns keyboard actions in the search field into the search listener's right-button callback.
 */
package com.eltavel.Widget.bars;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
    final SearchInflaterView inflater;

    EditorActionListener(SearchInflaterView searchInflaterView) {
        this.inflater = searchInflaterView;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Accepted: the IME send or next action, or a key event whose code is Enter; with a null
        // keyEvent only the two action ids pass. False leaves other actions to default handling.
        if (actionId != EditorInfo.IME_ACTION_SEND && (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER) && actionId != EditorInfo.IME_ACTION_NEXT) {
            return false;
        }
        // Returning true marks the action as consumed.
        this.inflater.listener.onRightLisnter();
        return true;
    }
}
