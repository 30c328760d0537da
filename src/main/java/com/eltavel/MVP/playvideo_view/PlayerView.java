/*
 * Drives a video screen built around a TXVodPlayer. It binds its views from either the whole
 * activity or a given root view, shows and auto-hides the top and bottom control bars, and turns
 * swipes on the video box into seek, volume and brightness changes. Player callbacks in
 * onPlayEvent update the seek bar and time labels, restore a saved position after a stream switch,
 * and on end show the end panel, look up the next video and may start a countdown to play it.
 * Every click goes through one PlayerViewClickListener, which reads and writes this class's
 * package fields, so flags such as currentUrl, isClickHd and isLock are shared between the two.
 * setVodPlayer must be called before startPlay, and the host activity forwards onPause, onResume,
 * onDestroy, onConfigurationChanged and onBackPressed.
 */
package com.eltavel.MVP.playvideo_view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Display;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.eltavel.Base.adapter.BaseRecyclerViewTypeAdapter;
import com.eltavel.Base.adapter.BaseRecylerViewHolder;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.NextVideoMessageBean;
import com.eltavel.MVP.playvideo_view.listener.OnControlPanelVisibilityChangeListener;
import com.eltavel.MVP.playvideo_view.listener.OnPlayerBackListener;
import com.eltavel.MVP.playvideo_view.listener.OnShowThumbnailListener;
import com.eltavel.MVP.playvideo_view.listener.OnVideoPlayEndListener;
import com.eltavel.MVP.playvideo_view.utils.MyCountDownTimer;
import com.eltavel.MVP.playvideo_view.utils.NetworkUtils;
import com.eltavel.Utils.TPreference;
import com.eltavel.Utils.Tools;
import com.eltavel.Widget.customer.SuperTextView;
import com.eltavel.xcp.bean.MultipleBean;
import com.eltavel.xcp.bean.VideoBean;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerView implements ITXVodPlayListener {

    /**
     * Message codes for mHandler: FADE_OUT hides the control bars, SEEK_NEW_POSITION seeks to the
     * gesture position, and HIDE_CENTER_BOX hides the volume, brightness and seek popups.
     */
    private static final int MESSAGE_FADE_OUT = 2;
    private static final int MESSAGE_SEEK_NEW_POSITION = 3;
    private static final int MESSAGE_HIDE_CENTER_BOX = 4;
    final Activity mActivity;
    final Context mContext;
    public TXVodPlayer mVodPlayer;
    /**
     * Copied from the EVT_PLAYABLE_DURATION_MS field of each progress event, in milliseconds.
     */
    public int playable;
    /**
     * Whole seconds added to the current progress when a horizontal swipe ends; onProgressSlide
     * sets it, e.g. a swipe worth +12500 ms stores 12.
     */
    public int mShowDelta;
    final LayoutQuery query;

    private final int screenWidthPixels;
    private final AudioManager audioManager;
    private final int mMaxVolume;
    private int bgState;
    private int duration;
    private boolean isDragging;
    /**
     * -1 means no swipe-seek is pending; onProgressSlide sets the target in milliseconds, and
     * endGesture seeks only when it is 0 or more, then resets it.
     */
    private long newPosition = -1;
    /**
     * Seek bar value from the previous drag step, compared with the new one to pick the rewind or
     * forward arrow.
     */
    private int lastSeekProgress;
    /**
     * Whether a tap has opened the bars; taps toggle it and the fade-out message clears it.
     */
    private boolean isShowControlPanl = false;

    boolean isGNetWork = true;
    boolean isPortrait = true;//记录当前是小屏还是全屏，默认是小屏的

    boolean isOnlyFullScreen;
    private boolean isHideTopBar = true;
    private boolean isHideBottonBar = true;
    /**
     * Milliseconds the bars stay up after show before MESSAGE_FADE_OUT hides them.
     */
    int defaultTimeout = 2000;
    /**
     * When true, scrolls on the video box do nothing and landscape taps only toggle the lock icon.
     */
    boolean isLock = false;
    TPreference mTPreference = TPreference.getInstance();

    /**
     * Bound to the main looper, so delayed messages change views on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_FADE_OUT:
                    isBottomBarShow = false;
                    ll_topbar.setVisibility(View.GONE);
                    ll_bottombar.setVisibility(View.GONE);
                    // The thin progress bar takes the place of the hidden bottom bar.
                    mProgressBar.setVisibility(View.VISIBLE);
                    query.id(R.id.simple_player_select_stream_container).gone();
                    query.id(R.id.simple_player_select_multiple).gone();
                    // In portrait the lock icon is left alone, since updateFullScreenButton
                    // already keeps it gone there.
                    if (!isPortrait) {
                        iv_lock.setVisibility(View.GONE);
                    }

                    isShowControlPanl = false;
                    break;
                case MESSAGE_SEEK_NEW_POSITION:
                    if (mVodPlayer != null) {
                        // progress is in milliseconds and seek takes seconds, so e.g. progress
                        // 65000 with mShowDelta 10 seeks to 75.0 s.
                        mVodPlayer.seek((float) progress / 1000 + mShowDelta);
                        newPosition = -1;
                        mVodPlayer.resume();
                    }
                    break;
                case MESSAGE_HIDE_CENTER_BOX:
                    query.id(R.id.app_video_volume_box).gone();
                    query.id(R.id.app_video_brightness_box).gone();
                    query.id(R.id.app_video_fastForward_box).gone();
                    break;
            }
        }
    };

    private final LinearLayout ll_topbar;
    private final View ll_bottombar;
    private final TXCloudVideoView videoView;
    private final ImageView iv_trumb;
    private final ImageView iv_back;
    final ImageView iv_player;
    private final ImageView iv_bar_player;
    private final ImageView iv_fullscreen;
    private final TextView tv_speed;
    public ProgressBar mProgressBar;
    private final SeekBar seekBar;
    final SuperTextView tv_steam;
    private final SuperTextView tv_multiple;

    public RelativeLayout rl_play_end;
    private final View rl_box;
    public TextView tv_super_clear;
    public TextView tv_high_definition;
    public TextView tv_sd;
    public LinearLayout ll_now_play;
    public LinearLayout ll_now_play_h;
    public TextView tv_next_count_down;
    public TextView tv_next_count_down_h;
    public ImageView iv_open_button;
    public ImageView iv_open_button_h;
    public TextView tv_repeat;
    public ImageView iv_repeat;
    public TextView tv_repeat_h;
    public ImageView iv_next_cover;
    public ImageView iv_next_cover_h;
    public TextView tv_next_title;
    public TextView tv_next_title_h;
    public ImageView iv_lock;
    public RelativeLayout rl_play_end_h;
    private RecyclerView recycler_view;
    private final OrientationEventListener orientationEventListener;
    String currentUrl;
    private int fromProgress;

    /**
     * Seeking from the seek bar: a drag pauses playback and shows the target time in a popup, and
     * releasing seeks and resumes.
     */
    private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Values set from code, such as those from onPlayEvent, are ignored, so only real
            // drags move the popup.
            if (!fromUser) {
                return;
            }
            // Moving back shows the rewind arrow; moving forward or staying shows the forward
            // arrow.
            if (lastSeekProgress > progress) {
                query.id(R.id.iv_return).visible();
                query.id(R.id.iv_forward).gone();
            } else {
                query.id(R.id.iv_return).gone();
                query.id(R.id.iv_forward).visible();
            }
            lastSeekProgress = progress;
            // Progress is in milliseconds; e.g. 125000 gives 125 s, shown as 02:05. Minutes do not
            // wrap at 60, so 90 minutes shows as 90:00.
            String text = String.format("%02d:%02d", progress / 1000 / 60, progress / 1000 % 60);
            query.id(R.id.app_video_currentTime_full).text(text);

            query.id(R.id.app_video_fastForward_box).visible();
            query.id(R.id.app_video_fastForward_target).text(text + "/");
            query.id(R.id.app_video_fastForward_all).text(String.format("%02d:%02d", duration / 1000 / 60, duration / 1000 % 60));
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            lastSeekProgress = bar.getProgress();
            isDragging = true;
            // Playback pauses and the fade-out is cancelled only when the bars are up, keeping
            // them visible for the whole drag.
            if (isBottomBarShow) {
                if (mVodPlayer != null)
                    mVodPlayer.pause();
                mHandler.removeMessages(MESSAGE_FADE_OUT);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // Seek bar values are milliseconds (its max is set to the duration in onPlayEvent), so
            // dividing by 1000 gives the seconds that seek expects.
            if (mVodPlayer != null)
                mVodPlayer.seek((float) bar.getProgress() / 1000);
            if (mVodPlayer != null)
                mVodPlayer.resume();
            show(defaultTimeout);
            // The popup hides half a second after release; removing first keeps only one pending
            // hide message.
            mHandler.removeMessages(MESSAGE_HIDE_CENTER_BOX);
            mHandler.sendEmptyMessageDelayed(MESSAGE_HIDE_CENTER_BOX, 500);

            // new Handler() binds to the calling thread's looper, which is the UI thread for seek
            // bar callbacks, so isDragging clears there 500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isDragging = false;
                }
            }, 500);
        }
    };
    /**
     * Set after a stream switch; the next PLAY_EVT_PLAY_BEGIN seeks to lastProgress and clears it.
     */
    boolean isClickHd = false;
    /**
     * Once set by the network-tip continue button, startPlay plays currentUrl directly and skips
     * the network check.
     */
    boolean isClickContinue = false;
    /**
     * Set when the network tip is dismissed; the next tap on the bar play button calls startPlay
     * instead of toggling pause.
     */
    boolean isClickCancel = false;
    /**
     * Portrait height of the video box: display width times 9/16, e.g. 1080 px wide gives 607 px.
     */
    private final int initHeight;
    /**
     * One listener serves every clickable control and tells them apart by view id.
     */
    private final View.OnClickListener onClickListener = new PlayerViewClickListener(this);
    private boolean isBottomBarShow;
    /**
     * Reused list of speed rows; initMultipleData clears and refills it.
     */
    private ArrayList<MultipleBean> multipleBeans = new ArrayList<>();
    RecyclerView multiply_recyclerView;
    /**
     * Current playback rate; 0 means none chosen yet and is treated like 1x.
     */
    public Float multiply = 0.0f;
    /**
     * Set by setProgress with a nonzero start position; consumed by the next PLAY_EVT_PLAY_BEGIN.
     */
    private boolean isProgress = false;
    OnPlayerBackListener mPlayerBack;
    OnVideoPlayEndListener mEndListener;
    private OnShowThumbnailListener mOnShowThumbnailListener;
    private boolean isHideCenterPlayer;
    public boolean isShowLock = true;
    public MyCountDownTimer timer;
    /**
     * True from PLAY_EVT_PLAY_END until the next PLAY_EVT_PLAY_BEGIN; rotation reads it to show
     * the end panel that matches the new orientation.
     */
    public boolean isPlayFinish = false;
    private VideoBean.DataBean videoBean;
    /**
     * Whether the next-video lookup found an entry; the auto-play countdown starts only while it
     * is true.
     */
    private boolean isHaveNext = true;
    private OnControlPanelVisibilityChangeListener onControlPanelVisibilityChangeListener;
    /**
     * Stream URLs per quality; startPlay picks hdUrl, and the stream buttons copy one of these
     * into currentUrl.
     */
    String shdUrl;
    String sdUrl;
    String hdUrl;
    /**
     * Latest play position in milliseconds from progress events; lastProgress keeps it across a
     * stream switch.
     */
    int progress;
    int lastProgress;
    /**
     * URL handed to the end listener; after a video ends, initPlayEndData replaces it with the
     * next video's URL when the lookup returns one.
     */
    String currentWebUrl;
    /**
     * With a null view every control is looked up in the whole activity, otherwise only inside the
     * given view, and LayoutQuery is scoped the same way.
     */
    public PlayerView(Activity activity, View view) {
        this.mActivity = activity;
        this.mContext = activity;
        screenWidthPixels = mActivity.getResources().getDisplayMetrics().widthPixels;
        audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (view == null) {
            this.query = new LayoutQuery(mActivity);
            rl_box = mActivity.findViewById(R.id.app_video_box);
            videoView = mActivity.findViewById(R.id.video_view);
            ll_topbar = mActivity.findViewById(R.id.app_video_top_box);
            ll_bottombar = mActivity.findViewById(R.id.ll_bottom_bar);
            iv_trumb = mActivity.findViewById(R.id.iv_trumb);
            iv_back = mActivity.findViewById(R.id.app_video_finish);
            iv_bar_player = mActivity.findViewById(R.id.app_video_play);
            iv_player = mActivity.findViewById(R.id.play_icon);
            iv_fullscreen = mActivity.findViewById(R.id.app_video_fullscreen);
            tv_steam = mActivity.findViewById(R.id.app_video_stream);
            tv_multiple = mActivity.findViewById(R.id.app_video_multiple);
            tv_speed = mActivity.findViewById(R.id.app_video_speed);
            seekBar = mActivity.findViewById(R.id.app_video_seekBar);
            mProgressBar = mActivity.findViewById(R.id.hr_prb);
            rl_play_end = mActivity.findViewById(R.id.rl_play_end);
            tv_super_clear = mActivity.findViewById(R.id.tv_super_clear);
            tv_high_definition = mActivity.findViewById(R.id.tv_high_definition);
            tv_sd = mActivity.findViewById(R.id.tv_sd);
            ll_now_play = mActivity.findViewById(R.id.ll_now_play);
            ll_now_play_h = mActivity.findViewById(R.id.ll_now_play_h);
            tv_next_count_down = mActivity.findViewById(R.id.tv_next_count_down);
            tv_next_count_down_h = mActivity.findViewById(R.id.tv_next_count_down_h);
            iv_open_button = mActivity.findViewById(R.id.iv_open_button);
            iv_open_button_h = mActivity.findViewById(R.id.iv_open_button_h);
            tv_repeat = mActivity.findViewById(R.id.tv_repeat);
            iv_repeat = mActivity.findViewById(R.id.iv_repeat);
            tv_repeat_h = mActivity.findViewById(R.id.tv_repeat_h);
            iv_next_cover = mActivity.findViewById(R.id.iv_next_cover);
            iv_next_cover_h = mActivity.findViewById(R.id.iv_next_cover_h);
            tv_next_title = mActivity.findViewById(R.id.tv_next_title);
            tv_next_title_h = mActivity.findViewById(R.id.tv_next_title_h);
            iv_lock = mActivity.findViewById(R.id.iv_lock);
            rl_play_end_h = mActivity.findViewById(R.id.rl_play_end_h);
            recycler_view = mActivity.findViewById(R.id.recycler_view);
            multiply_recyclerView = mActivity.findViewById(R.id.multiply_recyclerView);
        } else {

            this.query = new LayoutQuery(mActivity, view);
            rl_box = view.findViewById(R.id.app_video_box);
            iv_repeat = view.findViewById(R.id.iv_repeat);
            videoView = view.findViewById(R.id.video_view);
            ll_topbar = view.findViewById(R.id.app_video_top_box);
            ll_bottombar = view.findViewById(R.id.ll_bottom_bar);
            iv_trumb = view.findViewById(R.id.iv_trumb);
            iv_back = view.findViewById(R.id.app_video_finish);
            iv_bar_player = view.findViewById(R.id.app_video_play);
            iv_player = view.findViewById(R.id.play_icon);
            iv_fullscreen = view.findViewById(R.id.app_video_fullscreen);
            tv_steam = view.findViewById(R.id.app_video_stream);
            tv_multiple = view.findViewById(R.id.app_video_multiple);
            tv_speed = view.findViewById(R.id.app_video_speed);
            seekBar = view.findViewById(R.id.app_video_seekBar);
            mProgressBar = view.findViewById(R.id.hr_prb);
            rl_play_end = view.findViewById(R.id.rl_play_end);
            rl_play_end_h = view.findViewById(R.id.rl_play_end_h);
            tv_super_clear = view.findViewById(R.id.tv_super_clear);
            tv_high_definition = view.findViewById(R.id.tv_high_definition);
            tv_sd = view.findViewById(R.id.tv_sd);
            ll_now_play = view.findViewById(R.id.ll_now_play);
            ll_now_play_h = view.findViewById(R.id.ll_now_play_h);
            tv_next_count_down = view.findViewById(R.id.tv_next_count_down);
            tv_next_count_down_h = view.findViewById(R.id.tv_next_count_down_h);
            iv_open_button = view.findViewById(R.id.iv_open_button);
            iv_open_button_h = view.findViewById(R.id.iv_open_button_h);
            tv_repeat = view.findViewById(R.id.tv_repeat);
            tv_repeat_h = view.findViewById(R.id.tv_repeat_h);
            iv_next_cover = view.findViewById(R.id.iv_next_cover);
            iv_next_cover_h = view.findViewById(R.id.iv_next_cover_h);
            tv_next_title = view.findViewById(R.id.tv_next_title);
            tv_next_title_h = view.findViewById(R.id.tv_next_title_h);
            iv_lock = view.findViewById(R.id.iv_lock);
            recycler_view = view.findViewById(R.id.recycler_view);
            multiply_recyclerView = view.findViewById(R.id.multiply_recyclerView);
        }
        // Portrait next-video cover is half of the display width less 40 dp, at 2:1; e.g. 1080 px
        // wide with 40 dp = 120 px gives 480 by 240.
        __Display.setViewSize(iv_next_cover, (__Display.getDisplayWidth() - __Display.dp2px(mActivity, 40)) / 2, (__Display.getDisplayWidth() - __Display.dp2px(mActivity, 40)) / 4);
        // Landscape cover is a quarter of the display height wide and an eighth tall.
        __Display.setViewSize(iv_next_cover_h, __Display.getDisplayHeight() / 4, __Display.getDisplayHeight() / 8);

        seekBar.setOnSeekBarChangeListener(mSeekListener);

        //给控制器的播放按钮绑定Click事件
        iv_bar_player.setOnClickListener(onClickListener);
        iv_player.setOnClickListener(onClickListener);
        //给控制器的FULL按钮绑定Click事件
        iv_fullscreen.setOnClickListener(onClickListener);
        tv_steam.setOnClickListener(onClickListener);
        tv_multiple.setOnClickListener(onClickListener);
        iv_back.setOnClickListener(onClickListener);
        //重新播放按钮绑定Click事件
        this.query.id(R.id.app_video_netTie_icon).clicked(onClickListener);
        this.query.id(R.id.app_video_replay_icon).clicked(onClickListener);
        this.query.id(R.id.st_cancel).clicked(onClickListener);

        tv_super_clear.setOnClickListener(onClickListener);
        tv_high_definition.setOnClickListener(onClickListener);
        tv_sd.setOnClickListener(onClickListener);
        ll_now_play.setOnClickListener(onClickListener);
        ll_now_play_h.setOnClickListener(onClickListener);
        iv_open_button.setOnClickListener(onClickListener);
        iv_open_button_h.setOnClickListener(onClickListener);
        tv_repeat.setOnClickListener(onClickListener);
        iv_repeat.setOnClickListener(onClickListener);
        tv_repeat_h.setOnClickListener(onClickListener);
        iv_lock.setOnClickListener(onClickListener);


        // Touches on the video box go to the gesture detector first. When it consumes the event,
        // as with a tap whose onSingleTapUp returns true, endGesture is skipped; otherwise an
        // ACTION_UP ends any swipe and applies a pending seek.
        final GestureDetector gestureDetector = new GestureDetector(mActivity, new PlayerGestureListener());
        rl_box.setClickable(true);
        rl_box.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (gestureDetector.onTouchEvent(event)) {
                    return true;
                }
                // Masking drops the pointer-index bits so multi-touch variants of an action
                // compare equal.
                int action = event.getAction() & MotionEvent.ACTION_MASK;
                if (action == MotionEvent.ACTION_UP) {
                    endGesture();
                }
                return false;
            }
        });

        // After a manual orientation switch, this waits until the device is physically turned to
        // match the current screen, then hands orientation back to the sensor and stops listening.
        // Angles within 30 degrees of upright or upside down count as portrait; 90 to 120 and 240
        // to 300 count as landscape.
        orientationEventListener = new OrientationEventListener(mActivity) {
            @Override
            public void onOrientationChanged(int rotation) {
                // Angles between the ranges, such as 31 to 89 degrees, change nothing, so a
                // half-turned device keeps the requested orientation.
                if (((rotation >= 0) && (rotation <= 30)) || (rotation >= 330) || ((rotation >= 150) && (rotation <= 210))) {
                    if (isPortrait) {
                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        orientationEventListener.disable();
                    }

                } else if (((rotation >= 90) && (rotation <= 120)) || ((rotation >= 240) && (rotation <= 300))) {
                    if (!isPortrait) {
                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        orientationEventListener.disable();
                    }

                }
            }
        };

        if (isOnlyFullScreen) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }

        // getScreenOrientation returns an ActivityInfo constant, and 1 is
        // SCREEN_ORIENTATION_PORTRAIT, so reverse portrait counts as not portrait here.
        isPortrait = getScreenOrientation() == 1;

        initHeight = Tools.getDisplayWidth() * 9 / 16;
        rl_box.getLayoutParams().height = initHeight;

        // Starts with all controls hidden and the background layer showing; PLAY_EVT_PLAY_BEGIN
        // hides that background.
        hideAll();
        query.id(R.id.ll_bg).visible();

    }

    /**
     * Marks the bars as shown and refreshes the play icons but sets no visibility itself. It
     * cancels any pending fade-out and, for a nonzero timeout, schedules a new one, so repeated
     * calls keep pushing the hide back; 0 keeps the bars until something else hides them.
     */
    final void show(int timeout) {
        isBottomBarShow = true;
        updatePausePlay();
        mHandler.removeMessages(MESSAGE_FADE_OUT);
        if (timeout != 0) {
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_FADE_OUT), timeout);
        }
    }

    /**
     * Builds five speed rows, 0.75x to 2x in rising order, and flags the one equal to multiply,
     * with 0 and 1 both selecting 1x. Floats are compared exactly; a rate matching no row leaves
     * the list from the previous call unchanged, which is empty on the first call.
     */
    final List initMultipleData() {
        MultipleBean one = new MultipleBean(0.75f);
        MultipleBean two = new MultipleBean(1f);
        MultipleBean three = new MultipleBean(1.25f);
        MultipleBean four = new MultipleBean(1.5f);
        MultipleBean five = new MultipleBean(2f);

        if (multiply == 0 || multiply == 1) {
            multipleBeans.clear();
            two.setIsClick(1);
            multipleBeans.add(one);
            multipleBeans.add(two);
            multipleBeans.add(three);
            multipleBeans.add(four);
            multipleBeans.add(five);
        } else {
            if (multiply == 0.75f) {
                multipleBeans.clear();
                one.setIsClick(1);
                multipleBeans.add(one);
                multipleBeans.add(two);
                multipleBeans.add(three);
                multipleBeans.add(four);
                multipleBeans.add(five);
            } else if (multiply == 1.25f) {
                multipleBeans.clear();
                three.setIsClick(1);
                multipleBeans.add(one);
                multipleBeans.add(two);
                multipleBeans.add(three);
                multipleBeans.add(four);
                multipleBeans.add(five);
            } else if (multiply == 1.5f) {
                multipleBeans.clear();
                four.setIsClick(1);
                multipleBeans.add(one);
                multipleBeans.add(two);
                multipleBeans.add(three);
                multipleBeans.add(four);
                multipleBeans.add(five);
            } else if (multiply == 2) {
                multipleBeans.clear();
                five.setIsClick(1);
                multipleBeans.add(one);
                multipleBeans.add(two);
                multipleBeans.add(three);
                multipleBeans.add(four);
                multipleBeans.add(five);
            }
        }

        return multipleBeans;
    }

    /**
     * Pauses playback and cancels the next-video countdown; the countdown is only cancelled when a
     * player exists.
     */
    public PlayerView onPause() {
        if (mVodPlayer != null) {
            mVodPlayer.pause();
            if (timer != null) {
                timer.cancel();
            }
        }
        return this;
    }

    /**
     * Resumes the player only; a countdown cancelled in onPause is not restarted.
     */
    public PlayerView onResume() {
        if (mVodPlayer != null) {
            mVodPlayer.resume();
        }
        return this;
    }

    /**
     * Stops the orientation listener, stops the player and clears its last frame, then nulls
     * mVodPlayer so later calls skip it, and releases the video view and the countdown.
     */
    public PlayerView onDestroy() {

        orientationEventListener.disable();
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true); // true代表清除最后一帧画面
            mVodPlayer = null;
        }
        if (videoView != null) {
            videoView.onDestroy();
        }
        if (timer != null) {
            timer.cancel();
        }
        return this;
    }

    /**
     * isPortrait is updated before resizing, since taps and the play-end handling read it.
     */
    public PlayerView onConfigurationChanged(Configuration newConfig) {

        boolean portrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        isPortrait = portrait;
        doOnConfigurationChanged(portrait);
        return this;
    }

    /**
     * In landscape on a player that is not fullscreen-only, back rotates to portrait and reports
     * the press as handled; otherwise false leaves it to the activity.
     */
    public boolean onBackPressed() {
        if (!isOnlyFullScreen && getScreenOrientation() == 0) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return false;
    }

    /**
     * 显示缩略图
     */
    public PlayerView showThumbnail(OnShowThumbnailListener l) {
        mOnShowThumbnailListener = l;
        if (mOnShowThumbnailListener != null) {
            // The listener receives the thumbnail ImageView to fill; nothing happens if either is
            // null.
            if (iv_trumb != null) {
                mOnShowThumbnailListener.onShowThumbnail(iv_trumb);
            }
        }
        return this;
    }

    public PlayerView setPlayerBackListener(OnPlayerBackListener l) {
        this.mPlayerBack = l;
        return this;
    }

    public PlayerView setOnVideoEndListener(OnVideoPlayEndListener l) {
        this.mEndListener = l;
        return this;
    }

    public PlayerView setOnControlPanelVisibilityChangListenter(OnControlPanelVisibilityChangeListener l) {
        this.onControlPanelVisibilityChangeListener = l;
        return this;
    }


    /**
     * Grey marks the super-clear option as unavailable when the URL is empty, white as selectable;
     * the click handler checks the same emptiness.
     */
    public PlayerView setShdUrl(String url) {
        this.shdUrl = url;
        if(tv_super_clear != null){
            if (TextUtils.isEmpty(shdUrl)) {
                tv_super_clear.setTextColor(__App.getResource().getColor(R.color.gray));
            } else {
                tv_super_clear.setTextColor(__App.getResource().getColor(R.color.white));
            }
        }
        return this;
    }

    public PlayerView setHdUrl(String url) {
        this.hdUrl = url;
        return this;
    }

    public PlayerView setSdUrl(String url) {
        this.sdUrl = url;
        return this;
    }

    public PlayerView setWebUrl(String url) {
        this.currentWebUrl = url;
        return this;
    }


    /**
     * 设置标题
     */
    public PlayerView setTitle(String title) {
        query.id(R.id.app_video_title).text(title);
        return this;
    }

    /**
     * 只放大，不执行缩小逻辑
     */
    public PlayerView setOnlyFullScreen(boolean isOnlyFullscreen) {
        this.isOnlyFullScreen = isOnlyFullscreen;
        // True hides the action bar and sets fullscreen window flags, then locks landscape; false
        // undoes them and hands orientation to the sensor.
        tryFullScreen(isOnlyFullscreen);
        if (isOnlyFullScreen) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        return this;
    }

    /**
     * 隐藏所有UI，例如：top,botton,indeterminateBar
     */
    public PlayerView hideAllUI() {
        if (query != null) {
            hideAll();
        }
        return this;
    }

    /**
     * 获取顶部bar布局，自己定制事件
     */
    public View getTopBarView() {
        return ll_topbar;
    }

    /**
     * 获取底部bar布局，自己定制事件
     */
    public View getBottonBarView() {
        return ll_bottombar;
    }

    /**
     * 获取back按钮，自己定制事件
     *
     * @return ImageView
     */
    public ImageView getBackView() {
        return iv_back;
    }

    /**
     * 获取全屏按钮，这样可以自己定制点击事件
     *
     * @return ImageView
     */
    public ImageView getFullScreenView() {
        return iv_fullscreen;
    }

    /**
     * 获取底部播放键按钮，这样可以自己定制事件
     *
     * @return ImageView
     */
    public ImageView getBarPlayerView() {
        return iv_bar_player;
    }

    /**
     * 获取中间播放图片，即屏幕中间播放按钮
     *
     * @return ImageView
     */
    public ImageView getPlayerView() {
        return iv_player;
    }


    /**
     * 隐藏中间播放键按钮图片
     *
     * @param isHidePlayer
     */
    public PlayerView hideCenterPlayer(boolean isHidePlayer) {
        isHideCenterPlayer = isHidePlayer;
        iv_player.setVisibility(isHideCenterPlayer ? View.GONE : View.VISIBLE);
        return this;
    }


    /**
     * 顶部bar布局是否隐藏
     *
     * @param isHideTopBar
     */
    public PlayerView hideHideTopBar(boolean isHideTopBar) {
        this.isHideTopBar = isHideTopBar;
        ll_topbar.setVisibility(isHideTopBar ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * 底部bar布局是否隐藏
     *
     * @param isHideBottonBar
     */
    public PlayerView hideBottonBar(boolean isHideBottonBar) {
        this.isHideBottonBar = isHideBottonBar;
        ll_bottombar.setVisibility(isHideBottonBar ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * 顶部bar和底部bar是否隐藏
     *
     * @param ishide
     */
    public PlayerView hideControlPanl(boolean ishide) {
        hideBottonBar(ishide);
        hideHideTopBar(ishide);
        return this;
    }


    /**
     * 切换屏幕方向
     */
    public PlayerView toggleFullScreen() {

        // 0 is SCREEN_ORIENTATION_LANDSCAPE, so reverse landscape takes the else branch.
        // doOnConfigurationChanged calls updateFullScreenButton again once the new configuration
        // arrives.
        if (getScreenOrientation() == 0)//如果是横屏
        {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        updateFullScreenButton();
        return this;
    }


    public PlayerView setShowSpeed(boolean isShowSpeed) {
        tv_speed.setVisibility(isShowSpeed ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Must come before startPlay, which calls mVodPlayer on its first line.
     */
    public void setVodPlayer(TXVodPlayer vodPlayer) {
        this.mVodPlayer = vodPlayer;


    }

    /**
     * Attaches the player to the video view and to this listener, then chooses what to play. After
     * the continue button it plays currentUrl at once. Otherwise, while isGNetWork is true and the
     * network type is 4, 5 or 6, it selects HD but only shows the network tip. With isGNetWork
     * false and type 4 it disables taps on the box and starts nothing; every other case selects HD
     * and starts it.
     */
    public PlayerView startPlay() {
        mVodPlayer.setPlayerView(videoView);
        mVodPlayer.setVodListener(this);
        mVodPlayer.setRenderMode(1);
        rl_box.setClickable(true);

        hideAll();
        if (isClickContinue) {
            if (mVodPlayer != null) {
                mVodPlayer.startVodPlay(currentUrl);
                return this;
            }
        }
        if (isGNetWork && (NetworkUtils.getNetworkType(mContext) == 4 || NetworkUtils.getNetworkType(mContext) == 5 || NetworkUtils.getNetworkType(mContext) == 6)) {
            query.id(R.id.app_video_netTie).visible();
            currentUrl = hdUrl;
            tv_high_definition.setTextColor(__App.getResource().getColor(R.color.Coral_red));
            tv_sd.setTextColor(__App.getResource().getColor(R.color.white));
            tv_steam.setText("高清");

        } else {
            if (NetworkUtils.getNetworkType(mContext) == 4) {
                rl_box.setClickable(false);
            } else {
                currentUrl = hdUrl;
                tv_high_definition.setTextColor(__App.getResource().getColor(R.color.Coral_red));
                tv_sd.setTextColor(__App.getResource().getColor(R.color.white));
                tv_steam.setText("高清");
                if (mVodPlayer != null) {
                    mVodPlayer.startVodPlay(currentUrl);
                }
            }

        }
        return this;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * A start position of 0 is ignored; any other value in milliseconds is saved and sought to on
     * the next PLAY_EVT_PLAY_BEGIN, e.g. 90000 seeks to 90.0 s.
     */
    public PlayerView setProgress(int progress) {
        if (progress != 0) {
            isProgress = true;
            fromProgress = progress;
        }
        return this;
    }

    public boolean getIsLock() {
        if (isLock) {
            return true;
        }
        return false;
    }

    /**
     * Derives orientation from the display rotation together with which side is longer, so devices
     * whose natural orientation is landscape map correctly. E.g. a phone at ROTATION_90 reporting
     * 2340 by 1080 uses the first table and gives LANDSCAPE (0); a tablet at ROTATION_0 reporting
     * 1920 by 1200 uses the second table and also gives LANDSCAPE. A square display always takes
     * the second table.
     */
    public int getScreenOrientation() {
        int rotation = mActivity.getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int orientation;
        if ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width || (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height) {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
        } else {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }
        return orientation;
    }

    /**
     * Runs a countdown of m seconds plus 1050 ms, e.g. 7050 ms for m = 6, with a tick each 1000
     * ms. Each call creates a new timer and stores it in timer.
     */
    final void startCountDownTime(long m) {
        timer = new MyCountDownTimer(m * 1000 + 1050, 1000) {
            @Override
            public void onTick(long l, int i) {
                // Shows l / 1000 - 1 seconds, e.g. l = 7050 shows 6.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder((int) l / 1000 - 1 + "秒后播放");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                // Only the first character, the leading digit of the count, is red.
                spannableStringBuilder.setSpan(foregroundColorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_next_count_down.setText(spannableStringBuilder);
                tv_next_count_down_h.setText(spannableStringBuilder);
            }

            @Override
            public void onFinish() {
                rl_play_end.setVisibility(View.GONE);
                rl_play_end_h.setVisibility(View.GONE);
                // currentWebUrl has by now been set to the next video's URL when initPlayEndData
                // found one.
                mEndListener.videoFinish(currentWebUrl);
            }
        };
        timer.start();
    }

    private void showStatus(String statusText) {
        query.id(R.id.app_video_replay).visible();
        query.id(R.id.app_video_status_text).text(statusText);
    }

    /**
     * Skipped for fullscreen-only players or without a video view. The resize is posted to the
     * main handler, so it runs after the current callback returns. Portrait restores the 16:9
     * height; landscape uses the shorter screen side, which fills the screen height. If the video
     * has ended, the end panel for the new orientation replaces the other.
     */
    private void doOnConfigurationChanged(final boolean isPortrait) {
        if (videoView != null && !isOnlyFullScreen) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    tryFullScreen(!isPortrait);
                    if (isPortrait) {
                        query.id(R.id.app_video_box).height(initHeight, false);
                        if (isPlayFinish) {
                            rl_play_end.setVisibility(View.VISIBLE);
                            rl_play_end_h.setVisibility(View.GONE);
                        }
                    } else {
                        final int heightPixels = mActivity.getResources().getDisplayMetrics().heightPixels;
                        final int widthPixels = mActivity.getResources().getDisplayMetrics().widthPixels;
                        query.id(R.id.app_video_box).height(Math.min(heightPixels, widthPixels), false);
                        if (isPlayFinish) {
                            rl_play_end.setVisibility(View.GONE);
                            rl_play_end_h.setVisibility(View.VISIBLE);
                        }
                    }
                    updateFullScreenButton();
                }
            });

            //还原竖屏锁定、适配用户设置了禁用屏幕自动旋转
            if (android.provider.Settings.System.getInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                // The sensor listener is enabled only when the user allows auto-rotation
                // (ACCELEROMETER_ROTATION is 1); with rotation locked the requested orientation
                // stays as set.
                orientationEventListener.enable();
            } else {
                orientationEventListener.disable();
            }
        }
    }

    /**
     * FLAG_FULLSCREEN hides the status bar and FLAG_LAYOUT_NO_LIMITS lets the window extend past
     * screen decorations; both are set together and cleared together.
     */
    private void setFullScreen(boolean isFullScreen) {
        if (mActivity != null) {
            WindowManager.LayoutParams attrs = mActivity.getWindow().getAttributes();
            if (isFullScreen) {
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                mActivity.getWindow().setAttributes(attrs);
                mActivity.getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } else {
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mActivity.getWindow().setAttributes(attrs);
                mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }
    }


    /**
     * The support action bar is only touched for AppCompatActivity hosts that have one.
     */
    private void tryFullScreen(boolean fullScreen) {

        if (mActivity instanceof AppCompatActivity) {
            ActionBar supportActionBar = ((AppCompatActivity) mActivity).getSupportActionBar();
            if (supportActionBar != null) {
                if (fullScreen) {
                    supportActionBar.hide();
                } else {
                    supportActionBar.show();
                }
            }
        }
        setFullScreen(fullScreen);
    }

    /**
     * hideStatusUI also hides the centre play icon and reports the panel as hidden to the
     * visibility listener.
     */
    final void hideAll() {
        ll_topbar.setVisibility(View.GONE);
        ll_bottombar.setVisibility(View.GONE);
        hideStatusUI();
    }

    /**
     * Hides the centre play icon and every overlay: stream and speed pickers, replay, network tip
     * and loading. The listener is told false on each call, even when nothing was showing.
     */
    final void hideStatusUI() {
        iv_player.setVisibility(View.GONE);
        query.id(R.id.simple_player_select_stream_container).gone();
        query.id(R.id.simple_player_select_multiple).gone();
        query.id(R.id.app_video_replay).gone();
        query.id(R.id.app_video_netTie).gone();
        query.id(R.id.app_video_loading).gone();
        if(onControlPanelVisibilityChangeListener != null){
            onControlPanelVisibilityChangeListener.change(false);
        }
    }


    /**
     * 换算大小
     */
    private String getFormatSize(int size) {
        StringBuilder stringBuilder = new StringBuilder();

        // Below 1024 the raw value is shown; from 1024 it is divided with integer division, e.g.
        // 1536 gives 1KB/s and 3145728 gives 3MB/s. Negative sizes and 1 GiB and above give an
        // empty string.
        if (size >= 0 && size < 1024) {
            stringBuilder.append(size).append("Kb/s");
        } else if (size >= 1024 && size < 1024 * 1024) {
            stringBuilder.append(Long.toString(size / 1024)).append("KB/s");
        } else if (size >= 1024 * 1024 && size < 1024 * 1024 * 1024) {
            stringBuilder.append(Long.toString(size / (1024 * 1024))).append("MB/s");
        }
        return stringBuilder.toString();
    }

    /**
     * 更新暂停/播放按钮图标
     */
    final void updatePausePlay() {
        // Without a player the icons keep their last state; with one, both the bar button and the
        // centre icon follow isPlaying.
        if (mVodPlayer != null) {
            if (mVodPlayer.isPlaying()) {
                iv_bar_player.setImageResource(R.drawable.pause);

                iv_player.setImageResource(R.drawable.simple_player_center_pause);
            } else {
                iv_bar_player.setImageResource(R.drawable.play1);
                iv_player.setImageResource(R.drawable.center_player);
            }
        }
    }

    /**
     * 更新全屏/小屏按钮图标
     */
    private void updateFullScreenButton() {
        // Landscape shows the shrink icon, title, lock and speed buttons. Any other orientation
        // shows the enlarge icon, keeps the title's space with INVISIBLE, and hides the lock,
        // speed button and speed list.
        if (getScreenOrientation() == 0)//如果是横屏
        {
            iv_fullscreen.setImageResource(R.drawable.suoxiao);
            query.id(R.id.app_video_title).visible();
            iv_lock.setVisibility(View.VISIBLE);
            tv_multiple.setVisibility(View.VISIBLE);
        } else {
            iv_fullscreen.setImageResource(R.drawable.fangda);
            query.id(R.id.app_video_title).invisible();
            iv_lock.setVisibility(View.GONE);
            tv_multiple.setVisibility(View.GONE);
            query.id(R.id.simple_player_select_multiple).gone();
        }
    }


    /**
     * index is the vertical swipe as a fraction of the video height, measured from where the swipe
     * began. The starting volume is read once per gesture, so the result is start + index × max,
     * clamped to 0..max; e.g. max 15, start 5, index 0.4 gives 11, shown as 73%. At 0% the text
     * reads off and the muted icon shows.
     */
    private void onVolumeSlide(float index) {
        if (volume == -1) {
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (volume < 0)
                volume = 0;
        }
        int i = (int) (index * mMaxVolume) + volume;
        if (i > mMaxVolume)
            i = mMaxVolume;
        else if (i < 0)
            i = 0;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);

        int percent = (int) (i * 1.00 / mMaxVolume * 100);
        String s = percent + "%";
        if (percent == 0) {
            s = "off";
        }

        query.id(R.id.app_video_volume_icon).image(percent == 0 ? R.drawable.simple_player_volume_off_white_36dp : R.drawable.simple_player_volume_up_white_36dp);
        query.id(R.id.app_video_brightness_box).gone();
        query.id(R.id.app_video_volume_box).visible();
        query.id(R.id.app_video_volume_box).visible();

        query.id(R.id.app_video_volume).text(s).visible();
    }

    // -1 means the volume is read again at the start of the next slide
    private int volume = -1;

    /**
     * Works like the volume slide on the window's screenBrightness, a 0..1 value. A starting value
     * of 0 or less, which includes the value meaning the system setting, starts from 0.5. The
     * result is clamped to 0.01..1, e.g. start 0.5 and percent 0.3 shows 80%.
     */
    private void onBrightnessSlide(float percent) {
        if (brightness < 0) {
            brightness = mActivity.getWindow().getAttributes().screenBrightness;
            if (brightness <= 0.00f)
                brightness = 0.50f;
            else if (brightness < 0.01f)
                brightness = 0.01f;
        }
        query.id(R.id.app_video_brightness_box).visible();
        WindowManager.LayoutParams lpa = mActivity.getWindow().getAttributes();
        lpa.screenBrightness = brightness + percent;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;
        query.id(R.id.app_video_brightness).text(((int) (lpa.screenBrightness * 100)) + "%");
        mActivity.getWindow().setAttributes(lpa);

    }

    // negative means the brightness is read again at the start of the next slide
    private float brightness = -1;

    /**
     * percent is the horizontal swipe as a fraction of the video width, positive to the right, and
     * it is scaled by the time left rather than the full length. E.g. position 60000 ms, duration
     * 300000, percent 0.1 gives delta 24000, target 84000 and mShowDelta 24. A target at or below
     * 0 is clamped to 0, with delta set back to minus the position.
     */
    private void onProgressSlide(float percent) {
        long position = progress;
        long duration = this.duration;
        long deltaMax = duration - position;
        long delta = (long) (deltaMax * percent);
        newPosition = delta + position;
        if (newPosition > duration) {
            newPosition = duration;
        } else if (newPosition <= 0) {
            newPosition = 0;
            delta = -position;
        }
        int showDelta = (int) (delta / 1000);
        mShowDelta = showDelta;
        // The bars and popup only update once the change reaches a whole second.
        if (showDelta != 0) {
            seekBar.setProgress((int) newPosition);
            mProgressBar.setProgress((int) newPosition);
            query.id(R.id.app_video_fastForward_box).visible();
            query.id(R.id.app_video_fastForward_target).text(String.format("%02d:%02d", newPosition / 1000 / 60, newPosition / 1000 % 60) + "/");
            query.id(R.id.app_video_fastForward_all).text(String.format("%02d:%02d", duration / 1000 / 60, duration / 1000 % 60));
        }
    }

    /**
     * Resetting volume and brightness makes the next swipe read fresh starting values. A pending
     * swipe-seek goes to progress seconds plus mShowDelta, e.g. 60000 ms and 24 gives 84.0 s; the
     * popups hide 500 ms later.
     */
    private void endGesture() {
        volume = -1;
        brightness = -1f;
        if (newPosition >= 0) {
            if (mVodPlayer != null) {
                mVodPlayer.seek((float) progress / 1000 + mShowDelta);
                newPosition = -1;
                mVodPlayer.resume();
            }
        }
        mHandler.removeMessages(MESSAGE_HIDE_CENTER_BOX);
        mHandler.sendEmptyMessageDelayed(MESSAGE_HIDE_CENTER_BOX, 500);

    }

    /**
     * Fixed at the start of each vertical swipe: true on the right half of the screen (volume),
     * false on the left (brightness).
     */
    private boolean isVolume;

    /**
     * Set on each down event, so onScroll chooses direction and side only once per gesture.
     */
    private boolean isDownTouch;
    /**
     * True when the first scroll step was at least as horizontal as vertical, making the whole
     * gesture a seek.
     */
    private boolean isLandscape;


    /**
     * Times in the bundle are milliseconds and feed both the seek bar and the thin progress bar,
     * whose max becomes the duration.
     */
    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            progress = bundle.getInt("EVT_PLAY_PROGRESS_MS");

            duration = bundle.getInt("EVT_PLAY_DURATION_MS");

            playable = bundle.getInt("EVT_PLAYABLE_DURATION_MS");
            if (seekBar != null) {
                seekBar.setProgress(progress);
            }
            if (query.id(R.id.app_video_currentTime_full) != null) {
                query.id(R.id.app_video_currentTime_full).text(String.format("%02d:%02d", progress / 1000 / 60, progress / 1000 % 60));
            }
            if (query.id(R.id.app_video_endTime_full) != null) {
                query.id(R.id.app_video_endTime_full).text(String.format("%02d:%02d", duration / 1000 / 60, duration / 1000 % 60));
            }
            if (seekBar != null) {
                seekBar.setMax(duration);
            }
            mProgressBar.setProgress(progress);
            mProgressBar.setMax(duration);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            isPlayFinish = false;
            query.id(R.id.app_video_loading).gone();
            hideStatusUI();
            //隐藏背景
            query.id(R.id.ll_bg).gone();
            // After a stream switch, the new stream is sought to the position saved when the user
            // switched, e.g. 95000 ms becomes 95.0 s.
            if (isClickHd) {
                if (mVodPlayer != null) {
                    mVodPlayer.seek((float) lastProgress / 1000);
                }
                isClickHd = false;
            }
            // A start position from setProgress is applied once, on the first begin event after it
            // was set.
            if (isProgress) {
                if (mVodPlayer != null) {
                    mVodPlayer.seek((float) fromProgress / 1000);
                }
                isProgress = false;
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            isPlayFinish = true;
            // Starts the next-video lookup; its callback may replace currentWebUrl and start the
            // countdown.
            initPlayEndData(currentWebUrl);
            if (isPortrait) {
                rl_play_end.setVisibility(View.VISIBLE);
                rl_play_end_h.setVisibility(View.GONE);
            } else {
                rl_play_end_h.setVisibility(View.VISIBLE);
                rl_play_end.setVisibility(View.GONE);
            }
            // Taps on the box stay off while the end panel is up; startPlay turns them back on.
            rl_box.setClickable(false);
            hideAll();
            // AUTH_PLAY_SWITCH defaults to true when never stored; it sets the switch icon and
            // whether the countdown text shows.
            if ((Boolean) mTPreference.Get("AUTH_PLAY_SWITCH", true)) {
                iv_open_button.setImageResource(R.drawable.open_button);
                iv_open_button_h.setImageResource(R.drawable.open_button);
                tv_next_count_down.setVisibility(View.VISIBLE);
                tv_next_count_down_h.setVisibility(View.VISIBLE);
            } else {
                iv_open_button.setImageResource(R.drawable.close_button);
                iv_open_button_h.setImageResource(R.drawable.close_button);
                tv_next_count_down.setVisibility(View.GONE);
                tv_next_count_down_h.setVisibility(View.GONE);
            }
        } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
            // On disconnect, while isGNetWork is true and the network type is 4, 5 or 6, only the
            // network tip shows; otherwise the error status is shown and startPlay is called
            // again.
            if (isGNetWork && (NetworkUtils.getNetworkType(mContext) == 4 || NetworkUtils.getNetworkType(mContext) == 5 || NetworkUtils.getNetworkType(mContext) == 6)) {
                query.id(R.id.app_video_netTie).visible();
            } else {
                hideAll();
                showStatus("出现了点小问题,稍后重试");
                startPlay();
                updatePausePlay();
            }
        } else if (event == 2007) {
            hideStatusUI();
            query.id(R.id.app_video_loading).visible();
        }
    }

    /**
     * Requests the video info for url without the response cache. On success the recommendation
     * list fills the recycler, and a nonempty next URL puts its cover and title in both end panels
     * and becomes currentWebUrl.
     */
    private void initPlayEndData(String url) {
        RetrofitServiceManager.Build build = new RetrofitServiceManager.Build();
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        build.setUrl(R.string.getVideoInfo_url).noRSCache().setMap(map)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.isCode()) {
                            NextVideoMessageBean nextVideoMessageBean = __Type2.json2Object(baseBean.getJsonStr(), NextVideoMessageBean.class);
                            NextVideoMessageBean.ResultBean resultBean = nextVideoMessageBean.getResult();
                            NextVideoMessageBean.ResultBean.NextVideoBean nextVideoBean = resultBean.getNextVideo();
                            List<NextVideoMessageBean.ResultBean.ListCmdVideoBean> listCmdVideo = resultBean.getListCmdVideo();
                            String url = nextVideoBean.getUrl();
                            String title = nextVideoBean.getTitle();
                            String cover_url = nextVideoBean.getCoverUrl();
                            initRecyclerView(listCmdVideo);
                            if (url != null && !url.equals("")) {
                                Glide.with(mActivity).load(cover_url).into(iv_next_cover);
                                Glide.with(mActivity).load(cover_url).into(iv_next_cover_h);
                                tv_next_title.setText(title);
                                tv_next_title_h.setText(title);
                                currentWebUrl = url;
                                isHaveNext = true;
                            }
                        } else {
                            // A response whose code check fails is handled like an error, which
                            // clears isHaveNext.
                            onThrowable(null);
                        }

                    }


                    @Override
                    public void onThrowable(Throwable t) {
                        super.onThrowable(t);
                        isHaveNext = false;
                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Auto-play starts a 6-second countdown only when the preference is on,
                        // currentWebUrl is nonempty and isHaveNext is true.
                        if ((Boolean) mTPreference.Get("AUTH_PLAY_SWITCH", true) && !currentWebUrl.equals("") && isHaveNext)
                            startCountDownTime(6);
                    }
                })
                .create();
    }

    private void initRecyclerView(List<NextVideoMessageBean.ResultBean.ListCmdVideoBean> listCmdVideo) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);
        MyAdapter adapter = new MyAdapter();
        adapter.getData().clear();
        List<NextVideoMessageBean.ResultBean.ListCmdVideoBean> list = listCmdVideo;
        adapter.getData().addAll(list);
        recycler_view.setAdapter(adapter);
        // Tapping a recommendation hides both end panels and hands its URL to the end listener.
        adapter.setOnItemClickListener(new BaseRecyclerViewTypeAdapter.OnItemClickListener<NextVideoMessageBean.ResultBean.ListCmdVideoBean>() {
            @Override
            public void setOnItemClick(View view, int position, NextVideoMessageBean.ResultBean.ListCmdVideoBean dataBean) {
                String hrefUrl = dataBean.getUrl();
                rl_play_end.setVisibility(View.GONE);
                rl_play_end_h.setVisibility(View.GONE);

                mEndListener.videoFinish(hrefUrl);


            }
        });

    }

    public class MyAdapter extends BaseRecyclerViewTypeAdapter<NextVideoMessageBean.ResultBean.ListCmdVideoBean, BaseRecylerViewHolder> {
        @Override
        protected void initView(BaseRecylerViewHolder holder, int position) {
            NextVideoMessageBean.ResultBean.ListCmdVideoBean recommandBean = (NextVideoMessageBean.ResultBean.ListCmdVideoBean) getData().get(position);
            String cover_url = recommandBean.getCoverUrl();
            String title = recommandBean.getTitle();
            ImageView mIv_cover = (ImageView) holder.getView(R.id.iv_cover);
            TextView mTv_title = (TextView) holder.getView(R.id.tv_title);
            //设置宽度
            int width = (Tools.getDisplayWidth() - __Display.dp2px(mContext, 40)) / 5;
            // Each cell is a fifth of the display width less 40 dp, and the cover a fifth less 90
            // dp at 3:2; e.g. 1080 px wide with 40 dp = 120 px and 90 dp = 270 px gives a 192 px
            // cell and a 162 by 108 cover.
            __Display.setViewSize(holder.getView(R.id.ll_recommand_video), width, -1);
            int width_cover = (Tools.getDisplayWidth() - __Display.dp2px(mContext, 90)) / 5;
            __Display.setViewSize(mIv_cover, width_cover, width_cover * 2 / 3);
            Glide.with(mContext).load(cover_url).into(mIv_cover);
            mTv_title.setText(title);

        }

        @Override
        protected int[] setLayouts() {
            return new int[]{R.layout.layout_videoplay_rl_item};
        }
    }

    /**
     * Stores the data that initEndData reads for the next-video panel.
     */
    public PlayerView setJsBean(VideoBean.DataBean videoBean) {
        this.videoBean = videoBean;
        return this;
    }


    private void initEndData() {
        mEndListener.videoFinish(currentWebUrl);
        // When nexts is present, its first entry fills both end panels and its URL becomes
        // current; without it isHaveNext becomes false. The end listener has already received the
        // previous URL by then.
        if (videoBean.getNexts() != null) {
            List<VideoBean.DataBean.NextsBean> nexts = videoBean.getNexts();
            String picUrl = nexts.get(0).getPicUrl();
            String title = nexts.get(0).getTitle();
            String url = nexts.get(0).getUrl();
            Glide.with(mActivity).load(picUrl).into(iv_next_cover);
            Glide.with(mActivity).load(picUrl).into(iv_next_cover_h);
            tv_next_title.setText(title);
            tv_next_title_h.setText(title);
            currentWebUrl = url;
            isHaveNext = true;
        } else {
            isHaveNext = false;
        }
    }

    @Override
    public void onNetStatus(final TXVodPlayer txVodPlayer, Bundle bundle) {
    }


    /**
     * Turns gestures on the video box into seek, volume and brightness changes, and taps into
     * showing or hiding the control bars.
     */
    public class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {

            isDownTouch = true;
            return super.onDown(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            if (!isLock) {
                float mOldX = e1.getX();
                float mOldY = e1.getY();

                // Deltas are measured from the gesture's first down point rather than the previous
                // step, so each slide applies the full offset to the starting value.
                float deltaY = mOldY - e2.getY();
                float deltaX = mOldX - e2.getX();


                if (isDownTouch) {
                    isLandscape = Math.abs(distanceX) >= Math.abs(distanceY);
                    // Right half of the screen controls volume, left half brightness.
                    isVolume = mOldX > screenWidthPixels * 0.5f;
                    isDownTouch = false;
                }
                // A horizontal gesture keeps playback paused for the whole swipe, and endGesture
                // resumes it after seeking; if the bars are up, their fade-out is pushed back.
                if (isLandscape && mVodPlayer != null) {
                    mVodPlayer.pause();
                    if (isBottomBarShow) {
                        show(defaultTimeout);
                    }
                    // deltaX > 0 means the finger moved left, so the rewind arrow shows.
                    if (deltaX > 0) {
                        query.id(R.id.iv_return).visible();
                        query.id(R.id.iv_forward).gone();
                    } else {
                        query.id(R.id.iv_return).gone();
                        query.id(R.id.iv_forward).visible();
                    }
                    // Negated so a rightward swipe gives a positive fraction of the view width.
                    onProgressSlide(-deltaX / videoView.getWidth());
                } else {
                    // deltaY > 0 when the finger moved up, so an upward swipe raises volume or
                    // brightness.
                    float percent = deltaY / videoView.getHeight();
                    if (isVolume) {
                        onVolumeSlide(percent);
                    } else {
                        onBrightnessSlide(percent);
                    }
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        /**
         * In landscape every tap shows the lock icon first. When locked, taps hide the bars,
         * alternately show and hide the lock using isShowLock, and stop there. Otherwise a tap
         * toggles the bars against the thin progress bar and restarts the fade-out.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (!isPortrait) {
                iv_lock.setVisibility(View.VISIBLE);
                if (isLock) {
                    hideAll();
                    if (isShowLock) {
                        iv_lock.setVisibility(View.VISIBLE);
                        isShowLock = false;
                    } else {
                        iv_lock.setVisibility(View.GONE);
                        isShowLock = true;
                    }
                    return true;
                } else {
                    if (isShowControlPanl) {
                        iv_lock.setVisibility(View.GONE);
                    } else {
                        iv_lock.setVisibility(View.VISIBLE);
                    }
                }

            }
            if (isShowControlPanl) {
                hideControlPanl(true);
                mProgressBar.setVisibility(View.VISIBLE);
                isShowControlPanl = false;
                query.id(R.id.simple_player_select_multiple).gone();
                query.id(R.id.simple_player_select_stream_container).gone();
            } else {
                hideControlPanl(false);
                mProgressBar.setVisibility(View.GONE);
                isShowControlPanl = true;
            }
            // show runs in both cases, so after a hide the fade-out message still fires and hides
            // the same views again.
            show(defaultTimeout);
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        /**
         * Double taps are consumed and do nothing.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }
    }
}
