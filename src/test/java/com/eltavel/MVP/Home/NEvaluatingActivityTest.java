/*
 * Opens the evaluation list from an intent carrying path, url and name, then follows the first
 * item into its long test list. open waits until the adapter holds data, so every assertion reads
 * a loaded list. The second screen is built from the intent the first one started, and that intent
 * must carry longTestId 3.
 */
package com.eltavel.MVP.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.eltavel.AppTest;

/** Job 8: the evaluation list and its long tests. */
public class NEvaluatingActivityTest extends AppTest {

    static NEvaluatingActivity open(Intent i) {
        NEvaluatingActivity a = Robolectric.buildActivity(NEvaluatingActivity.class, i).setup().get();
        // The list is fetched after setup returns, so reading the adapter earlier would find it
        // empty.
        waitFor(() -> !a.mAdapter.getData().isEmpty());
        return a;
    }

    @Test
    public void anEvaluationOpensItsLongTestList() {
        NEvaluatingActivity a = open(new Intent(RuntimeEnvironment.getApplication(), NEvaluatingActivity.class)
                .putExtra("path", NEvaluatingActivity.PATH).putExtra("url", "app/pingce/list.do").putExtra("name", "评测"));
        assertEquals("中型SUV横评：空间与油耗", a.mAdapter.getData().get(0).getTitle());

        // The click goes through the view of adapter position 0, which exists once the loaded list
        // has been laid out.
        a.rlv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("3", next.getStringExtra("longTestId"));
        // the long test's own list is asked from the same address
        NEvaluatingActivity longTest = open(next);
        assertEquals("中型SUV横评：空间与油耗", longTest.mAdapter.getData().get(0).getTitle());
    }
}
