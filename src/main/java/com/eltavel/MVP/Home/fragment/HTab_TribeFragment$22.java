/*
 * Handles a tap meant to start tribe creation in HTab_TribeFragment. onClick wraps the call in an
 * AspectJ join point and passes it, through HTab_TribeFragment$22$AjcClosure1, to
 * SingleClickAspect's around advice, and the real work in onClick_aroundBody0 runs only when that
 * advice proceeds. A logged-out user is sent to LoginActivity, a user whose money exceeds 1000
 * goes to TribeBuildActivity, and anyone else gets a toast saying creation costs 1000 and to earn
 * more by posting articles.
 */
package com.eltavel.MVP.Home.fragment;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Home.TribeBuildActivity;
import com.eltavel.MVP.Users.LoginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HTab_TribeFragment$22 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HTab_TribeFragment this$0;

    static {
        ajc$preClinit();
    }

    HTab_TribeFragment$22(HTab_TribeFragment fragment) {
        this.this$0 = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HTab_TribeFragment.java", HTab_TribeFragment$22.class);
        // Built once in the static initializer, so the static part is ready before any onClick
        // call builds a join point from it.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.HTab_TribeFragment$22", "android.view.View", "v", "", "void"), 1618);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // the click body runs through SingleClickAspect
            aspectOf.aroundJoinPoint(new HTab_TribeFragment$22$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final void onClick_aroundBody0(HTab_TribeFragment$22 listener, View v, JoinPoint joinPoint) {
        if (!ServiceI_User.Service_User.isLogin()) {
            listener.this$0.startActivity(new Intent(listener.this$0.getActivity(), LoginActivity.class));
        } else if (Integer.valueOf(ServiceI_User.Service_User.getDto().getMoney()).intValue() > 1000) {
            listener.this$0.startActivity(new Intent(listener.this$0.getActivity(), TribeBuildActivity.class));
        } else {
            __Toast.showMsgS("亲,创建要花1000两啊,加油发文章赚银两吧!");
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
