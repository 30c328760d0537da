/*
 * Defines the integer codes that identify event types, plus the string key EVENT. Every code is a
 * single power of two. Codes from 16 up to 0x1000 are written directly, and the later ones shift
 * RX_OPENURL (4096) left: RX_FINISH_PERSONAL is 4096<<1 = 8192 and RX_TRIBE_USER_FOLLOW_UPDATE is
 * 4096<<8 = 1048576. No code uses a shift of 7.
 */
package com.eltavel.Common;

public class _rx {

    // 日夜间模式 true表示处于黑夜，false表示处于白天
    public final static int RX_NIGHT = 64;

    // 跳过引导页
    public final static int RX_YMPUSH = 128;

    // 字号大小变更
    public final static int RX_SIZE = 32;

    // 推荐列表项点击
    public final static int RX_TAG = 16;

    /**
     * 登录成功 通用Event
     */
    public final static int RX_CHECKLOGIN = 0x100;

    /**
     * 执行Activity
     */
    public final static int RX_STARTACTIVITY = 0x200;

    /**
     * 刷新Home页面的Fragment
     */
    public final static int RX_HOMEFRAGMENT_REFRESH = 1024;

    /**
     * 设置日间模式 夜间模式标题高度的修改
     */
    public final static int RX_MODIFYTITLE = 2048;

    /**
     * 通过url执行新闻打开
     */
    public final static int RX_OPENURL = 0x1000;


    /**
     * 完结 关闭自己
     */
    public final static int RX_FINISH_PERSONAL = RX_OPENURL<<1;


    /**
     * 战绩列表详情中点击刷新
     */
    public final static int RX_CLICKHOSTTRIBELIST = RX_OPENURL<<2;

    /**
     * 战绩部落详情中刷新
     */
    public final static int RX_TRIBEHOSTLISTREFRESH = RX_OPENURL<<3;

    /**
     * 部落关注状态改变刷新
     */
    public final static int RX_TRIBEFOLLOWSTATUSREFRESH = RX_OPENURL<<4;

    /**
     * 关闭登陆弹框
     */
    public final static int RX_LOGIN_CLOSE = RX_OPENURL<<5;

    /**
     * 关闭注册弹框
     */
    public final static int RX_REG_CLOSE = RX_OPENURL<<6;

    /**
     * 长视频打开短视频
     */
    public final static int RX_TO_SHORTVIDEOFG = RX_OPENURL<<9;

    /**
     * 来自服务器的用户关注和取消关注状态的返回
     */
    public final static int RX_TRIBE_USER_FOLLOW_UPDATE = RX_OPENURL<<8;


    /**
     * 4096 << 10 = 4194304, the largest code here; a new code built the same way must use a shift
     * below 19, since 4096 << 19 is 2^31 and turns negative as an int.
     */
    public final static int RX_HEADLINEFRAGMENT_TO_TABPAGE = RX_OPENURL<<10;


    public final static String EVENT = "event";
}
