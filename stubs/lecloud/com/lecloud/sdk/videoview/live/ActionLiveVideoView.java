/*
 * Stand-in for the LeCloud live player SDK (com.lecloud.sdk), which no registry serves. Only the
 * members this app calls. The real view asks LeCloud's service to turn the live activity that the
 * data-source bundle names into stream addresses; that service cannot be reached here, so the
 * stand-in plays the stream address that the bundle gives under "path", through Android's
 * MediaPlayer (sound and timing; it draws no picture). Without one it answers 6003 (live error),
 * as the SDK does when its service cannot be reached. Events go through the protected hooks to
 * the VideoViewListener: 207 loading, 208 prepared (the listener then calls onStart), 206 with
 * "status_code" 500004 buffering / 500005 buffered / 500006 playing, 202 ended, 6003 error.
 */
package com.lecloud.sdk.videoview.live;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.lecloud.sdk.player.IMediaDataPlayer;
import com.lecloud.sdk.videoview.VideoViewListener;

public class ActionLiveVideoView extends RelativeLayout {
    private static final int EVENT_ENDED = 202;
    private static final int EVENT_BUFFER = 206;
    private static final int EVENT_LOADING = 207;
    private static final int EVENT_PREPARED = 208;
    private static final int EVENT_LIVE_ERROR = 6003;
    private static final int STATUS_BUFFERING = 500004;
    private static final int STATUS_BUFFERED = 500005;
    private static final int STATUS_PLAYING = 500006;

    protected Context context;
    protected IMediaDataPlayer player;
    private VideoViewListener videoViewListener;
    private Bundle dataSource;
    private boolean pausedByLifecycle;
    // LeCloud's buffer settings. MediaPlayer keeps a buffer of its own, so they are only kept.
    private int cachePreSize, maxDelayTime, cacheMaxSize, cacheHighWatermark, cacheLowWatermark;

    public ActionLiveVideoView(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(Color.BLACK);
        player = new LivePlayer();
    }

    public void setVideoViewListener(VideoViewListener listener) {
        videoViewListener = listener;
    }

    public void setDataSource(Bundle bundle) {
        dataSource = bundle;
        player.retry();
    }

    public void setCachePreSize(int size) {
        cachePreSize = size;
    }

    public void setMaxDelayTime(int ms) {
        maxDelayTime = ms;
    }

    public void setCacheMaxSize(int size) {
        cacheMaxSize = size;
    }

    public void setCacheWatermark(int high, int low) {
        cacheHighWatermark = high;
        cacheLowWatermark = low;
    }

    /** Moves to the given millisecond of the stream. */
    public void seekTo(int ms) {
        ((LivePlayer) player).seek(ms);
    }

    /** Moves to the given second of the live time-shift window. */
    public void seekTimeShift(long seconds) {
        ((LivePlayer) player).seek((int) (seconds * 1000));
    }

    public void onStart() {
        ((LivePlayer) player).start();
    }

    public void onStop() {
        player.stop();
    }

    public void onResume() {
        if (pausedByLifecycle) {
            pausedByLifecycle = false;
            ((LivePlayer) player).start();
        }
    }

    public void onPause() {
        if (player.isPlaying()) {
            ((LivePlayer) player).pause();
            pausedByLifecycle = true;
        }
    }

    public void onDestroy() {
        player.release();
    }

    protected void notifyPlayerEvent(int event, Bundle bundle) {
        if (videoViewListener != null) videoViewListener.onStateResult(event, bundle);
    }

    /** The live activity's information has arrived. */
    protected void onInterceptActionMediaDataSuccess(int event, Bundle bundle) {
        notifyPlayerEvent(event, bundle);
    }

    /** The stream's address has been found and loading starts. */
    protected void onInterceptLiveMediaDataSuccess(int event, Bundle bundle) {
        notifyPlayerEvent(event, bundle);
    }

    /** The stream could not be had or played. */
    protected void onInterceptMediaDataError(int event, Bundle bundle) {
        notifyPlayerEvent(event, bundle);
    }

    /** An advertisement event. */
    protected void onInterceptAdEvent(int event, Bundle bundle) {
        notifyPlayerEvent(event, bundle);
    }

    private static Bundle status(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("status_code", code);
        return bundle;
    }

    private final class LivePlayer implements IMediaDataPlayer, MediaPlayer.OnPreparedListener,
            MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {
        private MediaPlayer media;
        private boolean prepared;
        private boolean playing;

        @Override
        public void retry() {
            release();
            String path = dataSource == null ? null : dataSource.getString("path");
            if (path == null || path.isEmpty()) {
                onInterceptMediaDataError(EVENT_LIVE_ERROR, new Bundle());
                return;
            }
            media = new MediaPlayer();
            media.setOnPreparedListener(this);
            media.setOnCompletionListener(this);
            media.setOnErrorListener(this);
            media.setOnInfoListener(this);
            try {
                media.setDataSource(path);
                media.prepareAsync();
                onInterceptLiveMediaDataSuccess(EVENT_LOADING, new Bundle());
            } catch (Exception e) {
                release();
                onInterceptMediaDataError(EVENT_LIVE_ERROR, new Bundle());
            }
        }

        @Override
        public void setDataSourceByRate(String rate) {
            // The stand-in has the one stream of "path", whatever the rate.
            retry();
        }

        void start() {
            if (media != null && prepared && !playing) {
                media.start();
                playing = true;
                notifyPlayerEvent(EVENT_BUFFER, status(STATUS_PLAYING));
            }
        }

        void pause() {
            if (playing) {
                media.pause();
                playing = false;
            }
        }

        void seek(int ms) {
            if (media != null && prepared) media.seekTo(ms);
        }

        @Override
        public void stop() {
            if (media != null && prepared) media.stop();
            prepared = false;
            playing = false;
        }

        @Override
        public void reset() {
            if (media != null) media.reset();
            prepared = false;
            playing = false;
        }

        @Override
        public void release() {
            if (media != null) media.release();
            media = null;
            prepared = false;
            playing = false;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            if (mp != media) return;
            prepared = true;
            notifyPlayerEvent(EVENT_PREPARED, new Bundle());
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (mp != media) return;
            playing = false;
            notifyPlayerEvent(EVENT_ENDED, new Bundle());
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (mp == media) {
                release();
                onInterceptMediaDataError(EVENT_LIVE_ERROR, new Bundle());
            }
            return true;
        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            if (mp != media) return false;
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                notifyPlayerEvent(EVENT_BUFFER, status(STATUS_BUFFERING));
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                notifyPlayerEvent(EVENT_BUFFER, status(STATUS_BUFFERED));
            }
            return false;
        }
    }
}
