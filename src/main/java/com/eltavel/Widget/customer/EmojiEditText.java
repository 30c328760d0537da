/*
 * An EditText whose paste runs the clipboard text through SpanStringUtils.getEmotionContent before
 * inserting it, so pasted text gets the same emotion conversion. Every other context-menu action
 * keeps the default handling.
 */
package com.eltavel.Widget.customer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.eltavel.Library.emoji.utils.SpanStringUtils;

public class EmojiEditText extends EditText {

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (android.R.id.paste == id) {
            // Only the first clip item is used, and its converted text is inserted at the
            // selection start.
            ClipboardManager cmb = (ClipboardManager) getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = cmb.getPrimaryClip();
            // nothing textual to paste: let the default handling take it
            if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
                return super.onTextContextMenuItem(id);
            }
            String clipboard = clip.getItemAt(0).getText().toString();
            getEditableText()
                    .insert(getSelectionStart(),
                            SpanStringUtils.getEmotionContent(1, getContext(),
                                    null,
                                    clipboard));
            // Returning true marks the paste as handled, so EditText's own paste does not insert
            // the text a second time.
            return true;
        } else {
            return super.onTextContextMenuItem(id);
        }
    }

}
