package com.eltavel.Library.Emojis.util;

import com.eltavel.eltavel.R;

/**
 * Tables of the built-in emoji: faceImgNames[i] is shown as faceImgs[i], signNames[i] as
 * signImgs[i]. The classic set is the one smiley the app ships (the classic tab's own icon); the
 * app ships no signature images.
 */
public class MsgFaceUtils {

    public static String[] faceImgNames = {"[笑脸]"};

    public static int[] faceImgs = {R.drawable.ic_emotion};

    public static String[] signNames = {};

    public static int[] signImgs = {};
}
