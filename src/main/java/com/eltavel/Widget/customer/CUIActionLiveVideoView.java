/*
 * Builds a custom control skin over a live video view: it inflates an overlay with a title bar,
 * play and rotate buttons, a barrage view, a message box with an emoji panel and a gift strip, and
 * sends every registered click through one onClick switch. Rotation goes through RotaScreen, which
 * records the requested orientation, has mLetvLiveUIListener resize this view and rotate the host
 * Activity, and then shows or hides the landscape-only controls. Player events arrive through
 * viewListener and notifyPlayerEvent, which show or hide the progress spinner by posting to
 * mHandler, while mHandler's own messages carry a keyboard height used to size the emoji panel.
 * Sending a message or a reward needs a logged-in user and is handed to the host
 * NPlayLiveActivity's controlListener, so the context must be that activity.
 */
package com.eltavel.Widget.customer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zeylibrary.utils.nor.__KeyBoard;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.msg.__Toast;
import com.lecloud.sdk.player.IMediaDataPlayer;
import com.lecloud.sdk.videoview.VideoViewListener;
import com.lecloud.sdk.videoview.live.ActionLiveVideoView;
import com.lecloud.skin.ui.LetvLiveUIListener;
import com.lecloud.skin.ui.utils.GestureControl;
import com.eltavel.Base.adapter.BaseTypeAdapter;
import com.eltavel.Data.Interfaces.IPopEvent;
import com.eltavel.Library.Emojis.SelectFaceHelper;
import com.eltavel.Library.Emojis.util.ParseEmojiMsgUtil;
import com.eltavel.MVP.Dtos.Dto_PlayLiveList;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.PlayLive.NPlayLiveActivity;
import com.eltavel.MVP.PopFragment.PopMsgFragment;
import com.eltavel.MVP.Users.NLoginActivity;
import com.eltavel.MyApplication;
import com.eltavel.Utils.CSoftKeyBoardListener;
import com.eltavel.Utils.TPreference;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Works as its own click listener: setClickListener registers this instance on the buttons, and
 * onClick tells them apart by view id.
 */
public class CUIActionLiveVideoView extends ActionLiveVideoView implements View.OnClickListener {
    public static final String TAG = "CUIActionLiveVideoView";
    private FrameLayout frameLayout;
    private RelativeLayout rlSkin;
    private TextView vtv_BarrageLocation;
    private TextView vtv_IsOpenBarrage;
    private Button vbt_Submit;
    private LinearLayout c_vnew_head;
    private EditText c_vnew_content;
    private ViewGroup vrl_gift;
    private ViewGroup vll_gift;
    private ViewGroup vll_Bottom;
    private ImageView gitf_1;
    private ImageView gitf_2;
    private ImageView gitf_3;
    private ImageView gitf_4;
    private ImageView gitf_5;
    private ImageView gitf_6;
    private ImageView viv_gift;
    private ImageView viv_Emoji;
    private View include_Emoji;
    private SelectFaceHelper mFaceHelper;
    private LinearLayout vll_CtrlBottom;
    private ImageView c_full_back;
    private ImageView c_vnew_play_btn;
    private ImageView c_vnew_chg_btn;
    private PopupWindow popupBarrageType;
    private CSoftKeyBoardListener mSoftKeyBoardListener;
    private ListView BarrageTypeView;
    private Adapter_BarrageType mAdapterBarrageType;
    private CBarrageView vec_BarrageView;
    private TextView c_full_title;
    private ProgressBar vpb_Progress;
    protected GestureControl mGestureControl;
    /**
     * Rate keys read by onSetDefination by index; that position must lie inside this list.
     */
    protected List<String> vtypList = new ArrayList<>();
    /**
     * -1 marks that the portrait layout size has not been saved yet; setRequestedOrientation fills
     * width and height on its first call and restores them when the view returns to portrait.
     */
    protected int width = -1;
    protected int height = -1;
    /**
     * True until the gift button is first tapped; that first tap defers the slide animation, and
     * later taps run it at once.
     */
    private boolean isNewsOpen = true;
    /**
     * Flipped by every doGiftAnimation call, so calls alternate between the two slide directions;
     * doHide reads it to decide whether a tap should slide the gift strip back first.
     */
    private boolean isHideGiftAnimation = true;
    /**
     * Set true when the emoji button or the input box asks for the emoji panel, and false when the
     * soft keyboard opens; keyBoardHide hides the panel only while it is false.
     */
    private boolean isClickCotrolButton = true;
    /**
     * Starts true, so the first tap on the play button stops playback and shows the play icon.
     */
    private boolean isPlaying = true;
    /**
     * Orientation this view last requested; RotaScreen compares it with portrait to choose the
     * next one, and doHideControle applies fullscreen only while it is landscape.
     */
    private int mCurrentRequestOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public CUIActionLiveVideoView(Context context) {
        super(context);
        // initView must run first, because initListener attaches listeners and adapters to the
        // views that initView looks up.
        initView();
        initListener();
    }

    /**
     * Wraps the inflated skin in a FrameLayout that fills this view; the frame gets the id
     * vfl_fragment so that taps on empty overlay space reach onClick and call doHide.
     */
    private void initView() {
        frameLayout = new FrameLayout(context);
        frameLayout.setId(R.id.vfl_fragment);
        rlSkin = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.clestvctrl_layout, null);
        frameLayout.addView(rlSkin, new FrameLayout.LayoutParams(-1, -1));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        addView(frameLayout, params);
        //找控件Id
        vbt_Submit = rlSkin.findViewById(R.id.vbt_Submit);
        c_vnew_content = rlSkin.findViewById(R.id.c_vnew_content);
        vpb_Progress = rlSkin.findViewById(R.id.vpb_Progress);
        vec_BarrageView = rlSkin.findViewById(R.id.vec_BarrageView);
        c_vnew_head = rlSkin.findViewById(R.id.c_vnew_head);
        c_full_title = rlSkin.findViewById(R.id.c_full_title);
        c_full_back = rlSkin.findViewById(R.id.c_full_back);
        c_vnew_play_btn = rlSkin.findViewById(R.id.c_vnew_play_btn);
        c_vnew_chg_btn = rlSkin.findViewById(R.id.c_vnew_chg_btn);
        vll_CtrlBottom = rlSkin.findViewById(R.id.vll_CtrlBottom);
        viv_Emoji = rlSkin.findViewById(R.id.viv_Emoji);
        vtv_BarrageLocation = rlSkin.findViewById(R.id.vtv_BarrageLocation);
        vtv_IsOpenBarrage = rlSkin.findViewById(R.id.vtv_IsOpenBarrage);
        gitf_1 = rlSkin.findViewById(R.id.gitf_1);
        gitf_2 = rlSkin.findViewById(R.id.gitf_2);
        gitf_3 = rlSkin.findViewById(R.id.gitf_3);
        gitf_4 = rlSkin.findViewById(R.id.gitf_4);
        gitf_5 = rlSkin.findViewById(R.id.gitf_5);
        gitf_6 = rlSkin.findViewById(R.id.gitf_6);
        viv_gift = rlSkin.findViewById(R.id.viv_gift);
        vll_gift = rlSkin.findViewById(R.id.vll_gift);
        vrl_gift = rlSkin.findViewById(R.id.vrl_gift);
        vll_Bottom = rlSkin.findViewById(R.id.vll_Bottom);
        include_Emoji = rlSkin.findViewById(R.id.include_Emoji);
        // The barrage-position list is inflated once here and later becomes the content of the
        // popup that showPop creates.
        BarrageTypeView = (ListView) LayoutInflater.from(context).inflate(R.layout.layout_popupwindow, null);
    }


    //初始化监听、UI
    private void initListener() {
        // Fills the position list, applies the theme, starts in the portrait layout with landscape
        // controls hidden, then wires clicks, the keyboard listener, the player listener and the
        // input box.
        mAdapterBarrageType = new Adapter_BarrageType(context);
        mAdapterBarrageType.getData().addAll(getBarrageData());
        refreshUI();
        onOrientationProtrait();
        setClickListener(vbt_Submit, vtv_BarrageLocation, vtv_IsOpenBarrage, c_full_back, c_vnew_play_btn, c_vnew_chg_btn, frameLayout, viv_gift, viv_Emoji, c_vnew_head, gitf_1, gitf_2, gitf_3, gitf_4, gitf_5, gitf_6);
        //类型选择
        BarrageTypeView.setAdapter(mAdapterBarrageType);
        BarrageTypeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position is zero-based while the barrage view gets position + 1, so a
                // pick of the third entry sends play type 3 and highlight index 2.
                vec_BarrageView.setBarragePlayType(position + 1);
                mAdapterBarrageType.setBarrageType(position);
                if (popupBarrageType != null) {
                    popupBarrageType.dismiss();
                }
            }
        });
        // The cast needs an Activity context; a keyboard that opens sends its height to mHandler,
        // which may use it to size the emoji panel.
        mSoftKeyBoardListener = new CSoftKeyBoardListener((Activity) context, new CSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int keyboardHeight) {
                isClickCotrolButton = false;
                mHandler.sendEmptyMessage(keyboardHeight);
            }

            @Override
            public void keyBoardHide(int keyboardHeight) {
                if (!isClickCotrolButton) {
                    include_Emoji.setVisibility(GONE);
                }
            }
        });
        //控制播放状态监听
        setVideoViewListener(viewListener);
        c_vnew_content.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_SEND);
        c_vnew_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 4 is the value of EditorInfo.IME_ACTION_SEND, the action set on the line above,
                // so either the send key or a hardware Enter sends the message and consumes the
                // event.
                if (actionId == 4 || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    sendMsg();
                    return true;
                }
                return false;
            }
        });
        c_vnew_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentListener();
            }
        });
        // Focus and clicks both reopen the emoji panel, so the panel shows whenever the user
        // returns to typing.
        c_vnew_content.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    onContentListener();
                }
            }
        });
    }

    private void onContentListener() {
        isClickCotrolButton = true;
        include_Emoji.setVisibility(VISIBLE);
    }

    /**
     * 旋转屏幕
     */
    public void RotaScreen() {
        // Hides the emoji panel and keyboard first, then switches to the opposite of the recorded
        // orientation: mLetvLiveUIListener resizes the view and rotates the Activity, the matching
        // method sets control visibility, and the rotate icon is swapped; any exception is printed
        // and the rest of the switch is skipped.
        try {
            onHideSoftInput();
            if (getOrientationLandspace() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setOrientationLandspace(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mLetvLiveUIListener.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                onOrientationLandscape();
                c_vnew_chg_btn.setImageResource(R.drawable.narrow);
            } else {
                setOrientationLandspace(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mLetvLiveUIListener.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                onOrientationProtrait();
                c_vnew_chg_btn.setImageResource(R.drawable.zoom);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides every landscape-only control and makes the barrage view transparent rather than GONE,
     * so its visibility, which the open/close toggle reads, is kept for the next switch to
     * landscape.
     */
    public void onOrientationProtrait() {
        vrl_gift.setVisibility(GONE);
        vll_Bottom.setVisibility(GONE);
        c_vnew_head.setVisibility(GONE);
        include_Emoji.setVisibility(GONE);
        vll_CtrlBottom.setVisibility(GONE);
        vec_BarrageView.setAlpha(0f);
    }

    public void onOrientationLandscape() {
        vll_Bottom.setVisibility(GONE);
        vrl_gift.setVisibility(VISIBLE);
        vll_CtrlBottom.setVisibility(VISIBLE);
        vec_BarrageView.setAlpha(1f);
        // Sends a preset panel height of 600 when Tools.getDisplayHeight() returns 1920 or 1080,
        // and 470 when it returns 1280 or 720; any other value sends nothing, so the panel keeps
        // its current height.
        if (Tools.getDisplayHeight() == 1920 || Tools.getDisplayHeight() == 1080) {
            mHandler.sendEmptyMessage(600);
        } else if (Tools.getDisplayHeight() == 1280 || Tools.getDisplayHeight() == 720) {
            mHandler.sendEmptyMessage(470);
        }
    }

    /**
     * @Desc 根据键盘高度调整表情面板高度
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A height already stored for the current orientation wins, and then nothing else
            // happens; only when none is stored (-1) does msg.what become the saved height and get
            // applied. Example: landscape, nothing stored, msg.what 580, display height 1920 gives
            // a stored 580 and a panel height of 580, while later messages leave the panel
            // unchanged.
            int ORIENTATION_KEYBORDHEIGHT = -1;

            if (MyApplication.getRs().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ORIENTATION_KEYBORDHEIGHT = (int) TPreference.getInstance().Get("ORIENTATION_LANDSCAPE_KEYBORDHEIGHT", -1);
            } else {
                ORIENTATION_KEYBORDHEIGHT = (int) TPreference.getInstance().Get("ORIENTATION_PORTRAIT_KEYBORDHEIGHT", -1);
            }
            if (ORIENTATION_KEYBORDHEIGHT == -1) {
                ORIENTATION_KEYBORDHEIGHT = msg.what;
                if (MyApplication.getRs().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    TPreference.getInstance().Set("ORIENTATION_LANDSCAPE_KEYBORDHEIGHT", ORIENTATION_KEYBORDHEIGHT);
                } else {
                    TPreference.getInstance().Set("ORIENTATION_PORTRAIT_KEYBORDHEIGHT", ORIENTATION_KEYBORDHEIGHT);
                }
                // Size limits by display height: on 2560/1440 the height is applied only below
                // 990, on 1920/1080 only at 600 or less, on 1280/720 a value below 500 sets the
                // fixed height 470, and any other display applies the height as it is.
                if (Tools.getDisplayHeight() == 2560 || Tools.getDisplayHeight() == 1440) {
                    if (ORIENTATION_KEYBORDHEIGHT < 990) {
                        include_Emoji.getLayoutParams().height = ORIENTATION_KEYBORDHEIGHT;
                    }
                } else if (Tools.getDisplayHeight() == 1920 || Tools.getDisplayHeight() == 1080) {
                    if (ORIENTATION_KEYBORDHEIGHT <= 600) {
                        include_Emoji.getLayoutParams().height = ORIENTATION_KEYBORDHEIGHT;
                    }
                } else if (Tools.getDisplayHeight() == 1280 || Tools.getDisplayHeight() == 720) {
                    if (ORIENTATION_KEYBORDHEIGHT < 500) {
                        include_Emoji.getLayoutParams().height = 470;
                    }
                } else {
                    include_Emoji.getLayoutParams().height = ORIENTATION_KEYBORDHEIGHT;
                }
            }
        }
    };
    public LetvLiveUIListener mLetvLiveUIListener = new LetvLiveUIListener() {


        @Override
        public int onSwitchPanoDisplayMode(int displayMode) {
            return displayMode;
        }

        @Override
        public int onSwitchPanoControllMode(int controllMode) {
            return controllMode;
        }

        @Override
        public void setRequestedOrientation(int requestedOrientation) {
            // Saves the portrait layout size once, the first time this method runs, so the
            // portrait branch can restore it after landscape has overwritten the layout params.
            if (CUIActionLiveVideoView.this.width == -1 || CUIActionLiveVideoView.this.height == -1) {
                CUIActionLiveVideoView.this.width = CUIActionLiveVideoView.this.getLayoutParams().width;
                CUIActionLiveVideoView.this.height = CUIActionLiveVideoView.this.getLayoutParams().height;
            }
            // Runs only when the context is an Activity. Landscape swaps the display width and
            // height into this view's layout params, rotates the Activity and calls
            // cancelTouchable(false); portrait restores the saved size and calls
            // cancelTouchable(true).
            if (CUIActionLiveVideoView.this.context instanceof Activity) {
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    CUIActionLiveVideoView.this.getLayoutParams().height = Tools.getDisplayWidth();
                    CUIActionLiveVideoView.this.getLayoutParams().width = Tools.getDisplayHeight();
                    ((Activity) (CUIActionLiveVideoView.this.getContext())).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                    attachGestureController(CUIActionLiveVideoView.this, false);
                } else {
                    CUIActionLiveVideoView.this.getLayoutParams().height = CUIActionLiveVideoView.this.height;
                    CUIActionLiveVideoView.this.getLayoutParams().width = CUIActionLiveVideoView.this.width;
                    ((Activity) (CUIActionLiveVideoView.this.getContext())).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    attachGestureController(CUIActionLiveVideoView.this, true);
                }
            }
        }

        // Creates the GestureControl only on the first call and reuses it afterwards; its seek
        // callback forwards the gesture's seek gap to seekTo.
        protected void attachGestureController(View view, boolean cancel) {
            if (CUIActionLiveVideoView.this.mGestureControl == null) {
                CUIActionLiveVideoView.this.mGestureControl = new GestureControl(CUIActionLiveVideoView.this.getContext(), view);
                CUIActionLiveVideoView.this.mGestureControl.setOnGestureControlListener(new GestureControl.GestureControlListener() {
                    @Override
                    public void onTouchUp() {

                    }

                    @Override
                    public void onSeekTo(int seekGap) {
                        CUIActionLiveVideoView.this.seekTo(seekGap);
                    }
                });
            }

            CUIActionLiveVideoView.this.mGestureControl.cancelTouchable(cancel);
        }

        @Override
        public void onStartSeek() {}

        @Override
        public void onEndSeek() {}

        @Override
        public void onProgressChanged(int progress) {}

        @Override
        public void onUIEvent(int type, Bundle bundle) {

        }

        @Override
        public void stopPlay() {
            // The spinner change is posted to mHandler, so it runs on the thread that built this
            // view, the thread allowed to change its child views, whichever thread calls stopPlay.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    vpb_Progress.setVisibility(GONE);
                }
            });
            // The player is only stopped here so that resetPlay can retry it.
            player.stop();
        }

        @Override
        public void resetPlay() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    vpb_Progress.setVisibility(VISIBLE);
                }
            });
            // The spinner is set visible before retry, so it stays on until a player event hides
            // it.
            player.retry();
        }

        @Override
        public void onSetDefination(final int positon) {
            ((IMediaDataPlayer) player).setDataSourceByRate(vtypList.get(positon));
        }


        @Override
        public void onSeekTo(float sec) {
            //这里是拖动进度条
            if (player != null){
                // Seeks only when a player exists, passing the seek position cut down to whole
                // seconds.
                seekTimeShift((long) sec);
            }
        }

        @Override
        public void onClickPlay() {
            // Chooses between the stop and retry paths by the player's own state, not by the
            // isPlaying field that the play button uses.
            if (player.isPlaying()) {
                stopPlay();
            } else {
                resetPlay();
            }
        }
    };

    public VideoViewListener viewListener = new VideoViewListener() {

        @Override
        public void onStateResult(int event, Bundle bundle) {
            // Event 208 calls onStart and event 202 calls onStop, which releases the player; event
            // 206 needs a bundle holding "status_code", whose buffering and playing codes show or
            // hide the spinner; event 207 shows the spinner.
            switch (event) {
                case 208:
                    onStart();
                    break;
                case 202:
                    onStop();
                    break;
                case 206:
                    int statusCode = bundle.getInt("status_code");
                    switch (statusCode) {
                        case 500004:
                            //正在缓冲
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    vpb_Progress.setVisibility(VISIBLE);
                                }
                            });

                            break;
                        case 500005:
                            //正在播放
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    vpb_Progress.setVisibility(GONE);
                                }
                            });
                            break;
                    }
                    break;
                case 207:
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            vpb_Progress.setVisibility(VISIBLE);
                        }
                    });
                    break;
                default:
                    break;
            }
        }

        @Override
        public String onGetVideoRateList(LinkedHashMap<String, String> videoRateList) {

            return "";
        }
    };



    @Override
    public void onClick(View v) {
        // Dispatch for every view passed to setClickListener; ids that no case lists, such as
        // c_vnew_head, do nothing here.
        switch (v.getId()) {
            case R.id.vfl_fragment:
                doHide();
                break;
            case R.id.c_full_back:
                RotaScreen();
                break;
            case R.id.c_vnew_play_btn:
                // Flips isPlaying after each tap, so taps alternate between stopping with the play
                // icon and retrying with the stop icon.
                if (isPlaying) {
                    mLetvLiveUIListener.stopPlay();
                    c_vnew_play_btn.setImageResource(R.drawable.play);
                } else {
                    mLetvLiveUIListener.resetPlay();
                    c_vnew_play_btn.setImageResource(R.drawable.stop);
                }
                isPlaying = isPlaying ? false : true;
                break;
            case R.id.c_vnew_chg_btn:
                RotaScreen();
                break;
            case R.id.viv_Emoji:
                // Marks the panel as requested before the keyboard is hidden, so the keyBoardHide
                // that follows leaves the panel showing.
                isClickCotrolButton = true;
                include_Emoji.setVisibility(VISIBLE);
                __KeyBoard.hideSoftInput(c_vnew_content);
                // The emoji helper is built once, on the first tap, and then reused; selected
                // emoji are added at the end of the input text.
                if (mFaceHelper == null) {
                    mFaceHelper = new SelectFaceHelper(context, include_Emoji);
                    mFaceHelper.setFaceOpreateListener(new SelectFaceHelper.OnFaceOprateListener() {

                        @SuppressLint("NewApi")
                        @Override
                        public void onFaceSelected(SpannableString spanEmojiStr) {
                            if (spanEmojiStr != null) {
                                c_vnew_content.append(spanEmojiStr);
                            }
                        }

                        @Override
                        public void onFaceDeleted() {
                            // Deletes one character before the cursor, or a whole bracketed token
                            // when the rest of the text from the cursor minus one is exactly "]".
                            // Example: text "hi[smile]" with the cursor at 9 deletes from the last
                            // "[" at index 2 up to 9, leaving "hi".
                            final int selection = c_vnew_content.getSelectionStart();
                            final String text = c_vnew_content.getText().toString();
                            if (selection > 0) {
                                String text2 = text.substring(selection - 1);
                                if ("]".equals(text2)) {
                                    int start = text.lastIndexOf("[");
                                    if (start < 0) {
                                        start = selection - 1;
                                    }
                                    int end = selection;
                                    c_vnew_content.getText().delete(start, end);
                                } else {
                                    c_vnew_content.getText().delete(selection - 1,
                                            selection);
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.vbt_Submit:
                sendMsg();
                break;
            case R.id.vtv_IsOpenBarrage:
                // Switches the barrage view's visibility and the button label together, so the
                // label always names the action the next tap will take.
                if (vec_BarrageView.getVisibility() == GONE) {
                    vtv_IsOpenBarrage.setText("关弹幕");
                    vec_BarrageView.setVisibility(VISIBLE);
                } else {
                    vtv_IsOpenBarrage.setText("开弹幕");
                    vec_BarrageView.setVisibility(GONE);
                }
                break;
            case R.id.vtv_BarrageLocation:
                // The popup from the first call is stored and passed back in later calls, so it is
                // built once; the height multiple 3 gives room for three rows.
                popupBarrageType = showPop(popupBarrageType, BarrageTypeView, vtv_BarrageLocation, 3);
                break;
            case R.id.viv_gift:
                vrl_gift.setVisibility(VISIBLE);
                // On the first tap the animation goes through two queued posts, a post on the
                // Activity's decor view and then one to mHandler; every later tap starts it at
                // once.
                if (isNewsOpen) {
                    isNewsOpen = false;
                    ((Activity) context).getWindow().getDecorView().post(new Runnable() {
                        public void run() {
                            mHandler.post(new Runnable() {
                                public void run() {
                                    doGiftAnimation();
                                }
                            });
                        }
                    });
                } else {
                    doGiftAnimation();
                }
                break;
            // The six gift buttons map to reward amounts 1, 5, 10, 50, 100 and 500.
            case R.id.gitf_1:
                RewardListener(1);
                break;
            case R.id.gitf_2:
                RewardListener(5);
                break;
            case R.id.gitf_3:
                RewardListener(10);
                break;
            case R.id.gitf_4:
                RewardListener(50);
                break;
            case R.id.gitf_5:
                RewardListener(100);
                break;
            case R.id.gitf_6:
                RewardListener(500);
                break;
        }
    }

    private void sendMsg() {
        // Without a login this opens the login screen. With a login, text that passes
        // __Check.notBlank is converted back from emoji spans and passed with the input box to the
        // host activity, and the emoji panel closes; other text does nothing.
        if (ServiceI_User.Service_User.isLogin()) {
            String contentStr = c_vnew_content.getText().toString();
            if (__Check.notBlank(contentStr)) {
                ((NPlayLiveActivity) context).controlListener.setvvtSubmitListener(c_vnew_content, ParseEmojiMsgUtil.convertToMsg(c_vnew_content.getText()));
                include_Emoji.setVisibility(GONE);
            }
        } else {
            context.startActivity(new Intent(context, NLoginActivity.class));
        }
    }

    /*
     * 在锚点控件上方弹出窗口(为空时创建)
     */
    private PopupWindow showPop(PopupWindow popupWindow, View popView, View popLocationView, int heightMulriple) {
        // Builds the popup only when none is given, sized to the anchor's width and to its height
        // times heightMulriple; it is focusable and closes on outside touch. It is always placed
        // so that its bottom meets the anchor's top. Example: anchor at y 900, 40 tall, multiple 3
        // gives a popup 120 tall shown at y 780.
        if (null == popupWindow) {
            popupWindow = new PopupWindow(popView, popLocationView.getWidth(), popLocationView.getHeight() * heightMulriple);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
        }
        int[] location = new int[2];
        popLocationView.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
        popupWindow.showAtLocation(popLocationView, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
        return popupWindow;
    }

    /**
     * @Desc 获取弹幕方式
     */
    public List<String> getBarrageData() {
        // The three entries, in this order, are the positions whose index plus one becomes the
        // barrage play type.
        List<String> list = new ArrayList<>();
        String[] arrs = {"全屏", "靠上", "靠下"};
        for (String str : arrs) {
            list.add(str);
        }
        return list;
    }

    /*
     * Desc 打赏主播，确认后回调
     */
    private void RewardListener(final int rewardNumber) {
        // Without a login this opens the login screen; otherwise it shows a confirm popup with the
        // amount in its title, and only onSubmit passes rewardNumber to the host activity.
        if (ServiceI_User.Service_User.isLogin()) {
            String rewardNumberStr = String.format("打赏主播:%d两", rewardNumber);
            new PopMsgFragment(context).setTitle(rewardNumberStr).setContent("").setIPopEvent(new IPopEvent.ISimplePopEvent() {
                @Override
                public void onSubmit() {
                    ((NPlayLiveActivity) context).controlListener.setvivRewardListener(rewardNumber);
                }
            }).show();
        } else {
            context.startActivity(new Intent(context, NLoginActivity.class));
        }
    }

    public void setTitle(String titleStr) {
        c_full_title.setText(titleStr);
    }

    private void doHide() {
        // A tap on the overlay first slides the gift strip back if the last animation left it out;
        // otherwise it hides the bottom bar when it is showing and shows it when it is not.
        if (!isHideGiftAnimation()) {
            doGiftAnimation();
        } else if (vll_Bottom.getVisibility() == VISIBLE) {
            doHideControle(true);
        } else {
            doHideControle(false);
        }
    }

    /**
     * isHide picks GONE or VISIBLE for the bottom bar and, only in landscape, for the header,
     * where the window is also made fullscreen; the host activity's hideControlView is called on
     * every use.
     */
    private void doHideControle(boolean isHide) {
        onHideSoftInput();
        int i = isHide ? View.GONE : View.VISIBLE;
        ((NPlayLiveActivity) context).getVec_View().hideControlView();
        if (getOrientationLandspace() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.c_vnew_head.setVisibility(i);
        }
        vll_Bottom.setVisibility(i);
    }

    public void doGiftAnimation() {
        float startX;
        float endX;
        // The two branches swap start and end. The start or end value is an integer division of
        // the strip width by Tools.getDisplayHeight(), so a strip narrower than that value gives
        // 0; for example widths 1080 over 1920 give 0, so the strip slides from 0 to minus the
        // vll_gift width.
        if (isHideGiftAnimation()) {
            startX = vrl_gift.getWidth() / Tools.getDisplayHeight();
            endX = -vll_gift.getWidth();
            doHideControle(true);
        } else {
            startX = -vll_gift.getWidth();
            endX = vrl_gift.getWidth() / Tools.getDisplayHeight();
        }
        // The flag is flipped before the animator starts, so a tap during the 400 ms slide already
        // sees the new state.
        setHideGiftAnimation();
        PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX", startX, endX);
        ObjectAnimator obja = ObjectAnimator.ofPropertyValuesHolder(vrl_gift, translationX);
        obja.setDuration(400);
        obja.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                vrl_gift.clearAnimation();
            }
        });
        obja.start();
    }

    public void onHideSoftInput() {
        // Acts only while the emoji panel is showing; then it hides both the panel and the
        // keyboard.
        if (include_Emoji.getVisibility() == VISIBLE) {
            include_Emoji.setVisibility(GONE);
            __KeyBoard.hideSoftInput(c_vnew_content);
        }
    }

    /**
     * 刷新UI
     */
    public void refreshUI() {
        __Theme.setBackgroundColor(R.attr.skin_black, include_Emoji);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Removes the keyboard listener made in initListener, so keyboard events stop reaching
        // this view after it is destroyed.
        mSoftKeyBoardListener.removeListener();

    }

    public class Adapter_BarrageType extends BaseTypeAdapter<String> {
        private TextView vtvRate_Name;
        /**
         * Index of the highlighted entry. It starts at 1, so the second entry is highlighted until
         * the user picks one.
         */
        private int mBarrageType = 1;

        public Adapter_BarrageType(Context mContext) {
            super(mContext);
            refreshUI();
        }

        @Override
        protected int[] setArrLayoutId() {
            return new int[]{R.layout.rate_layout};
        }

        @Override
        public void refreshUI() {

        }

        @Override
        protected void initView(int position, int TYPE_SEND) {
            // Each row shows its label, in the highlight colour when its position matches
            // mBarrageType and in white otherwise.
            vtvRate_Name = viewHolder.setText(R.id.vtvRate_Name, getData().get(position));
            if (mBarrageType == position) {
                __Theme.setTextColor(R.attr.skin_play_tip_font, vtvRate_Name);
            } else {
                __Theme.setTextColor(R.attr.skin_font_white, vtvRate_Name);
            }
        }

        public void setBarrageType(int barrageType) {
            this.mBarrageType = barrageType;
        }
    }

    public int getOrientationLandspace() {
        return mCurrentRequestOrientation;
    }

    public void setOrientationLandspace(int isOrientationLandspace) {
        this.mCurrentRequestOrientation = isOrientationLandspace;
    }

    public boolean isHideGiftAnimation() {
        return isHideGiftAnimation;
    }

    public void setHideGiftAnimation() {
        this.isHideGiftAnimation = !isHideGiftAnimation;
    }

    /**
     * Registers this view as the click listener on each given view; a null entry would throw.
     */
    private void setClickListener(View... views){
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }
    public void addBarrageData(Dto_PlayLiveList.ResultBean.ListBean mData) {
        // Passes one list entry straight to the barrage view for display.
        vec_BarrageView.addData(mData);
    }

    @Override
    protected void onInterceptActionMediaDataSuccess(int event, Bundle bundle) {
        super.onInterceptActionMediaDataSuccess(event, bundle);
    }

    @Override
    protected void onInterceptLiveMediaDataSuccess(int event, Bundle bundle) {
        super.onInterceptLiveMediaDataSuccess(event, bundle);
    }

    @Override
    protected void onInterceptMediaDataError(int event, Bundle bundle) {
        super.onInterceptMediaDataError(event, bundle);
    }

    @Override
    protected void notifyPlayerEvent(int event, Bundle bundle) {
        super.notifyPlayerEvent(event, bundle);

        // Runs after the superclass has handled the event: 202 shows an end toast and hides the
        // spinner, 208 hides the spinner, and 206 reads its status code and does nothing more.
        switch (event) {
            case 202:
                __Toast.showMsgS("节目结束");
                //播放结束
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        vpb_Progress.setVisibility(GONE);
                    }
                });
                break;
            case 206:
                int statusCode = bundle.getInt("status_code");
                break;
            case 208:
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        vpb_Progress.setVisibility(GONE);

                    }
                });
                break;
            default:
                break;
        }
    }

    public void onStop(){

        // Runs only when a player exists, stopping, resetting and then releasing it in that order;
        // viewListener calls it for event 202.
        if (player != null) {
            player.stop();
            player.reset();
            player.release();
        }
    }



    @Override
    protected void onInterceptAdEvent(int event, Bundle bundle) {
        super.onInterceptAdEvent(event, bundle);
    }
}
