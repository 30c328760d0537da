package com.eltavel.widget.okhttp;

/**
 * 请求进度回调接口
 */
public interface ProgressRequestListener {
    //进度回调接口
    public void onRequestProgress(long bytesWritten, long contentLength, boolean done);
}
