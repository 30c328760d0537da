package com.eltavel.Widget.txvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The video surface of a list row: a frame holding the player's render view, shown only while
 * that row plays.
 */
public class SimpleTXVideoView extends FrameLayout {

    public SimpleTXVideoView(Context context) {
        this(context, null);
    }

    public SimpleTXVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new TXCloudVideoView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
