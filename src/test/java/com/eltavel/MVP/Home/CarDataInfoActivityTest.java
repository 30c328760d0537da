/*
 * Robolectric test that opens the series page for series 3, switches to its second and third tabs
 * and waits each time for a known title of that series to appear on the screen.
 */
package com.eltavel.MVP.Home;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.eltavel.UserTest;
import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The older car-series page (nothing opens it now): its video and review tabs list the series' own. */
public class CarDataInfoActivityTest extends UserTest {

    @Test
    public void videoAndReviewTabsListTheSeriesItems() {
        Activity a = Robolectric.buildActivity(CarDataInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarDataInfoActivity.class).putExtra("seriesId", "3")).setup().get();
        TabLayout tabs = a.findViewById(R.id.tablayout);
        // Tab 1 is the video tab and tab 2 the review tab; each select loads its list from the
        // server.
        tabs.getTabAt(1).select();
        waitFor(() -> hasText(a, "试驾视频：城市SUV的底盘表现"));
        tabs.getTabAt(2).select();
        waitFor(() -> hasText(a, "中型SUV横评：空间与油耗"));
    }
}
