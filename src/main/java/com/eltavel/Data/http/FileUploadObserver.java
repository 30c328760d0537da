/*
 * Rx Observer base that forwards onProgressChange(now, total) to the abstract onProgress for
 * subclasses.
 */
package com.eltavel.Data.http;

import rx.Observer;

public abstract class FileUploadObserver<T> implements Observer<T> {

    public void onProgressChange(long now, long total) {
        onProgress(now, total);
    }

    public abstract void onProgress(long now, long total);
}
