/*
 * Stand-in for the Umeng share / social log-in SDK (com.umeng.socialize), which no registry
 * serves. Only the members this app calls. The SDK logs in through the platform's own app (QQ,
 * WeChat, Weibo); none is installed where this app runs here, so getPlatformInfo answers as the
 * SDK does on a phone without that app: onStart, then onError saying the app is not installed.
 * deleteOauth forgets the platform's log-in, of which there is none, and completes. Answers come
 * on the main thread, after the call returns, as from the SDK.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                        new Throwable("没有安装应用：" + platform.getName()));
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, null);
            }
        });
    }

    /**
     * The SDK hands a platform app's result back to the log-in waiting for it. No log-in here waits
     * on another app (getPlatformInfo answers at once), so there is nothing to hand it to.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
