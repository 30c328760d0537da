/*
 * Describes the local search result page as a LocalUrl: page name "search_list", the caller's
 * keyword as its only parameter, and carryTimeMillis true.
 */
package com.eltavel.xcp.web;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地搜索结果页 search_list.html，带时间戳，关键字放在 keyword 参数里
 */
public class SearchUrl implements LocalUrl {

    private final String keyword;

    public SearchUrl(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public Map<String, Object> parameters() {
        Map<String, Object> map = new HashMap<>();
        // The keyword is stored unchanged; a null keyword goes into the map as null.
        map.put("keyword", keyword);
        return map;
    }

    @Override
    public String domain() {
        return "search_list";
    }

    @Override
    public boolean carryTimeMillis() {
        return true;
    }
}
