/*
 * Opens the media picker for feedback images, capped at three in total, and routes each click
 * through SingleClickAspect. onClick packs listener, view and join point into a PicAddClickClosure
 * for the aspect's around advice, and the closure calls onClickBody. Picked images return to
 * FeedBackActivity.onActivityResult.
 */
package com.eltavel.MVP.Auxiliary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.Library.picture.config.PictureMimeType;
import com.eltavel.MVP.Home.SelectMediaActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PicAddClickListener implements View.OnClickListener {
    final FeedBackActivity activity;
    /**
     * Created once per class load in the static block and reused by every click's join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("FeedBackActivity.java", PicAddClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Auxiliary.FeedBackActivity$2", "android.view.View", "view", "", "void"), 168);
    }
    PicAddClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(PicAddClickListener listener, View view, JoinPoint joinPoint){
               // The remaining quota is 3 minus the images already in the strip. With 1 image the
               // picker allows 2, and at 3 or more a toast is shown instead.
               int imgsize=listener.activity.scrool_imgeview.getViewItems().size();
                if(imgsize<3){
                    Intent intent =new Intent(listener.activity, SelectMediaActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putInt("KEY_SHOW_TYPE",0);
                    bundle.putInt("KEY_SLECTION_MODE",1);
                    bundle.putInt("KEY_MAX_SELECT_NUM",3-imgsize);
                    bundle.putBoolean("KEY_PREIVEW",true);
                    bundle.putInt("KEY_SHOW_MIMETYPE", PictureMimeType.ofImage());
                    bundle.putString("KEY_MSG","添加反馈图片需要获取本地相册的权限,请在后续的权限弹窗中选择对应的选项");
                    intent.putExtras(bundle);
                    // The activity, not this listener, receives the result, so selections arrive
                    // through FeedBackActivity.onActivityResult.
                    listener.activity.startActivityForResult(intent,188);


                }
                else {
                    __Toast.showMsgS("最多添加三张图片....");
                }
    }
    // Runs the click body through SingleClickAspect to filter repeated clicks
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            // The index order in state must match the casts in PicAddClickClosure.run.
            aspect.aroundJoinPoint(new PicAddClickClosure(state).linkClosureAndJoinPoint(0x11010));
        }catch (Throwable throwable){
            // onClick cannot declare Throwable, so rethrow passes on unchanged whatever the advice
            // throws.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
