/*
 * Plays a live stream described by a Bundle in the launching Intent, and next to it shows a
 * pageable list of live messages with an input bar for text, pictures and rewards. findView1 binds
 * the views and reads liveId, which initView2 then uses to start the player, load page 1 of
 * messages, fetch the live details and start a Timer that refreshes page 1 and the online count.
 * The play/pause button reads the current tip text, which the player listener keeps up to date.
 * onCreate reports entry with editPeople type 0, and onfinish reports leaving with type 1 and
 * tears everything down once.
 */
package com.eltavel.MVP.PlayLive;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.zeylibrary.Utils.Utils;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.msg.__Toast;
import com.lecloud.sdk.videoview.VideoViewListener;
import com.lecloud.skin.videoview.live.UIActionLiveVideoView;
import com.eltavel.MVP.Base.BaseActivity;
import com.eltavel.Data.Interfaces.INormalEvent;
import com.eltavel.Data.Interfaces.IOkHttpEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.Glides.transformations.BlurTransformation;
import com.eltavel.Library.Glides.transformations.CircleTransform;
import com.eltavel.Library.PullToRefresh.PullToRefreshBase;
import com.eltavel.Library.PullToRefresh.PullToRefreshListView;
import com.eltavel.MVP.Adapter.PlayLiveAdapter;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.Dto_PlayLiveInfo;
import com.eltavel.MVP.Dtos.Dto_PlayLiveList;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.PopFragment.PopDialogFragment;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.Widget.customer.CEditControlView;
import com.eltavel.eltavel.R;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as both the pull-to-refresh listener for the message list and the touch listener of the
 * list's inner view.
 */
public class PlayLiveActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener, View.OnTouchListener {

    private ViewGroup Global_Layout;
    private ImageView playliveAuther,playliveControl, play_LayoutBg;
    private LinearLayout playliveControl_Layout;
    private TextView playliveName, playliveTips, playlivePeople;


    public static final String DATA = "data";
    public static final int TAKE_PICTURE = 0;
    public static final int CHOOSE_PICTURE = 1;           //选择照片

    /**
     * These tip texts also act as the player state: onClick compares the shown tip against them to
     * choose pause or resume, so changing any of them changes the control behaviour.
     */
    private final String stopPlayStr = "播放暂停", starPlayStr = "正在播放", overPlayStr = "播放结束", starLoadStr = "正在加载";
    private final String startCacheStr = "开始缓存", startingCacheStr = "正在缓存", overCacheStr = "缓存结束", livePlayExceptionStr = "直播异常", completePlayStr = "准备完成";

    /**
     * liveId keeps its default until findView1 reads it from the Intent; firstData holds the raw
     * list JSON of the last page-1 reply, used to skip redraws when nothing changed.
     */
    private String mTipStr = livePlayExceptionStr, liveId = "1", firstData = "", hostPicUrl = "", OnlineCount = "0";
    /**
     * pageNo is the highest message page loaded so far; personPx is the 100dp avatar size; the
     * Timer first fires after mDelayTime ms and then every mPeriodTime ms.
     */
    private int pageNo = 1, personPx = __Type2.dp2PxInt(__App.getAppContext(), 100f), mDelayTime = 1000, mPeriodTime = 1000;
    /**
     * isPlaying is set once the stream reports playing and is never reset; isOnHomeKey is set by
     * the home/power receiver and consumed in onResume.
     */
    private boolean isPlaying = false,isOnHomeKey = false;
    private NHeadBar headbar;
    private Bundle mBundle;
    private GestureDetector gestureDetector;
    private CEditControlView vec_View;
    private Dto_PlayLiveInfo infoBean;
    private UIActionLiveVideoView videoView;
    /**
     * One Timer for the activity's lifetime; onfinish cancels it, and a cancelled java.util.Timer
     * cannot take new tasks.
     */
    private Timer timer = new Timer();

    /**
     * mLiveInfoMap is the single map that initMap clears and refills on every call.
     */
    private Map<String, Object> mListMap = new HashMap<>(),mLiveInfoMap = new HashMap<>();
    private PopDialogFragment dialog;
    private PlayLiveAdapter adapter;
    private TextView contentView;
    private NHeadBar.buildInflaterView buildInflaterView;
    private  HomeKeyEventBroadCastReceiver receiver;
    private PullToRefreshListView pull_refresh_list;


    @Override
    protected void onCreate(Bundle savedInstanceState) { //设置背景为透明
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        // Entry is reported with type 0, paired with the type 1 call in onfinish; liveId here
        // holds whatever value it has after super.onCreate returns.
        NPlayLiveActivity.editPeople(liveId,0,null);
        receiver = new HomeKeyEventBroadCastReceiver();
        // Registered on the application context, so onfinish must unregister it on that same
        // context or the receiver outlives the activity.
        getApplicationContext().registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    protected int getLayout() {
        return R.layout.playlive_layout;
    }

    @Override
    public void findView1() {
        // getStringExtra returns null when the extra is absent, and that null then goes into every
        // request map as the id.
        liveId = getIntent().getStringExtra("liveId");
        adapter = new PlayLiveAdapter(this);
        dialog = new PopDialogFragment(this);
        headbar = findView(R.id.headbar);
        vec_View = findView(R.id.vec_View);
        Global_Layout = findView(R.id.play_Layout);
        playliveName = findView(R.id.playliveName);
        playliveTips = findView(R.id.playliveTips);
        playlivePeople = findView(R.id.playlivePeople);
        play_LayoutBg = findView(R.id.play_LayoutBg);

        playliveAuther = findView(R.id.playliveAuther);
        playliveControl = findView(R.id.playliveControl);

        pull_refresh_list = findView(R.id.pull_refresh_list);
        playliveControl_Layout = findView(R.id.playliveControl_Layout);


    }

    @Override
    public void initView2() {
        // The player is set up before the first page of messages is requested; if the Intent has
        // no Bundle the player is skipped but messages still load.
        initPlay();
        getLetterContent(pageNo);
        gestureDetector = new GestureDetector(this, onGestureListener);
        // The head bar's back action runs onfinish before finish so teardown happens at once; the
        // later onDestroy call is then a no-op through the finished flag.
        buildInflaterView = headbar.getNorBuild(this, "", (v) -> {
            onfinish();
            finish();
        });
        contentView = (TextView) buildInflaterView.getContentView();
        playliveAuther.setOnClickListener(this);
        playliveControl.setOnClickListener(this);
        playliveControl_Layout.setOnClickListener(this);
        pull_refresh_list.setEnabled(false);
        pull_refresh_list.setAdapter(adapter);
        pull_refresh_list.setOnClickListener(this);
        pull_refresh_list.setOnRefreshListener(this);
        // Pulling from the top of the list triggers onRefresh, which asks for the page after
        // pageNo.
        pull_refresh_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Touches on the inner list hide the input bar and feed the gesture detector that closes
        // the screen on a right swipe.
        pull_refresh_list.getRefreshableView().setOnTouchListener(this);
        //直播详情
        new RetrofitServiceManager.Build().noRSCache().setMap(this.initMap(1)).setUrl(R.string.do_getLiveInfo_url).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean dto) {
                if (dto.isCode()) {
                    // infoBean stays null until this reply arrives; the reward listener refuses to
                    // send while it is null.
                    infoBean = dto.getResultObject(Dto_PlayLiveInfo.class);
                    contentView.setText(infoBean.getName());
                    contentView.setShadowLayer(10.0f, 0, 0, Color.BLACK);
                    playliveName.setText(infoBean.getHostName());
                    OnlineCount = infoBean.getOnlineCount();
                    playlivePeople.setText("人数:" + OnlineCount);
                    hostPicUrl = infoBean.getHostPicUrl();
                    //头像设置
                    Glide.with(getApplicationContext())
                            .load(hostPicUrl)
                            .placeholder(R.drawable.default_person)
                            .error(R.drawable.default_person)
                            .override(personPx, personPx)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .transform(new CircleTransform(PlayLiveActivity.this))
                            .into(playliveAuther);
                    //背景
                    Glide.with(getApplicationContext())
                            .load(infoBean.getBgPicUrl())
                            .override(Tools.getDisplayWidth(), Tools.getDisplayHeight())
                            .error(R.drawable.xcplogo)
                            .transform(new BlurTransformation(getApplicationContext(), 100))
                            .into(play_LayoutBg);
                } else {
                    __Toast.showMsgS(dto.getMsg());
                }
            }
        }).create();
        // The task runs on the Timer's own thread, first after 1000 ms and then every 1000 ms,
        // reloading page 1 of messages and the online count.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                getLetterContent(1);
                //直播详情
                new RetrofitServiceManager.Build().noRSCache().setMap(initMap(0)).setUrl(R.string.do_getLiveInfo_url).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean dto) {
                        if (dto.isCode()) {
                            try {
                                // setOnLinePeople builds the count from the new JSON together with
                                // infoBean; any exception here is printed and the old count stays
                                // on screen.
                                OnlineCount = Dto_PlayLiveInfo.setOnLinePeople(infoBean, dto.getJsonStr()).getOnlineCount();
                                playlivePeople.setText("人数:" + OnlineCount);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).create();
            }
        }, mDelayTime, mPeriodTime);
        // The input bar is created and then its submit, picture and reward actions are routed to
        // controlListener.
        vec_View.setvetContentListener();
        vec_View.Creat();
        vec_View.setControlListener(controlListener);


    }
    //播放视频
    private void initPlay() {
        // A missing Intent skips this check; a missing Bundle shows the exception tip and returns
        // before videoView is made, so videoView stays null and every later player call checks it.
        if (getIntent() != null) {
            mBundle = getIntent().getBundleExtra(DATA);
            if (mBundle == null) {
                updateTipText(livePlayExceptionStr);
                return;
            }
        }

        // 创建UIActionLiveVideoView对象

        videoView = new UIActionLiveVideoView(this);

        // SDK相关操作
        if (videoView != null) {
            // 直播预下载大小
            videoView.setCachePreSize(500);
            // 直播缓冲最大延迟时间
            videoView.setMaxDelayTime(1000);
            // 直播缓冲缓存的最大值
            videoView.setCacheMaxSize(10000);
            // 直播缓冲的水位线
            videoView.setCacheWatermark(800, 200);
            // VideoViewListener处理播放器相关状态
            videoView.setVideoViewListener(new VideoViewListener() {
                @Override
                public String onGetVideoRateList(LinkedHashMap<String, String> rateList) {
                    // An empty string is returned for the rate list.
                    return "";
                }

                @Override
                public void onStateResult(int event, Bundle bundle) {

                    // Each handled event sets mTipStr; an unhandled event leaves mTipStr as it
                    // was, and that text is shown again anyway.
                    switch (event) {
                        case 207:// 开始缓冲网络数据事件
                            mTipStr = startCacheStr;
                            break;
                        case 206:// 缓冲网络数据事件
                            // Bundle.getInt returns 0 for a missing key, and 0 matches none of the
                            // branches below, so the tip stays as it was.
                            int value = bundle.getInt("status_code");
                            if (value == 500004) {
                                mTipStr = startingCacheStr;
                            } else if (value == 500005) {
                                // Once isPlaying has been set, this status shows the playing tip
                                // instead of overCacheStr.
                                mTipStr = isPlaying ? starPlayStr : overCacheStr;
                            } else if (value == 500006) {
                                mTipStr = starPlayStr;
                                isPlaying = true;
                            }
                            break;
                        case 6003: // 直播异常
                            mTipStr = livePlayExceptionStr;
                            break;
                        case 202: // 直播结束
                            // The button icon switches to play and the player stops; the tip
                            // becomes overPlayStr only while Utils.isConnection reports a
                            // connection, otherwise the exception tip.
                            updataControl(false);
                            videoView.onStop();
                            mTipStr = Utils.isConnection() ? overPlayStr : livePlayExceptionStr;
                            break;
                        case 208: // 已准备事件
                            // Playback starts as soon as the player reports it is prepared.
                            videoView.onStart();
                            mTipStr = completePlayStr;
                            break;
                    }
                    // The tip shown here is what onClick reads later to decide between pausing and
                    // resuming.
                    updateTipText(mTipStr);
                }
            });
            RelativeLayout videoContainer = (RelativeLayout) findViewById(R.id.play_Layout);
            // 将播放器添加到布局中
            videoContainer.addView(videoView, new RelativeLayout.LayoutParams(1, 1));
            // 设置视频播放的数据源
            videoView.setDataSource(mBundle);
        } else {
            updateTipText(livePlayExceptionStr);
        }
    }
    //直播信息Map
    private Map initMap(int type){
        // The same map object is cleared and returned on every call, so a map returned earlier
        // changes with each new call.
        mLiveInfoMap.clear();
        mLiveInfoMap.put("id", liveId);
        mLiveInfoMap.put("type", type);
        return mLiveInfoMap;
    }
    //直播消息列表Map
    private Map listMap(int page){
        // Unlike initMap, this builds a new map for every page request.
        Map<String, Object> map = new HashMap<>();
        map.put("id", liveId);
        map.put("pageNo", page);
        return  map;
    }

    //更新提示文字
    public void updateTipText(String tipStr) {
        // The only place the tip text is set; onClick depends on it matching one of the tip
        // constants.
        playliveTips.setText(tipStr);
    }
    //获取直播消息
    public void getLetterContent(int page) {
       getLetterContent(page,null);
    }
    //获取直播消息
    public void getLetterContent(int page,INormalEvent normalEvent) {
        new RetrofitServiceManager.Build().noRSCache().setMap(listMap(page)).setUrl(R.string.do_getLiveMsg_url).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean dto) {
                Map<String, Object> jsonMap = __Type2.parser2Map(dto.getJsonStr());
                String code;
                // A reply without a code is treated like any non-"1" code: nothing is drawn and
                // only the callback runs.
                if (jsonMap.get("code") != null) {
                    code = jsonMap.get("code").toString();
                } else {
                    code = "";
                }
                if (code.equals("1")) {
                    Map<String, Object> resultMap = (Map<String, Object>) jsonMap.get("result");
                    int pageNumber;
                    // A missing pageNo counts as page 1, and a missing list is parsed as the empty
                    // string.
                    if (resultMap.get("pageNo") == null) {
                        pageNumber = 1;
                    } else {
                        pageNumber = Integer.valueOf(resultMap.get("pageNo").toString());
                    }
                    String pagerList;
                    if (resultMap.get("list") == null) {
                        pagerList = "";
                    } else {
                        pagerList = resultMap.get("list").toString();
                    }
                    try {
                        // An exception thrown from here on is printed and also skips the
                        // normalEvent call below, so the caller's callback does not run in that
                        // case.
                        List<Dto_PlayLiveList.ResultBean.ListBean> mData = __Type2.json2List(pagerList, Dto_PlayLiveList.ResultBean.ListBean.class);
                        if (mData != null) {
                            // When page 1 comes back identical to the last cached page 1, nothing
                            // is redrawn; only the normalEvent callback runs.
                            if (firstData.equals(pagerList)) {
                                if (normalEvent != null) normalEvent.onListener();
                                return;
                            }
                            // A reply for the page already shown, or an earlier one, replaces the
                            // list, sets pageNo to it and scrolls to the end. Any later page is
                            // added to the list, and pageNo moves to it only if the page held
                            // items. For example, with pageNo=1, a pull asks
                            // for 2; items make pageNo 2, while an empty list only shows the
                            // toast.
                            if (pageNumber <= pageNo) {
                                adapter.getData().replaceAll(mData);
                                pageNo = pageNumber;
                                ((ListView) pull_refresh_list.getRefreshableView()).smoothScrollToPosition(adapter.getData().getSize());
                                // Only page-1 replies update firstData, so the change check
                                // compares page-1 replies with each other.
                                if(pageNumber == 1)firstData = pagerList;
                            } else {
                                adapter.getData().addAll(mData);
                                ((ListView) pull_refresh_list.getRefreshableView()).setVisibility(View.INVISIBLE);
                                if (mData.size() == 0) {
                                    __Toast.showMsgS("所有信息都在这了....");
                                } else {
                                    pageNo = pageNumber;
                                }
                                ((ListView) pull_refresh_list.getRefreshableView()).smoothScrollToPosition(12);
                                pull_refresh_list.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((ListView) pull_refresh_list.getRefreshableView()).setVisibility(View.VISIBLE);
                                    }
                                }, 300);
                            }
                        }
                        // The callback runs after any successful parse, also when mData is null
                        // and nothing changed.
                        if(normalEvent != null)normalEvent.onListener();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (normalEvent != null) {
                    // Failures reported by the server and network errors in onThrowable both run
                    // the callback, so a pull-to-refresh indicator waiting on it gets closed.
                    normalEvent.onListener();
                }
            }

            @Override
            public void onThrowable(Throwable throwable) {
                if (normalEvent != null) normalEvent.onListener();
            }
        }).create();
    }

    //回复评论的监听
    CEditControlView.IControlListener.ISimpleControlListener controlListener = new CEditControlView.IControlListener.ISimpleControlListener() {
        //发送监听事件
        @Override
        public void setvvtSubmitListener(final EditText view, String contentStr) {
            // The progress dialog is shown before sending and dismissed only after a reply that
            // parses without an exception.
            dialog.show();
            view.setText("");
            vec_View.hideControlView();
            // Plain text is sent with -1 and an empty fourth argument, while the picture call
            // passes the URL there and the reward call passes the reward type in place of -1.
            ServiceI_User.Service_User.doSendCmt(contentStr, liveId, -1, "", new IOkHttpEvent.ISimpleHttpEvent() {
                @Override
                public void onResult(String jsonString) {
                    try {
                        BaseBean baseBean = new BaseBean(jsonString);
                        if (baseBean.isCode()) {
                            getLetterContent(1);
                            getLetterContent(1);

                        } else {
                            __Toast.showMsgS(baseBean.getMsgs("发送失败"));
                        }
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        //发送图片监听事件
        @Override
        public void setUpPicListener(String url) {
            // A blank URL is rejected here before any request is made.
            if(__Check.isBlank(url)){
                __Toast.showMsgS("图片发送失败");
                return;
            }
            ServiceI_User.Service_User.doSendCmt(url, liveId, -1, url, new IOkHttpEvent.ISimpleHttpEvent() {
                @Override
                public void onResult(String jsonString) {
                    BaseBean baseBean = new BaseBean(jsonString);
                    if (baseBean.isCode()) {
                        // On success page 1 is reloaded, and the server message is toasted only
                        // when that reload finishes, whether it succeeds, fails or errors.
                        getLetterContent(1, new INormalEvent.ISimpleNormalEvent() {
                            @Override
                            public void onListener() {
                                __Toast.showMsgS(baseBean.getMsg());
                            }
                        });
                    }else{
                        __Toast.showMsgS("图片发送失败");
                    }
                }
            });
        }

        //打赏监听事件
        @Override
        public void setvivRewardListener(int type) {
            vec_View.hideControlView();
            // The reward text needs the host name from infoBean, so a reward is refused until the
            // detail request has returned.
            if (infoBean == null) {
                __Toast.showMsgS("数据加载中....");
                return;
            }
            // For example, a type of 10 sends the user name, the host name and the amount 10
            // inside the fixed Chinese text, with 10 also passed as the type argument.
            ServiceI_User.Service_User.doSendCmt(ServiceI_User.Service_User.getDto().getUserName() + "打赏给" + infoBean.getHostName() + "主播" + type + "银两", liveId, type, "", new IOkHttpEvent.ISimpleHttpEvent() {
                @Override
                public void onResult(String jsonString) {
                    BaseBean baseBean = new BaseBean(jsonString);
                    if (baseBean.isCode()) {
                        getLetterContent(1, new INormalEvent.ISimpleNormalEvent() {
                            @Override
                            public void onListener() {
                                __Toast.showMsgS(baseBean.getMsg());
                                // The dialog is dismissed only if it is showing, since this path
                                // does not show it.
                                if(dialog.getDialog() != null && dialog.getDialog().isShowing())dialog.dismiss();
                            }
                        });
                    } else {
                        __Toast.showMsgS(baseBean.getMsg());
                        dialog.dismiss();
                    }
                }
            });
        }
    };

    //皮肤加载
    @Override
    public void refreshUI() {
        // An exception from any refresh call is printed and skips the refresh calls after it.
        try {
            super.refreshUI(R.attr.skin_transparent);
            headbar.refreshUI();
            adapter.refreshUI();
            vec_View.refreshUI();
            pull_refresh_list.refreshUI(0);
            __Theme.setTextColor(R.attr.skin_play_tip_font, playliveTips);
            __Theme.setBackgroundColor(R.attr.skin_white, Global_Layout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //下拉加载下一页
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // pageNo only moves forward in the reply handling when the page holds items; for example,
        // with pageNo=3 this asks for 4, and an empty page 4 leaves pageNo at 3 so the next pull
        // asks for 4 again.
        getLetterContent(pageNo + 1, new INormalEvent.ISimpleNormalEvent() {
            @Override
            public void onListener() {
                pull_refresh_list.onRefreshComplete();
            }
        });
    }

    //触摸事件
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch on the list hides the input bar before the event reaches the gesture detector.
        vec_View.hideControlView();
        return gestureDetector.onTouchEvent(event);
    }

    //监听事件
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.playliveAuther:
                if (__Check.notBlank(hostPicUrl)) {
                    Tools.openPreViewPhoto((Activity) v.getContext(), hostPicUrl);
                } else {
                    __Toast.showMsgS("数据加载中....");
                }
                break;
            case R.id.playliveControl_Layout:
            case R.id.playliveControl:
                // The button acts on the shown tip: for example, startingCacheStr pauses the
                // stream, sets the play icon and shows stopPlayStr; a second click finds
                // stopPlayStr, resumes and shows starLoadStr; starLoadStr is in the first group,
                // so a third click pauses again.
                mTipStr = playliveTips.getText().toString();
                if (starLoadStr.equals(mTipStr) || starPlayStr.equals(mTipStr) || startCacheStr.equals(mTipStr) || startingCacheStr.equals(mTipStr) || livePlayExceptionStr.equals(mTipStr) || overCacheStr.equals(mTipStr)) {
                    onPlayStop();
                    updataControl(false);
                    updateTipText(stopPlayStr);
                } else if (completePlayStr.equals(mTipStr) || overPlayStr.equals(mTipStr) || stopPlayStr.equals(mTipStr)) {//准备完成
                    onPlayStart();
                    updataControl(true);
                    updateTipText(starLoadStr);
                }
                break;
        }
    }

    private void updataControl(boolean isStartPlay) {
        // The stop icon is shown while playing and the play icon while stopped.
        playliveControl.setImageResource(isStartPlay ? R.drawable.stop : R.drawable.play);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 201 returns a list of selected paths under "select_result"; only the first path
        // is uploaded.
        if (requestCode == 201) {
            if (resultCode == RESULT_OK) {
                // 得到图片的全路径
                vec_View.setmSelectPath(data.getStringArrayListExtra("select_result"));

                // After the upload the first returned URL goes through setUpPicListener, which
                // sends it as a comment, and page 1 is reloaded here as well.
                new RetrofitServiceManager().subscribeImg(this, new File(vec_View.getmSelectPath().get(0).toString()), new IRetrofitHttp.SimpleIRetrofitHttpT<List<String>>() {
                    @Override
                    public void onSuccess(List<String> params) {
                        String imageUrl = params.get(0).toString();
                        vec_View.getControlListener().setUpPicListener(imageUrl);
                        dialog.dismiss();
                        getLetterContent(1);
                    }

                    @Override
                    public void onThrowable(final Throwable throwable) {
                        super.onThrowable(throwable);
                    }

                    @Override
                    public void onFinish() {
                        // onFinish always shows the upload-failed toast; when it is called is
                        // decided by SimpleIRetrofitHttpT.
                        __Toast.showMsgS("网络不良,上传失败");
                    }
                });
            }
        } else if (resultCode == RESULT_OK && requestCode == TAKE_PICTURE) {
            // The camera result is read from image.jpg at the root of external storage and goes
            // through the same upload-and-send steps as request 201.
            new RetrofitServiceManager().subscribeImg(this, new File(Environment.getExternalStorageDirectory() + "/image.jpg"), new IRetrofitHttp.SimpleIRetrofitHttpT<List<String>>() {
                @Override
                public void onSuccess(List<String> params) {
                    String imageUrl = params.get(0).toString();
                    vec_View.getControlListener().setUpPicListener(imageUrl);
                    dialog.dismiss();
                    getLetterContent(1);
                }

                @Override
                public void onThrowable(final Throwable throwable) {
                    super.onThrowable(throwable);
                }

                @Override
                public void onFinish() {
                    __Toast.showMsgS("网络不良,上传失败");
                }
            });
        }

    }

    /**
     * Set on the first onfinish call so that the back action and onDestroy do not tear down twice.
     */
    private boolean finished;

    //停止
    private void onfinish(){
        if (finished) return;
        finished = true;
        try {
            // The Timer is cancelled first so no periodic request starts after the player is gone;
            // an exception in any step is printed and skips the steps after it, including the
            // leave report.
            timer.cancel();
            if (videoView != null) {
                videoView.onDestroy();
            }
            // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered.
            if(receiver != null)getApplicationContext().unregisterReceiver(receiver);
            NPlayLiveActivity.editPeople(liveId,1,null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //停止
    private void onPlayStop() {
        if (videoView != null) {
            // The player's onStop is used as pause here, and onResume in onPlayStart as resume.
            videoView.onStop();
        }
    }

    //开始
    private void onPlayStart() {
        if (videoView != null) {
            videoView.onResume();
        }
    }

    //活动启动
    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes only when the pause came from the home or power key receiver, not from
        // the pause button.
        if (isOnHomeKey) {
            isOnHomeKey = false;
            onPlayStart();
        }
    }

    //活动销毁
    @Override
    protected void onDestroy() {
        super.onDestroy();
        onfinish();
    }

    //活动停止
    @Override
    protected void onStop() {
        super.onStop();
    }

    //活动暂停
    @Override
    protected void onPause() {
        super.onPause();
    }

    //滑动事件
    public GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2, float velocityX, float velocityY) {
            try {
                try {
                    //获取X，Y轴
                    int dx = (int) (e2.getX() - e1.getX());
                    int dy = (int) (e2.getY() - e1.getY());
                    if (Math.abs(dy) < 50 && Math.abs(dx) > 50 && Math.abs(velocityX) > Math.abs(velocityY) && dx > 0) {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } finally {
                // Returning from finally always gives false and drops any exception still in
                // flight.
                return false;
            }
        }
    };

    //Home键及电源键广播
    private class HomeKeyEventBroadCastReceiver extends BroadcastReceiver {

        private final String SYSTEM_LOCK = "lock";//电源键
        private final String SYSTEM_REASON = "reason";
        private final String SYSTEM_HOME_KEY = "homekey";//home键
        private final String SYSTEM_RECENT_APPS = "recentapps";//最近任务

        private HomeKeyEventBroadCastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                // A broadcast without a reason extra is ignored.
                if (reason != null) {
                    if (SYSTEM_HOME_KEY.equals(reason)) {
                        isOnHomeKey = true;
                        if (videoView != null) {
                            onPlayStop();
                        }
                    } else if (SYSTEM_LOCK.equals(reason)) {
                        // The lock branch calls onPlayStop without its own videoView check;
                        // onPlayStop checks for null itself.
                        isOnHomeKey = true;
                        //电源键
                        onPlayStop();
                    } else if (SYSTEM_RECENT_APPS.equals(reason)) {
                    }
                }
            }
        }
    }

}
