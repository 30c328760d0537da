/*
 * Checks daily sign-in against the stub server's users and signins records. It covers one sign-in
 * a day, the reward added to the first user's money, and a larger reward for a third day in a row.
 */
package com.eltavel.xcp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eltavel.UserTest;
import com.eltavel.eltavel.R;
import com.eltavel.xcp.ui.dialog.SignInSucceedDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

public class SignInActivityTest extends UserTest {

    /**
     * Reads the first user record on the server on every call, so it sees the money the sign-ins
     * add.
     */
    private Object money() {
        return server.records("users").get(0).get("money");
    }

    @Test
    public void signInOnceADay() {
        logIn("chefan", "abc12345");
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        waitFor(() -> hasText(a, "签到有奖"));
        assertEquals(120, ((Number) money()).intValue());
        click(a, R.id.stv_sign);
        waitFor(() -> hasText(a, "今日已签"));
        assertTrue(a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SignInSucceedDialog));
        // First sign-in: 120 + 5 = 125, and one signins record for user 1.
        assertEquals(125, ((Number) money()).intValue());
        assertEquals(1, server.records("signins").stream().filter(s -> ((Number) ((Map<?, ?>) s).get("userId")).intValue() == 1).count());

        click(a, R.id.stv_sign);
        waitForToast("今天已经签到过了");
        // The refused second tap of the day leaves the money at 125.
        assertEquals(125, ((Number) money()).intValue());

        // With today's sign-in moved to yesterday and one the day before, today is the third day: +10.
        server.records("signins").get(0).put("date", LocalDate.now().minusDays(1).toString());
        server.records("signins").add(new HashMap<>(Map.of("userId", 1, "date", LocalDate.now().minusDays(2).toString())));
        click(a, R.id.stv_sign);
        waitFor(() -> ((Number) money()).intValue() == 135);
    }
}
