/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves: the 新浪微博 platform, which the app
 * names only by NAME (ShareSDK.getPlatform(NAME)).
 */
package cn.sharesdk.sina.weibo;

public final class SinaWeibo {
    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
