package com.eltavel.MVP.Home.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.eltavel.UserTest;
import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The follow dynamics (a tab of the old home's reviews page, which nothing opens now). */
public class CTab_AttentionFragmentTest extends UserTest {

    @Test
    public void showsWhatFollowedUsersDidOnceAndThenNothingNew() {
        logIn("chefan", "abc12345");
        FragmentActivity a = Robolectric.setupActivity(FragmentActivity.class);
        CTab_AttentionFragment f = new CTab_AttentionFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        f.setUserVisibleHint(true);
        TextView hint = a.findViewById(R.id.tv_hint);
        // 车迷小王 follows 老李说车: his newest doing, a video, is the top row.
        waitFor(() -> hint.getText().toString().matches("示例应用为您推荐了\\d+条内容") && hasText(a, "试驾视频：城市SUV的底盘表现"));
        // A while later the user pulls the list again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        f.onPageRefresh();
        waitFor(() -> "暂无新的推荐内容".equals(hint.getText().toString()));
        assertTrue(hasText(a, "试驾视频：城市SUV的底盘表现"));
    }
}
