package com.eltavel.MVP.Home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.eltavel.AppTest;
import com.eltavel.Data.http.HttpClientSecurity;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Entity.ServiceI_User;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Tests of screens that need a user: logs in through the app's own log-in call first. */
abstract class LoggedInTest extends AppTest {

    /** As HomeActivity does at start: the key exchange that the log-in call waits for; then the log-in. */
    static void logIn(String user, String password) {
        new HttpClientSecurity().initAesKey();
        Activity a = Robolectric.setupActivity(Activity.class);
        BaseBean[] profile = {null};
        new ServiceI_User.Service_User(a).doNorUserLogin(user, password, new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean b) {
                profile[0] = b;
            }
        });
        waitFor(() -> profile[0] != null && ServiceI_User.Service_User.isLogin());
        a.finish();
    }

    /** A tap, then the main looper runs (the bound click listeners take one tap per frame). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the toast (the app shows its toasts through another thread). */
    static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
