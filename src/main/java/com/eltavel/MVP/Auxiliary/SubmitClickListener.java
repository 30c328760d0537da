/*
 * Validates the feedback form and submits it, routing each click through SingleClickAspect.
 * onClick packs listener, view and join point into a SubmitClickClosure for the aspect's around
 * advice, and the closure runs onClickBody. The body reads FeedBackActivity's fields, builds a
 * request map and sends it through the activity's shared mBuild. The response goes to a
 * SubmitHttpCallback that holds this listener.
 */
package com.eltavel.MVP.Auxiliary;

import android.os.Build;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.nor.__Display;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.Utils.Tools;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubmitClickListener implements View.OnClickListener {
    final FeedBackActivity activity;
    /**
     * Built once per class load in the static block, and every click's join point uses it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("FeedBackActivity.java", SubmitClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Auxiliary.FeedBackActivity$1", "android.view.View", "v", "", "void"), 118);
    }
    SubmitClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(SubmitClickListener listener, View view, JoinPoint joinPoint){
        String userName = listener.activity.email.getText().toString();
        String userPass = listener.activity.phone.getText().toString();
        // The checks run in order: email format, non-blank phone, then non-blank content. Only the
        // first failure is reported, and the request goes out only when all three pass.
        if (!__Check.isEmail(userName)) {
            __Toast.showMsgS("邮箱错误");
        } else if (__Check.isBlank(userPass)) {
            __Toast.showMsgS("手机号不能为空");
        } else if (__Check.notBlank(listener.activity.content.getText().toString())) {
            // Appends the content, the user's name and account ID, app version, OS release, device
            // brand and product, build display and screen resolution to info.
            // SubmitHttpCallback.onSuccess resets info to empty.
            listener.activity.info = listener.activity.info + "反馈内容: " + listener.activity.content.getText().toString() + "\n" +
                    "用户名: " + ServiceI_User.Service_User.getDto().getUserName() + " | " +
                    "用户名ID: " + ServiceI_User.Service_User.getDto().getAccountId() + " | " +
                    "当前应用软件版本: " + Tools.getVersionName() + " | " + "系统版本: " + Build.VERSION.RELEASE + " | " +
                    "手机型号: " + Build.BRAND + "|" + Build.PRODUCT + " | " + "厂家系统: " + Build.DISPLAY + " | " +
                    "手机分辨: " + __Display.getDisplayResolution() + " | ";
            Map<String,Object> map=new HashMap<>();
            map.put("errorType",listener.activity.type);
            map.put("submitType","errorReport");
            map.put("info",listener.activity.info);
            map.put("email",userName);
            map.put("phone",userPass);
            // picUrls is sent only when the strip holds images, taking the value of
            // getUploaderHttpPath.
            if(listener.activity.scrool_imgeview.getViewItems().size()>0){
                map.put("picUrls",listener.activity.scrool_imgeview.getUploaderHttpPath());
            }
            // create is called last, after the map, the URL resource and the callback have been
            // set on the shared builder.
            listener.activity.mBuild.noRSCache()
                         .setMap(map)
                         .setUrl(R.string.do_feedback_url)
                        .setRetrofitHttp(new SubmitHttpCallback(listener))
                         .create();
        } else {
            __Toast.showMsgS("内容不能为空");
        }
    }

    // Runs the click body through SingleClickAspect to filter repeated clicks
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            // The index order in state must match the casts in SubmitClickClosure.run.
            aspect.aroundJoinPoint(new SubmitClickClosure(state).linkClosureAndJoinPoint(0x11010));
        }catch (Throwable throwable){
            // rethrow lets any Throwable from the advice escape onClick, which cannot declare it.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
