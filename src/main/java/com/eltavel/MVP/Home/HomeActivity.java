/*
 * Hosts the app's home screen: a four-tab FragmentTabHost built from three parallel arrays, with
 * every tab click routed through openTab. Outside requests arrive two ways, Rx events handled in
 * onCreate and local broadcasts caught by MessageReceiver, and both end in openTab,
 * onPushListener, exit or onDrawerStatus. initData handles the launch intent, closes the splash
 * screen, rebuilds the emoji catalogue when the server list changes, and schedules a one-time
 * version tip. The static isExist flag is set by onResume and cleared by onDestroy, and a second
 * back press within two seconds ends the process.
 */
package com.eltavel.MVP.Home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.zeylibrary.utils.io.__File;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.nor.__Permission;
import com.example.zeylibrary.utils.nor.__SharedPreferences;
import com.example.zeylibrary.utils.safe.MD5;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Common._c;
import com.eltavel.Common._rx;
import com.eltavel.Data.DB.Dao_Emoji;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.Data.http.HttpClientSecurity;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.EmojiBean;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Home.fragment.HTab_QuestionFragment;
import com.eltavel.MVP.Home.fragment.HTab_TribeFragment;
import com.eltavel.MVP.SplashScreenActivity;
import com.eltavel.MyApplication;
import com.eltavel.Services.BackgroundService;
import com.eltavel.Utils.DownLoadEmoji;
import com.eltavel.Utils.EmojiUtils;
import com.eltavel.Utils.RxBus;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.xcp.ui.fragment.HeadLineFragment;
import com.eltavel.xcp.ui.fragment.PersonalCenterFragment;
import com.eltavel.eltavel.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.leo.click.SingleClick;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class HomeActivity extends BaseActivity {

    /**
     * Map keys read by the RX_HOME_TAB branch in onCreate; keyTab must map to an Integer,
     * keyChildIndex may be absent.
     */
    public static final String keyTab = "tab";
    public static final String keyChildIndex = "childIndex";
    /**
     * Static, so every instance shares it: true from any onResume until an onDestroy.
     */
    public static boolean isExist = false;
    /**
     * Both are read from the launch intent in initData; a tag of 1 makes initData open clickUrl in
     * a detail screen.
     */
    public String clickUrl;
    public int mTag;
    /**
     * Starts true so the first onResume skips the user-info refresh; onResume then clears it, so
     * every later resume refreshes.
     */
    private boolean isNewsOpen = true;
    /**
     * onTabChanged clears this and openTab sets it afterwards, so only a click on the tab that is
     * already selected sends the refresh event.
     */
    private boolean isTabRefresh = false;
    /**
     * Positions into the parallel tab arrays below, compared by openTab and getTabView.
     */
    public static final int GO_TO_HEADLINE = 0;
    public static final int GO_TO_VIDEO = 1;
    public static final int GO_TO_QUESTION = 2;
    public static final int GO_TO_TRIBE = 3;

    /**
     * Set by openTab when GO_TO_QUESTION is opened with a non-zero childIndex; nothing here resets
     * it.
     */
    public boolean isClickHostTribeList = false;
    public boolean isClickShortVideoFg = false;

    /**
     * Holds every tab indicator view made by getTabView, so refreshUI can re-theme them.
     */
    private List<View> list_tag = new ArrayList<>();
    /**
     * Index i of these three arrays gives one tab's label, icon and fragment, and the label string
     * is also that tab's TabHost tag. All three must keep the same length and order.
     */
    private int[] mTextviewArrayId = new int[]{R.string.tab_headline, R.string.tab_interaction, R.string.tab_tribe, R.string.tab_mine};
    private int[] tabIconDrawable = new int[]{R.drawable.selector_tab_headline, R.drawable.selector_tab_question, R.drawable.selector_tab_tribe, R.drawable.selector_tab_personal_center};
    private Class<?>[] fragmentArray = new Class<?>[]{HeadLineFragment.class, HTab_QuestionFragment.class, HTab_TribeFragment.class, PersonalCenterFragment.class};
    /**
     * RxEvent
     */
    public static final int RX_EXIT = 100000001;
    /**
     * Event codes handled by the Rx callback registered in onCreate.
     */
    public static final int RX_HOME_TAB = 100000002;

    /**
     * Reassigned on each setTabHost pass, so it ends up holding the last tab's listener.
     */
    private View.OnClickListener mTabHostOnClickListener;
    /**
     * The only action MessageReceiver reacts to.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    FragmentTabHost mTabHost;
    /**
     * Set in initData when clickUrl matches any configured detail-page pattern, and reset once
     * that screen is started.
     */
    public boolean isMatch = false;

    /**
     * Time of the back press that last showed the exit toast; 0 means the first press always shows
     * the toast.
     */
    private long exitTime = 0;
    private ServiceI_User mService_user = new ServiceI_User.Service_User(this);
    private RetrofitServiceManager.Build mBuild = new RetrofitServiceManager.Build();

    /**
     * The layout must provide android.R.id.tabhost, R.id.content_layout and R.id.tips, which
     * initView and showTips look up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_primary_home;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setSwipeBackEnable(false);
        // Paired with the unregister call in onDestroy.
        registerMessageReceiver();
        Tools.checkVersion(this);
        setRxEvent(new IRxEvent.ISimpleRxEvent() {
            @Override
            public void onCall(Map map) {
                super.onCall(map);
                // Push events share onPushListener with MessageReceiver, and RX_CHECKLOGIN
                // re-sends the drawer status.
                switch (eventCode) {
                    // push message
                    case _rx.RX_YMPUSH:
                        onPushListener(map);
                        break;
                    case RX_EXIT:
                        exit();
                        break;
                    case RX_HOME_TAB:
                        // Unboxing fails if keyTab is missing, and openTab needs a value from 0 to
                        // 3; childIndex falls back to 0.
                        int tab = (int) map.get(keyTab);
                        int childIndex = 0;
                        if (map.get(keyChildIndex) != null) {
                            childIndex = (int) map.get(keyChildIndex);
                        }
                        openTab(tab, childIndex);
                        break;
                    // drawer status
                    case _rx.RX_CHECKLOGIN:
                        onDrawerStatus();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // Registered with the app's local manager, so only broadcasts sent inside the app reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Copies the extras "custom" and "txt" into a map under the same keys onPushListener reads, so
     * broadcasts and Rx push events take one path. Any exception is printed, not rethrown.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    Map map = new HashMap();
                    map.put("custom", intent.getStringExtra("custom"));
                    map.put("txt", intent.getStringExtra("txt"));
                    onPushListener(map);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private MessageReceiver mMessageReceiver;

    @Override
    protected void setStatusBar() {
        // The light status bar is used only on API 23 (M) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setStatusBarLigth();
        }
    }

    @Override
    public void initView() {
        new HttpClientSecurity().initAesKey();
        mTabHost = ((FragmentTabHost) findViewById(android.R.id.tabhost));
        // setup has to run before setTabHost adds any tab, and R.id.content_layout is where the
        // tab fragments are shown.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.content_layout);
    }

    public void showTips() {
        // Builds a drawable name from the version name; for example "2.4.1" becomes "v241".
        final String picName = ("v" + Tools.getVersionName()).replaceAll("\\.", "");
        // The preference keyed by picName reads "null" until the tip is dismissed, which limits
        // the tip to once per version.
        String tag = (String) __SharedPreferences.getInstance().Get(picName, "null");
        ApplicationInfo appInfo = getApplicationInfo();
        int resID = getResources().getIdentifier(picName, "drawable", appInfo.packageName);
        // With no drawable of that name the bitmap is null, and nothing is shown.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resID);
        if (bitmap != null && tag.equals("null")) {
            ImageButton imageButton = (ImageButton) findViewById(R.id.tips);
            imageButton.setImageBitmap(bitmap);
            mTabHost.setVisibility(View.GONE);
            imageButton.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = imageButton.getLayoutParams();
            // Stretches the tip to the full display height while the tab host is hidden.
            lp.height = Tools.getDisplayHeight();
            imageButton.setLayoutParams(lp);
            imageButton.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    mTabHost.setVisibility(View.VISIBLE);
                    imageButton.setVisibility(View.GONE);
                    // Storing picName makes the check above fail from now on, so this version's
                    // tip never shows again.
                    __SharedPreferences.getInstance().Set(picName, picName);
                }

            });
        }
    }

    @Override
    public void initData() {
        mTag = getIntent().getIntExtra("tag", -1);
        clickUrl = getIntent().getStringExtra("url");
        setTabHost();
        onDrawerStatus();
        // Closes the splash screen only after the decor view has run its queued work, then drops
        // the static reference to it.
        if (SplashScreenActivity.mActivity != null) {
            getWindow().getDecorView().post(() -> runOnUiThread(() -> {
                SplashScreenActivity.mActivity.finish();
                SplashScreenActivity.mActivity = null;
            }));
        }

        // Tag 1 routes clickUrl: any pattern in R.array.newdetialActivity opens
        // NewsDetailActivity's own start intent; otherwise a tribe URL such as ".../tribe/42.html"
        // opens TribeDetailActivity with tribeId "42"; anything else opens NewsDetailActivity with
        // the plain url.
        if (mTag == 1) {
            String[] newdetialActivity = MyApplication.getRs().getStringArray(R.array.newdetialActivity);
            // There is no break, so isMatch ends true if at least one pattern matched.
            for (String regularString : newdetialActivity) {
                if (__Check.isMatches(clickUrl, regularString)) {
                    isMatch = true;
                }
            }
            if (isMatch) {
                startActivity(NewsDetailActivity.buildStartIntent(clickUrl).putExtra("tag", 1));
                isMatch = false;
            } else if (__Check.isMatches(clickUrl, "(.*)/tribe/\\d+.html(.*)")) {
                startActivity(new Intent(this, TribeDetailActivity.class).putExtra("tribeId", __Check.getGroup(clickUrl, "tribe/(\\d+).html", 1)));
            } else {
                startActivity(new Intent(this, NewsDetailActivity.class).putExtra("url", clickUrl));
            }
        }

        // The cache folders must exist before any emoji image is downloaded.
        __File.mkDirs(_c.CACHE_PATH, _c.CACHE_EMOJI_BASIC);
        // Fetches the emoji list, skipping the cache, and rebuilds only when the request succeeded
        // with a non-blank result.
        mBuild.setUrl(R.string.emoji_list_url).noRSCache().setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.isCode()) {
                    String json = baseBean.getResult();
                    if (__Check.notBlank(json)) {
                        // The MD5 of the JSON decides whether the list changed; only then are the
                        // cached files and the Dao_Emoji table wiped and refilled.
                        if (EmojiUtils.isEmojiMD5Refresh(MD5.encode(json))) {
                            EmojiUtils.setEmojiMD5(json);
                            __File.deleteFiles(new File(_c.CACHE_EMOJI_BASIC));
                            Dao_Emoji.clear();
                            // Each item of each group becomes one Dao_Emoji that takes the group's
                            // type, with the MD5 of the item's URL as its path. Each one is saved
                            // and its image download started right away.
                            List<EmojiBean.ResultBean> list = __Type2.json2List(json, EmojiBean.ResultBean.class);
                            if (list != null && list.size() > 0) {
                                List<Dao_Emoji> list_ = new ArrayList<>();
                                List<String> strs = new ArrayList<>();
                                for (EmojiBean.ResultBean t : list) {
                                    for (EmojiBean.ResultBean.ItemBean b : t.getItem()) {
                                        Dao_Emoji dao_emoji = new Dao_Emoji();
                                        dao_emoji.setFaceKey(b.getKey());
                                        dao_emoji.setFaceUrl(b.getVal());
                                        dao_emoji.setName(b.getName());
                                        dao_emoji.setFaceType(t.getType());
                                        dao_emoji.setPath(MD5.encode(b.getVal()));
                                        list_.add(dao_emoji);
                                        Dao_Emoji.save(dao_emoji);
                                        strs.add(b.getVal());
                                        DownLoadEmoji.downloadBitmap(HomeActivity.this, b.getVal());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }).create();
        // The tip appears one second after initData, on the thread that called it.
        new Handler().postDelayed(() -> showTips(), 1000);
    }


    private void setTabHost() {
        mTabHost.getTabWidget().setDividerDrawable(null);
        // For each index, the label string is the tab tag and getTabView supplies the indicator.
        // The TabHost's own tag and the change listener are overwritten each pass, so the last
        // pass wins.
        for (int i = 0; i < fragmentArray.length; i++) {
            String tag = getString(mTextviewArrayId[i]);
            TabHost.TabSpec tab = mTabHost.newTabSpec(tag).setIndicator(this.getTabView(i));
            mTabHost.addTab(tab, fragmentArray[i], null);
            mTabHost.setTag(Integer.valueOf(i));
            mTabHost.getTabWidget().getChildAt(i).setTag(Integer.valueOf(i));
            mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

                @Override
                public void onTabChanged(String tabId) {
                    isTabRefresh = false;
                }
            });
            final int finalI = i;
            // Replacing the indicator's click listener sends selection through openTab, with
            // finalI fixing the index each listener opens.
            mTabHost.getTabWidget().getChildAt(i).setOnClickListener(mTabHostOnClickListener = new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    openTab(finalI);
                }
            });
        }
    }

    /**
     * Opens a tab with childIndex 0.
     */
    final void openTab(int tab) {
        openTab(tab, 0);
    }

    private void openTab(int tab, int childIndex) {
        // tab must be from 0 to 3, or the label lookup throws.
        final String tag = getString(mTextviewArrayId[tab]);
        mTabHost.setCurrentTabByTag(tag);
        // Records an analytics event named after the tab's label.
        Tools.UM_Dplus("打开" + tag + "模块", null);
        // Trace: on tab 1, clicking tab 0 fires onTabChanged, which clears the flag, so no refresh
        // is sent and the flag is set. Clicking tab 0 again changes no tab, so
        // RX_HOMEFRAGMENT_REFRESH is sent.
        if (isTabRefresh) {
            Map map = new HashMap();
            map.put("event", _rx.RX_HOMEFRAGMENT_REFRESH);
            RxBus.sendRx(HomeActivity.class, map);
        }
        isTabRefresh = true;
        switch (tab) {
            // The tab is already selected at this point, so the current tab view is this tab's
            // indicator, and its badge is hidden.
            case GO_TO_TRIBE:
                mTabHost.getCurrentTabView().findViewById(R.id.iv_happy_to_send).setVisibility(View.GONE);
                break;
            case GO_TO_QUESTION:
                if (childIndex != 0) {
                    isClickHostTribeList = true;
                }
                break;
        }
    }


    private View getTabView(int idx) {
        View view = View.inflate(this, R.layout.layout_primary_tabhost_tabview, null);
        // Recorded so refreshUI can re-apply alpha to the icon and label.
        list_tag.add(view);
        TextView textView = view.findViewById(R.id.tab_tv);
        textView.setText(getString(mTextviewArrayId[idx]));
        ImageView imageView = view.findViewById(R.id.tab_icon);
        imageView.setImageDrawable(getResources().getDrawable(tabIconDrawable[idx]));
        if (Tools.isGary()) {
            Tools.setGrayImage(imageView);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
            // ColorStateList takes the first state set that matches, and a selected tab is also
            // enabled, so selected (black) must come before enabled (gray).
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_selected}, // selected
                    new int[]{android.R.attr.state_enabled} // enabled
            };
            int[] colors = new int[]{
                    ContextCompat.getColor(getContext(), R.color.black),
                    ContextCompat.getColor(getContext(), R.color.gray)
            };
            ColorStateList csl = new ColorStateList(states, colors);

            textView.setTextColor(csl);
        }
        // Only the GO_TO_TRIBE indicator starts with the badge visible; openTab hides it the first
        // time that tab is opened.
        if (idx == GO_TO_TRIBE) {
            view.findViewById(R.id.iv_happy_to_send).setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * 刷新开关切换状态
     */
    public void onDrawerStatus() {
        // isLogin is read at once on the calling thread. The callback then sends two RxBus maps on
        // the main thread, event 1 and then event 2, and errors are only printed.
        Observable.just(ServiceI_User.Service_User.isLogin())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isLogin) {
                Map map = new HashMap();
                map.put("event", 1);
                RxBus.sendRx(map);
                Map map1 = new HashMap();
                map1.put("event", 2);
                RxBus.sendRx(map1);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }



    /**
     * Only request code 128 is handled: if __Permission.checkResultsPermission accepts the grant
     * results, the version check runs again with true, otherwise a toast is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 128) {
            if (__Permission.checkResultsPermission(grantResults)) {
                Tools.checkVersion(true, this);
            } else {
                __Toast.showMsgS("没有授予权限");
            }
        }
    }

    /**
     * 推送
     */
    public void onPushListener(Map map) {
        // Null values become empty strings. When both are blank, or nothing below matches, a new
        // HomeActivity is started.
        String custom = map.get("custom") == null ? "" : map.get("custom").toString();
        String msg = map.get("txt") == null ? "" : map.get("txt").toString();
        if (__Check.notBlank(custom) || __Check.notBlank(msg)) {
            // Checked first, so a text ending in this phrase opens the message centre even if
            // custom has a prefix.
            if (__Check.isMatches(msg, "(.*)条未读消息哦")) {
                final String msg_url = MyApplication.getRs().getString(R.string.msg_url);
                Intent intent = new Intent(this, NewsDetailActivity.class);
                intent.putExtra("url", _c.AppDomain + msg_url).putExtra("title", "消息中心").putExtra("openNew", true).putExtra("needRefresh", true);
                this.startActivity(intent);
            } else if (custom.startsWith("updata")) {
                Tools.checkVersion(this);
                return;
            } else if (custom.startsWith("openurl")) {
                // Opens whatever follows the first "@": "openurl@page" gives "page", and with no
                // "@" indexOf is -1, so the whole string is used.
                this.startActivity(NewsDetailActivity.buildStartIntent(custom.substring(custom.indexOf("@") + 1)));
            } else if (custom.startsWith("alert")) {
                // Shows the whole custom string, prefix included, as the dialog message.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(custom).setPositiveButton("取消", null).setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @SingleClick
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            } else {
                this.startActivity(new Intent(this, HomeActivity.class));
            }
        } else {
            this.startActivity(new Intent(this, HomeActivity.class));
        }
    }

    @Override
    public void refreshUI() {
        super.refreshUI();
        __Theme.setTextColor(R.attr.skin_orange);
        __Theme.setBackgroundResource(R.attr.skin_shape_redpoint);
        __Theme.setBackgroundColor(R.attr.skin_light_gray);
        __Theme.setBackgroundColor(R.attr.skin_white, mTabHost);
        __Theme.setTextColor(R.attr.skin_font_red);
        __Theme.setTextColor(R.attr.skin_font_black);
        // Applies theme alpha to the icon and label of each tab indicator made by getTabView.
        for (View view : list_tag) {
            __Theme.setImageViewAlpha((ImageView) view.findViewById(R.id.tab_icon));
            __Theme.setNorViewAlpha((TextView) view.findViewById(R.id.tab_tv));
        }
    }

    //按两次返回键退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Trace: with exitTime 0, a press at 10000 ms shows the toast and records 10000; a press
        // at 11500 is 1500 ms later, within 2000, so the activity finishes and the process exits.
        // The event is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                __Toast.showMsgS("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                this.setResult(_c.RESULT_CODE);
                this.finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onResume() {
        super.onResume();
        isExist = true;
        // Refreshes user info only on resumes after the first, then re-sends the drawer status if
        // it succeeds.
        if (!isNewsOpen) {
            mService_user.refreshUserInfo(new IRetrofitHttp.SimpleIRetrofitHttp() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    onDrawerStatus();
                }
            });
        }
        isNewsOpen = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    private void exit() {
        // BackgroundService gets service_cmd 1 before the activity finishes and the process is
        // killed.
        Intent startSvc = new Intent(this, BackgroundService.class);
        startSvc.putExtra("service_cmd", 1);
        startService(startSvc);
        this.finish();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, and clears the shared isExist flag.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        isExist = false;
        super.onDestroy();
    }

}
