/*
 * Stand-in for the LeCloud live player SDK (com.lecloud.sdk), which no registry serves: the
 * player inside an ActionLiveVideoView.
 */
package com.lecloud.sdk.player;

public interface IMediaDataPlayer {
    void stop();

    void reset();

    void release();

    /** Opens the stream again from the start. */
    void retry();

    boolean isPlaying();

    /** Plays the stream of the named rate (definition). */
    void setDataSourceByRate(String rate);
}
