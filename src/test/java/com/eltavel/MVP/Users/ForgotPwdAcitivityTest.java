/*
 * Tests the password-reset screen, whose views have no ids: find walks the view tree for a
 * TextView whose hint or text matches. The first test goes phone, image code, SMS code, next, the
 * new password twice, confirm. It then checks the stored password and logs in with it. The second
 * test types an SMS code without requesting one and expects an error toast, staying on step one.
 */
package com.eltavel.MVP.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltavel.UserTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ForgotPwdAcitivityTest extends UserTest {

    /** The page builds its views in code, without ids: they are found by hint or text. */
    private static TextView find(View v, String text) {
        // String.valueOf turns a missing hint into the text "null", so a view without a hint can
        // match only by its text.
        if (v instanceof TextView && (text.equals(String.valueOf(((TextView) v).getHint())) || text.equals(((TextView) v).getText().toString()))) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Searches the whole window, starting from the decor view.
     */
    private static TextView find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    @Test
    public void resetPasswordThenLogIn() {
        ForgotPwdAcitivity a = Robolectric.buildActivity(ForgotPwdAcitivity.class).setup().get();
        waitFor(() -> server.captcha("") != null);
        find(a, "请输入手机号").setText("13800000001");
        find(a, "请输入图片验证码").setText(server.captcha(""));
        find(a, "获取验证码").performClick();
        waitFor(() -> server.smsCode("13800000001") != null);
        find(a, "请输入短信验证码").setText(server.smsCode("13800000001"));
        find(a, "下一步").performClick();
        waitFor(() -> find(a, "请输入新密码").isShown());
        // Both new-password fields mask what is typed.
        assertTrue(find(a, "请输入新密码").getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(find(a, "请再次输入新密码").getTransformationMethod() instanceof PasswordTransformationMethod);
        find(a, "请输入新密码").setText("newpass1");
        find(a, "请再次输入新密码").setText("newpass1");
        find(a, "确定").performClick();
        waitFor(a::isFinishing);
        // The first user record holds the new password, and the login that follows uses it.
        assertEquals("newpass1", server.records("users").get(0).get("password"));
        logIn("chefan", "newpass1");
    }

    @Test
    public void wrongSmsCodeStaysOnFirstStep() {
        ForgotPwdAcitivity a = Robolectric.buildActivity(ForgotPwdAcitivity.class).setup().get();
        find(a, "请输入手机号").setText("13800000001");
        // No code was requested for this phone, so any code typed here is wrong.
        find(a, "请输入短信验证码").setText("123456");
        find(a, "下一步").performClick();
        waitForToast("短信验证码错误");
        assertTrue(find(a, "请输入短信验证码").isShown());
    }
}
