/*
 * Rx action that stores a map's "event" entry as text, or empty when absent.
 */
package com.eltavel.Data.Interfaces;

import java.util.Map;

import rx.functions.Action1;

public class IAction1 implements Action1<Map> {
    protected String eventStr = "";

    @Override
    public void call(Map map) {
        eventStr = map.get("event") == null ? "" : map.get("event").toString();
    }
}
