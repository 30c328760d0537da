/*
 * Shows one text block in an edit box and keeps the held media in step with it. bind puts the
 * media's description into the box, and the watcher writes each edit back both as a String and as
 * the live Editable.
 */
package com.eltavel.Widget.editrecyclerview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * A text block: an edit box whose text is kept in the Media as the user types.
 */
public class TextMediaView extends MediaView {

    private final EditText editText;

    public TextMediaView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        editText.setHint("请输入文字");
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Until media is set, edits stay only in the box.
                if (media != null) {
                    media.setDesc(s.toString());
                    media.seteDesc(s);
                }
            }
        });
    }

    @Override
    protected void bind(Media media) {
        // A null description shows as an empty box. setText fires afterTextChanged, so the text is
        // written back to whatever media the field holds at that moment.
        editText.setText(media.getDesc() == null ? "" : media.getDesc());
    }
}
