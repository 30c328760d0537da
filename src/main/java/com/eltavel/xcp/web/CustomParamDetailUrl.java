/*
 * Wraps a caller-supplied page path and parameter map. The path is normalised into a local page
 * name, and a timestamp is always requested.
 */
package com.eltavel.xcp.web;

import java.util.Map;

public class CustomParamDetailUrl implements LocalUrl {

    private Map<String, Object> map;
    private String url;

    public CustomParamDetailUrl(String url,Map<String, Object> map) {
        this.map = map;
        this.url = url;
    }

    @Override
    public Map<String, Object> parameters() {
        return map;
    }

    @Override
    public String domain() {
        // "/pay/list.html" becomes "pay/list". The field itself is overwritten, so repeat calls
        // return the same result.
        if (url.startsWith("/"))url=url.substring(1);
        if (url.endsWith(".html"))url=url.substring(0,url.length()-5);
        return url;
    }

    @Override
    public boolean carryTimeMillis() {
        return true;
    }
}
