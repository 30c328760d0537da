/*
 * Single-method callback that passes a String-keyed map of values to its implementer.
 */
package com.eltavel.Utils.listener;

import java.util.Map;

public interface OnCompleteListener {
    void complete(Map<String,Object> pre);
}
