/*
 * Tests of home's third tab, reached by opening home, waiting, backing out of any screen above it
 * and clicking tab index 2. An interest pop-up shows on that tab. tribeTab skips it with tv_skip;
 * one test instead picks a tribe in it. Rows of the tab's list are found by building a fresh view
 * for each adapter position, so every lookup reflects the adapter's current data, not views drawn
 * earlier. Each action is checked in the test server's records for follows, members or tribes, or
 * on the screens that action opens.
 */
package com.eltavel.MVP.Home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Map;

import com.eltavel.MVP.Home.HomeActivity;
import com.eltavel.MVP.Home.LoggedInTest;
import com.eltavel.MVP.Home.TribeDetailActivity;
import com.eltavel.MVP.Home.TribeDetailActivityTest;
import com.eltavel.Screens;
import com.eltavel.Library.PullToRefresh.PullToRefreshListView;
import com.eltavel.eltavel.R;

import com.eltavel.Data.http.HttpClientSecurity;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Home.TribeBuildActivity;
import com.eltavel.MVP.Users.LoginActivity;
import com.eltavel.MVP.Home.PostMessageActivityTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HTab_TribeFragmentTest extends LoggedInTest {

    /**
     * JUnit builds a new instance per test method, so each test drives its own Screens.
     */
    private final Screens screens = new Screens(false);

    @Test
    public void showsBannerArticlesAndTribesAndARowOpensTheTribe() throws Exception {
        screens.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        HomeActivity home = (HomeActivity) screens.activity(HomeActivity.class);
        // The 1.5 s wait lets any start-up screens open before the loop below backs out of them.
        screens.step("wait:1500");
        while (screens.top() != home) screens.step("back");
        // "click:2" picks the third tab; the two-second wait lets its banner and list arrive from
        // the server.
        screens.step("click:2");
        screens.step("wait:2000");
        assertEquals("川西环线七日游记", ((TextView) screens.find(home, "cycle_title_1")).getText().toString());
        assertEquals("冬季电车续航实测", ((TextView) screens.find(home, "tv_title")).getText().toString());
        // tv_skip closes the interest pop-up, and tribe_tab2_1 switches the list from articles to
        // tribes.
        screens.step("click:tv_skip");
        screens.step("click:tribe_tab2_1");
        screens.step("wait:1000");
        ListView list = ((PullToRefreshListView) home.findViewById(R.id.listview)).getRefreshableView();
        View row = null;
        // The loop has no bound and stops only on a match, so it relies on the tribe being in the
        // adapter's data.
        for (int i = 0; row == null; i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (v.findViewById(R.id.describe) != null && "一起去远方".contentEquals(((TextView) v.findViewById(R.id.describe)).getText())) row = v;
        }
        // The row's top layout starts the tribe page; its id goes out as the string extra "1", not
        // a number.
        row.findViewById(R.id.top_levellayout).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(TribeDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("tribeId"));
    }

    /** The interest pop-up: tribes chosen on its first page are joined once it is finished. */
    @Test
    public void chosenInterestTribesAreJoined() throws Exception {
        logIn("chefan", "abc12345");
        screens.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        HomeActivity home = (HomeActivity) screens.activity(HomeActivity.class);
        screens.step("wait:1500");
        while (screens.top() != home) screens.step("back");
        screens.step("click:2");
        screens.step("wait:2000");
        // Picks 改装俱乐部 on the pop-up's first page, then moves on to the next page.
        screens.step("click:改装俱乐部");
        screens.step("click:下一页");
        screens.step("wait:1000"); // the button takes one tap a second, by both clocks
        // The looper wait above only moves Robolectric's clock; this sleep moves the wall clock
        // too.
        Thread.sleep(1000);
        screens.step("click:完成");
        toast("已保存");
        // Joining brings tribe 3's member count on its page to 2.
        assertEquals("2", text(TribeDetailActivityTest.open(3), R.id.membercontent));
    }

    /** The tribe tab after start, logged in: home opened on its third tab, the interest pop-up skipped. */
    private HomeActivity tribeTab() throws Exception {
        screens.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        HomeActivity home = (HomeActivity) screens.activity(HomeActivity.class);
        screens.step("wait:1500");
        while (screens.top() != home) screens.step("back");
        screens.step("click:2");
        screens.step("wait:2000");
        screens.step("click:tv_skip");
        return home;
    }

    /** The row of the tab's list (a new view of it) that shows this text under this id. */
    private static View row(HomeActivity home, int id, String text) {
        // Walks every adapter position and trims the shown text before comparing, so padding
        // around a title still matches; returns null when nothing matches.
        ListView list = ((PullToRefreshListView) home.findViewById(R.id.listview)).getRefreshableView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (v.findViewById(id) != null && text.contentEquals(((TextView) v.findViewById(id)).getText().toString().trim())) return v;
        }
        return null;
    }

    @Test
    public void followsAnArticlesAuthorFromItsRow() throws Exception {
        logIn("chefan", "abc12345");
        HomeActivity home = tribeTab();
        View row = row(home, R.id.tv_title, "冬季电车续航实测");
        // Before the follow, the "followed" marker on the article's row is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.ll_cared).getVisibility());
        row.findViewById(R.id.ll_care).performClick();
        // The row is built again because the view found before the click is not refreshed when the
        // adapter's data changes.
        waitFor(() -> row(home, R.id.tv_title, "冬季电车续航实测").findViewById(R.id.ll_cared).getVisibility() == View.VISIBLE);
        // Record ids are Longs, so they are compared with 1L and 3L; an Integer 1 would not equal
        // them. Here user 1 follows the author, user 3.
        assertTrue(server.records("follows").stream().anyMatch(f -> f.get("userId").equals(1L) && f.get("followUserId").equals(3L)));
    }

    /** "+ 关注" on a tribe row joins the tribe, and "已关注" on that row leaves it again. */
    @Test
    public void joinsAndLeavesATribeFromItsRow() throws Exception {
        logIn("chefan", "abc12345");
        HomeActivity home = tribeTab();
        screens.step("click:tribe_tab2_1");
        screens.step("wait:1000");
        // The join taps ll_care; the leave below taps ll_cared on a newly built row, and each step
        // waits for the other marker to show.
        row(home, R.id.titlecontent, "改装俱乐部").findViewById(R.id.ll_care).performClick();
        waitFor(() -> row(home, R.id.titlecontent, "改装俱乐部").findViewById(R.id.ll_cared).getVisibility() == View.VISIBLE);
        // After the join a member record of tribe 3 for user 1 exists; after the leave, none does.
        assertTrue(server.records("members").stream().anyMatch(m -> m.get("tribeId").equals(3L) && m.get("userId").equals(1L)));
        row(home, R.id.titlecontent, "改装俱乐部").findViewById(R.id.ll_cared).performClick();
        waitFor(() -> row(home, R.id.titlecontent, "改装俱乐部").findViewById(R.id.ll_care).getVisibility() == View.VISIBLE);
        assertTrue(server.records("members").stream().noneMatch(m -> m.get("tribeId").equals(3L) && m.get("userId").equals(1L)));
    }

    /**
     * "创建部落" on the tribe list asks a logged-out user to log in, then opens the editor; the new
     * tribe, with its uploaded picture, makes its creator the leader.
     */
    @Test
    public void createsATribeFromTheTabAfterLoggingIn() throws Exception {
        // isLogin is a static field, so it is set through reflection with a null receiver.
        Field login = ServiceI_User.Service_User.class.getDeclaredField("isLogin");
        login.setAccessible(true);
        login.setBoolean(null, false); // the log-in of an earlier test of this class, in the same process
        new HttpClientSecurity().initAesKey();
        HomeActivity home = tribeTab();
        screens.step("click:tribe_tab2_1");
        screens.step("wait:1000");
        screens.step("click:createtribe");
        // The logged-out tap opens the login screen instead of the editor.
        screens.waitForOpened(LoginActivity.class);
        // Splits the step script on ';' and runs each step in order: password mode, user name,
        // password, a pause, then log in.
        for (String s : "click:rl_normal_login;type:et_username=chefan;type:et_psw=abc12345;wait:1000;click:tv_login".split(";")) screens.step(s);
        // A successful login closes the login screen and returns to home.
        assertEquals(home, screens.top());
        View screen = home.getWindow().getDecorView(); // the phone draws the tab again, its list reloading
        // Drawing the decor view onto a Canvas backed by a bitmap of its own size runs a draw pass
        // without a real screen.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        screens.step("wait:3000");
        screens.step("click:createtribe");
        screens.waitForOpened(TribeBuildActivity.class);
        TribeBuildActivity build = (TribeBuildActivity) screens.top();
        // Puts camp.png into the editor's picture view through PostMessageActivityTest's helpers.
        PostMessageActivityTest.choose(build, R.id.picView, PostMessageActivityTest.file("camp.png", null));
        screens.step("type:tribenamecontent=露营玩家部落");
        screens.step("type:describecontent=周末一起去露营");
        screens.step("wait:1000");
        screens.step("click:vtv_Submit");
        toast("部落已创建");
        // The created tribe is the last record in the server's tribe list.
        Map<String, Object> tribe = server.records("tribes").get(server.records("tribes").size() - 1);
        assertEquals("露营玩家部落", tribe.get("name"));
        assertTrue(tribe.get("picUrl").toString().contains("/upload/"));
        // The role is read through Number, so a stored Integer or Long both compare; role 2 on the
        // creator's membership is what marks the creator as leader here.
        assertTrue(server.records("members").stream().anyMatch(m -> m.get("tribeId").equals(tribe.get("id")) && m.get("userId").equals(1L) && ((Number) m.get("role")).intValue() == 2));
    }
}
