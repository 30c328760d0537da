package com.eltavel.Utils;

/**
 * 字符串转换类
 **/
public class MyStringUtils {

    /**
     * 在图片地址的扩展名前插入 _250nomk，得到 250nomk 裁剪图地址
     * @param Url 图片地址
     */
    public static String imageUrl2_250Nomk(String Url) {
        // With no dot in the address, lastIndexOf returns -1 and insert throws
        // StringIndexOutOfBoundsException.
        int indey = Url.lastIndexOf(".");
        // The suffix goes before the last dot anywhere in the address, e.g. "a/b.jpg" becomes
        // "a/b_250nomk.jpg".
        String newUrl = new StringBuffer(Url).insert(indey, "_250nomk").toString();
        return newUrl;
    }

}
