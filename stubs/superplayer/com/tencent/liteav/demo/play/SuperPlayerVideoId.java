/*
 * Stand-in for Tencent's SuperPlayer view module (com.tencent.liteav.demo.play): a video kept in
 * the cloud VOD service, named by its file id and play signature.
 */
package com.tencent.liteav.demo.play;

public class SuperPlayerVideoId {
    public String fileId;
    public String pSign;
}
