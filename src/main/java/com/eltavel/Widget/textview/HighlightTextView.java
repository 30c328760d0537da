/*
 * Colours a range of the text in the view's highlight colour on every setText. The unstyled text
 * is kept in plain, so each restyle starts from it instead of stacking spans.
 */
package com.eltavel.Widget.textview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

/**
 * A TextView that paints part of its text in the highlight colour: highlightNum characters from
 * highlightPosition (e.g. the label "文章" of "文章 12").
 */
public class HighlightTextView extends AppCompatTextView {

    private int highlightNum = 0;
    private int highlightPosition = 0;
    /**
     * Having no initializer, plain keeps the text that the TextView constructor passes through
     * setText.
     */
    private CharSequence plain;

    public HighlightTextView(Context context) {
        this(context, null);
    }

    public HighlightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHighlightNum(int num) {
        highlightNum = num;
        setText(plain);
    }

    public void setHighlightPosition(int position) {
        highlightPosition = position;
        setText(plain);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        plain = text;
        if (text != null && highlightNum > 0 && highlightPosition < text.length()) {
            SpannableString span = new SpannableString(text);
            // The end is clipped to the text: in "abcdef" with position 2 and num 10 the span
            // covers "cdef". A position at or past the end leaves the text plain.
            int end = Math.min(text.length(), highlightPosition + highlightNum);
            span.setSpan(new ForegroundColorSpan(getHighlightColor()), highlightPosition, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = span;
        }
        super.setText(text, type);
    }
}
