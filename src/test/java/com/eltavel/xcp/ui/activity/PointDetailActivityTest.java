/*
 * Tests the topic detail screen and the car-show list against the stub server. Before each test
 * the static log-in flag is cleared by reflection and the AES key is set up again, so a test
 * starts logged out unless it logs in itself. open starts the topic screen for target 1 of type 29
 * and waits for two list items. toFoot scrolls to the last row, where the vote views are bound,
 * and click idles the main looper for a second before tapping.
 */
package com.eltavel.xcp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.eltavel.AppTest;
import com.eltavel.Data.http.HttpClientSecurity;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Users.LoginActivity;
import com.eltavel.eltavel.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** Job 5: a topic page with its praise and tread, and the car-show list. */
public class PointDetailActivityTest extends AppTest {

    @Before
    public void loggedOut() throws Exception {
        // the app keeps the log-in flag in a static field, which outlives one test's Application
        Field f = ServiceI_User.Service_User.class.getDeclaredField("isLogin");
        f.setAccessible(true);
        f.setBoolean(null, false);
        new HttpClientSecurity().initAesKey();
    }

    PointDetailActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PointDetailActivity.class)
                .putExtra("targetId", 1).putExtra("targetType", 29).putExtra("title", "看点");
        PointDetailActivity a = Robolectric.buildActivity(PointDetailActivity.class, i).setup().get();
        // The assertions below rely on the adapter holding exactly these two items from the first
        // load.
        waitFor(() -> a.mAdapter.getData().size() == 2);
        return a;
    }

    /** The votes are at the foot of the list. */
    static void toFoot(PointDetailActivity a) {
        // The last adapter position is itemCount - 1. The vote views are looked up only after that
        // row is bound, which the wait on rl_chicken confirms.
        a.mRlv.scrollToPosition(a.mAdapter.getItemCount() - 1);
        waitFor(() -> a.findViewById(R.id.rl_chicken) != null);
    }

    static void click(PointDetailActivity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // clicks within a second are dropped
        a.findViewById(id).performClick();
    }

    @Test
    public void aTopicListsItsItemsAndCountsAPraiseOnce() {
        // Logs in through the service with null arguments. The wait on the static isLogin flag
        // makes the topic screen open as a logged-in user.
        new ServiceI_User.Service_User(null).doNorUserLogin("chefan", "abc12345", null);
        waitFor(ServiceI_User.Service_User::isLogin);
        PointDetailActivity a = open();
        // The expected summary starts with two full-width spaces (U+3000) before the text.
        assertEquals("　　冬季用车相关内容汇总", ((TextView) a.findViewById(R.id.tv_summary)).getText().toString());
        assertEquals("冬季用车保养的五个要点", a.mAdapter.getData().get(0).getTitle());
        toFoot(a);

        click(a, R.id.rl_chicken);
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // One praise from zero gives a count of 1.
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_praiseCount)).getText().toString());
        // a tread after the praise is refused, and the counts stay
        click(a, R.id.rl_unchicken);
        waitFor(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", ((TextView) a.findViewById(R.id.tv_treadCount)).getText().toString());
    }

    @Test
    public void praisingLoggedOutOpensTheLogInPage() {
        PointDetailActivity a = open();
        toFoot(a);
        click(a, R.id.rl_chicken);
        // Logged out, the tap starts the log-in screen instead of sending a praise, and no toast
        // is waited for.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCarShowListsItsItems() {
        // The car show takes targetId as a String, unlike the int extra the topic screen gets.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CarShowActivity.class).putExtra("targetId", "1").putExtra("title", "车展");
        CarShowActivity a = Robolectric.buildActivity(CarShowActivity.class, i).setup().get();
        // The test asserts nothing beyond the two loaded items this wait requires.
        waitFor(() -> a.mAdapter.getData().size() == 2);
    }
}
