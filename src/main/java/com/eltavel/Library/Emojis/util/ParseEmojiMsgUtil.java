package com.eltavel.Library.Emojis.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

/**
 * Turns edited text with emoji images back into the text that is sent.
 */
public class ParseEmojiMsgUtil {

    /**
     * The text with every emoji image that carries a source replaced by that source (the emoji's
     * message form); images without one keep the text under them.
     */
    public static String convertToMsg(CharSequence text) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        if (!(text instanceof Spanned)) {
            return sb.toString();
        }
        ImageSpan[] spans = sb.getSpans(0, sb.length(), ImageSpan.class);
        java.util.Arrays.sort(spans, (a, b) -> sb.getSpanStart(b) - sb.getSpanStart(a));
        for (ImageSpan span : spans) {
            String source = span.getSource();
            int start = sb.getSpanStart(span);
            int end = sb.getSpanEnd(span);
            if (source != null && start >= 0) {
                sb.replace(start, end, source);
            }
        }
        return sb.toString();
    }
}
