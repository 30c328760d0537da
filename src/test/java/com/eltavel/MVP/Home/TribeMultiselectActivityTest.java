/*
 * Robolectric tests of the tribe member picker against the test server. The first test reaches the
 * picker through the tribe page and its editor, and the second starts it directly with intent
 * extras. Both find a member row by nickname with row, tap it and submit. They then check either
 * the leader count on the tribe page or the roles stored in the server's member records. row only
 * sees rows the RecyclerView has attached, so each test waits for the list to load before looking.
 */
package com.eltavel.MVP.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

public class TribeMultiselectActivityTest extends LoggedInTest {

    /** From the tribe editor, the leader picks a member as vice leader; the tribe page then lists two leaders. */
    @Test
    public void theLeaderNamesAViceLeader() {
        logIn("laoli", "lili2026");
        TribeDetailActivity tribe = TribeDetailActivityTest.open(1);
        assertEquals("首领(1)", text(tribe, R.id.princes));
        click(tribe, R.id.imagebutton_attention);
        // The editor is built from the intent the tribe page started on the click above, so it
        // gets the extras that page passed along; the picker below is built the same way from the
        // editor's intent.
        TribeBuildActivity edit = Robolectric.buildActivity(TribeBuildActivity.class, shadowOf(tribe).getNextStartedActivity()).setup().get();
        click(edit, R.id.vtv_SetViceLeader);
        TribeMultiselectActivity a = Robolectric.buildActivity(TribeMultiselectActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        RecyclerView members = a.findViewById(R.id.mRecyclerView);
        waitFor(() -> row(members, "车迷小王") != null);
        row(members, "车迷小王").performClick();
        click(a, R.id.submit);
        toast("已设为副首领");
        assertEquals("首领(2)", text(TribeDetailActivityTest.open(1), R.id.princes));
    }

    /** With more than one pick allowed, each picked member is named vice leader. */
    @Test
    public void eachPickedMemberIsNamed() {
        // Adds a second ordinary member (role 0) to tribe 1 on the server, so the picker has two
        // rows to choose from.
        Map<String, Object> member = new HashMap<>();
        member.put("tribeId", 1);
        member.put("userId", 3);
        member.put("role", 0);
        server.records("members").add(member);
        logIn("laoli", "lili2026");
        // Starts the picker for tribe 1 with multiselectSigleMode false, which lets both rows be
        // picked.
        Intent pick = new Intent().putExtra("tribeId", 1).putExtra("modeType", 0).putExtra("multiselectSigleMode", false);
        TribeMultiselectActivity a = Robolectric.buildActivity(TribeMultiselectActivity.class, pick).setup().get();
        RecyclerView members = a.findViewById(R.id.mRecyclerView);
        waitFor(() -> row(members, "车迷小王") != null && row(members, "编辑部") != null);
        row(members, "车迷小王").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // clicks within a second are dropped
        row(members, "编辑部").performClick();
        click(a, R.id.submit);
        // String.valueOf lets a role stored as the number 1 or as the text "1" both count; the
        // wait ends once exactly two member records hold it.
        waitFor(() -> server.records("members").stream().filter(m -> "1".equals(String.valueOf(m.get("role")))).count() == 2);
    }

    /**
     * Returns the first attached child whose nickname view's text equals nick, or null; a row
     * scrolled out of the laid-out range is never found.
     */
    static View row(RecyclerView list, String nick) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.nickname);
            if (name != null && nick.contentEquals(name.getText())) return list.getChildAt(i);
        }
        return null;
    }
}
