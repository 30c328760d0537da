/*
 * Stand-in for the Umeng share / social log-in SDK (com.umeng.socialize), which no registry
 * serves: the platforms this app logs in with.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("qq"),
    WEIXIN("wxsession"),
    SINA("sina");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
