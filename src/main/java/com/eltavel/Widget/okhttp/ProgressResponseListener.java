/*
 * Callback receiving bytes read so far, total length and a completion flag.
 */
package com.eltavel.widget.okhttp;

/**
 * 响应进度回调接口
 */
public interface ProgressResponseListener {
    public void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
