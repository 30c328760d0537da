/*
 * Exercises phone sign-up on RegPhoneActivity against the test server inherited from UserTest.
 * open() waits for the server's captcha, types the phone and that captcha, and asks for the SMS
 * code. Each test then either reads the code the server generated for that phone and submits the
 * form, or expects a refusal toast.
 */
package com.eltavel.MVP.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.UserTest;
import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RegPhoneActivityTest extends UserTest {

    /**
     * Leaves the activity at the point where the server has been asked to text a code to this
     * phone.
     */
    private RegPhoneActivity open(String phone) {
        RegPhoneActivity a = Robolectric.buildActivity(RegPhoneActivity.class).setup().get();
        waitFor(() -> server.captcha("") != null);
        type(a, R.id.vet_Phone, phone);
        type(a, R.id.vet_CheckImg, server.captcha(""));
        click(a, R.id.vtv_GetCheckCode);
        return a;
    }

    @Test
    public void registerLogsInAndOpensTheNewcomerDraw() {
        RegPhoneActivity a = open("13700000007");
        // The code is generated on the server after the request, so the test polls until one
        // exists for this number.
        waitFor(() -> server.smsCode("13700000007") != null);
        type(a, R.id.vet_CheckCode, server.smsCode("13700000007"));
        type(a, R.id.vet_Pwd, "secret77");
        type(a, R.id.vet_RepeatPwd, "secret77");
        click(a, R.id.vtv_Submit);
        // A successful submit finishes the sign-up screen, so finishing is the signal that the
        // server accepted it.
        waitFor(a::isFinishing);
        assertTrue(ServiceI_User.Service_User.isLogin());
        assertEquals(NewsDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Checks the stored user row holds the phone and the password exactly as typed.
        assertTrue(server.records("users").stream().anyMatch(u -> "13700000007".equals(u.get("phone")) && "secret77".equals(u.get("password"))));
    }

    @Test
    public void passwordsMustMatch() {
        RegPhoneActivity a = open("13700000008");
        waitFor(() -> server.smsCode("13700000008") != null);
        type(a, R.id.vet_CheckCode, server.smsCode("13700000008"));
        type(a, R.id.vet_Pwd, "secret77");
        type(a, R.id.vet_RepeatPwd, "secret78");
        click(a, R.id.vtv_Submit);
        waitForToast("两次密码不一致");
        // Mismatched passwords must stop the submit before any user is created for this phone.
        assertTrue(server.records("users").stream().noneMatch(u -> "13700000008".equals(u.get("phone"))));
    }

    @Test
    public void knownPhoneGetsNoCode() {
        // The test expects the server to already hold this number, so no SMS code is requested.
        open("13800000001");
        waitForToast("该手机号已注册");
    }
}
