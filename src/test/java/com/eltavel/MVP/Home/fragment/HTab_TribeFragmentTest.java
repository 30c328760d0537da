package com.eltavel.MVP.Home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eltavel.MVP.Home.HomeActivity;
import com.eltavel.MVP.Home.LoggedInTest;
import com.eltavel.MVP.Home.TribeDetailActivity;
import com.eltavel.MVP.Home.TribeDetailActivityTest;
import com.eltavel.Screens;
import com.eltavel.Library.PullToRefresh.PullToRefreshListView;
import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HTab_TribeFragmentTest extends LoggedInTest {

    private final Screens screens = new Screens(false);

    @Test
    public void showsBannerArticlesAndTribesAndARowOpensTheTribe() throws Exception {
        screens.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        HomeActivity home = (HomeActivity) screens.activity(HomeActivity.class);
        screens.step("wait:1500");
        while (screens.top() != home) screens.step("back");
        screens.step("click:2");
        screens.step("wait:2000");
        assertEquals("川西环线七日游记", ((TextView) screens.find(home, "cycle_title_1")).getText().toString());
        assertEquals("冬季电车续航实测", ((TextView) screens.find(home, "tv_title")).getText().toString());
        screens.step("click:tv_skip");
        screens.step("click:tribe_tab2_1");
        screens.step("wait:1000");
        ListView list = ((PullToRefreshListView) home.findViewById(R.id.listview)).getRefreshableView();
        View row = null;
        for (int i = 0; row == null; i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (v.findViewById(R.id.describe) != null && "一起去远方".contentEquals(((TextView) v.findViewById(R.id.describe)).getText())) row = v;
        }
        row.findViewById(R.id.top_levellayout).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(TribeDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("tribeId"));
    }

    /** The interest pop-up: tribes chosen on its first page are joined once it is finished. */
    @Test
    public void chosenInterestTribesAreJoined() throws Exception {
        logIn("chefan", "abc12345");
        screens.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        HomeActivity home = (HomeActivity) screens.activity(HomeActivity.class);
        screens.step("wait:1500");
        while (screens.top() != home) screens.step("back");
        screens.step("click:2");
        screens.step("wait:2000");
        screens.step("click:改装俱乐部");
        screens.step("click:下一页");
        screens.step("wait:1000"); // the button takes one tap a second, by both clocks
        Thread.sleep(1000);
        screens.step("click:完成");
        toast("已保存");
        assertEquals("2", text(TribeDetailActivityTest.open(3), R.id.membercontent));
    }
}
