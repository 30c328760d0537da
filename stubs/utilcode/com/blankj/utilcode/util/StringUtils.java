// Small working replacement of blankj AndroidUtilCode 1.x, which no registry serves in this API: only the members this app calls.
package com.blankj.utilcode.util;

public final class StringUtils {
    private StringUtils() {
    }

    /** Whether both are null, or hold the same characters. */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.length() != b.length()) {
            return false;
        }
        return a.toString().contentEquals(b);
    }
}
