/*
 * Splash screen that records the install time on first launch and, after a 1.3 s delay, chooses
 * where to go. On the first run of the current version code it shows the privacy agreement dialog
 * if the user has not agreed yet; once they have agreed, it opens the guide. On later runs, once
 * the user has agreed, it initialises the app, refreshes user info and downloads the launch ad. It
 * then opens the ad page only if the ad lists today's date, and the home screen otherwise. The
 * static mActivity points at the live instance, and the Handler is kept so onDestroy can cancel
 * the pending step.
 */
package com.eltavel.MVP;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.example.zeylibrary.utils.io.__File;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Common._c;
import com.eltavel.Data.DB.Dao_Advertising;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Auxiliary.AdvertisingActivity;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Home.HomeActivity;
import com.eltavel.Utils.TPreference;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Utils.listener.OnCompleteListener;
import com.eltavel.xcp.ui.fragment.UserAgreementDialogFragment;
import com.eltavel.xcp.util.StatusBarUtil;
import com.eltavel.eltavel.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

public class SplashScreenActivity extends Activity {

    private File imgFile;
    public static Activity mActivity;
    private Handler handler;
    public int mFrameVersion;//版本号
    public int mWebFrameVersion;//版本号

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_primary_splashscreen);
        // The isFirst flag is cleared after its first read, so install_time is stored only once.
        if((Boolean) TPreference.getInstance().Get("isFirst", true)){
            TPreference.getInstance().Set("isFirst", false);
            TPreference.getInstance().Set("install_time", System.currentTimeMillis());
        }
        setStatusBar();
        findView();
        mActivity = this;
        initView();
    }

    protected void setStatusBar() {
        // Below API 23 the status bar is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        StatusBarUtil.setTransparent(this);
    }

    public boolean isDebug(){
        // Tests the FLAG_DEBUGGABLE bit of the application flags.
        return 0 != (getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }
    /**
     * 用于初始化第三方平台功能
     */
    private void initApplication() {
        // Order: user agent, the empty initData, theme, cache directories, then push only if
        // Tools.isPush allows it.
        Tools.initUserAgent(getApplicationContext());
        initData();
        // 初始化皮肤
        __Theme.init();
        __File.mkDirs(_c.CACHE_PATH, _c.CACHE_GENERALPATH );
        if (Tools.isPush(this)) {
            Tools.enablePush(this);
        }

    }

    /**
     * Returns false both for a missing path and when the check throws.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }

    private void initData() {
    }

    /**
     * 初始化界面
     */
    private void initView() {
        final SplashScreenActivity that = this;
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The version code is stored as a float, so the key below becomes, for version
                    // code 12, "first_time12.0".
                    float versionCode = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), PackageManager.GET_CONFIGURATIONS).versionCode;
                    TPreference tp = TPreference.getInstance();
                    boolean isFirst = (boolean) tp.Get("first_time"+ versionCode, true);
                    boolean isAgreePrivate = (boolean) tp.Get("SP_IS_AGREE_PRIVATE", false);
                    if(isFirst) {
                        if(!isAgreePrivate){
                            //弹出隐私协议
                            UserAgreementDialogFragment.newInstance().show(getFragmentManager());
                        }else {
                            //isFirst为TRUE，进入引导页
                            try {
                                // Clearing the per-version flag means the guide shows once per
                                // version code, after agreement.
                                tp.Set("first_time" + versionCode, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Intent intent = new Intent(SplashScreenActivity.this, GuideActivity.class);
                            startActivity(intent);
                        }
                    }else if(isAgreePrivate) {
                        initApplication();
                        // User info is refreshed in parallel with the ad download; only the
                        // refresh's success callback logs the launch event and binds the token.
                        new ServiceI_User.Service_User(that).refreshUserInfo(new IRetrofitHttp.SimpleIRetrofitHttp(){
                            @Override
                            public void onSuccess(BaseBean bean) {
                                Tools.UM_Dplus("启动App",null);
                                Tools.binDingToken(ServiceI_User.Service_User.isLogin());
                            }
                        });
                        //获取启动图的数据
                        Tools.downLoadAdvImage(new OnCompleteListener() {
                            @Override
                            public void complete(Map<String, Object> map) {
                                //启动图
                                Calendar calendar = Calendar.getInstance();
                                // Today's date in yyyy-MM-dd form is matched as a substring of the
                                // ad's publish dates.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                String pubdate = sdf.format(calendar.getTime());
                                Dao_Advertising advertising = null;
                                if(map !=null) advertising = (Dao_Advertising) map.get("data");
                                // Home is chosen when there is no ad, no ad file, blank publish
                                // dates, or publish dates lacking today's date; the ad page only
                                // when all checks pass.
                                if (advertising == null ||
                                        advertising.getFile() == null ||
                                        !__Check.notBlank(advertising.getPubDates()) ||
                                        advertising.getPubDates().indexOf(pubdate)<=-1) {
                                    //进入首页
                                    Intent intent = new Intent(SplashScreenActivity.this, HomeActivity.class);
                                    startActivity(intent);
                                } else {
                                    //跳转到广告页
                                    Intent intent = new Intent(SplashScreenActivity.this, AdvertisingActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1300);
    }

    /**
     * 初始化控件
     */
    private void findView() {
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Removes the pending delayed step so it cannot start another screen after this one is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        // Cleared only when it still points here, so a newer instance's reference is kept.
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }
}
