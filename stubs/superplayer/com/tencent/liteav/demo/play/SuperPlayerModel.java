/*
 * Stand-in for Tencent's SuperPlayer view module (com.tencent.liteav.demo.play): what
 * SuperPlayerView.playWithModel plays, either a cloud video id or plain URLs.
 */
package com.tencent.liteav.demo.play;

import java.util.ArrayList;
import java.util.List;

public class SuperPlayerModel {
    public int appId;
    public String title = "";
    public String url = "";
    public SuperPlayerVideoId videoId;
    public List<SuperPlayerURL> multiURLs = new ArrayList<>();

    public static class SuperPlayerURL {
        public String url;
        public String qualityName;

        public SuperPlayerURL(String url, String qualityName) {
            this.url = url;
            this.qualityName = qualityName;
        }
    }
}
