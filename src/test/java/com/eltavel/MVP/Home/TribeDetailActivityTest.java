/*
 * Tests the tribe page: a sign-in that works once a day, following that turns a visitor into a
 * member, and following a post's author from the post list. open builds the page for a tribe and
 * returns once its describe view exists; the editor, post and member tests use it too. post finds
 * a row by title after laying the list out on a tall area.
 */
package com.eltavel.MVP.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TribeDetailActivityTest extends LoggedInTest {

    public static TribeDetailActivity open(int tribeId) {
        TribeDetailActivity a = Robolectric.buildActivity(TribeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TribeDetailActivity.class).putExtra("tribeId", tribeId)).setup().get();
        // The page is returned only once describe exists, so callers can read it right away.
        waitFor(() -> a.findViewById(R.id.describe) != null);
        return a;
    }

    @Test
    public void signsInToTheTribeOncePerDay() {
        logIn("chefan", "abc12345");
        TribeDetailActivity a = open(1);
        assertEquals("一起去远方", text(a, R.id.describe));
        click(a, R.id.imagebutton_sign);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView days = w.getContentView().findViewById(R.id.mRecyclerView);
        // The first row of the popup's list is the one signed here; its status and its +2 reward
        // are read back from the same row.
        View today = days.getChildAt(0);
        today.findViewById(R.id.iv_sign_icon).performClick();
        waitFor(() -> "签到成功".equals(((TextView) today.findViewById(R.id.tv_signs_status)).getText().toString()));
        assertEquals("+2", ((TextView) today.findViewById(R.id.wealthvalue)).getText().toString());

        // Reopened, the page hides the sign button and shows the day's reward in
        // imagebutton_sign_replace.
        TribeDetailActivity again = open(1);
        assertEquals(View.GONE, again.findViewById(R.id.imagebutton_sign).getVisibility());
        assertEquals("已签+2", text(again, R.id.imagebutton_sign_replace));
        BaseBean[] second = {null};
        // A second sign-in is sent straight through the page's service to read the server's
        // refusal message; the array holds the reply for the lambda.
        again.mService_tribe.doTribeSignin(1, new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean b) {
                second[0] = b;
            }
        });
        waitFor(() -> second[0] != null);
        assertEquals("今天已经签到过了", second[0].getMsg());
    }

    @Test
    public void followingMakesAMemberWhoMaySignIn() {
        logIn("editor", "edit2026");
        TribeDetailActivity a = open(1);
        // Before following, the page shows two members and hides the sign button.
        assertEquals("2", text(a, R.id.membercontent));
        assertEquals(View.GONE, a.findViewById(R.id.imagebutton_sign).getVisibility());
        click(a, R.id.imagebutton_attention);
        // Following raises the member count to 3 and shows the sign button.
        waitFor(() -> text(a, R.id.membercontent).equals("3"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.imagebutton_sign).getVisibility());
    }

    @Test
    public void followingAPostsAuthor() {
        logIn("editor", "edit2026");
        TribeDetailActivity a = open(1);
        RecyclerView posts = a.findViewById(R.id.mRecyclerView);
        waitFor(() -> post(posts, "川西环线七日游记") != null);
        View row = post(posts, "川西环线七日游记");
        assertEquals(View.GONE, row.findViewById(R.id.ll_cared).getVisibility());
        row.findViewById(R.id.ll_care).performClick();
        // The row is looked up fresh on each poll instead of the earlier reference being reused.
        waitFor(() -> post(posts, "川西环线七日游记").findViewById(R.id.ll_cared).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, post(posts, "川西环线七日游记").findViewById(R.id.ll_care).getVisibility());
    }

    /** The shown row of the post with this title (the list is scrolled to it). */
    static View post(RecyclerView posts, String title) {
        // The list scrolls to its last item and is laid out at 480×4000 px so that rows are
        // present as children before they are searched.
        posts.scrollToPosition(posts.getAdapter().getItemCount() - 1);
        posts.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        posts.layout(0, 0, 480, 4000);
        for (int i = 0; i < posts.getChildCount(); i++) {
            TextView t = posts.getChildAt(i).findViewById(R.id.tv_title);
            // Titles are matched after trimming and only among the laid-out children, so a post
            // that is not laid out gives null.
            if (t != null && title.contentEquals(t.getText().toString().trim())) return posts.getChildAt(i);
        }
        return null;
    }
}
