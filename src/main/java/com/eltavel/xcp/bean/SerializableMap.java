package com.eltavel.xcp.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Carries a map of strings through a Bundle.
 */
public class SerializableMap implements Serializable {
    private HashMap<String, String> map;

    public HashMap<String, String> getMap() {
        return map;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }
}
