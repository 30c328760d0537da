/*
 * Sends a page's onPay event with a fixed order and checks what reaches the server's payOrders
 * records. The order is the same in both tests: with a com.tencent.mm package registered, an
 * unpaid order is recorded. Without that package, a toast appears and no order is recorded.
 */
package com.eltavel.xcp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.eltavel.AppTest;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.Widget.webview.MyWebView;
import com.eltavel.Widget.webview.MyWebViewTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** WeChat Pay started by a page's onPay event; the payment service is the stub server's stand-in. */
public class PayNetUtilsTest extends AppTest {
    /**
     * price is the string 600 and comes back unchanged as total_fee, while orderNO becomes
     * out_trade_no.
     */
    static final String ORDER = "{\"orderNO\":\"A1001\",\"orderName\":\"会员\",\"orderDetail\":\"一个月会员\","
            + "\"price\":\"600\",\"notifyUrl\":\"http://eltavel.local:8080/pay/notify.do\"}";

    @Test
    public void orderFromPageStaysUnpaid() {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        // Registering a package named com.tencent.mm is enough for the app to go ahead with the
        // order, though no WeChat code is present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        MyWebView w = MyWebViewTest.openPage(NewsDetailActivity.class);
        MyWebViewTest.jsCall(w, "onPay", ORDER);
        // The order is placed asynchronously, so the test waits for the first record to appear.
        waitFor(() -> !server.records("payOrders").isEmpty());
        Map<String, Object> o = server.records("payOrders").get(0);
        assertEquals("A1001", o.get("out_trade_no"));
        assertEquals("600", o.get("total_fee"));
        // No payment is made, so the recorded trade_state stays NOTPAY.
        assertEquals("NOTPAY", o.get("trade_state"));
    }

    @Test
    public void withoutWeChatNothingIsOrdered() {
        MyWebView w = MyWebViewTest.openPage(NewsDetailActivity.class);
        MyWebViewTest.jsCall(w, "onPay", ORDER);
        // Without the package, only the 请安装微信 toast appears and the server receives no order.
        waitFor(() -> "请安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.records("payOrders").isEmpty());
    }
}
