/*
 * Stand-in for Tencent's SuperPlayer view module (com.tencent.liteav.demo.play), which no registry
 * serves: the settings every SuperPlayerView reads when it plays.
 */
package com.tencent.liteav.demo.play;

public class SuperPlayerGlobalConfig {
    private static final SuperPlayerGlobalConfig instance = new SuperPlayerGlobalConfig();

    /** Whether the player may go on in a floating window; this stand-in has none. */
    public boolean enableFloatWindow = true;
    /** Passed to TXVodPlayer.setRenderMode. */
    public int renderMode = 1;

    public static SuperPlayerGlobalConfig getInstance() {
        return instance;
    }
}
