/*
 * Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp), whose only served build
 * (LiteAVSDK_Professional 9.1) lacks TXVodPlayer.startVodPlay: the event codes that the app's
 * player listeners compare.
 */
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_PLAY_LOADING = 2007;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;
}
