/*
 * A test of home's second tab, opened through Screens after backing out of any screen above home.
 * The tab's pager holds two web pages, and page reads the URL each one loaded. The test checks the
 * first page's question path, switches to the second with the header indicator and checks its
 * path. It then sends an openVideoType call, as that page's script would, through
 * MyWebViewTest.jsCall. Finally it checks that the video-type screen on top shows the name and URL
 * given in the call's JSON.
 */
package com.eltavel.MVP.Home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TabWidget;

import com.eltavel.MVP.Home.HomeActivity;
import com.eltavel.MVP.Home.LoggedInTest;
import com.eltavel.MVP.Home.VideoTypeActivity;
import com.eltavel.Screens;
import com.eltavel.Widget.bars.NHeadBar_Indicator;
import com.eltavel.Widget.customer.CViewPager;
import com.eltavel.Widget.webview.MyWebView;
import com.eltavel.Widget.webview.MyWebViewTest;
import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HTab_QuestionFragmentTest extends LoggedInTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own Screens driver.
     */
    private final Screens screens = new Screens(false);

    /** The Q&A pages are the web frame's question page (its scripts, which fill it, do not run here). */
    @Test
    public void theTabShowsItsTwoPagesAndAPagesVideoChannelOpens() throws Exception {
        screens.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        HomeActivity home = (HomeActivity) screens.activity(HomeActivity.class);
        while (screens.top() != home) screens.step("back");
        ((TabWidget) home.findViewById(android.R.id.tabs)).getChildTabViewAt(1).performClick();
        screens.step("wait:500");
        CViewPager pages = home.findViewById(R.id.pager);
        // The tab starts on its first page, item 0.
        assertEquals(0, pages.getCurrentItem());
        assertTrue(page(pages, 0).contains("question_page.html#;path=wonderful"));
        ((NHeadBar_Indicator) home.findViewById(R.id.headbar)).getList().get(1).performClick();
        screens.step("wait:500");
        assertEquals(1, pages.getCurrentItem());
        assertTrue(page(pages, 1).contains("question_page.html#;path=new"));

        // a page's video channel opens the video-type screen with its name and its list
        MyWebViewTest.jsCall((MyWebView) pages.getChildAt(1).findViewById(R.id.webview), "openVideoType",
                "{\"videoType\":\"车评视频\",\"url\":\"http://eltavel.local:8080/app/news/video.html\"}");
        screens.step("wait:500");
        // The channel call opens the new screen on top of home, so the top screen is read rather
        // than searched for.
        VideoTypeActivity type = (VideoTypeActivity) screens.top();
        assertTrue(screens.find(type, "车评视频").isShown());
        assertEquals("http://eltavel.local:8080/app/news/video.html", ((MyWebView) type.findViewById(R.id.webview)).getCurrUrl());
    }

    /**
     * Reads the web view inside the pager's i-th child view; this indexes attached children, not
     * adapter positions.
     */
    static String page(CViewPager pages, int i) {
        return ((MyWebView) pages.getChildAt(i).findViewById(R.id.webview)).getCurrUrl();
    }
}
