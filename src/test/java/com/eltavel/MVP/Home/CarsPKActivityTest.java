/*
 * Tests the comparison screen against the pick list kept by TCarsPkUtil. Each test fills that
 * list, opens the screen with the ids as its data extra, and reads the table back. rows flattens
 * the value rows into title=value|value strings, so a whole table can be compared in one
 * assertion. The @Before empties the list so that no test starts with another test's picks.
 */
package com.eltavel.MVP.Home;

import static com.eltavel.MVP.Home.SeriesScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.eltavel.Library.HeaderTable.beans.listbean.AdapterListBean;
import com.eltavel.Library.HeaderTable.widght.HeaderListLayout;
import com.eltavel.Utils.TCarsPkUtil;
import com.eltavel.eltavel.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The comparison table: a column per model, hiding the rows where the models agree, removing a column. */
public class CarsPKActivityTest extends com.eltavel.AppTest {

    @org.junit.Before
    public void nothingCompared() {
        TCarsPkUtil.delAll();
    }

    static List<String> rows(ListView list) {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            AdapterListBean b = (AdapterListBean) list.getAdapter().getItem(i);
            // Only items tagged 1 are taken; the others are skipped. Each kept item becomes its
            // title, an '=', and the column values joined by '|'. With two models this gives, for
            // example, 车身颜色=白/黑/蓝|白/黑/蓝/红.
            if (b.getTag() == 1) r.add(b.getTitleName() + "=" + String.join("|", b.getListitem()));
        }
        return r;
    }

    @Test
    public void comparesModelsAndHidesTheSameRows() {
        TCarsPkUtil.addPkData("1");
        TCarsPkUtil.addPkData("2");
        // getPkString gives the ids of the picked models in the form the screen reads. After model
        // 1 is removed further down, it reads just 2.
        CarsPKActivity a = open(CarsPKActivity.class, new Intent().putExtra("data", TCarsPkUtil.getPkString()));
        waitFor(() -> a.findViewById(R.id.listview) != null);
        ListView list = a.findViewById(R.id.listview);
        assertTrue(find(a.findViewById(R.id.add_linear), "奥峰 A3 2026款 1.5T 豪华型") != null);
        assertTrue(rows(list).contains("车身颜色=白/黑/蓝|白/黑/蓝/红"));
        assertTrue(rows(list).contains("主副驾驶安全气囊=●|●"));

        // The toggle's text view sits three levels below the HeaderListLayout, and the tap goes to
        // that layout. After the tap the toggle reads 取消隐藏, and only the rows whose values differ
        // remain: three of them here.
        HeaderListLayout table = (HeaderListLayout) a.findViewById(R.id.hiddenList).getParent().getParent().getParent();
        tap(table);
        assertEquals("取消隐藏", text(table, R.id.hiddenList));
        assertEquals(List.of("厂商指导价=12.98万|14.58万", "车身颜色=白/黑/蓝|白/黑/蓝/红", "自适应巡航=○|●"), rows(list));

        ViewGroup column = (ViewGroup) find(a.findViewById(R.id.add_linear), "奥峰 A3 2026款 1.5T 舒适型").getParent();
        // Tapping the first child of a model's column removes that column, and also takes the
        // model out of TCarsPkUtil's list.
        tap(column.getChildAt(0));
        assertTrue(find(a.findViewById(R.id.add_linear), "奥峰 A3 2026款 1.5T 舒适型") == null);
        assertEquals("2", TCarsPkUtil.getPkString());
        tap(table); // the hidden rows lost the removed model's value too
        // With one model left, the airbag row holds a single value and no '|'.
        assertTrue(rows(list).contains("主副驾驶安全气囊=●"));
    }

    @Test
    public void aModelAddedOnTheAddScreenJoinsTheTable() {
        TCarsPkUtil.addPkData("1");
        CarsPKActivity a = open(CarsPKActivity.class, new Intent().putExtra("data", "1"));
        waitFor(() -> a.findViewById(R.id.add_linear) != null && find(a.findViewById(R.id.add_linear), "增加车型") != null);
        tapRow(a, "增加车型");
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(AddPKCarActivity.class.getName(), add.getComponent().getClassName());
        // The add screen itself is not run. The model it would add goes into the list directly,
        // and delivering result code 273 for the started intent makes the table show model 4.
        TCarsPkUtil.addPkData("4");
        shadowOf(a).receiveResult(add, 273, null);
        waitFor(() -> find(a.findViewById(R.id.add_linear), "奥峰 Q5 2026款 2.0T 四驱版") != null);
    }

    @Test
    public void unknownModelsShowTheEmptyState() {
        CarsPKActivity a = open(CarsPKActivity.class, new Intent().putExtra("data", "999"));
        // Id 999 yields no data, so the empty-state text must be shown on screen, not just present
        // in the layout.
        waitFor(() -> find(a.getWindow().getDecorView(), "暂无信息") != null && find(a.getWindow().getDecorView(), "暂无信息").isShown());
        a.onBackPressedSupport();
        // Going back reports 273 as the result, the same code the add test delivers to this
        // screen.
        assertEquals(273, shadowOf(a).getResultCode());
    }
}
