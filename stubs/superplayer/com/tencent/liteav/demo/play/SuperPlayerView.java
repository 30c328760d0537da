/*
 * Stand-in for Tencent's SuperPlayer view module (com.tencent.liteav.demo.play), which no registry
 * serves. Only the members this app calls. It plays a model's URL with the TXVodPlayer stand-in
 * under a TCControllerWindow, shows the bullet comments (danmu) of each second as it passes, and
 * tells its callback when the user leaves (back) or enters/leaves full screen. A model that names
 * a cloud video id is turned into a URL by a small play-info service of this stand-in's own (the
 * vendor's cannot be had): GET http://playvideo.vod.example/<appId>/<fileId> answers {"url": ...}, fetched
 * off the main thread; a failed lookup shows the vendor's message.
 */
package com.tencent.liteav.demo.play;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.tencent.liteav.demo.play.controller.TCControllerWindow;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.json.JSONObject;

import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SuperPlayerView extends FrameLayout implements ITXVodPlayListener {
    static final String PLAY_INFO_HOST = "playvideo.vod.example";

    private final Handler main = new Handler(Looper.getMainLooper());
    /** Counts the models played, so that a late lookup of a replaced model is dropped. */
    private int playCount;
    private final TXCloudVideoView videoView;
    private final TCControllerWindow controller;
    private final TXVodPlayer player;
    private final Map<String, String> danmu = new HashMap<>();
    private OnSuperPlayerViewCallback callback;
    private boolean fullScreen;
    private boolean pausedByLifecycle;

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoView = new TXCloudVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller = new TCControllerWindow(context);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player = new TXVodPlayer(context);
        player.setPlayerView(videoView);
        player.setVodListener(this);
        controller.back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullScreen) setFullScreen(false);
                else if (callback != null) callback.onClickSmallReturnBtn();
            }
        });
        controller.fullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setFullScreen(!fullScreen);
            }
        });
        controller.playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player.isPlaying()) player.pause();
                else player.resume();
                showPlayState();
            }
        });
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    /** Bullet comments keyed by the second (as text) at which each appears. */
    public void setDanmuMap(Map<String, String> map) {
        danmu.clear();
        danmu.putAll(map);
    }

    public TCControllerWindow getTCControllerWindow() {
        return controller;
    }

    public void playWithModel(SuperPlayerModel model) {
        player.stopPlay(true);
        final int count = ++playCount;
        controller.title.setText(model.title);
        controller.danmu.setText("");
        if (model.videoId != null && model.videoId.fileId != null && !model.videoId.fileId.isEmpty()) {
            final String info = "http://" + PLAY_INFO_HOST + "/" + model.appId + "/" + model.videoId.fileId;
            showPlayState();
            new Thread(() -> {
                String url;
                try (java.util.Scanner in = new java.util.Scanner(new URL(info).openStream(), "UTF-8")) {
                    url = new JSONObject(in.useDelimiter("\\A").next()).getString("url");
                } catch (Exception e) {
                    url = null;
                }
                final String found = url;
                main.post(() -> {
                    if (count != playCount) return;
                    if (found == null) Toast.makeText(getContext(), "获取点播视频信息失败", Toast.LENGTH_SHORT).show();
                    else play(found);
                });
            }).start();
            return;
        }
        String url = model.url;
        if ((url == null || url.isEmpty()) && !model.multiURLs.isEmpty()) {
            url = model.multiURLs.get(0).url;
        }
        play(url);
    }

    private void play(String url) {
        player.setRenderMode(SuperPlayerGlobalConfig.getInstance().renderMode);
        if (player.startVodPlay(url) != 0) {
            Toast.makeText(getContext(), "播放地址为空", Toast.LENGTH_SHORT).show();
        }
        showPlayState();
    }

    public void resetPlayer() {
        playCount++;
        player.stopPlay(true);
        pausedByLifecycle = false;
        controller.danmu.setText("");
        controller.time.setText(time(0, 0));
        showPlayState();
    }

    public void onPause() {
        if (player.isPlaying()) {
            player.pause();
            pausedByLifecycle = true;
            showPlayState();
        }
    }

    public void onResume() {
        if (pausedByLifecycle) {
            pausedByLifecycle = false;
            player.resume();
            showPlayState();
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            int position = param.getInt("EVT_PLAY_PROGRESS_MS");
            controller.time.setText(time(position, param.getInt("EVT_PLAY_DURATION_MS")));
            String text = danmu.get(String.valueOf(position / 1000));
            if (text != null) controller.danmu.setText(text);
        } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
            Toast.makeText(getContext(), "网络异常，播放失败", Toast.LENGTH_SHORT).show();
        }
        showPlayState();
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle status) {
    }

    private void setFullScreen(boolean full) {
        fullScreen = full;
        controller.fullScreen.setText(full ? "退出全屏" : "全屏");
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(full
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (callback == null) return;
        if (full) callback.onStartFullScreenPlay();
        else callback.onStopFullScreenPlay();
    }

    private void showPlayState() {
        controller.playPause.setText(player.isPlaying() ? "暂停" : "播放");
    }

    private static String time(int positionMs, int durationMs) {
        return String.format(Locale.US, "%02d:%02d/%02d:%02d", positionMs / 60000, positionMs / 1000 % 60,
                durationMs / 60000, durationMs / 1000 % 60);
    }
}
