/*
 * Tests the personal-center tab of the home screen, reached through openMe, logged in and logged
 * out. Logged in, the header shows the user's money, point and medal counts and the car list, and
 * logging out resets them. The cancellation item starts a screen whose url the test fetches
 * itself. Logged out, each item tried starts the log-in screen.
 */
package com.eltavel.xcp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Users.LoginActivity;
import com.eltavel.UserTest;
import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PersonalCenterFragmentTest extends UserTest {

    /** The home screen, then a tap on its fourth tab ("me"). */
    private FragmentActivity openMe() {
        FragmentActivity a = Robolectric.buildActivity(com.eltavel.MVP.Home.HomeActivity.class).setup().get();
        ((android.widget.TabHost) a.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(3).performClick();
        // tv_exit appearing shows that the tab's fragment has been laid out.
        waitFor(() -> a.findViewById(R.id.tv_exit) != null);
        return a;
    }

    private static String text(FragmentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void headerCountersCarsAndLogOut() {
        logIn("chefan", "abc12345");
        FragmentActivity a = openMe();
        waitFor(() -> hasText(a, "车迷小王"));
        // 120 matches the money that the sign-in test reads from the first user record before
        // signing in.
        assertEquals("120", text(a, R.id.tv_money_num));
        assertEquals("50", text(a, R.id.tv_point_num));
        assertEquals("2", text(a, R.id.tv_medal_num));
        waitFor(() -> a.findViewById(R.id.rv_horizontal).getVisibility() == View.VISIBLE);
        // With cars listed, rtv_new_car is hidden; after log-out it shows again.
        assertEquals(View.GONE, a.findViewById(R.id.rtv_new_car).getVisibility());

        click(a, R.id.tv_exit);
        waitFor(() -> a.findViewById(R.id.tv_login).getVisibility() == View.VISIBLE);
        assertFalse(ServiceI_User.Service_User.isLogin());
        // Log-out resets the money shown from 120 to 0.
        assertEquals("0", text(a, R.id.tv_money_num));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rtv_new_car).getVisibility());
    }

    /** "注销账号" opens the https cancellation page, which the stub server serves (the web view cannot load it here). */
    @Test
    public void accountCancellationOpensItsPage() throws Exception {
        logIn("chefan", "abc12345");
        FragmentActivity a = openMe();
        waitFor(() -> a.findViewById(R.id.tv_destory).isShown());
        // Clearing the queue first makes the next started intent the one from this click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(a, R.id.tv_destory);
        String url = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url");
        // try-with-resources closes the stream, and the body is decoded as UTF-8 before the text
        // check.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("申请注销"));
        }
    }

    @Test
    public void loggedOutItemsLeadToLogIn() {
        FragmentActivity a = openMe();
        waitFor(() -> a.findViewById(R.id.tv_login).getVisibility() == View.VISIBLE);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // One tap per item, so each getNextStartedActivity call reads the start made by that
        // item's tap.
        for (int id : new int[]{R.id.rll_sign_in, R.id.rtv_new_car, R.id.rl_my_article}) {
            click(a, id);
            assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
