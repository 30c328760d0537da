/*
 * Callback receiving a map. The adapter records the map's event code for subclasses to read.
 */
package com.eltavel.Data.Interfaces;

import java.util.Map;

public interface IRxEvent {
    void onCall(Map map);

    class ISimpleRxEvent implements IRxEvent {
        protected int eventCode = 0;

        @Override
        public void onCall(Map map) {
            // The map must be non-null. A missing or null event gives 0, and any other value must
            // be an Integer or the cast throws.
            eventCode = map.get("event") == null ? 0 : (Integer) map.get("event");
        }
    }
}
