/*
 * Builds the intent that WeChat's SDK sends back after a payment by calling the SDK's own sender
 * from a context that reports WeChat's package name. It then checks WXPayEntryActivity's toast for
 * a failed payment and for a cancelled one.
 */
package com.eltavel.eltavel.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.eltavel.AppTest;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WXPayEntryActivityTest extends AppTest {

    /** The payment's answer as WeChat delivers it to the app's entry activity. */
    static Intent delivered(int errCode) {
        Context app = RuntimeEnvironment.getApplication();
        // Only getPackageName is overridden, so the message is sent under the com.tencent.mm
        // package while every other call goes to the app context.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        // The PayResp fields, including errCode, are written into the bundle in the SDK's own
        // format.
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = b;
        MMessageActV2.send(weChat, args);
        // Robolectric records the started activity instead of launching it, so the delivered
        // intent is taken back from the application's queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheAnswer() {
        // errCode -1 gives the toast 支付失败, and the activity is finishing after it reports.
        WXPayEntryActivity a = Robolectric.buildActivity(WXPayEntryActivity.class, delivered(-1)).setup().get();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
        // errCode -2 gives 支付取消; only the toast is checked, so this activity is not kept.
        Robolectric.buildActivity(WXPayEntryActivity.class, delivered(-2)).setup();
        waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
    }
}
