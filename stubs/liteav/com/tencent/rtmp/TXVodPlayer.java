/*
 * Stand-in for the Tencent LiteAV VOD player (com.tencent.rtmp.TXVodPlayer): the only served
 * build (LiteAVSDK_Professional 9.1) has no startVodPlay, which the app calls. Only the members
 * this app calls. It plays through Android's MediaPlayer (sound and timing; it draws no picture)
 * and reports the SDK's events to its ITXVodPlayListener on the main thread: PLAY_EVT_PLAY_LOADING
 * while buffering, PLAY_EVT_PLAY_BEGIN once playing, PLAY_EVT_PLAY_PROGRESS every half second
 * (EVT_PLAY_PROGRESS_MS, EVT_PLAY_DURATION_MS, EVT_PLAYABLE_DURATION_MS), PLAY_EVT_PLAY_END at the
 * end and, 3 s later, PLAY_ERR_NET_DISCONNECT when the media cannot be had.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private static final int PROGRESS_INTERVAL_MS = 500;
    private static final int RECONNECT_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView view;
    private int renderMode;
    private MediaPlayer media;
    private boolean prepared;
    private boolean playing;
    private boolean autoPlay = true;
    private int bufferedPercent;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (media == null || !prepared) return;
            int duration = Math.max(media.getDuration(), 0);
            Bundle bundle = new Bundle();
            bundle.putInt("EVT_PLAY_PROGRESS_MS", media.getCurrentPosition());
            bundle.putInt("EVT_PLAY_DURATION_MS", duration);
            bundle.putInt("EVT_PLAYABLE_DURATION_MS", duration * bufferedPercent / 100);
            event(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, bundle);
            if (playing) handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    private final Runnable disconnected = new Runnable() {
        @Override
        public void run() {
            event(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, new Bundle());
        }
    };

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        if (this.view != null && this.view != view) this.view.setPlayer(null);
        this.view = view;
        if (view != null) view.setPlayer(this);
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /** Fill or fit; kept for the picture, which this stand-in does not draw. */
    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    /** With false, startVodPlay only loads the video and resume starts it. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Starts playing url from its beginning; returns 0, or -1 when url is empty. */
    public int startVodPlay(String url) {
        stopPlay(false);
        if (url == null || url.isEmpty()) return -1;
        final MediaPlayer mp = new MediaPlayer();
        media = mp;
        playing = autoPlay;
        bufferedPercent = 0;
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer p) {
                if (p != media) return;
                prepared = true;
                if (playing) {
                    p.start();
                    event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
                    handler.post(progress);
                }
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer p) {
                if (p != media) return;
                playing = false;
                handler.removeCallbacks(progress);
                progress.run();
                event(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer p, int what, int extra) {
                if (p == media) fail();
                return true;
            }
        });
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer p, int what, int extra) {
                if (p == media && what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    event(TXLiveConstants.PLAY_EVT_PLAY_LOADING, new Bundle());
                }
                return false;
            }
        });
        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer p, int percent) {
                bufferedPercent = percent;
            }
        });
        try {
            mp.setDataSource(url);
            mp.prepareAsync();
            event(TXLiveConstants.PLAY_EVT_PLAY_LOADING, new Bundle());
        } catch (Exception e) {
            fail();
        }
        return 0;
    }

    /** Playback speed (1.0 is normal). */
    public void setRate(float rate) {
        if (media != null && prepared) {
            media.setPlaybackParams(media.getPlaybackParams().setSpeed(rate));
        }
    }

    public void pause() {
        if (media != null && prepared && playing) {
            media.pause();
            handler.removeCallbacks(progress);
        }
        playing = false;
    }

    public void resume() {
        if (media == null || playing) return;
        playing = true;
        if (prepared) {
            media.start();
            event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
            handler.post(progress);
        }
    }

    /** Moves to the given second of the video. */
    public void seek(float seconds) {
        if (media != null && prepared) {
            media.seekTo((int) (seconds * 1000));
        }
    }

    /** Stops and frees the media; clearLastFrame would blank the picture, which is not drawn here. */
    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacks(progress);
        handler.removeCallbacks(disconnected);
        if (media != null) {
            media.release();
            media = null;
        }
        prepared = false;
        playing = false;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Like the SDK, gives up only after its reconnect attempts, a few seconds later. */
    private void fail() {
        stopPlay(false);
        handler.postDelayed(disconnected, RECONNECT_MS);
    }

    private void event(final int event, final Bundle bundle) {
        if (listener != null) listener.onPlayEvent(this, event, bundle);
    }
}
