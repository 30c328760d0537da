/*
 * Builds two ordered tables, from names to drawable resource ids, out of parallel arrays in
 * MsgFaceUtils when the class loads, and answers lookups by a type code. Only type 1 selects the
 * classic table; getImgByName and getEmojiMap fall back to -1 or to the shared empty map for any
 * other code.
 */
package com.eltavel.Library.emoji.utils;

import com.eltavel.Library.Emojis.util.MsgFaceUtils;

import java.util.LinkedHashMap;

public class EmotionUtils {

    //定义的类型
    public final static int EMOTION_CLASSIC_TYPE = 1;

    //默认的为空
    public static LinkedHashMap<String, Integer> EMPTY_MAP = new LinkedHashMap<String, Integer>();

    //主要是保存的为 EMOTION_CLASSIC_MAP 类型的
    public static LinkedHashMap<String, Integer> EMOTION_CLASSIC_MAP = new LinkedHashMap<String, Integer>();

    static {
        // Entry i pairs faceImgNames[i] with faceImgs[i], so the image array must be at least as
        // long as the name array; LinkedHashMap keeps the arrays' order.
        for (int i = 0; i < MsgFaceUtils.faceImgNames.length; i++) {
            EmotionUtils.EMOTION_CLASSIC_MAP.put(MsgFaceUtils.faceImgNames[i], MsgFaceUtils.faceImgs[i]);
        }
    }

    //签名的个性KEY-VALUE
    public static LinkedHashMap<String, Integer> IMG_SIGN_MAP = new LinkedHashMap<String, Integer>();

    static {
        for (int i = 0; i < MsgFaceUtils.signNames.length; i++) {
            EmotionUtils.IMG_SIGN_MAP.put(MsgFaceUtils.signNames[i], MsgFaceUtils.signImgs[i]);
        }
    }

    //根据类型获取图片，找不到时返回 -1
    public static int getImgByName(int emotionMapType, String imgName) {
        Integer integer = null;
        switch (emotionMapType) {
            case EMOTION_CLASSIC_TYPE:
                integer = EMOTION_CLASSIC_MAP.get(imgName);
                break;
            default:
                LogUtils.e("the emojiMap is null!! Handle Yourself ");
                break;
        }
        // A missing name and an unknown type both yield -1, which callers test for.
        return integer == null ? -1 : integer;
    }

    /**
     * 根据不同的类型获取不同的
     */
    public static LinkedHashMap<String, Integer> getEmojiMap(int emotionMapType) {
        LinkedHashMap<String, Integer> map = EMPTY_MAP;
        switch (emotionMapType) {
            case EMOTION_CLASSIC_TYPE:
                //经典表情 基本的库
                map = EMOTION_CLASSIC_MAP;
                break;
        }
        return map;
    }

}
