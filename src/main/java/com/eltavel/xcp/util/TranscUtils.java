/*
 * Opens app screens through ARouter: each method builds a route from its path string, attaches
 * arguments as named extras and navigates. All but startVideoPlayerActivity navigate without a
 * context; that one passes the Activity so a shared-element transition can run.
 */
package com.eltavel.xcp.util;

import android.app.Activity;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltavel.xcp.bean.ShortVideoBean;
import com.eltavel.eltavel.R;

import java.util.List;

public class TranscUtils {


    /**
     * 找车页跳转
     */
    public static void startFindCarActivity(boolean isSingle) {
        // isSingle goes as a boolean extra under the same name.
        ARouter.getInstance().build("/activity/FindCarActivity")
                .withBoolean("isSingle", isSingle).navigation();
    }

    /**
     * 视频播放页跳转
     */
    public static void startVideoPlayerActivity(Activity mActivity, View view, List<ShortVideoBean> shortVideoList, int currentPosition) {
        // The tapped view is the shared element, paired with the view_share string as transition
        // name; the target receives the whole list plus the starting index under initLiveInfoPos.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, view, mActivity.getResources().getString(R.string.view_share));
        ARouter.getInstance().build("/activity/VideoPlayerActivity")
                .withObject("shortVideoList", shortVideoList)
                .withInt("initLiveInfoPos", currentPosition)
                .withOptionsCompat(options)
                .navigation(mActivity);
    }

    /**
     * 汽车评估中心跳转
     */
    public static void startCarAssessmentCentreActivity(String authorId) {
        ARouter.getInstance()
                .build("/activity/CarAssessmentCentreActivity")
                .withString("authorId", authorId)
                .navigation();
    }

    /**
     * 个人中心跳转
     */
    public static void startPersonalCenterActivity() {
        ARouter.getInstance()
                .build("/activity/PersonalCenterActivity").navigation();
    }

    /**
     * 签到页跳转
     */
    public static void startSignInActivity() {
        ARouter.getInstance()
                .build("/activity/SignInActivity").navigation();
    }

    /**
     * 签到规则页跳转
     */
    public static void startSignInRulesActivity() {
        ARouter.getInstance()
                .build("/activity/SignInRulesActivity").navigation();
    }

    /**
     * 车位编辑界面
     */
    public static void startCarPortEditActivity(long id) {
        // The id travels as a long under carPortId.
        ARouter.getInstance().build("/activity/CarPortEditActivity").withLong("carPortId", id).navigation();
    }


    /**
     * 车位界面
     */
    public static void startCarPortActivity() {
        ARouter.getInstance().build("/activity/CarPortActivity").navigation();
    }

    /**
     * 简洁详情页
     */
    @Deprecated
    public static void startSimpleDetailActivity(String url_tag) {
        ARouter.getInstance().build("/activity/SimpleDetailActivity").withString("urlTag",url_tag).navigation();

    }

    /**
     * 视频节目
     */
    public static void startVideoProgramActivity() {
        ARouter.getInstance().build("/activity/VideoProgramActivity").navigation();
    }

    /**
     * 礼物界面
     */
    public static void startGiftListActivity() {
        ARouter.getInstance().build("/activity/GiftListActivity").navigation();
    }
    /**
     * 兑换界面
     */
    public static void startExchangeListActivity() {
        ARouter.getInstance().build("/activity/ExchangeListActivity").navigation();
    }


    /**
     * Uses the same authorId extra key as startCarAssessmentCentreActivity.
     */
    public static void startJiJieHaoAuthorActivity(String author_id) {
        ARouter.getInstance().build("/activity/JiJieHaoAuthorActivity").withString("authorId",author_id).navigation();
    }

    /**
     * 参展车型
     */
    public static void startCarShowActivity(String targetId, String title) {
        // Both arguments go as string extras, targetId and title.
        ARouter.getInstance().build("/activity/CarShowActivity").withString("targetId", targetId).withString("title",title).navigation();

    }
}
