/*
 * Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp): the view a TXVodPlayer plays
 * into. The stand-in player draws no picture, so this is a plain black area.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.rtmp.TXVodPlayer;

public class TXCloudVideoView extends FrameLayout {
    private TXVodPlayer player;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Called by TXVodPlayer.setPlayerView. */
    public void setPlayer(TXVodPlayer player) {
        this.player = player;
    }

    /** The view is done with: the player it shows stops and lets it go. */
    public void onDestroy() {
        if (player != null) {
            player.stopPlay(true);
            player.setPlayerView(null);
        }
    }
}
