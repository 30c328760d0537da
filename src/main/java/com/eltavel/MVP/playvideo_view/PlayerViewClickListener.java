/*
 * Handles clicks on every PlayerView control in one method, choosing the action by view id and
 * reading and writing PlayerView's package fields directly. onClick does not handle the click
 * itself: it builds an AspectJ join point, wraps the listener, view and join point in a
 * ClickListenerClosure, and passes it to SingleClickAspect's around advice, which reaches
 * onClick_aroundBody0 through the closure's run. Stream buttons stop the player, save the position
 * and start the chosen URL with isClickHd set, so PlayerView seeks back on the next begin event.
 * End-panel buttons hand a URL to the end listener or replay the video.
 */
package com.eltavel.MVP.playvideo_view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.MVP.Home.HomeActivity;
import com.eltavel.MVP.SplashScreenActivity;
import com.eltavel.xcp.ui.adapter.MultipleAdapter;
import com.eltavel.eltavel.R;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlayerViewClickListener implements View.OnClickListener {

    final PlayerView playerView;

    PlayerViewClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    /**
     * Static description of the onClick execution join point, built once when the class loads and
     * shared by all clicks.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {

        ajc$preClinit();

    }

    private static void ajc$preClinit() {

        Factory factory = new Factory("PlayerView.java", PlayerViewClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.playvideo_view.PlayerView$5", "android.view.View", "v", "", "void"), 682);

    }

    @Override
    public void onClick(View v) {
        try {
            // Each click gets its own join point carrying this listener and the clicked view.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            // Whether the handling runs is up to the advice, which proceeds through the closure's
            // run.
            aspectOf.aroundJoinPoint(new ClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows the aspect's checked throwables unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * joinPoint is carried along but not read here; ids with no case fall to the default and do
     * nothing.
     */
    static final void onClick_aroundBody0(PlayerViewClickListener _this, View v, JoinPoint joinPoint) {

        int ic = v.getId();
        switch (ic) {
            // In landscape on a player that may shrink, back only releases the orientation
            // request. Otherwise it goes to the back listener, or without one finishes the
            // activity, first opening the splash screen when HomeActivity.isExist is false.
            case R.id.app_video_finish:
                /**
                 * 返回处理逻辑
                 */
                if (!_this.playerView.isOnlyFullScreen && !_this.playerView.isPortrait) {
                    _this.playerView.mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                } else {
                    if (_this.playerView.mPlayerBack != null) {
                        _this.playerView.mPlayerBack.onPlayerBack();
                    } else {
                        //跳转到主界面
                        if (!HomeActivity.isExist) {
                            Intent intent = new Intent(_this.playerView.mActivity, SplashScreenActivity.class);
                            _this.playerView.mActivity.startActivity(intent);
                        }
                        _this.playerView.mActivity.finish();
                    }
                }
                break;

            case R.id.app_video_play:
                // After the network tip was dismissed, this button starts playback through
                // startPlay instead of resuming.
                if (_this.playerView.isClickCancel) {
                    _this.playerView.startPlay();
                    _this.playerView.isClickCancel = false;
                } else {
                    if (_this.playerView.mVodPlayer != null) {
                        if (_this.playerView.mVodPlayer.isPlaying()) {
                            _this.playerView.mVodPlayer.pause();
                            // Pausing brings the centre play icon back.
                            _this.playerView.iv_player.setVisibility(View.VISIBLE);
                        } else {
                            _this.playerView.mVodPlayer.resume();
                        }
                    }
                }
                _this.playerView.updatePausePlay();
                // Restarts the defaultTimeout fade-out so the bars stay up after the tap.
                _this.playerView.show(_this.playerView.defaultTimeout);
                break;
            case R.id.play_icon:
                if (_this.playerView.mVodPlayer != null) {
                    if (_this.playerView.mVodPlayer.isPlaying()) {
                        _this.playerView.mVodPlayer.pause();
                        _this.playerView.iv_player.setVisibility(View.VISIBLE);
                    } else {
                        _this.playerView.mVodPlayer.resume();
                    }
                }
                _this.playerView.updatePausePlay();
                _this.playerView.show(_this.playerView.defaultTimeout);
                break;
            case R.id.app_video_fullscreen:
                _this.playerView.toggleFullScreen();
                break;
            case R.id.app_video_replay_icon:
                // Clears the overlays and runs startPlay again.
                _this.playerView.hideStatusUI();
                _this.playerView.startPlay();
                _this.playerView.updatePausePlay();
                break;
            case R.id.app_video_stream:
                _this.playerView.query.id(R.id.simple_player_select_stream_container).visible();
                _this.playerView.show(_this.playerView.defaultTimeout);
                break;
            case R.id.app_video_multiple:
                // The speed list is rebuilt with a new adapter and listener on each open, so the
                // marked row comes from the current multiply.
                _this.playerView.query.id(R.id.simple_player_select_multiple).visible();
                List initMultipleData = _this.playerView.initMultipleData();
                _this.playerView.multiply_recyclerView.setLayoutManager(new LinearLayoutManager(_this.playerView.mContext));
                MultipleAdapter multipleAdapter = new MultipleAdapter();
                multipleAdapter.setNewData(initMultipleData);
                _this.playerView.multiply_recyclerView.setAdapter(multipleAdapter);
                multipleAdapter.setOnItemClickListener(new MultipleItemClickListener(_this, multipleAdapter));
                _this.playerView.show(_this.playerView.defaultTimeout);
                break;
            case R.id.st_cancel:
                _this.playerView.query.id(R.id.app_video_netTie).gone();
                // Only the tip is hidden; nothing plays until the bar play button runs startPlay.
                _this.playerView.isClickCancel = true;
                break;
            case R.id.app_video_netTie_icon:
                // Clearing isGNetWork and setting isClickContinue makes startPlay play currentUrl,
                // here the SD stream, without showing the tip again.
                _this.playerView.isGNetWork = false;
                _this.playerView.hideStatusUI();
                _this.playerView.currentUrl = _this.playerView.sdUrl;
                _this.playerView.tv_sd.setTextColor(__App.getResource().getColor(R.color.colorRed));
                _this.playerView.tv_high_definition.setTextColor(__App.getResource().getColor(R.color.white));
                _this.playerView.tv_super_clear.setTextColor(__App.getResource().getColor(R.color.white));
                _this.playerView.tv_steam.setText("标清");
                _this.playerView.isClickContinue = true;
                _this.playerView.startPlay();
                _this.playerView.updatePausePlay();
                break;
            case R.id.tv_super_clear:
                _this.playerView.query.id(R.id.simple_player_select_stream_container).gone();
                // With no super-clear URL only the colours change, and playback stays on the
                // current stream.
                if (TextUtils.isEmpty(_this.playerView.shdUrl)) {
                    _this.playerView.tv_super_clear.setTextColor(__App.getResource().getColor(R.color.Coral_red));
                    _this.playerView.tv_high_definition.setTextColor(__App.getResource().getColor(R.color.white));
                    _this.playerView.tv_sd.setTextColor(__App.getResource().getColor(R.color.white));
                } else {
                    if (_this.playerView.mVodPlayer != null) {
                        _this.playerView.tv_steam.setText("超清");
                        _this.playerView.tv_super_clear.setTextColor(__App.getResource().getColor(R.color.Coral_red));
                        _this.playerView.tv_high_definition.setTextColor(__App.getResource().getColor(R.color.white));
                        _this.playerView.tv_sd.setTextColor(__App.getResource().getColor(R.color.white));
                        // Order matters: stop and clear the frame, save progress as lastProgress,
                        // set the new URL and start it; isClickHd then makes the begin event seek
                        // back to lastProgress.
                        _this.playerView.mVodPlayer.stopPlay(true);
                        _this.playerView.lastProgress = _this.playerView.progress;
                        _this.playerView.currentUrl = _this.playerView.shdUrl;
                        _this.playerView.isGNetWork = false;
                        _this.playerView.hideAll();
                        _this.playerView.mVodPlayer.startVodPlay(_this.playerView.currentUrl);
                        _this.playerView.isClickHd = true;
                    }
                }
                break;
            case R.id.tv_high_definition:
                _this.playerView.query.id(R.id.simple_player_select_stream_container).gone();
                _this.playerView.tv_steam.setText("高清");
                // The super-clear label goes grey or white depending on whether its URL exists,
                // since it is not the selection.
                if (TextUtils.isEmpty(_this.playerView.shdUrl)) {
                    _this.playerView.tv_super_clear.setTextColor(__App.getResource().getColor(R.color.gray));
                } else {
                    _this.playerView.tv_super_clear.setTextColor(__App.getResource().getColor(R.color.white));

                }
                _this.playerView.tv_high_definition.setTextColor(__App.getResource().getColor(R.color.Coral_red));
                _this.playerView.tv_sd.setTextColor(__App.getResource().getColor(R.color.white));

                if (_this.playerView.mVodPlayer != null) {
                    _this.playerView.mVodPlayer.stopPlay(true);
                }
                _this.playerView.lastProgress = _this.playerView.progress;
                _this.playerView.currentUrl = _this.playerView.hdUrl;
                // Clearing isGNetWork stops later startPlay calls from showing the network tip.
                _this.playerView.isGNetWork = false;
                _this.playerView.hideAll();
                if (_this.playerView.mVodPlayer != null) {
                    _this.playerView.mVodPlayer.startVodPlay(_this.playerView.currentUrl);
                }
                _this.playerView.isClickHd = true;

                break;
            case R.id.tv_sd:
                _this.playerView.query.id(R.id.simple_player_select_stream_container).gone();
                _this.playerView.tv_steam.setText("标清");
                if (TextUtils.isEmpty(_this.playerView.shdUrl)) {
                    _this.playerView.tv_super_clear.setTextColor(__App.getResource().getColor(R.color.gray));
                } else {
                    _this.playerView.tv_super_clear.setTextColor(__App.getResource().getColor(R.color.white));

                }
                _this.playerView.tv_high_definition.setTextColor(__App.getResource().getColor(R.color.white));
                _this.playerView.tv_sd.setTextColor(__App.getResource().getColor(R.color.Coral_red));
                if (_this.playerView.mVodPlayer != null) {
                    _this.playerView.mVodPlayer.stopPlay(true);
                }
                _this.playerView.lastProgress = _this.playerView.progress;
                _this.playerView.currentUrl = _this.playerView.sdUrl;
                _this.playerView.isGNetWork = false;
                _this.playerView.hideAll();
                if (_this.playerView.mVodPlayer != null) {
                    _this.playerView.mVodPlayer.startVodPlay(_this.playerView.currentUrl);
                }
                _this.playerView.isClickHd = true;

                break;

            case R.id.iv_lock:
                // Changes only the icon and isLock; PlayerView's gestures read the flag.
                if (_this.playerView.isLock) {
                    _this.playerView.iv_lock.setImageResource(R.drawable.unlock);
                    _this.playerView.isLock = false;
                } else {
                    _this.playerView.iv_lock.setImageResource(R.drawable.lock);
                    _this.playerView.isLock = true;
                }
                break;
            case R.id.ll_now_play:
            case R.id.ll_now_play_h:
                // Hides only the panel for the orientation that was tapped, then hands
                // currentWebUrl, which initPlayEndData may have set to the next video, to the end
                // listener.
                if (ic == R.id.ll_now_play_h) {
                    _this.playerView.rl_play_end_h.setVisibility(View.GONE);
                } else {
                    _this.playerView.rl_play_end.setVisibility(View.GONE);
                }
                _this.playerView.mEndListener.videoFinish(_this.playerView.currentWebUrl);
                break;
            case R.id.iv_open_button:
            case R.id.iv_open_button_h:
                // Flips the stored auto-play switch: turning it off hides the countdown and
                // cancels the timer, turning it on shows the countdown and starts a new 6-second
                // one.
                boolean isAutoPlay = (Boolean) _this.playerView.mTPreference.Get("AUTH_PLAY_SWITCH", true);
                if (isAutoPlay) {
                    _this.playerView.iv_open_button.setImageResource(R.drawable.close_button);
                    _this.playerView.iv_open_button_h.setImageResource(R.drawable.close_button);
                    _this.playerView.tv_next_count_down.setVisibility(View.GONE);
                    _this.playerView.tv_next_count_down_h.setVisibility(View.GONE);
                    if (_this.playerView.timer != null)
                        _this.playerView.timer.cancel();
                    _this.playerView.mTPreference.Set("AUTH_PLAY_SWITCH", false);
                } else {
                    _this.playerView.iv_open_button.setImageResource(R.drawable.open_button);
                    _this.playerView.iv_open_button_h.setImageResource(R.drawable.open_button);
                    _this.playerView.tv_next_count_down.setVisibility(View.VISIBLE);
                    _this.playerView.tv_next_count_down_h.setVisibility(View.VISIBLE);
                    _this.playerView.startCountDownTime(6);
                    _this.playerView.mTPreference.Set("AUTH_PLAY_SWITCH", true);
                }
                break;
            case R.id.tv_repeat:
            case R.id.iv_repeat:
                // Replay hides the end panel, cancels the countdown and calls startPlay; the
                // portrait and landscape buttons differ only in which panel they hide.
                _this.playerView.hideStatusUI();
                _this.playerView.updatePausePlay();
                _this.playerView.rl_play_end.setVisibility(View.GONE);
                if (_this.playerView.timer != null)
                    _this.playerView.timer.cancel();
                _this.playerView.startPlay();
                break;
            case R.id.tv_repeat_h:
                _this.playerView.hideStatusUI();
                _this.playerView.updatePausePlay();
                _this.playerView.rl_play_end_h.setVisibility(View.GONE);
                if (_this.playerView.timer != null)
                    _this.playerView.timer.cancel();
                _this.playerView.startPlay();
                break;
            default:
                break;
        }
    }
}
