/*
 * Case-insensitive prefix test with null guards.
 */
package com.eltavel.Utils;

/**
 * 索引匹配：value 是否以 keyword 开头(不分大小写)，如品牌首字母与索引字母
 */
public class StringMatcher {

    public static boolean match(String value, String keyword) {
        // A keyword longer than value gives false, and an empty keyword matches any non-null
        // value.
        if (value == null || keyword == null || keyword.length() > value.length()) {
            return false;
        }
        return value.regionMatches(true, 0, keyword, 0, keyword.length());
    }
}
