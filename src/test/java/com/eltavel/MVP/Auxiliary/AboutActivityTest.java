/*
 * Robolectric test of the about screen. It checks the version text and that the privacy entry
 * opens the user-agreement dialog. It then checks that ten taps on the logo reveal the host
 * picker, and that choosing its second row saves APP_DOMAIN and closes the screen.
 */
package com.eltavel.MVP.Auxiliary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eltavel.UserTest;
import com.eltavel.Utils.TPreference;
import com.eltavel.eltavel.R;
import com.eltavel.xcp.ui.fragment.UserAgreementDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AboutActivityTest extends UserTest {

    @Test
    public void versionsPrivacyAndHiddenHostPicker() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(((TextView) a.findViewById(R.id.about_content)).getText().toString().startsWith("v1.0.0_w0"));

        click(a, R.id.super_private);
        // The dialog is added through the framework fragment manager and may appear only after
        // looper work, hence the wait.
        waitFor(() -> a.getFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UserAgreementDialogFragment));

        View logo = a.findViewById(R.id.iv);
        // Ten ACTION_DOWN events at (1, 1) in the logo's own coordinates; the next assertion shows
        // ten are enough to unhide the domain view.
        for (int i = 0; i < 10; i++) {
            logo.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_app_domain).getVisibility());
        // The host list sits in a PopupWindow, so it is reached through the application shadow's
        // latest popup and not through the activity's views.
        ListView hosts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        // Position 1 picks the second host, whose address is the one read back from the preference
        // store.
        hosts.performItemClick(hosts.getChildAt(1), 1, 1);
        assertEquals("http://api.eltavel.local:8080/", TPreference.getInstance().Get("APP_DOMAIN", ""));
        assertTrue(a.isFinishing());
    }
}
