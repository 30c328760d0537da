/*
 * Thin pass-through to android.util.Base64. Each method hands its arguments unchanged to the
 * platform method of the same name, which throws IllegalArgumentException when decode input is not
 * valid Base64.
 */
package com.example.zeylibrary.utils.safe;

/**
 * Base64 编解码，flags 与 android.util.Base64 相同（0 默认，2 不换行）
 */
public class Base64 {

    public static byte[] decode(String str, int flags) {
        return android.util.Base64.decode(str, flags);
    }

    public static byte[] decode(byte[] input, int flags) {
        return android.util.Base64.decode(input, flags);
    }

    public static byte[] encode(byte[] input, int flags) {
        return android.util.Base64.encode(input, flags);
    }

    public static String encodeToString(byte[] input, int flags) {
        return android.util.Base64.encodeToString(input, flags);
    }
}
