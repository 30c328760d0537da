/*
 * Tests the login screen against the test server. open builds the screen and waits for the image
 * code it fetches at start. The tests cover password login, a wrong password that adds an
 * image-code step, an empty password refused without a request, and an SMS login that makes a new
 * user after one wrong code. The last test covers a QQ login that fails.
 */
package com.eltavel.MVP.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.UserTest;
import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends UserTest {

    private LoginActivity open() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> server.captcha("") != null);
        return a;
    }

    @Test
    public void passwordLogin() {
        LoginActivity a = open();
        click(a, R.id.rl_normal_login);
        type(a, R.id.et_username, "chefan");
        type(a, R.id.et_psw, "abc12345");
        click(a, R.id.tv_login);
        waitFor(a::isFinishing);
        assertTrue(ServiceI_User.Service_User.isLogin());
        assertEquals("车迷小王", ServiceI_User.Service_User.getDto().getNickName());
    }

    @Test
    public void wrongPasswordAsksForImageCode() {
        LoginActivity a = open();
        click(a, R.id.rl_normal_login);
        type(a, R.id.et_username, "chefan");
        type(a, R.id.et_psw, "wrong");
        click(a, R.id.tv_login);
        // After a wrong password the image-code row is shown, and the server issues a new code
        // under key "1" for it.
        waitFor(() -> a.findViewById(R.id.ll_psd_code).getVisibility() == View.VISIBLE);
        waitForToast("用户名或密码错误");
        waitFor(() -> server.captcha("1") != null);
        type(a, R.id.et_psw, "abc12345");
        type(a, R.id.et_psd_code, server.captcha("1"));
        click(a, R.id.tv_login);
        waitFor(a::isFinishing);
        assertTrue(ServiceI_User.Service_User.isLogin());
    }

    @Test
    public void emptyPasswordStaysLocal() {
        LoginActivity a = open();
        click(a, R.id.rl_normal_login);
        type(a, R.id.et_username, "chefan");
        click(a, R.id.tv_login);
        // The empty password is refused with a toast, and the screen stays open.
        waitForToast("密码不能为空!");
        assertFalse(a.isFinishing());
    }

    @Test
    public void smsLoginMakesNewUser() {
        LoginActivity a = open();
        type(a, R.id.et_phone, "13912345678");
        type(a, R.id.et_img_code, server.captcha(""));
        click(a, R.id.vv_code);
        waitFor(() -> server.smsCode("13912345678") != null);
        // Types a code sure to be wrong: 111111 when the server's code is 000000, and 000000
        // otherwise.
        type(a, R.id.et_code, "000000".equals(server.smsCode("13912345678")) ? "111111" : "000000");
        click(a, R.id.tv_login);
        waitForToast("短信验证码错误");
        type(a, R.id.et_code, server.smsCode("13912345678"));
        click(a, R.id.tv_login);
        waitFor(a::isFinishing);
        // The new user is made from the phone number used to log in.
        assertEquals("13912345678", ServiceI_User.Service_User.getDto().getPhone());
    }

    @Test
    public void thirdPartyWithoutTheAppFails() {
        LoginActivity a = open();
        click(a, R.id.qq);
        // QQ authorisation fails with a toast, leaving the user logged out and the screen open.
        waitForToast("授权失败");
        assertFalse(ServiceI_User.Service_User.isLogin());
        assertFalse(a.isFinishing());
    }
}
