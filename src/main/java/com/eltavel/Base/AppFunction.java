/*
 * A hook for custom H5 content: shouldOverrideUrlLoading ignores its WebView and URL and always
 * returns null.
 */
package com.eltavel.base;

import android.webkit.WebView;

import java.util.Map;

/**
 * 专用于自定义H5内容里的方法回调
 */
public class AppFunction {

    public Map<String, Object> shouldOverrideUrlLoading(WebView webView, String url) {
        Map<String, Object> respMap = null;
        return respMap;
    }
}
