/*
 * Walks the author channel end to end: the channel fragment hosted in a bare activity, its more
 * link to the author list, one author's page, and a content row that starts the news detail
 * screen. Each step reads the intent that the previous click started through next and builds the
 * target activity from that intent. list finds the first shown RecyclerView by a depth-first walk,
 * and every screen here reaches its rows through it.
 */
package com.eltavel.xcp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.UserTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class JiJieHaoAuthorActivityTest extends UserTest {

    /**
     * Searches depth-first, children in index order. A RecyclerView that is not shown is not
     * returned, but its children are still searched because it is also a ViewGroup. Returns null
     * when nothing matches.
     */
    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView && v.isShown()) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /**
     * Pops the oldest started intent not yet read from the application shadow, so each call
     * consumes one start.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void channelThenAuthorsThenAnAuthorsPageThenItsContent() {
        // a post of another kind than article or video takes the picture row
        server.records("items").add(new java.util.HashMap<>(java.util.Map.of("id", 300, "type", 6, "authorId", 3,
                "title", "车主来问：冬季续航掉多少", "time", "2026-12-17 09:00")));
        // The fragment is added straight into the content view of a plain FragmentActivity and
        // committed now, so its views exist before the wait below.
        android.support.v4.app.FragmentActivity home = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.eltavel.xcp.ui.fragment.JiJieHaoFragment()).commitNow();
        waitFor(() -> hasText(home, "汽车编辑部") && home.findViewById(com.eltavel.eltavel.R.id.tv_more) != null);
        RecyclerView channel = list(home.getWindow().getDecorView());
        channel.scrollToPosition(2); // the newest post, below the two headers
        waitFor(() -> hasText(home, "车主来问：冬季续航掉多少"));
        // Back at the top, the headers and the more link inside them are laid out again before it
        // is looked up and clicked.
        channel.scrollToPosition(0);
        waitFor(() -> home.findViewById(com.eltavel.eltavel.R.id.tv_more) != null);
        home.findViewById(com.eltavel.eltavel.R.id.tv_more).performClick();
        Intent authors = next();
        assertEquals(JiJieHaoAuthorListActivity.class.getName(), authors.getComponent().getClassName());

        Activity list = Robolectric.buildActivity(JiJieHaoAuthorListActivity.class, authors).setup().get();
        waitFor(() -> hasText(list, "汽车编辑部") && hasText(list, "老李说车"));
        // Child 1 is the second laid-out row. The page it opens is checked below against items
        // with authorId 2.
        list(list.getWindow().getDecorView()).getChildAt(1).performClick();
        Intent author = next();
        assertEquals(JiJieHaoAuthorActivity.class.getName(), author.getComponent().getClassName());

        JiJieHaoAuthorActivity a = Robolectric.buildActivity(JiJieHaoAuthorActivity.class, author).setup().get();
        waitFor(() -> hasText(a, "老李说车") && hasText(a, "真实用车体验"));
        // The shown count must equal the number of server items whose authorId is 2. The item
        // added at the top has authorId 3, so it does not change the count. The expected text is
        // the prefix, two spaces, then that count.
        assertTrue(hasText(a, "作品  " + server.records("items").stream().filter(i -> i.get("authorId") instanceof Number && ((Number) i.get("authorId")).intValue() == 2).count()));
        waitFor(() -> hasText(a, "试驾视频：城市SUV的底盘表现"));
        RecyclerView content = list(a.getWindow().getDecorView());
        // The first laid-out row is the video whose detail address ends in /5, as the next
        // assertion checks.
        content.getChildAt(0).performClick();
        Intent detail = next();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://eltavel.local:8080/jijie/jijie_video_detail.html/5", detail.getStringExtra("url"));
    }
}
