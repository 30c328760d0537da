package com.eltavel.Library.jsbridge;

/**
 * Answer to one bridge message; the data goes back to the side that sent it.
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
