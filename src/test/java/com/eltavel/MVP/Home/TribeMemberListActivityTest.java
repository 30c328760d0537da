/*
 * Tests the member list opened from tribe 1's member strip. A sign-in is done first through the
 * page's service, so the week has points to rank by. The list then shows one leader in its own
 * list and two ranked members, with 车迷小王 first at 2 points this week.
 */
package com.eltavel.MVP.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.DTribeMember;
import com.eltavel.eltavel.R;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class TribeMemberListActivityTest extends LoggedInTest {

    /** The tribe page's member strip opens the members: leaders on top, then this week's ranking. */
    @Test
    public void listsLeadersAndRanksMembersByTheWeeksSignIns() {
        logIn("chefan", "abc12345");
        TribeDetailActivity tribe = TribeDetailActivityTest.open(1);
        boolean[] signed = {false};
        // The sign-in is awaited until the reply's code is true, before the member strip is
        // tapped.
        tribe.mService_tribe.doTribeSignin(1, new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean b) {
                signed[0] = b.isCode();
            }
        });
        waitFor(() -> signed[0]);
        click(tribe, R.id.menlistphoto_img);
        Intent next = shadowOf(tribe).getNextStartedActivity();
        // The list activity is built from the intent that the strip's tap started.
        TribeMemberListActivity a = Robolectric.buildActivity(TribeMemberListActivity.class, next).setup().get();
        List<DTribeMember.Dto_TribeMember> leaders = data(a.findViewById(R.id.leaderlistview));
        List<DTribeMember.Dto_TribeMember> ranking = data(a.findViewById(R.id.mRecyclerView));
        // Both lists fill asynchronously; the test waits for one leader and two ranked members.
        waitFor(() -> leaders.size() == 1 && ranking.size() == 2);
        assertEquals("老李说车", leaders.get(0).getNickName());
        assertEquals("车迷小王", ranking.get(0).getNickName());
        assertEquals(2, ranking.get(0).getWeekMoney());
    }

    /**
     * Casts the list's adapter to a BaseQuickAdapter of members and returns its data; the cast
     * cannot be checked at runtime, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    static List<DTribeMember.Dto_TribeMember> data(RecyclerView list) {
        return ((BaseQuickAdapter<DTribeMember.Dto_TribeMember, ?>) list.getAdapter()).getData();
    }
}
