/*
 * Opens series 1's parameters page and waits until a model's column header shows. It then checks
 * that two parameter rows carry three values each, one per model column, and that no "增加车型"
 * control appears.
 */
package com.eltavel.MVP.Home;

import static com.eltavel.MVP.Home.SeriesScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.eltavel.eltavel.R;

import org.junit.Test;

/** The parameters page: a column for each model of the series, on sale or not. */
public class SeriesParamsActivityTest extends com.eltavel.AppTest {

    @Test
    public void showsEveryModelsParameters() {
        SeriesParamsActivity a = open(SeriesParamsActivity.class, new Intent().putExtra("seriesId", "1"));
        // The header text showing is taken as the sign that the models have loaded.
        waitFor(() -> find(a.findViewById(R.id.add_linear), "奥峰 A3 2024款 1.4T 舒适型") != null);
        ListView list = a.findViewById(R.id.listview);
        assertTrue(CarsPKActivityTest.rows(list).contains("长度(mm)=4680|4680|4650"));
        assertTrue(CarsPKActivityTest.rows(list).contains("使用场景=上班代步,接送孩子|上班代步,接送孩子|上班代步,接送孩子"));
        assertEquals(null, find(a.findViewById(R.id.add_linear), "增加车型"));
    }
}
