/*
 * Robolectric tests of the add-to-comparison screen against the test server's car data. pick
 * drives the three lists in order, brand, series and model, and waits after each tap for the next
 * list to fill. Comparison state is held by TCarsPkUtil and cleared before each test. The tests
 * check that state and the result the screen returns, in comparison mode and when opened with isPk
 * false.
 */
package com.eltavel.MVP.Home;

import static com.eltavel.MVP.Home.SeriesScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.eltavel.MVP.Dtos.BrandBean;
import com.eltavel.Utils.TCarsPkUtil;
import com.eltavel.eltavel.R;

import org.junit.Test;

/** Adding a model to the comparison: brand, then series, then model. */
public class AddPKCarActivityTest extends com.eltavel.AppTest {

    @org.junit.Before
    public void nothingCompared() {
        // Each test starts with an empty comparison, so the expected id strings below hold.
        TCarsPkUtil.delAll();
    }

    static void pick(AddPKCarActivity a, String brand, String series, String model) {
        ListView brands = a.findViewById(R.id.listview);
        // Waits until the brand list has loaded before looking for the name.
        waitFor(() -> brands.getAdapter() != null && brands.getAdapter().getCount() > 1);
        for (int i = 0; i < brands.getAdapter().getCount(); i++) {
            // A null view is passed, so the click relies on the position alone.
            if (brand.equals(((BrandBean) brands.getAdapter().getItem(i)).getName())) brands.performItemClick(null, i, i);
        }
        waitFor(() -> find(a.findViewById(R.id.findcar_recyclerview), series) != null);
        tapRow(a, series);
        waitFor(() -> find(a.findViewById(R.id.findcar_recyclerview2), model) != null);
        tapRow(a, model);
    }

    @Test
    public void addsTheChosenModel() {
        TCarsPkUtil.addPkData("1");
        AddPKCarActivity a = open(AddPKCarActivity.class, new Intent());
        pick(a, "北辰", "北辰 X7", "2026款 2.0T 两驱版");
        // Model 5 is appended after the preloaded 1, giving the comma-joined list 1,5.
        assertEquals("1,5", TCarsPkUtil.getPkString());
        assertEquals(273, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aModelAlreadyComparedKeepsTheScreenOpen() {
        TCarsPkUtil.addPkData("5");
        AddPKCarActivity a = open(AddPKCarActivity.class, new Intent());
        pick(a, "北辰", "北辰 X7", "2026款 2.0T 两驱版");
        // Picking model 5 again leaves the list as it was, and the screen stays open.
        assertEquals("5", TCarsPkUtil.getPkString());
        assertTrue(!a.isFinishing());
    }

    @Test
    public void garageGetsTheModelBack() {
        AddPKCarActivity a = open(AddPKCarActivity.class, new Intent().putExtra("isPk", false));
        pick(a, "奥峰", "奥峰 Q5", "2026款 2.0T 四驱版");
        Intent back = shadowOf(a).getResultIntent();
        assertEquals("4", back.getStringExtra("model_id"));
        assertEquals("奥峰 Q5", back.getStringExtra("series_name"));
        // With isPk false the model comes back in the result intent, and nothing is added to the
        // comparison.
        assertEquals(0, TCarsPkUtil.getPkSize());
    }
}
