package com.eltavel.Library.jsbridge;

/**
 * Handles the page's messages sent to one handler name; answer through function.
 */
public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
