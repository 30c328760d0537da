/*
 * Tests the vertical video player two ways: reached from the home screen's short-video tab through
 * a row click, and built directly from a JSON list of two videos in the intent. fragment searches
 * a fragment manager, and the child managers of added fragments, depth-first for the first
 * fragment of a class. The player shows a cover on each page that hides once that page's video
 * plays. Both tests use the hidden cover as their sign of playback.
 */
package com.eltavel.xcp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.eltavel.AppTest;
import com.eltavel.MVP.Home.HomeActivity;
import com.eltavel.Screens;
import com.eltavel.eltavel.R;
import com.eltavel.xcp.ui.fragment.HeadLineFragment;
import com.eltavel.xcp.ui.fragment.ShortVideoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 8: a row of the short-video page opens the vertical player, which plays its video. */
public class VideoPlayerActivityTest extends AppTest {

    /**
     * Checks each fragment before its children and skips the children of fragments that are not
     * added. Returns null when no match is found.
     */
    static <T extends Fragment> T fragment(android.support.v4.app.FragmentManager fm, Class<T> c) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f)) return c.cast(f);
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), c) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void aShortVideoRowOpensThePlayerWhichPlaysIt() throws Exception {
        Screens s = new Screens(false);
        s.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        HomeActivity home = (HomeActivity) s.top();
        HeadLineFragment head = fragment(home.getSupportFragmentManager(), HeadLineFragment.class);
        ViewGroup tabs = head.getView().findViewById(R.id.tl_tabs);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(5).performClick();
        // A one-element array lets the lambda hand the found list out, since a lambda cannot
        // assign a local variable.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            ShortVideoFragment f = fragment(home.getSupportFragmentManager(), ShortVideoFragment.class);
            list[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.rv_video);
            // Waits until position 1 has a bound view holder, not just until the list exists.
            return list[0] != null && list[0].findViewHolderForAdapterPosition(1) != null;
        });
        s.step("wait:1000"); // clicks within a second are dropped
        list[0].findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_parent).performClick();
        s.waitForOpened(VideoPlayerActivity.class);
        VideoPlayerActivity player = (VideoPlayerActivity) s.activity(VideoPlayerActivity.class);
        // Tapping adapter position 1 makes the player open on page 1 of its pager.
        assertEquals(1, player.getPager().getCurrentItem());
        // the chosen video's cover gives way to the picture once the player plays; the other keeps its cover
        View cover = ((View) s.find(player, "一分钟看内饰").getParent()).findViewById(R.id.player_iv_cover);
        waitFor(() -> !cover.isShown());
        assertTrue(((View) s.find(player, "雪地起步测试").getParent()).findViewById(R.id.player_iv_cover).isShown());
    }

    @Test
    public void aVideoLeftBeforeItsAddressArrivesStartsOnlyOnReturn() {
        // Two videos of type 30 given as JSON. Page 1 holds the second one, whose cover is
        // watched.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("shortVideoList",
                "[{\"targetId\":\"11\",\"targetType\":30,\"title\":\"雪地起步测试\"},{\"targetId\":\"12\",\"targetType\":30,\"title\":\"一分钟看内饰\"}]");
        ActivityController<VideoPlayerActivity> c = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        View cover = ((View) new Screens(false).find(c.get(), "一分钟看内饰").getParent()).findViewById(R.id.player_iv_cover);
        // the user swipes to the next video and leaves before its address comes back
        c.get().getPager().setCurrentItem(1, false);
        c.pause();
        // Three seconds of wall time lets the address request finish while paused. The cover must
        // still show, so the arrival alone does not start playback.
        long until = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > until);
        assertTrue(cover.isShown());
        // Resuming then starts the video and hides its cover.
        c.resume();
        waitFor(() -> !cover.isShown());
    }
}
