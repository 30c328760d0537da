/*
 * Walks the photo screens of a series in order: the list by model year, then one year's photos,
 * then a single photo. Each later screen is built by hand from the intent that the screen before
 * it started, so the test checks the extras passed along at each step. The second test only checks
 * that series 3's year list shows a 其他 heading, which the test name ties to model year zero.
 */
package com.eltavel.MVP.Home;

import static com.eltavel.MVP.Home.SeriesScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.eltavel.eltavel.R;

import org.junit.Test;

/** Photos of a series by model year, a year's photos, and one photo full screen. */
public class CarPhotoActivityTest extends com.eltavel.AppTest {

    @Test
    public void opensAYearThenAPhoto() {
        CarPhotoActivity a = open(CarPhotoActivity.class, new Intent().putExtra("seriesId", "1"));
        // The year rows load after the screen opens, so the test waits for a heading to appear
        // before it looks up 2026款. The parent of a heading's text view is the row that holds its
        // count and more link.
        waitFor(() -> find(a.getWindow().getDecorView(), "2024款") != null);
        View year = (View) find(a.getWindow().getDecorView(), "2026款").getParent();
        assertEquals("2张", text(year, R.id.count_txt));
        tap(year.findViewById(R.id.more_txt));
        // Robolectric records the started intent instead of launching it, so the year screen below
        // is built from this intent.
        Intent toYear = shadowOf(a).getNextStartedActivity();

        PhotoActivity p = SeriesScreens.open(PhotoActivity.class, toYear);
        assertEquals(true, find(p.getWindow().getDecorView(), "2026款") != null);
        ListView grid = p.findViewById(R.id.listview);
        // This taps the second cell of the first grid row, so the photo screen must receive index
        // 1.
        tap(((ViewGroup) grid.getChildAt(0).findViewById(R.id.pick_group)).getChildAt(1));
        Intent toPhoto = shadowOf(p).getNextStartedActivity();
        assertEquals(1, toPhoto.getIntExtra("index", -1));

        TouchProActivity t = SeriesScreens.open(TouchProActivity.class, toPhoto);
        waitFor(() -> find(t.getWindow().getDecorView(), "内饰") != null);
    }

    @Test
    public void yearZeroIsOther() {
        CarPhotoActivity a = open(CarPhotoActivity.class, new Intent().putExtra("seriesId", "3"));
        waitFor(() -> find(a.getWindow().getDecorView(), "其他") != null);
    }
}
