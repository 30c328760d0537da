/*
 * Callback contract for reporting bytes read while a response body is received.
 */
package com.eltavel.Utils.okhttp;

public  interface ProgressResponseListener {
  void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
