package com.eltavel.Library.jsbridge;

/**
 * Takes the page's messages that name no handler (or one the app has not registered) and
 * answers each with the data it carried, so the page learns it arrived.
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack(data);
        }
    }
}
