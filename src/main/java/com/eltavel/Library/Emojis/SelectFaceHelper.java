package com.eltavel.Library.Emojis;

import android.content.Context;
import android.view.View;

/**
 * SelectFaceHelper2 under the name the edit bars use. Without a height the panel takes the face
 * view's own height, or 220dp before it has been laid out.
 */
public class SelectFaceHelper extends SelectFaceHelper2 {

    public SelectFaceHelper(Context context, View faceView) {
        this(context, faceView, faceView.getHeight() > 0 ? faceView.getHeight()
                : (int) (220 * context.getResources().getDisplayMetrics().density));
    }

    public SelectFaceHelper(Context context, View faceView, int height) {
        super(context, faceView, height);
    }
}
