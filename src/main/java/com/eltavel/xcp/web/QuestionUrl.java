/*
 * Describes the local question list page as a LocalUrl: page name "question_page", the caller's
 * path as its only parameter, and carryTimeMillis false.
 */
package com.eltavel.xcp.web;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地问答列表页 question_page.html，path 选择列表(如 "wonderful" 精彩、"new" 最新)
 */
public class QuestionUrl implements LocalUrl {

    private final String path;

    public QuestionUrl(String path) {
        this.path = path;
    }

    @Override
    public Map<String, Object> parameters() {
        Map<String, Object> map = new HashMap<>();
        // The path is stored as given; HashMap accepts a null value.
        map.put("path", path);
        return map;
    }

    @Override
    public String domain() {
        return "question_page";
    }

    @Override
    public boolean carryTimeMillis() {
        // The opposite of SearchUrl, which returns true.
        return false;
    }
}
