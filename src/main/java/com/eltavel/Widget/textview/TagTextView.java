package com.eltavel.Widget.textview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

/**
 * A TextView for texts carrying clickable tags (TagSpan): text() shows them and makes them
 * react to taps.
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        this(context, null);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void text(SpannableString text) {
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
