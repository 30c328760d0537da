/*
 * Stand-in for the LeCloud player skin (com.lecloud.skin), which no registry serves: the live
 * view with the skin's own controls, which this stand-in does not draw; it plays as
 * ActionLiveVideoView does.
 */
package com.lecloud.skin.videoview.live;

import android.content.Context;

import com.lecloud.sdk.videoview.live.ActionLiveVideoView;

public class UIActionLiveVideoView extends ActionLiveVideoView {
    public UIActionLiveVideoView(Context context) {
        super(context);
    }
}
