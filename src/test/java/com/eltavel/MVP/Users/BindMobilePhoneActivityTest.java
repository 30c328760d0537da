/*
 * The test first posts a bind_check form straight to the app's server with a QQ open id. It
 * expects code -2 and opens BindMobilePhoneActivity with the token, timestamp, random and msg from
 * that reply. It then fills in the phone, the image code and the SMS code from the test server and
 * logs in. Finally it checks the login state, and that the server's user with that phone holds the
 * open id as "qq:qq-42".
 */
package com.eltavel.MVP.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.eltavel.Common._c;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.UserTest;
import com.eltavel.eltavel.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

public class BindMobilePhoneActivityTest extends UserTest {

    /**
     * The third-party stand-in cannot authorise (no such app here), so the test sends the
     * bind_check request the app sends after an authorisation, and opens the page with its -2 reply
     * as LoginActivity.gotoBindMobilePhone does.
     */
    @Test
    public void bindingAPhoneLogsInAndKeepsTheOpenId() throws Exception {
        // The request URL is the app domain followed by the bind-check path from string resources.
        HttpURLConnection c = (HttpURLConnection) new URL(_c.AppDomain
                + RuntimeEnvironment.getApplication().getString(R.string.bind_check_url_do)).openConnection();
        // setDoOutput makes the connection send the form as a POST body.
        c.setDoOutput(true);
        // Try-with-resources closes the body stream, so the request is complete before the reply
        // is read.
        try (OutputStream o = c.getOutputStream()) {
            o.write("openPlatform=qq&openId=qq-42&platform=4&portrait=&username=QQ%E7%94%A8%E6%88%B7".getBytes("UTF-8"));
        }
        // The \A delimiter makes Scanner return the whole reply as one token.
        JSONObject reply = new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
        assertEquals(-2, reply.getInt("code"));
        JSONObject r = reply.getJSONObject("result");
        BindMobilePhoneActivity a = Robolectric.buildActivity(BindMobilePhoneActivity.class, new Intent()
                .putExtra("token", r.getString("token")).putExtra("timestamp", r.getString("timestamp"))
                .putExtra("random", r.getString("random")).putExtra("msg", reply.getString("msg"))).setup().get();
        // The page fetches an image code when it opens; the test waits for the server to hold it
        // before typing it.
        waitFor(() -> server.captcha("") != null);
        type(a, R.id.et_phone, "13600000006");
        type(a, R.id.et_img_code, server.captcha(""));
        // vv_code asks for the SMS code, which needs the phone and image code typed first.
        click(a, R.id.vv_code);
        waitFor(() -> server.smsCode("13600000006") != null);
        type(a, R.id.et_code, server.smsCode("13600000006"));
        click(a, R.id.tv_login);
        waitFor(a::isFinishing);
        assertTrue(ServiceI_User.Service_User.isLogin());
        assertTrue(server.records("users").stream().anyMatch(u -> "13600000006".equals(u.get("phone"))
                && ((List<?>) u.get("openIds")).contains("qq:qq-42")));
    }
}
