/*
 * Hosts the app's five bottom tabs and the popup that starts a question or a post. onCreate builds
 * one FragmentTabHost tab per entry of three parallel arrays, wires tab changes to the title bar
 * and the news indicator, and starts a version check. Tapping the ask tab opens a popup whose two
 * buttons come back through onClick. onClick starts a login-id thread, and its Handler opens the
 * web page or the login screen. The version check feeds mVersionHandler, which forwards result 10
 * to UpdateHandler and so to UpdateManager.
 */
package com.eltavel.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTabHost;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.eltavel.MyApplication;
import com.eltavel.base.BaseActivity;
import com.eltavel.ui.fragments.AskFragment;
import com.eltavel.ui.fragments.FTAFragment;
import com.eltavel.ui.fragments.MelonShedFragment;
import com.eltavel.ui.fragments.MineFragment;
import com.eltavel.ui.fragments.NewsFragment;
import com.eltavel.utils.PixelConvertUtil;
import com.eltavel.utils.UpdateEntity;
import com.eltavel.utils.UpdateManager;
import com.eltavel.widget.tabindicator.NewsTabIndicator;
import com.eltavel.widget.thread.GetLoginUserId;
import com.eltavel.widget.thread.MyHttpClient;
import com.eltavel.widget.tool.StringTools;
import com.eltavel.eltavel.R;

import java.util.Map;

/**
 * 整合各个主页面
 *
 */
public class HomeActivity extends BaseActivity {
    //各fragment的数组
    private Class<?>[] fragmentArray = new Class<?>[]{NewsFragment.class,
            MelonShedFragment.class, AskFragment.class, FTAFragment.class,
            MineFragment.class};

    //各tab text的id
    private int[] mTextviewArrayId = new int[]{R.string.tab_news,
            R.string.tab_melon_shed, R.string.tab_ask, R.string.tab_fta,
            R.string.tab_mine};

    //各tab 图 的id
    private int[] tabIconDrawable = new int[]{R.drawable.news_tab_sel,
            R.drawable.melonshed_tab_sel, R.drawable.ask_tab_sel,
            R.drawable.fta_tab_sel, R.drawable.mine_tab_sel};

    //底部tab切换控件
    private FragmentTabHost mTabHost;

    //新闻tab
    private NewsTabIndicator tabPageIndicator;

    /**
     * Created anew in onClick for each post tap; it receives the login-id thread's reply on the
     * main thread.
     */
    public Handler mMainHandler;

    /**
     * Same role as mMainHandler, but for the question button; it opens the question page instead
     * of the post page.
     */
    public Handler mQuestionHandler;

    /**
     * Created in checkVersion; it receives the raw text of the version-check response.
     */
    public Handler mVersionHandler;

    private HorizontalScrollView horizontalScrollView;

    /**
     * Built lazily by showPopUp and set back to null in onClick after a button tap, so the next
     * tap builds a fresh popup.
     */
    private PopupWindow popWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.content_layout);
        // The three arrays must stay the same length and in the same order, because index i picks
        // the fragment, label and icon of one tab.
        int count = fragmentArray.length;
        for (int i = 0; i < count; i++) {
            //为每个tab指定 标题  图标
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(getString(mTextviewArrayId[i]))
                    .setIndicator(setTab(i));
            mTabHost.addTab(tabSpec, fragmentArray[i], null);
            mTabHost.setTag(i);
        }
        tabPageIndicator = (NewsTabIndicator) findViewById(R.id.news_indicator);
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.myscroll);
        tabPageIndicator.setVisibility(View.VISIBLE);
        setTabPageIndicator(tabPageIndicator);
        mTabHost.getTabWidget().setDividerDrawable(null);
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // News shows the indicator and hides the title, ask leaves both alone, and every
                // other tab puts its label in the title and hides the indicator.
                if (tabId.equals(getString(R.string.tab_news))) {
                    tabPageIndicator.setVisibility(View.VISIBLE);
                    title.setVisibility(View.GONE);
                } else if (tabId.equals(getString(R.string.tab_ask))) {
                    //提问tab不改变标题
                } else {
                    setTitle(tabId);
                    tabPageIndicator.setVisibility(View.GONE);
                }
            }
        });
        //ask按钮绑定事件
        mTabHost.getTabWidget().getChildTabViewAt(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUp(v);
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                // Dims the whole window to 70% while the popup is open; the popup's dismiss
                // listener puts it back to 1.
                layoutParams.alpha = 0.7f;
                getWindow().setAttributes(layoutParams);
            }
        });

        //检查是否更新
        checkVersion();

    }

    /**
     * Builds the popup on first use and shows it just above the view that was tapped. Width is the
     * screen width minus 20 px and height is a quarter of the screen height. On a 1080x1920 screen
     * that gives 1060x480 and buttons of 1060/6 = 176 px.
     */
    private void showPopUp(View v) {
        if(popWindow == null){
            //私有的控件
            RelativeLayout layout = new RelativeLayout(this);
            layout.setBackgroundColor(Color.WHITE);

            // 获取屏幕的宽和高
            DisplayMetrics dm= getResources().getDisplayMetrics();
            int w_screen=dm.widthPixels-20;
            int h_screen=dm.heightPixels / 4;
            popWindow = new PopupWindow(layout, w_screen,h_screen);
            popWindow.setFocusable(true);
            popWindow.setOutsideTouchable(true);
            // A non-null background lets outside touches and the back key dismiss the popup.
            popWindow.setBackgroundDrawable(new BitmapDrawable());
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                    // Undoes the dimming set by the ask tab's click listener, whichever way the
                    // popup closes.
                    layoutParams.alpha = 1f;
                    getWindow().setAttributes(layoutParams);
                }
            });


            ImageButton bt1 = new ImageButton(this);
            int w_bt1 = w_screen / 6;
            // The tag is how onClick tells this button apart from the post button, because both
            // use the activity as listener.
            bt1.setTag("addQuestion");

            bt1.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            bt1.setImageDrawable(getResources().getDrawable(R.drawable.answer_sel_icon));
            bt1.setScaleType(ImageView.ScaleType.FIT_CENTER);
            bt1.setOnClickListener(this);

            ViewGroup.MarginLayoutParams ml = new ViewGroup.MarginLayoutParams(w_bt1, w_bt1);
            // Left margin is one sixth of the width. The top margin centres the button vertically
            // and lifts it by 30 px: (480 - 176) / 2 - 30 = 122.
            ml.setMargins((w_screen / 6), (h_screen - w_bt1) / 2 - 30, 0, 0);
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ml);

            layout.addView(bt1, lp1);

            TextView tv = new TextView(this);
            tv.setLayoutParams(bt1.getLayoutParams());
            String t1 = "提问";
            ViewGroup.MarginLayoutParams mltv = new ViewGroup.MarginLayoutParams(w_bt1, w_bt1);
            // Centres the label under the button: the button's left edge plus half the spare width
            // (w_bt1 - text width). The top edge is the button bottom minus 10 px, (480 - 176) / 2
            // + 176 - 10 = 318.
            mltv.setMargins((w_screen / 6) + ((w_bt1 - getTextWH(t1, 1)) / 2),
                    (h_screen - w_bt1) / 2 + w_bt1 - 10, 0, 0);
            RelativeLayout.LayoutParams lptv = new RelativeLayout.LayoutParams(mltv);
            tv.setText(t1);
            tv.setTextColor(Color.BLACK);
            layout.addView(tv, lptv);

            ImageButton bt2 = new ImageButton(this);
            bt2.setPadding(1, 1, 1, 1);
            bt2.setTag("addUserArt");
            bt2.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            bt2.setImageDrawable(getResources().getDrawable(R.drawable.post_icon));
            bt2.setScaleType(ImageView.ScaleType.FIT_CENTER);
            bt2.setOnClickListener(this);

            ViewGroup.MarginLayoutParams ml2 = new ViewGroup.MarginLayoutParams(w_bt1, w_bt1);
            // The second button starts at four sixths of the width, 1060 * 4 / 6 = 706, and shares
            // the first button's top.
            ml2.setMargins(w_screen * 4 / 6, (h_screen - w_bt1) / 2 - 30, 0, 0);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ml2);

            layout.addView(bt2, lp2);

            TextView tv2 = new TextView(this);
            String t2 = "发帖";
            ViewGroup.MarginLayoutParams mltv2 = new ViewGroup.MarginLayoutParams(w_bt1, w_bt1);
            mltv2.setMargins((w_screen * 4 / 6) + ((w_bt1 - getTextWH(t2, 1)) / 2),
                    (h_screen - w_bt1) / 2 + w_bt1 - 10, 0, 0);
            RelativeLayout.LayoutParams lptv2 = new RelativeLayout.LayoutParams(mltv2);
            tv2.setText(t2);
            tv2.setTextColor(Color.BLACK);
            layout.addView(tv2, lptv2);
        }

        //位置
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Shown 10 px from the left and placed so its bottom sits 10 px above the top of the
        // tapped view.
        popWindow.showAtLocation(v,  Gravity.NO_GRAVITY, 10 , location[1] -popWindow.getHeight() -10  );

    }

    /**
     * Measures str with a default Paint and passes the bound through dip2px. i == 1 returns the
     * width; any other value returns the height. A null string returns 0.
     */
    public int getTextWH(String str,int i){
        int w = 0;
        int h = 0;
        if(str != null){
            Paint pFont = new Paint();
            Rect rect = new Rect();
            pFont.getTextBounds(str, 0, str.length(), rect);
            if(i == 1){
                w = PixelConvertUtil.dip2px(getBaseContext(), rect.width());
                return w;
            }else{
                h = PixelConvertUtil.dip2px(getBaseContext(), rect.height());
                return h;
            }
        }else{
            return 0;
        }
    }


    public NewsTabIndicator getTabPageIndicator() {
        return tabPageIndicator;
    }

    public void setTabPageIndicator(NewsTabIndicator tabPageIndicator) {
        this.tabPageIndicator = tabPageIndicator;
    }

    public HorizontalScrollView getHorizontalScrollView() {
        return horizontalScrollView;
    }

    public void setHorizontalScrollView(
            HorizontalScrollView horizontalScrollView) {
        this.horizontalScrollView = horizontalScrollView;
    }

    //创建底部导航tab视图
    private View setTab(int i) {
        View view = null;
        if (i == 2) {
            view = View.inflate(appContext, R.layout.tab_add, null);
            ImageView icon = (ImageView) view.findViewById(R.id.tab_icon);
            icon.setImageDrawable(getResources().getDrawable(tabIconDrawable[i]));
        } else {
            view = View.inflate(appContext, R.layout.tab_view, null);
            TextView tv_tab = (TextView) view.findViewById(R.id.tab_tv);
            tv_tab.setText(getString(mTextviewArrayId[i]));
            ImageView icon = (ImageView) view.findViewById(R.id.tab_icon);
            icon.setImageDrawable(getResources().getDrawable(tabIconDrawable[i]));
        }
        return view;
    }

    /**
     * Handles the two popup buttons by tag. A tap counts only while the popup is showing, so it is
     * dismissed and dropped before the login check starts.
     */
    @Override
    public void onClick(View v) {
        if ("addUserArt".equals(v.getTag().toString())) {
            if (popWindow != null && popWindow.isShowing()) {
                popWindow.dismiss();
                popWindow = null;
                // The message's obj is read as the user id. Any non-null id opens the post page in
                // NewsDetailActivity; null opens LoginActivity. Both use request code 10.
                mMainHandler =new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        String id = "";
                        id = (String) msg.obj;
                        if(id != null){
                            String url = getResources().getString(R.string.app_domain) + getResources().getString(R.string.add_userart);
                            System.out.println(url);
                            Bundle b = new Bundle();
                            b.putString("url", url);
                            Intent i = new Intent(getBaseContext(), NewsDetailActivity.class);
                            i.putExtras(b);
                            startActivityForResult(i, 10);
                        }else{
                            Bundle b = new Bundle();
                            b.putString("url", "url");
                            Intent i = new Intent(getBaseContext(), LoginActivity.class);
                            i.putExtras(b);
                            startActivityForResult(i, 10);
                        }
                    }};
                // The thread gets the handler before start(), so its reply can reach the main
                // thread.
                GetLoginUserId getLoginUserTh = new GetLoginUserId();
                getLoginUserTh.setMainhandler(mMainHandler);
                getLoginUserTh.start();
            }
        }
        if ("addQuestion".equals(v.getTag().toString())) {
            if (popWindow != null && popWindow.isShowing()) {
                popWindow.dismiss();
                popWindow = null;
                // Same flow as the post button, but a logged-in user gets the question page
                // instead.
                mQuestionHandler =new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        String id = "";
                        id = (String) msg.obj;
                        if(id != null){
                            String url = getResources().getString(R.string.app_domain) + getResources().getString(R.string.add_question);
                            Bundle b = new Bundle();
                            b.putString("url", url);
                            Intent i = new Intent(getBaseContext(), NewsDetailActivity.class);
                            i.putExtras(b);
                            startActivityForResult(i, 10);
                        }else{
                            Bundle b = new Bundle();
                            b.putString("url", "url");
                            Intent i = new Intent(getBaseContext(), LoginActivity.class);
                            i.putExtras(b);
                            startActivityForResult(i, 10);
                        }
                    }};
                GetLoginUserId getLoginUserTh = new GetLoginUserId();
                getLoginUserTh.setMainhandler(mQuestionHandler);
                getLoginUserTh.start();
            }
        }
    }
    /**
     * Asks the server for version data on a MyHttpClient thread. The response text is parsed into
     * an UpdateEntity, and its result code decides whether UpdateHandler is told.
     */
    public void checkVersion(){
        mVersionHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                String rsStr = "";
                // A null response becomes an empty string before it is handed to parserToMap.
                rsStr = (msg.obj != null) ? (String)msg.obj : "";
                System.out.println("获取到的数据是："+rsStr);
                Map<String,Object> rs = StringTools.parserToMap(rsStr);
                UpdateEntity entity = new UpdateEntity();
                // A missing or non-numeric "result" becomes 99. So "10" gives 10 and an update
                // prompt, while "abc" gives 99.
                String rsCode = (rs.get("result") != null) ? (String)rs.get("result") : "99";
                if(StringTools.isNumber(rsCode)){
                    entity.setResult(Integer.parseInt(rsCode));
                }else
                    entity.setResult(99);
                entity.setVersion((rs.get("version") != null) ? (String)rs.get("version") : "");
                entity.setDescription((rs.get("description") != null) ? (String)rs.get("description") : "");
                entity.setDownloadUrl((rs.get("downloadUrl") != null) ? (String)rs.get("downloadUrl") : "");
                entity.setReleaseDate((rs.get("releaseDate") != null) ? (String)rs.get("releaseDate") : "");
                // Only 10 and 99 are forwarded. UpdateHandler acts on 10 alone, so 99 and any
                // other code change nothing.
                switch (entity.getResult()) {
                    case 10:
                        Message message = new Message();
                        message.what = 10;
                        message.obj = entity;
                        UpdateHandler.sendMessage(message);
                        break;
                    case 99:
                        Message message9 = new Message();
                        message9.what = 99;
                        UpdateHandler.sendMessage(message9);
                        break;
                    default:
                        break;
                }
            }
        };
        try{
            String checkVersionUrl = MyApplication.getAppDomain()+getResources().getString(R.string.check_version);
            MyHttpClient myHttpClient = new MyHttpClient();
            myHttpClient.setMainhandler(mVersionHandler);
            myHttpClient.setremoteUrl(checkVersionUrl);
            myHttpClient.setReqType("GET");
            // No request body: a plain GET to the app domain plus the check_version path.
            myHttpClient.setSendDataMap(null);
            myHttpClient.start();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // exitTime starts at 0, so the first back press always shows the hint. A second press
            // within 2000 ms finishes the activity and ends the process.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Consuming the event stops the default back handling, which would close the activity
            // on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private long exitTime = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPause so the analytics SDK can track this screen's sessions.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Created with the activity on the main thread, so update() and its dialogs run on that
     * thread.
     */
    Handler UpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    UpdateEntity entity = (UpdateEntity)msg.obj;
                    System.out.println("handler:"+entity.getDescription());
                    update(entity);
                    break;
            }
        }
    };
    /**
     * Hands the parsed version data to UpdateManager, which decides and shows the update flow.
     */
    public void update(UpdateEntity entity){
        UpdateManager um = new UpdateManager(this, entity);
        um.checkUpdate();
    }
}
