/*
 * Opens a video channel list from its url, path and name extras. It checks that a row opens
 * NewsDetailActivity with the video page's address.
 */
package com.eltavel.MVP.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.eltavel.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 8: a video channel's list (opened by a page's goChannelList), whose rows open their page. */
public class NVideoActivityTest extends AppTest {

    @Test
    public void aChannelListsItsVideosAndOpensOne() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NVideoActivity.class)
                .putExtra("url", "api/original/list.do").putExtra("path", "").putExtra("name", "视频");
        NVideoActivity a = Robolectric.buildActivity(NVideoActivity.class, i).setup().get();
        ListView list = a.mList_view.getRefreshableView();
        // Position 0 is the list's header, so a count above 1 means at least one video row has
        // loaded.
        waitFor(() -> list.getAdapter().getCount() > 1);

        // the first row below the list's header
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The address passed on is the full page url of video 5, not the relative list url.
        assertEquals("http://eltavel.local:8080/app/video/5.html", next.getStringExtra("url"));
    }
}
