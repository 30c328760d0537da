package com.eltavel.MVP.Home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eltavel.AppTest;
import com.eltavel.Data.http.HttpClientSecurity;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.Widget.loopview.LoopView;
import com.eltavel.eltavel.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Tests of screens that need a user: logs in through the app's own log-in call first. */
public abstract class LoggedInTest extends AppTest {

    /** As HomeActivity does at start: the key exchange that the log-in call waits for; then the log-in. */
    public static void logIn(String user, String password) {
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
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the toast (the app shows its toasts through another thread). */
    public static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Turns the wheel of the open picker down by k items, as a finger would, and submits. */
    public static void pick(int k) {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View root = w.getContentView();
        LoopView wheel = root.findViewById(R.id.loopView);
        float dy = k * 2 * 14 * wheel.getResources().getDisplayMetrics().scaledDensity;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 300 - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 300 - dy, 0));
        root.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
