/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves: the 微信 platform, which the app
 * names only by NAME (ShareSDK.getPlatform(NAME)).
 */
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
