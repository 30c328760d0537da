package com.eltavel.MVP.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/** The series page: overview, picked articles, and following the series. */
public class Brand_InformationActivityTest extends AppTest {

    @Before
    public void loggedOut() throws Exception {
        Field f = ServiceI_User.Service_User.class.getDeclaredField("isLogin");
        f.setAccessible(true);
        f.setBoolean(null, false);
    }

    static Brand_InformationActivity open(String seriesId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Brand_InformationActivity.class).putExtra("seriesId", seriesId);
        Brand_InformationActivity a = Robolectric.buildActivity(Brand_InformationActivity.class, i).setup().get();
        waitFor(() -> a.mSelected_adapter.getCount() > 0 && text(a, R.id.price_txt).length() > 0);
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap after a second: the app drops a second tap on a view within the interval. */
    static void tap(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
    }

    @Test
    public void showsSeriesAndFollowsIt() {
        new HttpClientSecurity().initAesKey();
        boolean[] in = {false};
        new ServiceI_User.Service_User(Robolectric.setupActivity(Activity.class)).doNorUserLogin("chefan", "abc12345", new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean b) {
                in[0] = true;
            }
        });
        waitFor(() -> in[0] && ServiceI_User.Service_User.isLogin());

        Brand_InformationActivity a = open("3");
        assertEquals("关于北辰 X7", text(a, R.id.tv_regard));
        assertEquals("19.99-23.99万", text(a, R.id.price_txt));
        assertEquals(2, a.mSelected_adapter.getCount());
        assertEquals("试驾视频：城市SUV的底盘表现", a.mSelected_adapter.getData().get(0).getTitle());

        tap(a, R.id.stv_attention);
        waitFor(() -> text(a, R.id.stv_attention).equals("已关注"));
        assertEquals(3L, ((Number) server.records("favs").get(0).get("targetId")).longValue());
        tap(a, R.id.stv_attention);
        waitFor(() -> text(a, R.id.stv_attention).equals("关注"));
        waitFor(() -> server.records("favs").isEmpty());
    }

    @Test
    public void aPickedArticleOpensItsPage() {
        Brand_InformationActivity a = open("1");
        android.widget.ListView list = a.mRefreshableView;
        list.setSelection(2);
        waitFor(() -> SeriesScreens.find(list, "新款紧凑型轿车到店实拍") != null);
        android.view.View row = SeriesScreens.find(list, "新款紧凑型轿车到店实拍");
        while (row.getParent() != list) row = (android.view.View) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("app/art/1.html"));
    }

    @Test
    public void followingLoggedOutAsksToLogIn() {
        Brand_InformationActivity a = open("1");
        tap(a, R.id.stv_attention);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.records("favs").isEmpty());
    }
}
