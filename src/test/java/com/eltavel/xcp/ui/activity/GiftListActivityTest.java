/*
 * Drives the gift list, taps a gift and checks that the detail screen it starts shows the gift and
 * loads the local web-frame page. That page gets the server domain, the gift's name and its score
 * after the hash. A second test opens the same detail screen directly for the lottery and task
 * tags. The helper open records the web view's last loaded address right after create, before
 * start and resume, into the url field that each test then checks.
 */
package com.eltavel.xcp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.eltavel.UserTest;
import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class GiftListActivityTest extends UserTest {

    /**
     * Set by every open call and read by the assertions that follow it.
     */
    private String url;

    /** Opens the page and keeps the address it loads (on resume it then tells the page by script). */
    private SimpleDetailActivity open(Intent intent) {
        ActivityController<SimpleDetailActivity> c = Robolectric.buildActivity(SimpleDetailActivity.class, intent).create();
        url = shadowOf((WebView) c.get().webView.getView()).getLastLoadedUrl();
        return c.start().resume().visible().get();
    }

    @Test
    public void giftListOpensTheGiftsExchangePage() {
        GiftListActivity a = Robolectric.buildActivity(GiftListActivity.class).setup().get();
        waitFor(() -> hasText(a, "车载手机支架") && hasText(a, "库存 20"));
        a.findViewById(R.id.gift_parent).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SimpleDetailActivity.class.getName(), detail.getComponent().getClassName());

        SimpleDetailActivity d = open(detail);
        assertTrue(hasText(d, "车载手机支架"));
        // The pattern pins the file page, then the domain, the name and a score of 200 as
        // ;-separated parts after the hash. The url itself is the failure message.
        assertTrue(url, url.matches("file://.*/app-web-frame/gift_detail.html#;domain=http://eltavel.local:8080/.*;name=车载手机支架;score=200"));
    }

    @Test
    public void luckyDrawAndTaskCentrePages() {
        for (String tag : new String[]{SimpleDetailActivity.TYPE_LOTTERY, SimpleDetailActivity.TYPE_TASK}) {
            SimpleDetailActivity d = open(new Intent().putExtra("urlTag", tag));
            assertTrue(hasText(d, tag.equals(SimpleDetailActivity.TYPE_LOTTERY) ? "幸运抽奖" : "每日赚财富"));
            // Each tag names its own html page under the web frame, followed by the domain part.
            assertTrue(url.contains("/app-web-frame/" + tag + ".html#;domain="));
        }
    }
}
