/*
 * Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare), which no registry serves. Only
 * the members this app calls. show() lists the platforms; when the user picks one, the
 * customize callback may change what is shared, and then the share goes, as on a phone without
 * that platform's app, nowhere: a toast says it failed because the app is not installed.
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private static final String[] PLATFORMS = {"Wechat", "WechatMoments", "QQ", "SinaWeibo"};
    private static final String[] LABELS = {"微信好友", "微信朋友圈", "QQ", "新浪微博"};

    private final HashMap<String, Object> params = new HashMap<>();
    private ShareContentCustomizeCallback customizeCallback;
    private String platform;

    /** Authorise through a web page instead of the platform's app (single sign-on). */
    public void disableSSOWhenAuthorize() {
        params.put("disableSSO", true);
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    /** Shares straight to this platform ("Wechat", "WechatMoments", ...) instead of listing all. */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void show(final Context context) {
        int direct = java.util.Arrays.asList(PLATFORMS).indexOf(platform);
        if (direct >= 0) {
            share(context, direct);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("分享")
                .setItems(LABELS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(context, which);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void share(Context context, int which) {
        Platform platform = ShareSDK.getPlatform(PLATFORMS[which]);
        Platform.ShareParams shareParams = new Platform.ShareParams(params);
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, shareParams);
        }
        Toast.makeText(context, "分享失败：未安装" + LABELS[which] + "客户端", Toast.LENGTH_SHORT).show();
    }
}
