/*
 * Robolectric tests of the all-models screen for a series, with separate on-sale and off-sale
 * lists. Tapping a row's comparison button toggles that model in TCarsPkUtil and updates a count
 * badge. The comparison entry starts CarsPKActivity with the chosen ids, and does nothing while no
 * model is chosen.
 */
package com.eltavel.MVP.Home;

import static com.eltavel.MVP.Home.SeriesScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eltavel.AppTest;
import com.eltavel.Utils.TCarsPkUtil;
import com.eltavel.eltavel.R;

import org.junit.Before;
import org.junit.Test;

/** All models of a series, on and off sale, and choosing models for comparison. */
public class All_The_ModelsActivityTest extends AppTest {

    @Before
    public void nothingCompared() {
        // Each test starts with an empty comparison, so the counts below start at zero.
        TCarsPkUtil.delAll();
    }

    @Test
    public void choosesModelsAndOpensTheComparison() {
        All_The_ModelsActivity a = open(All_The_ModelsActivity.class, new Intent().putExtra("seriesId", "1").putExtra("title", "奥峰 A3"));
        RecyclerView onSale = a.findViewById(R.id.recycler_1_0), offSale = a.findViewById(R.id.recycler_1_1);
        // Both lists must have laid-out rows before their children are read.
        waitFor(() -> onSale.getChildCount() > 0 && offSale.getChildCount() > 0);
        assertEquals(2, onSale.getAdapter().getItemCount());
        assertEquals("2024款 1.4T 舒适型", text(offSale.getChildAt(0), R.id.title_txt));

        // First on-sale model plus first off-sale model gives a count of 2.
        tap(onSale.getChildAt(0).findViewById(R.id.pk_bt));
        tap(offSale.getChildAt(0).findViewById(R.id.pk_bt));
        assertEquals("2", text(a.getWindow().getDecorView(), R.id.pkCount_txt));
        // Tapping the on-sale model again removes it, which leaves only the off-sale model, id 3,
        // and a count of 1.
        tap(onSale.getChildAt(0).findViewById(R.id.pk_bt));
        assertEquals("3", TCarsPkUtil.getPkString());
        assertEquals("1", text(a.getWindow().getDecorView(), R.id.pkCount_txt));

        tap(a.findViewById(R.id.pk_txt));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CarsPKActivity.class.getName(), next.getComponent().getClassName());
        // The comparison screen gets the same id string that TCarsPkUtil holds.
        assertEquals("3", next.getStringExtra("data"));
    }

    @Test
    public void comparisonNeedsAChosenModel() {
        All_The_ModelsActivity a = open(All_The_ModelsActivity.class, new Intent().putExtra("seriesId", "1"));
        tap(a.findViewById(R.id.pk_txt));
        // Nothing is started, and the count badge stays hidden.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        assertEquals(View.GONE, a.findViewById(R.id.pkCount_txt).getVisibility());
    }
}
