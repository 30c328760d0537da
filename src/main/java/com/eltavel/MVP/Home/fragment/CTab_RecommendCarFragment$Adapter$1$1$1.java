/*
 * Submit-button listener installed after a search succeeds, holding that search's BaseBean. Its
 * onClick goes through the single-click aspect by way of an around-closure, so performClick runs
 * only when the advice proceeds. There it either shows a toast or opens FindCarResultActivity with
 * the parsed result.
 */
package com.eltavel.MVP.Home.fragment;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.RecommendItemBean;
import com.eltavel.MVP.Home.FindCarResultActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CTab_RecommendCarFragment$Adapter$1$1$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        Factory factory = new Factory("CTab_RecommendCarFragment.java", CTab_RecommendCarFragment$Adapter$1$1$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.CTab_RecommendCarFragment$Adapter$1$1$1", "android.view.View", "v", "", "void"), 240);
    }
    /**
     * Response of the search that installed this listener; a later successful search installs a
     * new listener instead of changing this field.
     */
    final BaseBean dto;
    final CTab_RecommendCarFragment$Adapter$1$1 callback;

    CTab_RecommendCarFragment$Adapter$1$1$1(CTab_RecommendCarFragment$Adapter$1$1 param1, BaseBean param2) {
        this.callback = param1;
        this.dto = param2;
    }

    static final void performClick(CTab_RecommendCarFragment$Adapter$1$1$1 the, View v, JoinPoint join) {
        // With no condition chosen, only the choose-a-condition toast appears, whatever the button
        // text says.
        if (the.callback.listener.adapter.fragment.conditionView.hasCondition()) {
            String buttonStrs2 = the.callback.listener.adapter.subimt.getText().toString();
            // The button still shows the placeholder buttonStr, or the zero-count text written
            // after a search whose total was 0, so nothing matched and a toast takes the place of
            // navigation.
            if (buttonStrs2.equals(the.callback.listener.adapter.buttonStr) || buttonStrs2.equals("共有0个符合条件的车")) {
                __Toast.showMsgS("当前条件没有符合车型");
            } else {
                // The bean's JSON is read again as a RecommendItemBean and sent as the "data"
                // extra; the submit button's context starts the activity.
                RecommendItemBean recommendItemBean = __Type2.json2Object(the.dto.getJsonStr(), RecommendItemBean.class);
                the.callback.listener.adapter.subimt.getContext().startActivity(new Intent(the.callback.listener.adapter.subimt.getContext(), FindCarResultActivity.class).putExtra("data", recommendItemBean));
            }
        } else {
            __Toast.showMsgS("请选择条件");
        }
    }

    public void onClick(final View param1) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, param1);
            SingleClickAspect.aspectOf().aroundJoinPoint(new CTab_RecommendCarFragment$Adapter$1$1$1$AjcClosure1(new Object[]{this, param1, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
