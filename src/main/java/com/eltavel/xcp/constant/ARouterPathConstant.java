/*
 * Holds the route path strings used to address screens; each value has the form /group/Name, most
 * under /activity/, and SHORTVIDEOBEAN sits under /bean/ instead. A route is matched by its string
 * value, not by the constant name, so renaming a constant is harmless but editing a value breaks
 * every place that registers or opens that path with the old string.
 */
package com.eltavel.xcp.constant;

/**
 * 用来维护 跳转路径的String常量 的
 */
public class ARouterPathConstant {

    public static final String PersonalCenterActivity = "/activity/PersonalCenterActivity";//个人中心，
    public static final String FINDCARACTIVITY = "/activity/FindCarActivity";//选车界面
    public static final String CarShowActivity = "/activity/CarShowActivity";//车展界面
    public static final String CarAssessmentCentreActivity = "/activity/CarAssessmentCentreActivity";//车测评中心
    public static final String SignInActivity = "/activity/SignInActivity";//签到中心
    public static final String SignInRulesActivity = "/activity/SignInRulesActivity";//签到规则
    public static final String VideoProgramActivity = "/activity/VideoProgramActivity";//视频节目
    public static final String VideoPlayerActivity = "/activity/VideoPlayerActivity";//视频播放
    public static final String ExchangeListActivity = "/activity/ExchangeListActivity";//兑换中心
    public static final String GiftListActivity = "/activity/GiftListActivity";//兑换物品列表
    public static final String CarPortActivity = "/activity/CarPortActivity";//车型库
    public static final String CarPortEditActivity = "/activity/CarPortEditActivity";//车型库编辑

    public static final String TCVODPLAYERACTIVITY = "/activity/TCVodPlayerActivity";
    public static final String SHORTVIDEOBEAN = "/bean/ShortVideoBean";//短视频信息对象


    public static final String JiJieHaoAuthorActivity = "/activity/JiJieHaoAuthorActivity";

    public static final String SimpleDetailActivity = "/activity/SimpleDetailActivity";

}
