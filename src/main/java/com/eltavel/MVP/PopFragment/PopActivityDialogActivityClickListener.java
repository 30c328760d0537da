/*
 * Click handler for the popup image that goes through SingleClickAspect before acting. onClick
 * builds a join point and hands a closure to the aspect, and when the aspect proceeds the closure
 * calls onClickBody. onClickBody acts only on a url starting with "/pages/": it puts it in a map
 * under "url" and passes that map to Tools.openWeChatPage with the dialog's context.
 */
package com.eltavel.MVP.PopFragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.Utils.Tools;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PopActivityDialogActivityClickListener implements View.OnClickListener {
    /**
     * Set once in the static initializer below; onClick relies on it being present.
     */
    private static JoinPoint.StaticPart joinPointStatic;
    final String url;
    final PopActivityDialog dialog;

    PopActivityDialogActivityClickListener(PopActivityDialog dialog, String url) {
        super();
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(PopActivityDialogActivityClickListener.joinPointStatic, this, this, view);
            SingleClickAspect.aspectOf().aroundJoinPoint(new PopActivityDialogActivityClickListenerClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice are rethrown unchanged, without wrapping, by the
            // unchecked cast in rethrow.
            throw rethrow(throwable);
        }
    }

    // 跳转 -- 小程序
    static final void onClickBody(PopActivityDialogActivityClickListener popActivityDialogActivityClickListener, View view, JoinPoint joinPoint) {
        String url = popActivityDialogActivityClickListener.url;
        // A null url or any other form, such as a plain web address, is ignored and the click does
        // nothing.
        if (url != null && url.startsWith("/pages/")) {
            Map<String, Object> map = new HashMap<>();
            map.put("url", url);
            Tools.openWeChatPage(popActivityDialogActivityClickListener.dialog.getContext(), map);
        }
    }

    static {
        PopActivityDialogActivityClickListener.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PopActivityDialog.java", PopActivityDialogActivityClickListener.class);
        PopActivityDialogActivityClickListener.joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.PopFragment.PopActivityDialog$2", "android.view.View", "v", "", "void"), 91);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
