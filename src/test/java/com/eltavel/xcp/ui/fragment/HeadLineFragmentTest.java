/*
 * Tests the home screen's headline feed. It covers the recommended page with its paging, row
 * clicks, pull-to-refresh and title-bar icons; the seven tab pages; and the activity page and
 * lottery pop-ups shown on load. Helpers reach fragments by walking the home's fragment manager
 * into HeadLineFragment's child fragments, and settle keeps waitFor running until a wall-clock
 * deadline passes. started drains the started-activity queue up to a wanted class, because the
 * feed also starts pop-up pages. Server items added before the home is built take part in its
 * first load; an item added later shows only after a reload.
 */
package com.eltavel.xcp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltavel.AppTest;
import com.eltavel.MVP.Home.HomeActivity;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.MVP.PopFragment.PopLotterDialog;
import com.eltavel.Utils.TPreference;
import com.eltavel.xcp.bean.NewListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

/** Jobs 2 and 3: the headline feed's recommended page, and the pop-ups it shows on load. */
public class HeadLineFragmentTest extends AppTest {

    static RecommendFragment recommend(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HeadLineFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) if (c instanceof RecommendFragment) return (RecommendFragment) c;
            }
        }
        return null;
    }

    /**
     * The condition turns true only once the deadline has passed, so waitFor keeps going for at
     * least ms milliseconds. For example, settle(1500) lets 1.5 s elapse.
     */
    static void settle(long ms) {
        long until = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    /** The refresh header has closed: nothing is moved down and no refresh runs. */
    static boolean headerClosed(RecommendFragment f) {
        // A child of the refresh layout still shifted on Y means the header is open or moving.
        for (int i = 0; i < f.mSrl.getChildCount(); i++) if (f.mSrl.getChildAt(i).getTranslationY() != 0) return false;
        return !f.mSrl.isRefreshing();
    }

    /**
     * Matches titles exactly against the adapter's current data, not against what is on screen.
     */
    boolean listed(RecommendFragment f, String title) {
        for (NewListBean b : f.mRecommendAdapter.getData()) if (title.equals(b.getTitle())) return true;
        return false;
    }

    @Test
    public void theRecommendedPageListsTheFeedAndLoadsTheNextPageAtItsEnd() {
        // The twenty items are timed 00:10 to 00:29 on 2020-01-01 (10 + i for i = 0..19). The
        // check after the first load asserts that 旧文章0 is not on the first page.
        for (int i = 0; i < 20; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("id", 100 + i);
            item.put("type", 1);
            item.put("title", "旧文章" + i);
            item.put("time", "2020-01-01 00:" + (10 + i));
            server.records("items").add(item);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecommendFragment f = recommend(home);
        waitFor(() -> f.mRecommendAdapter != null && listed(f, "新款紧凑型轿车到店实拍"));
        assertTrue(!listed(f, "旧文章0"));
        // a row opens its page by its type: the sticky article, first below the headers, without iscmd
        f.mRlv.scrollToPosition(1);
        waitFor(() -> f.mRlv.findViewHolderForAdapterPosition(1) != null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // clicks within a second are dropped
        f.mRlv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent row = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), row.getComponent().getClassName());
        assertEquals("http://eltavel.local:8080/app/art/2.html", row.getStringExtra("url"));
        assertTrue(!row.getBooleanExtra("iscmd", false));
        waitFor(() -> headerClosed(f));

        // scrolling to the end of the list pulls up the next page
        f.mRlv.scrollToPosition(f.mRecommendAdapter.getItemCount() - 1);
        waitFor(() -> listed(f, "旧文章0"));
        // rows is the count after the second page, the baseline that the empty third page must
        // keep.
        int rows = f.mRecommendAdapter.getData().size();
        settle(1500);

        // the last page is empty: the list stays as it is
        f.mRlv.scrollToPosition(f.mRecommendAdapter.getItemCount() - 1);
        // currtPage reaching 3 shows the third request was made. Its empty result must leave rows
        // unchanged after settling.
        waitFor(() -> f.currtPage == 3);
        settle(1500);
        assertEquals(rows, f.mRecommendAdapter.getData().size());
    }

    /** Whether a shown text below v is the title of one of the server's items. */
    boolean showsAnItem(View v) {
        // Walks only shown views, depth-first, so hidden views and their children never match. A
        // TextView passes when its text contains any server item title, so a row with extra text
        // around the title still counts.
        if (v == null || !v.isShown()) return false;
        if (v instanceof TextView) {
            String text = ((TextView) v).getText().toString();
            for (Map<String, Object> i : server.records("items")) if (text.contains(String.valueOf(i.get("title")))) return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (showsAnItem(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    @Test
    public void eachOfTheSevenPagesListsItemsWhenItsTabIsChosen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HeadLineFragment head = (HeadLineFragment) recommend(home).getParentFragment();
        // The array follows tab order: tab p is expected to show a fragment of class pages[p].
        Class<?>[] pages = {RecommendFragment.class, LongVideoFragment.class, OriginalFragment.class, InfoChildCommonFragment.class,
                EautoFragment.class, ShortVideoFragment.class, JiJieHaoFragment.class};
        for (int p = 0; p < pages.length; p++) {
            ((ViewGroup) head.tlTabs.getChildAt(0)).getChildAt(p).performClick();
            Class<?> page = pages[p];
            // Passes once any child fragment of the chosen class shows an item title. Pages of
            // other tabs that stay added are not counted.
            waitFor(() -> {
                for (Fragment f : head.getChildFragmentManager().getFragments()) {
                    // the telegraph's header (banner, car show, menus) fills the screen: its rows are below
                    if (f instanceof EautoFragment && ((EautoFragment) f).mRlv != null) ((EautoFragment) f).mRlv.scrollToPosition(4);
                    if (page.isInstance(f) && showsAnItem(f.getView())) return true;
                }
                return false;
            });
        }
    }

    @Test
    public void theActivityPageOpensOnceADayThenTheLotteryPopsUp() {
        // This first home is set up and not kept. On load it starts the news detail screen for the
        // activity page.
        Robolectric.buildActivity(HomeActivity.class).setup();
        Intent[] opened = new Intent[1];
        // Each poll consumes one started intent, so intents of other classes are passed over until
        // a news detail intent appears.
        waitFor(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && opened[0].getComponent().getClassName().equals(NewsDetailActivity.class.getName()));
        assertTrue(opened[0].getStringExtra("url").endsWith("app/activity.html"));
        // iscmd is true for the activity page, unlike a plain article row.
        assertTrue(opened[0].getBooleanExtra("iscmd", false));

        // the same day again: the stored date holds the activity back and the lottery pops up
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecommendFragment f = recommend(again);
        waitFor(() -> {
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (c instanceof PopLotterDialog) return true;
            return false;
        });
        // The stored key is a fixed prefix plus the MD5 of the opened address, so each activity
        // address has its own stored date.
        assertTrue(TPreference.getInstance().Get("PopActivityDialogDateTime-" + com.example.zeylibrary.utils.safe.MD5.encode(opened[0].getStringExtra("url")), "").toString().length() > 0);
    }

    /**
     * Looks only at f's direct child fragments and returns null when none is of class c.
     */
    static <T> T child(Fragment f, Class<T> c) {
        for (Fragment x : f.getChildFragmentManager().getFragments()) if (c.isInstance(x)) return c.cast(x);
        return null;
    }

    /** The new-energy page pops the lottery up once: coming back to the screen does not bring it again. */
    @Test
    public void theNewEnergyPagePopsTheLotteryUpOnce() {
        // The controller is kept so the same activity can be paused and resumed below.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        HeadLineFragment head = (HeadLineFragment) recommend(home.get()).getParentFragment();
        ((ViewGroup) head.tlTabs.getChildAt(0)).getChildAt(4).performClick();
        EautoFragment[] page = new EautoFragment[1];
        waitFor(() -> (page[0] = child(head, EautoFragment.class)) != null && child(page[0], PopLotterDialog.class) != null);
        // The pop-up is a child of the page's fragment manager, so it is dismissed there and later
        // looked up there.
        child(page[0], PopLotterDialog.class).dismiss();
        settle(500);
        // A pause and resume stands for leaving the screen and coming back. After 1.5 s no new
        // pop-up may be a child of the same page instance.
        home.pause().resume();
        settle(1500);
        assertNull(child(page[0], PopLotterDialog.class));
    }

    /** The next started activity of this class, passing over others (the feed's pop-up pages). */
    static Intent started(Class<?> c) {
        Intent i;
        // Each loop pops one intent, so intents of other classes before the match are dropped from
        // the queue. An empty queue ends in the AssertionError.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) return i;
        }
        throw new AssertionError(c.getName() + " was not started");
    }

    @Test
    public void pullingDownReloadsTheFeedAndTheTitleBarOpensSearchAndFindCar() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecommendFragment f = recommend(home);
        waitFor(() -> f.mRecommendAdapter != null && listed(f, "新款紧凑型轿车到店实拍"));
        waitFor(() -> headerClosed(f));
        // This item is added after the first load, so it can only appear through the pull-down
        // reload.
        Map<String, Object> item = new HashMap<>();
        item.put("id", 200);
        item.put("type", 1);
        item.put("title", "刚刚发布的新车");
        item.put("time", "2026-12-17 08:00");
        server.records("items").add(item);
        // the user's finger pulls the list down from its top and lets go
        long t = android.os.SystemClock.uptimeMillis();
        f.mSrl.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 200, 100, 0));
        // Sixteen moves of 50 px, y from 150 to 900 at x 200, drag 800 px below the touch-down
        // point at y 100.
        for (int y = 150; y <= 900; y += 50) f.mSrl.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, 200, y, 0));
        f.mSrl.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, 200, 900, 0));
        waitFor(() -> listed(f, "刚刚发布的新车"));

        // the title bar's right icons: search, then the find-car screen
        ViewGroup right = (ViewGroup) ((ViewGroup) home.findViewById(com.eltavel.eltavel.R.id.common_title_bar)).getChildAt(1);
        right.getChildAt(0).performClick();
        // started skips the pop-up pages the feed has started. Search must get a non-empty url
        // extra.
        assertTrue(started(com.eltavel.MVP.Search.SearchActivity.class).getStringExtra("url").length() > 0);
        right.getChildAt(3).performClick();
        // The default is true, so the assertion needs the extra to be present and false.
        assertTrue(!started(com.eltavel.xcp.ui.activity.FindCarActivity.class).getBooleanExtra("isSingle", true));
    }
}
