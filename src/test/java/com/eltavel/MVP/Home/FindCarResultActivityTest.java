/*
 * Tests the find-car result screen, a ViewPager whose FindCarResultFragment pages are told apart
 * by their orderBy argument. list finds the page for one order and returns null until that page
 * has a view. names reads the series names from the page's list, skipping rows that are not
 * ItemBean, and returns an empty list for null. Because of that, waiting on its size works even
 * before the page is built. One test checks each tab's order for a brand and the series a row
 * opens; the other checks the results of a condition search.
 */
package com.eltavel.MVP.Home;

import static com.eltavel.MVP.Home.SeriesScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.example.zeylibrary.utils.io.__Type2;
import com.eltavel.MVP.Dtos.RecommendItemBean;
import com.eltavel.MVP.Home.fragment.FindCarResultFragment;
import com.eltavel.eltavel.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Find-car results of a brand, in the three sort orders, each result opening its series. */
public class FindCarResultActivityTest extends com.eltavel.AppTest {

    static ListView list(FindCarResultActivity a, int orderBy) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindCarResultFragment && f.getArguments().getInt("orderBy") == orderBy && f.getView() != null)
                return f.getView().findViewById(android.R.id.list);
        }
        return null;
    }

    static List<String> names(ListView l) {
        List<String> r = new ArrayList<>();
        for (int i = 0; l != null && i < l.getAdapter().getCount(); i++) {
            if (l.getAdapter().getItem(i) instanceof RecommendItemBean.ResultBean.ItemBean)
                r.add(((RecommendItemBean.ResultBean.ItemBean) l.getAdapter().getItem(i)).getName());
        }
        return r;
    }

    @Test
    public void sortsABrandsSeriesAndOpensOne() {
        // The result bean carries only brand id 1 and no items, so the series shown come from the
        // screen's own requests.
        RecommendItemBean brand = new RecommendItemBean();
        brand.setResult(new RecommendItemBean.ResultBean());
        brand.getResult().setBId(1);
        FindCarResultActivity a = open(FindCarResultActivity.class, new Intent().putExtra("data", brand));
        // Expected series order for each tab index; the loop relies on the index being equal to
        // orderBy.
        String[][] orders = {{"奥峰 Q5", "奥峰 A1", "奥峰 A3"}, {"奥峰 A3", "奥峰 Q5", "奥峰 A1"}, {"奥峰 A1", "奥峰 A3", "奥峰 Q5"}};
        for (int tab = 0; tab < 3; tab++) {
            // A copy of the loop index for the lambdas, which need an effectively final variable.
            // Selecting the tab makes the pager build that page, and its list loads after that.
            int t = tab;
            ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(t);
            waitFor(() -> names(list(a, t)).size() == 3);
            assertEquals(List.of(orders[t]), names(list(a, t)));
        }

        ListView l = list(a, 2);
        // Clicking position 1 of the orderBy 2 list must start the brand page with series id 5.
        l.performItemClick(null, 1, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Brand_InformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("seriesId"));
    }

    @Test
    public void findsTheSeriesOfAScenarioAndALevel() {
        // A condition search's answer, whose conditions the result page sends again: use and classSize
        // are positions in the condition finder's lists (接送孩子 and SUV).
        RecommendItemBean found = __Type2.json2Object("{\"result\":{\"item\":[],\"use\":\"3\",\"classSize\":\"7\",\"priceFrom\":\"\",\"priceTo\":\"\"}}",
                RecommendItemBean.class);
        FindCarResultActivity a = open(FindCarResultActivity.class, new Intent().putExtra("data", found));
        // Only the page for the first order is read, and it must hold just the one series that
        // matches both conditions.
        waitFor(() -> names(list(a, 0)).size() > 0);
        assertEquals(List.of("奥峰 Q5"), names(list(a, 0)));
    }
}
