/*
 * For Wechat and WechatMoments shares, fills the share URL from the params' titleUrl (an empty
 * string when absent) and sets share type 4; other platforms pass through unchanged.
 */
package com.eltavel.Widget.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

/**
 * 实现分享内容的回调
 */
public class ShareContentCustomize implements ShareContentCustomizeCallback {

    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        //微信及朋友圈以网页形式分享
        if ("WechatMoments".equals(platform.getName())||"Wechat".equals(platform.getName())){
            String url = "";
            if(paramsToShare.toMap().get("titleUrl") != null){
                url = paramsToShare.toMap().get("titleUrl").toString();
            }
            paramsToShare.setUrl(url);
            paramsToShare.setShareType(4);
        }

    }
}
