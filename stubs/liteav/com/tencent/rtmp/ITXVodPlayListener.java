/*
 * Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp): the listener that TXVodPlayer
 * reports its events to (codes in TXLiveConstants).
 */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
