package com.eltavel;

import com.eltavel.Data.http.HttpClientSecurity;
import com.eltavel.MVP.Entity.ServiceI_User;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.lang.reflect.Field;

/**
 * Tests of account screens: each starts logged out (the app keeps the log-in flag in a static
 * field, which outlives one test's Application) and with the "sec" key exchange done, as
 * HomeActivity does at start.
 */
public abstract class UserTest extends AppTest {

    @Before
    public void loggedOut() throws Exception {
        Field f = ServiceI_User.Service_User.class.getDeclaredField("isLogin");
        f.setAccessible(true);
        f.setBoolean(null, false);
        // ButterKnife's click debouncing is one static flag, re-enabled by a post to the clicked
        // view: a view whose activity ended in the previous test leaves it off.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        new HttpClientSecurity().initAesKey();
    }

    /** Clicks a view after a second, as a user would: the app drops a second click within one. */
    protected static void click(Activity a, int id) {
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Waits for a toast with this text (the app shows them through the main looper). */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Whether a shown view below this one (or it) displays exactly this text. */
    protected static boolean hasText(android.view.View v, String text) {
        if (!v.isShown()) return false;
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    protected static boolean hasText(Activity a, String text) {
        return hasText(a.getWindow().getDecorView(), text);
    }

    /** Logs in through the app's own service, as the password tab of the log-in page does. */
    protected void logIn(String user, String password) {
        new ServiceI_User.Service_User(null).doNorUserLogin(user, password, null);
        waitFor(ServiceI_User.Service_User::isLogin);
    }
}
