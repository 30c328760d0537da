/*
 * Tests the launcher path by opening SplashScreenActivity through Screens and checking where it
 * leads. On a first start it shows consent, then the guide, then home. Presetting first_time1.0 to
 * false and SP_IS_AGREE_PRIVATE to true makes it a later start, which goes straight home. The
 * later-start test also checks that the feed's title comes from the stub server's data file. It
 * then checks that two backs on home first toast and then exit with status 0.
 */
package com.eltavel.MVP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.eltavel.AppTest;
import com.eltavel.MVP.Home.HomeActivity;
import com.eltavel.Screens;
import com.eltavel.Utils.TPreference;
import com.eltavel.eltavel.R;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 1: the launcher path, on the first start and on a later one. */
public class StartPathTest extends AppTest {

    /**
     * A new instance per test method gives each test its own Screens.
     */
    private final Screens screens = new Screens(false);

    private void launch() throws Exception {
        screens.open(new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class));
        // The 1.5 s wait gives the splash screen time to move on.
        screens.step("wait:1500");
    }

    @Test
    public void firstStartAsksForConsentThenShowsTheGuideThenHome() throws Exception {
        launch();
        assertTrue(screens.find(screens.top(), "super_agree").isShown());
        screens.step("click:super_agree");
        assertEquals(GuideActivity.class, screens.top().getClass());
        // Agreeing stores true under SP_IS_AGREE_PRIVATE.
        assertEquals(true, TPreference.getInstance().Get("SP_IS_AGREE_PRIVATE", false));

        // These two steps go through the guide to home.
        screens.step("click:2");
        screens.step("click:execute");
        screens.waitForOpened(HomeActivity.class);
    }

    @Test
    public void aLaterStartGoesHomeWithTheFeedFromTheServerAndBackTwiceLeaves() throws Exception {
        // With these two keys set, the start counts as a later one and the guide is skipped.
        TPreference.getInstance().Set("first_time1.0", false);
        TPreference.getInstance().Set("SP_IS_AGREE_PRIVATE", true);
        launch();
        screens.waitForOpened(HomeActivity.class);
        assertFalse(screens.opened.contains(GuideActivity.class));
        HomeActivity home = (HomeActivity) screens.activity(HomeActivity.class);
        TextView title = home.findViewById(R.id.rlv).findViewById(R.id.tv_title);
        String shown = title.getText().toString();
        assertFalse(shown.isEmpty());
        // The shown title must appear as a quoted JSON string in the stub server's data file, read
        // relative to the working directory.
        assertTrue(new String(Files.readAllBytes(Paths.get("stubs/server/data/db.json")), StandardCharsets.UTF_8).contains("\"" + shown + "\""));

        // Back twice on home leaves the app (the feed's activity page may be open over it).
        while (screens.top() != home) screens.step("back");
        ShadowToast.reset();
        // The first back only shows the toast; home stays on top.
        screens.step("back");
        assertEquals(home, screens.top());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        SecurityManager before = System.getSecurityManager();
        // Makes System.exit throw a SecurityException that carries its status. All other
        // permission checks pass, so the rest of the test runs; the finally block puts the
        // previous manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            // The second back goes straight to onKeyDown; a normal return fails the test, and the
            // exit lands in the catch.
            home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("the second back should end the app");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
    }
}
