/*
 * Describes a local web page: its name, hash parameters, and timestamp flag.
 */
package com.eltavel.xcp.web;

import java.util.Map;

public interface LocalUrl {

    Map<String,Object> parameters();
    String domain();
    boolean carryTimeMillis();

}
