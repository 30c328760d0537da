/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves: the QQ platform, which the app
 * names only by NAME (ShareSDK.getPlatform(NAME)).
 */
package cn.sharesdk.tencent.qq;

public final class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
