/*
 * Callback that receives an ImageView, named for showing a thumbnail.
 */
package com.eltavel.MVP.playvideo_view.listener;

import android.widget.ImageView;

public interface OnShowThumbnailListener {
    void onShowThumbnail(ImageView thumbnail);
}
