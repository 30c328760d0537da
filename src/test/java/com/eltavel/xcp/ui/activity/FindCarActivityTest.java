package com.eltavel.xcp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.eltavel.AppTest;
import com.eltavel.MVP.Home.Brand_InformationActivity;
import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The brand finder: a brand opens its series in the drawer, a series opens the series page. */
public class FindCarActivityTest extends AppTest {

    static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** The row of the brand list (not of its hot brands) that shows this brand. */
    static View brandRow(ListView brands, String name) {
        for (int i = 0; i < brands.getChildCount(); i++) {
            TextView t = brands.getChildAt(i).findViewById(R.id.group_content);
            if (t != null && t.getText().toString().equals(name)) return brands.getChildAt(i);
        }
        return null;
    }

    @Test
    public void aBrandsSeriesOpensTheSeriesPage() {
        FindCarActivity a = Robolectric.buildActivity(FindCarActivity.class, new Intent().putExtra("isSingle", true)).setup().get();
        ListView brands = a.findViewById(R.id.listview);
        waitFor(() -> brands.getCount() > brands.getHeaderViewsCount());
        brands.setSelection(brands.getCount() - 1); // the brand rows are below the header rows
        waitFor(() -> brandRow(brands, "北辰") != null);
        View row = brandRow(brands, "北辰");
        brands.performItemClick(row, brands.getPositionForView(row), 0);

        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        RecyclerView series = a.findViewById(R.id.findcar_recyclerview);
        // The drawer slides as it is drawn; Robolectric draws no frames, so the test runs each step.
        waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.RIGHT) && find(series, "北辰 X7") != null;
        });
        assertEquals(1, series.getAdapter().getItemCount());
        assertTrue(find(series, "北辰汽车").isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a second tap within a second is dropped
        series.getChildAt(0).performClick();

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Brand_InformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("seriesId"));
        Brand_InformationActivity page = Robolectric.buildActivity(Brand_InformationActivity.class, next).setup().get();
        waitFor(() -> ((TextView) page.mListviewHeader.findViewById(R.id.tv_regard)).getText().toString().equals("关于北辰 X7"));

        // Back on the brand finder closes the drawer first.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> {
            drawer.computeScroll();
            return !drawer.isDrawerVisible(Gravity.RIGHT);
        });
        assertFalse(a.isFinishing());
    }
}
