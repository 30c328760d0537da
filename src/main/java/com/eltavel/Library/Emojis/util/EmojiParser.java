package com.eltavel.Library.Emojis.util;

import android.content.Context;

import com.eltavel.Library.emoji.utils.EmotionUtils;

/**
 * Message form of the classic emoji: a classic emoji travels as its bracketed name (e.g.
 * "[笑脸]"), which SpanStringUtils turns back into its image when shown.
 */
public class EmojiParser {
    private static EmojiParser instance;

    public static synchronized EmojiParser getInstance(Context context) {
        if (instance == null) {
            instance = new EmojiParser();
        }
        return instance;
    }

    /**
     * The text a classic emoji name is sent as: the name itself, trimmed, when it is a known
     * emoji; other text is left as it is.
     */
    public String convertEmoji(String name) {
        if (name == null) {
            return null;
        }
        String key = name.trim();
        return EmotionUtils.EMOTION_CLASSIC_MAP.containsKey(key) ? key : name;
    }
}
