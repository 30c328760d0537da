/*
 * Runs the live-room screen: it embeds a 16:9 video view, loads the room's info (host, online
 * count, blurred background), and polls the room's message list every second. Each poll result is
 * merged into the adapter by finding the last shown comment id and appending only what follows it.
 * Pulling down requests older pages, which are prepended. The control bar sends chat and reward
 * messages through the user service. Shared state includes the isLoading flag that stops polls
 * from overlapping, pageNo as the highest page seen, and two request maps that are reused.
 * Entering and leaving are reported through editPeople with type 0 and type 1, and the leave
 * report runs once, guarded by isCleared.
 */
package com.eltavel.MVP.PlayLive;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.MVP.Base.BaseActivity;
import com.eltavel.Data.Interfaces.INormalEvent;
import com.eltavel.Data.Interfaces.IOkHttpEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.Glides.transformations.BlurTransformation;
import com.eltavel.Library.PullToRefresh.PullToRefreshBase;
import com.eltavel.Library.PullToRefresh.PullToRefreshListView;
import com.eltavel.MVP.Adapter.PlayLiveAdapter;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.Dto_PlayLiveInfo;
import com.eltavel.MVP.Dtos.Dto_PlayLiveList;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Users.NLoginActivity;
import com.eltavel.Utils.Tools;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.Widget.customer.CEditControlView;
import com.eltavel.Widget.customer.CUIActionLiveVideoView;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/****
 * 直播界面
 */
public class NPlayLiveActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener, View.OnTouchListener {
    /**
     * Intent extra key for the Bundle that initPlay reads and passes to the video view's
     * setDataSource.
     */
    public static final String DATA = "data";
    //<editor-fold desc="初始化">
    private NHeadBar headbar;
    private ImageView viv_HostPicBG;
    private CUIActionLiveVideoView videoView;
    private RelativeLayout video_Layout;
    private NHeadBar.buildInflaterView buildInflaterView;//头部控件垫
    private CEditControlView vec_View;
    private PullToRefreshListView pull_refresh_list;
    private PlayLiveAdapter adapter;
    private LinearLayout content_Layout;
    private Bundle mBundle;
    //</editor-fold>

    private String liveId = "1";//默认直播id
    private String firstData = "";
    /**
     * Host picture address, filled from the room info response in getPlayInitData.
     */
    private String hostPicUrl = "";
    /**
     * Online count as the server sends it, kept as a string and replaced on each successful room
     * info load.
     */
    private String OnlineCount = "0";
    /**
     * Highest page number received so far; it is raised only when a response reports a larger
     * page, and onRefresh asks for pageNo + 1 to reach older messages.
     */
    private int pageNo = 1;//分页标识
    /**
     * Delay in milliseconds for the first poll scheduled in initView2 and for every rescheduled
     * tick in mHandler.
     */
    private int mDelayTime = 1000;
    private int mPeriodTime = 1000;
    /**
     * Set true by mHandler before a poll and reset on every completion path of getLetterContent;
     * while it is true, ticks skip the request but still reschedule, so polls never stack up.
     */
    private volatile boolean isLoading = false;
    /**
     * Cleared and refilled by listMap on each call, so every message request shares this one map
     * instance.
     */
    private Map<String, Object> mListMap = new HashMap<>();//消息列表请求参数
    /**
     * Cleared and refilled by initMap, so a second room info request overwrites the first one's
     * parameters.
     */
    private Map<String, Object> mLiveInfoMap = new HashMap<>();//直播间信息请求参数
    /**
     * Null until getPlayInitData succeeds; the reward message falls back to an empty host name
     * while it is null.
     */
    private Dto_PlayLiveInfo infoBean;

    /**
     * The keep-screen-on flag keeps the display awake while the stream plays; the type 0 report
     * here pairs with the type 1 report sent from clearData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        editPeople(liveId,0, null);//加入直播间
    }

    @Override
    protected int getLayout() {
        return R.layout.nplaylive_layout;
    }

    @Override
    public void findView1() {
        // getStringExtra returns null when the extra is absent, so liveId takes the caller's value
        // and drops the default "1" either way.
        liveId = getIntent().getStringExtra("liveId");
        // The adapter must exist before initView2 attaches it to the list and before any poll
        // result tries to merge into it.
        adapter = new PlayLiveAdapter(this);
        headbar = (NHeadBar) findView(R.id.headbar);
        viv_HostPicBG = (ImageView) findView(R.id.viv_HostPicBG);
        vec_View = (CEditControlView) findView(R.id.vec_View);
        video_Layout = (RelativeLayout) findView(R.id.video_Layout);
        pull_refresh_list = (PullToRefreshListView) findView(R.id.pull_refresh_list);
        content_Layout = (LinearLayout) findView(R.id.content_Layout);
    }

    @Override
    public void initView2() {
        // Audio focus is taken first so that other players go quiet before the stream starts.
        pauseMusic();
        initPlay();
        getPlayInitData();
        // Created before touch handling is set up, because onTouch dereferences gestureDetector on
        // every event.
        gestureDetector = new GestureDetector(this, onGestureListener);
        // The back control runs clearData before finish so that video teardown and the leave
        // report happen even if onDestroy comes later.
        buildInflaterView = headbar.getNorBuild(this, "直播间", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearData();
                NPlayLiveActivity.this.finish();
            }
        });
        // Turns on the emoji, reward and submit parts of the control bar and routes their events
        // to controlListener.
        vec_View.setmStatus(
                CEditControlView.STATUSEMOJI | CEditControlView.STATUSREWARD | CEditControlView.STATUSSUBMIT)
                .setvetContentListener()
                .Creat()
                .setControlListener(controlListener)
                .setflVisible(View.GONE);
        pull_refresh_list.setEnabled(false);//取消下拉刷新
        pull_refresh_list.setAdapter(adapter);
        pull_refresh_list.setOnClickListener(this);
        pull_refresh_list.setOnRefreshListener(this);
        // With PULL_FROM_START, a pull at the top fires onRefresh, which loads history; the touch
        // listener on the inner ListView hides the control bar and feeds swipes to the gesture
        // detector.
        pull_refresh_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pull_refresh_list.getRefreshableView().setOnTouchListener(this);

        // Starts the polling loop; mHandler then reschedules itself every mDelayTime until
        // onDestroy removes its messages.
        mHandler.sendEmptyMessageDelayed(0, mDelayTime);
    }


    /****
     * 暂停播放音乐
     */
    private void pauseMusic() {
        // A transient focus request with a null listener asks other audio to pause; onDestroy
        // abandons the same focus.
        final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /**
     * 获取初始化数据
     * 申请直播间且获取人气接口！
     **/
    public void getPlayInitData() {
        // Sends type 1 with the room id, bypassing the response cache so the online count stays
        // current.
        new RetrofitServiceManager
                .Build()
                .noRSCache()
                .setMap(initMap(1))
                .setUrl(R.string.do_getLiveInfo_url)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean dto) {
                        // On success, the count and host picture are stored and the background
                        // image is scaled to the display size and blurred with radius 100 into
                        // viv_HostPicBG.
                        if (dto.isCode()) {
                            infoBean = (Dto_PlayLiveInfo) dto.getResultObject(Dto_PlayLiveInfo.class);
                            OnlineCount = infoBean.getOnlineCount();
                            hostPicUrl = infoBean.getHostPicUrl();
                            Glide.with(getApplicationContext())
                                    .load(infoBean.getBgPicUrl())
                                    .override(Tools.getDisplayWidth(), Tools.getDisplayHeight())
                                    .transform(new BlurTransformation(getApplicationContext(), 100))
                                    .into(viv_HostPicBG);
                        } else {
                            __Toast.showMsgS("获取直播间信息错误");
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        // A failed room info request is only logged; the screen keeps its defaults
                        // ("0" count, empty picture).
                        throwable.printStackTrace();
                    }
                })
                .create();
    }

    private void getPlayPople() {

    }

    /**
     * Returns the shared mLiveInfoMap, not a copy, so the map must not be changed again before the
     * request has used it.
     */
    private Map initMap(int type) {
        mLiveInfoMap.clear();
        mLiveInfoMap.put("id", liveId);
        mLiveInfoMap.put("type", type);
        return mLiveInfoMap;
    }

    /**
     * Same sharing rule as initMap: polling, history loads and reward refreshes all overwrite this
     * one map.
     */
    private Map listMap(int page) {
        mListMap.clear();
        mListMap.put("id", liveId);
        mListMap.put("pageNo", page);
        return mListMap;
    }

    /**
     * 获取直播间评论内容
     *
     * @param page  页数
     * @param event 刷新事件
     */
    public void getLetterContent(final int page, final INormalEvent event) {
        // Requests one page of messages and merges it into the adapter. Page 1 is used for polling
        // and refresh after a reward, and higher pages are used for history. event, when not null,
        // fires after the merge, and isLoading is cleared on every outcome.
        new RetrofitServiceManager
                .Build()
                .noRSCache()
                .setMap(listMap(page))
                .setUrl(R.string.do_getLiveMsg_url)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean dto) {
                        // Because map sits after observeOn, both the JSON parsing and the
                        // subscriber run on the main thread.
                        Observable.just(dto.getJsonStr())
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(new Func1<String, Dto_PlayLiveList>() {
                                    @Override
                                    public Dto_PlayLiveList call(String s) {
                                        return (Dto_PlayLiveList) __Type2.json2Object(s, Dto_PlayLiveList.class);
                                    }
                                })
                                .subscribe(new Action1<Dto_PlayLiveList>() {
                                    @Override
                                    public void call(final Dto_PlayLiveList bean) {
                                        // A non-zero code is treated as success here; any other
                                        // code only releases isLoading.
                                        if (bean.getCode() != 0) {
                                            // The merge is posted to the decor view so it runs on
                                            // a later main-loop pass; runOnUiThread inside it then
                                            // executes at once, since that pass is already on the
                                            // main thread.
                                            getWindow().getDecorView().post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Dto_PlayLiveList.ResultBean resultBean = bean.getResult();
                                                            List<Dto_PlayLiveList.ResultBean.ListBean> mData = resultBean.getList();
                                                            int pageNo = resultBean.getPageNo();
                                                            boolean isLoadHistory = false;
                                                            // For example, if pageNo is 1 and the response says
                                                            // page 2, the result counts as history and pageNo
                                                            // becomes 2; page 1 poll responses never change it.
                                                            if (pageNo > NPlayLiveActivity.this.pageNo) {//页数大说明是历史！
                                                                isLoadHistory = true;
                                                                NPlayLiveActivity.this.pageNo = pageNo;
                                                            }
                                                            // A null list skips the merge entirely, but the
                                                            // event and the isLoading reset below still run.
                                                            if (mData != null) {
                                                                if (mData.size() == 0) {
                                                                    // An empty history page means no more messages, so the
                                                                    // user is told everything has been loaded.
                                                                    if (page != 1)
                                                                        __Toast.showMsgS("所有信息都在这了....");
                                                                } else {
                                                                    // The anchor is the oldest shown item for history
                                                                    // and the newest shown item for polls; it is null
                                                                    // only when the adapter is empty.
                                                                    final Dto_PlayLiveList.ResultBean.ListBean CfirstBean = adapter.getData().size() == 0 ? null : (Dto_PlayLiveList.ResultBean.ListBean) adapter.getData().get(isLoadHistory ? 0 : adapter.getData().size() - 1);
                                                                    if (CfirstBean == null) {
                                                                        // After the first fill, the list scrolls toward the
                                                                        // end so that the newest messages are visible.
                                                                        adapter.getData().replaceAll(mData);//首次进入进行填充
                                                                        ((ListView) pull_refresh_list.getRefreshableView()).smoothScrollByOffset(adapter.getData().size());
                                                                    } else {
                                                                        //<editor-fold desc="新增弹幕内容">
                                                                        if (isLoadHistory) {//加载历史 倒着加载
                                                                            // Walks the page from its end toward index 0,
                                                                            // prepending each item with addHistory until the
                                                                            // anchor id is met. If the page's last item is the
                                                                            // anchor, nothing is added; if no item matches, all
                                                                            // items are prepended, last first.
                                                                            for (int i = mData.size() - 1, lenght = 0; i >= lenght; i--) {
                                                                                final Dto_PlayLiveList.ResultBean.ListBean listBean = mData.get(i);
                                                                                if (listBean.getCmtId() == CfirstBean.getCmtId()) {
                                                                                    break;
                                                                                } else {
                                                                                    adapter.getData().addHistory(listBean);
                                                                                    ((ListView) pull_refresh_list.getRefreshableView()).smoothScrollByOffset(mData.size());
                                                                                }
                                                                            }
                                                                        } else {//新加弹幕内容，根据一切找到新增量
                                                                            // Only items after the anchor are appended. For
                                                                            // example, if the newest shown id is 7 and the page
                                                                            // is [5,6,7,8,9], then 8 and 9 are added; if 7 is
                                                                            // absent, nothing is added.
                                                                            boolean isNewsMsg = false;
                                                                            for (int i = 0, lenght = mData.size(); i < lenght; i++) {
                                                                                final Dto_PlayLiveList.ResultBean.ListBean listBean = mData.get(i);
                                                                                if (listBean.getCmtId() == CfirstBean.getCmtId()) {
                                                                                    isNewsMsg = true;//找到自己上次最后一行数据。
                                                                                } else {
                                                                                    if (isNewsMsg) {
                                                                                        adapter.getData().add(listBean);
                                                                                        // A blank account id becomes -1, which no user id is
                                                                                        // expected to equal, so every message counts as
                                                                                        // someone else's. Own messages always scroll to the
                                                                                        // end; others scroll there only if the list was
                                                                                        // already at the bottom, so the view does not jump
                                                                                        // while older messages are being read.
                                                                                        int myAccountId = __Check.isBlank(ServiceI_User.Service_User.getDto().getAccountId()) ? -1 : Integer.valueOf(ServiceI_User.Service_User.getDto().getAccountId());
                                                                                        if (listBean.getUserId() != myAccountId) {
                                                                                            if (PlayLiveAdapter.isListViewReachBottomEdge(
                                                                                                    (ListView) pull_refresh_list.getRefreshableView(),
                                                                                                    adapter.getData().getSize())) {//处于不动的正常状态
                                                                                                ((ListView) pull_refresh_list.getRefreshableView()).smoothScrollByOffset(adapter.getData().size() + 1);
                                                                                            }
                                                                                        } else {
                                                                                            ((ListView) pull_refresh_list.getRefreshableView()).smoothScrollByOffset(adapter.getData().size() + 1);
                                                                                        }
                                                                                        // The value 0 is set by onConfigurationChanged when
                                                                                        // the screen turns landscape.
                                                                                        if (videoView.getOrientationLandspace() == 0)//横屏时显示弹幕
                                                                                            videoView.addBarrageData(listBean);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        //</editor-fold>
                                                                    }
                                                                }
                                                            }
                                                            // onRefresh passes an event here to close its
                                                            // refresh indicator once the history merge is done.
                                                            if (event != null)
                                                                event.onListener();
                                                            isLoading = false;//防治刷新切换无效
                                                        }
                                                    });
                                                }
                                            });
                                        } else
                                            isLoading = false;
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        // A parse failure or an exception inside the merge lands
                                        // here; clearing isLoading lets the next tick poll again.
                                        throwable.printStackTrace();
                                        isLoading = false;
                                    }
                                });
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        // A network failure only releases the flag; the next tick retries page 1.
                        isLoading = false;
                    }

                    @Override
                    public void onFinish() {

                    }
                }).create();
    }


    @Override
    public void refreshUI() {
        // An exception from any view is printed and not rethrown, but the refresh calls after the
        // failing one are skipped; a colour value of 0 is fully transparent.
        try {
            super.refreshUI();
            headbar.refreshUI();
            adapter.refreshUI();
            vec_View.refreshUI();
            pull_refresh_list.refreshUI(0);
            content_Layout.setBackgroundColor(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下拉加载历史消息
     */
    @Override
    public void onRefresh(final PullToRefreshBase refreshView) {
        // Asks for the page after the highest one seen. On completion it closes the indicator and
        // hides the refresh view for 260 ms before showing it again.
        getLetterContent(pageNo + 1, new INormalEvent.ISimpleNormalEvent() {
            @Override
            public void onListener() {
                refreshView.onRefreshComplete();
                refreshView.setVisibility(View.INVISIBLE);
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.setVisibility(View.VISIBLE);
                    }
                }, 260);
            }
        });
    }

    /**
     * 直播间发送消息 赠送礼物事件
     */
    public CEditControlView.IControlListener.ISimpleControlListener controlListener = new CEditControlView.IControlListener.ISimpleControlListener() {
        // When logged in, the bar is hidden and the text is sent with type -1; the input is
        // cleared on the UI thread only after the server accepts it. When not logged in, the login
        // screen opens instead and nothing is sent.
        @Override
        public void setvvtSubmitListener(final EditText view, final String contentStr) {
            if (ServiceI_User.Service_User.isLogin()) {
                vec_View.hideControlView();
                ServiceI_User.Service_User.doSendCmt(contentStr, liveId, -1, "", new IOkHttpEvent.ISimpleHttpEvent() {
                    @Override
                    public void onResult(String jsonString) {
                        BaseBean bean = new BaseBean(jsonString);
                        if (bean.isCode()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    view.setText("");
                                }
                            });
                        } else
                            __Toast.showMsgS(bean.getMsgs("信息发送失败"));

                    }

                    @Override
                    public void onError() {
                        __Toast.showMsgS("网络异常,请重新发送");
                    }
                });
            } else startActivity(new Intent(getApplicationContext(), NLoginActivity.class));
        }

        // The reward type chooses the gift name, and any other value leaves it empty. For example,
        // type 10 builds "<nickname>打赏给<host>主播机油" and sends it with type 10.
        @Override
        public void setvivRewardListener(final int type) {
            vec_View.hideControlView();
            String typeName = "";
            switch (type) {
                case 1:
                    typeName = "鲜花";
                    break;
                case 5:
                    typeName = "肥皂";
                    break;
                case 10:
                    typeName = "机油";
                    break;
                case 50:
                    typeName = "自行车";
                    break;
                case 100:
                    typeName = "摩托车";
                    break;
                case 500:
                    typeName = "跑车";
                    break;
            }
            String senMsgStr = String.format("%s打赏给%s主播%s", ServiceI_User.Service_User.getDto().getNickName(), infoBean==null?"":infoBean.getHostName(), typeName);
            ServiceI_User.Service_User.doSendCmt(senMsgStr, liveId, type, "", new IOkHttpEvent.ISimpleHttpEvent() {
                @Override
                public void onResult(String jsonString) {
                    Observable.just(jsonString)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(new Func1<String, BaseBean>() {
                                @Override
                                public BaseBean call(String s) {
                                    return new BaseBean(s);
                                }
                            })
                            .subscribe(new Action1<BaseBean>() {
                                @Override
                                public void call(BaseBean bean) {
                                    // On success, page 1 is fetched at once so that the reward
                                    // message appears without waiting for the next tick, and the
                                    // gift animation plays.
                                    if (bean.isCode()) {
                                        getLetterContent(1, null);
                                        videoView.doGiftAnimation();
                                    } else {
                                        __Toast.showMsgS(bean.getMsg());
                                    }
                                }
                            });
                }

                @Override
                public void onError() {
                    __Toast.showMsgError();
                }
            });
        }
    };
    //刷新聊天列表处理器
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isLoading) {
                isLoading = true;
                getLetterContent(1, null);
            }
            mHandler.sendEmptyMessageDelayed(0, mDelayTime);
        }
    };

    /**
     * The video view is built in code and added to video_Layout at a 16:9 size, then given the
     * Bundle from the DATA extra as its source.
     */
    private void initPlay() {
        if (getIntent() != null) {
            mBundle = getIntent().getBundleExtra(DATA);
        }
        videoView = new CUIActionLiveVideoView(this);
        if (videoView != null) {
            videoView.setCachePreSize(500);
            videoView.setMaxDelayTime(1 * 1000);
            videoView.setCacheMaxSize(10000);
            videoView.setCacheWatermark(800, 200);
            video_Layout.addView(videoView, getComputeContainerSize(16, 9));
            videoView.setDataSource(mBundle);
        } else __Toast.showMsgS("数据错误,请重新进入直播间");
    }


    //<editor-fold desc="公共方法">
    public static ViewGroup.LayoutParams getComputeContainerSize(int mWidth, int mHeight) {
        int width = Tools.getDisplayWidth();
        int height = (width * mHeight) / mWidth;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.width = width;
        params.height = height;
        return params;
    }

    /**
     * Exposes the control bar so that other classes can reach it through the activity.
     */
    public CEditControlView getVec_View() {
        return vec_View;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i("TAGSS", "ORIENTATION_LANDSCAPE : 横屏");
            headbar.setVisibility(View.GONE);
            statusBar.setVisibility(View.GONE);
            vec_View.hideControlView();
            vec_View.setVisibility(View.GONE);
            content_Layout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            videoView.onOrientationLandscape();
            videoView.setOrientationLandspace(0);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.i("TAGSS", "ORIENTATION_PORTRAIT : 竖屏");
            headbar.setVisibility(View.VISIBLE);
            vec_View.setVisibility(View.VISIBLE);
            statusBar.setVisibility(View.VISIBLE);
            content_Layout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            videoView.onOrientationProtrait();
            videoView.setOrientationLandspace(1);
        }
    }

    /**
     * Built in initView2; onTouch relies on it being set before the list receives touches.
     */
    private GestureDetector gestureDetector;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        vec_View.hideControlView();
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * A rightward swipe leaves the room. It needs a vertical drift under 50 px, a horizontal
     * travel over 50 px and a larger horizontal than vertical speed. For example, dx=120, dy=30,
     * vx=900, vy=100 exits. The finally block makes the result false in every case.
     */
    public GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                try {
                    int dx = (int) (e2.getX() - e1.getX()), dy = (int) (e2.getY() - e1.getY());
                    if (Math.abs(dy) < 50 && Math.abs(dx) > 50 &&
                            Math.abs(velocityX) > Math.abs(velocityY) && dx > 0) {
                        NPlayLiveActivity.this.clearData();
                        NPlayLiveActivity.this.finish();
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            } finally {
                return false;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && videoView.getOrientationLandspace() == 0) {
            videoView.RotaScreen();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null)
            videoView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null)
            videoView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        clearData();
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(null);
    }

    /**
     * Set by the first clearData call so that video teardown and the leave report happen at most
     * once per activity.
     */
    private boolean isCleared = false;

    /**
     * Stops the video and reports leaving with type 1; exceptions are printed so that the finish
     * or destroy that follows still runs.
     */
    private void clearData() {
        if (isCleared)
            return;
        isCleared = true;
        try {
            if (videoView != null)
                videoView.onDestroy();
            editPeople(liveId,1, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //</editor-fold>

    public static void editPeople(String mPlayLiveId,int type, final IOkHttpEvent.ISimpleHttpEvent iRetrofitHttp) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("id", mPlayLiveId);
        dataMap.put("type", type);
        new RetrofitServiceManager
                .Build()
                .noRSCache()
                .setMap(dataMap)
                .setUrl(R.string.do_editLivePeople_url)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean dto) {
                        if (iRetrofitHttp != null)
                            iRetrofitHttp.onResult(dto.getJsonStr());
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        if (iRetrofitHttp != null)
                            iRetrofitHttp.onError();
                    }
                })
                .create();
    }
}
