/*
 * Callback contract for reporting bytes written while a request body is sent.
 */
package com.eltavel.Utils.okhttp;

public interface ProgressRequestListener {
  void onRequestProgress(long bytesWrite, long contentLength, boolean done);
}
