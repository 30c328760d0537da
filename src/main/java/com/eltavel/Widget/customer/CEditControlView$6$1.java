/*
 * Receives events from the emoji panel and edits the owner's text field. A selected face's text is
 * inserted at the cursor, and the whole text is set again through SpanStringUtils so that it is
 * rendered with emotion spans. A delete is turned into a backspace key event on the field.
 */
package com.eltavel.Widget.customer;

import android.text.SpannableString;
import android.view.KeyEvent;

import com.eltavel.Library.Emojis.SelectFaceHelper;
import com.eltavel.Library.emoji.utils.SpanStringUtils;

class CEditControlView$6$1 implements SelectFaceHelper.OnFaceOprateListener {
    final CEditControlView$6 parent;

    CEditControlView$6$1(CEditControlView$6 cEditControlView$6) {
        this.parent = cEditControlView$6;
    }

    @Override
    public void onFaceSelected(SpannableString spannableString) {
        if (spannableString != null) {
            String imgName = spannableString.toString();
            int selectionStart = parent.owner.vetContent.getSelectionStart();
            StringBuilder str = new StringBuilder(parent.owner.vetContent.getText().toString());
            // The insertion point is the selection start, so any selected text stays in place
            // instead of being replaced.
            str.insert(selectionStart, imgName);
            // The entire field is reset, not just the inserted part, so the spans are rebuilt for
            // all of the text.
            parent.owner.vetContent.setText(SpanStringUtils.getEmotionContent(1,
                    parent.owner.getContext(), parent.owner.vetContent, str.toString()));
            // The cursor goes right after the inserted text: a start of 3 and a 5-character face
            // text give position 8.
            parent.owner.vetContent.setSelection(selectionStart + imgName.length());
        }
    }

    @Override
    public void onFaceDeleted() {
        // Only an ACTION_DOWN event is dispatched; no matching ACTION_UP follows it.
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        parent.owner.vetContent.dispatchKeyEvent(event);
    }

}
