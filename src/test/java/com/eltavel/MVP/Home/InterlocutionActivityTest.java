/*
 * Opens the question list of series 3. It checks that a listed question shows an answer line
 * starting with 回答 : , that a question not expected for this series is absent, and that clicking
 * the row opens NewsDetailActivity.
 */
package com.eltavel.MVP.Home;

import static com.eltavel.MVP.Home.SeriesScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.eltavel.eltavel.R;

import org.junit.Test;

/** The series' questions, each opening its page. */
public class InterlocutionActivityTest extends com.eltavel.AppTest {

    @Test
    public void listsTheSeriesQuestions() {
        InterlocutionActivity a = open(InterlocutionActivity.class, new Intent().putExtra("seriesId", "3"));
        waitFor(() -> find(a.getWindow().getDecorView(), "家用SUV四驱有必要吗？") != null);
        View row = (View) find(a.getWindow().getDecorView(), "家用SUV四驱有必要吗？").getParent();
        assertTrue(text(row, R.id.answer_txt).startsWith("回答 : "));
        assertEquals(null, find(a.getWindow().getDecorView(), "十五万预算买紧凑型轿车还是小型SUV？"));

        ListView list = a.findViewById(android.R.id.list);
        // performItemClick needs the row's adapter position, which is taken from the row view
        // found by its text.
        list.performItemClick(row, list.getPositionForView(row), 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
