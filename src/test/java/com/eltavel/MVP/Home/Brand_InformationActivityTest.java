/*
 * Robolectric tests of the series page, opened by seriesId. The page shows a header with the
 * overview and price and a list of picked articles. A picked article opens NewsDetailActivity with
 * its page address. Following toggles a favs record on the test server when logged in, and starts
 * LoginActivity when logged out. Every test starts logged out through reflection on the login
 * flag, and one test logs in first by calling the user service directly.
 */
package com.eltavel.MVP.Home;

import static com.eltavel.MVP.Home.SeriesScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.eltavel.AppTest;
import com.eltavel.Data.http.HttpClientSecurity;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Users.LoginActivity;
import com.eltavel.eltavel.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/** The series page: overview, picked articles, and following the series. */
public class Brand_InformationActivityTest extends AppTest {

    @Before
    public void loggedOut() throws Exception {
        // isLogin is a static field, so it is reset by reflection; this way each test starts
        // logged out, whatever ran before.
        Field f = ServiceI_User.Service_User.class.getDeclaredField("isLogin");
        f.setAccessible(true);
        f.setBoolean(null, false);
    }

    static Brand_InformationActivity open(String seriesId) {
        Brand_InformationActivity a = SeriesScreens.open(Brand_InformationActivity.class, new Intent().putExtra("seriesId", seriesId));
        // The articles and the header price must both be loaded before a test reads them.
        waitFor(() -> a.mSelected_adapter.getCount() > 0 && text(a.mListviewHeader, R.id.price_txt).length() > 0);
        return a;
    }

    @Test
    public void showsSeriesAndFollowsIt() {
        // HttpClientSecurity is prepared before the login request goes out.
        new HttpClientSecurity().initAesKey();
        // A one-element array, so the anonymous callback can set a flag that the lambda below
        // reads.
        boolean[] in = {false};
        new ServiceI_User.Service_User(Robolectric.setupActivity(Activity.class)).doNorUserLogin("chefan", "abc12345", new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean b) {
                in[0] = true;
            }
        });
        // Waits for both the callback and the service's static login flag.
        waitFor(() -> in[0] && ServiceI_User.Service_User.isLogin());

        Brand_InformationActivity a = open("3");
        View head = a.mListviewHeader;
        assertEquals("关于北辰 X7", text(head, R.id.tv_regard));
        assertEquals("19.99-23.99万", text(head, R.id.price_txt));
        assertEquals(2, a.mSelected_adapter.getCount());
        assertEquals("试驾视频：城市SUV的底盘表现", a.mSelected_adapter.getData().get(0).getTitle());

        tap(head.findViewById(R.id.stv_attention));
        waitFor(() -> text(head, R.id.stv_attention).equals("已关注"));
        // The favs record holds series 3 as its target; a second tap deletes it, and favs is empty
        // again.
        assertEquals(3L, ((Number) server.records("favs").get(0).get("targetId")).longValue());
        tap(head.findViewById(R.id.stv_attention));
        waitFor(() -> text(head, R.id.stv_attention).equals("关注") && server.records("favs").isEmpty());
    }

    @Test
    public void aPickedArticleOpensItsPage() {
        Brand_InformationActivity a = open("1");
        ListView list = a.mRefreshableView;
        list.performItemClick(a.mListviewHeader, 1, 0); // the header row is no article
        assertNull(shadowOf(a).getNextStartedActivity());
        // Scrolling brings the article row into the list's laid-out children, so find can see it.
        list.setSelection(2);
        waitFor(() -> find(list, "新款紧凑型轿车到店实拍") != null);
        View row = find(list, "新款紧凑型轿车到店实拍");
        while (row.getParent() != list) row = (View) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("app/art/1.html"));
    }

    @Test
    public void followingLoggedOutAsksToLogIn() {
        Brand_InformationActivity a = open("1");
        tap(a.mListviewHeader.findViewById(R.id.stv_attention));
        // Logged out, the follow tap opens the login screen and stores nothing.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.records("favs").isEmpty());
    }
}
