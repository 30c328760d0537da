/*
 * Callback that receives the decoded Bitmap when an image download succeeds, or a call without
 * data when it fails.
 */
package com.eltavel.xcp.util.imageloader.imagei;

import android.graphics.Bitmap;

public interface ImageDownLoadCallBack {

    public void onDownLoadSuccess(Bitmap bitmap);

    public void onDownLoadFailed();

}
