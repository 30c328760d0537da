/*
 * Tests of the search screen. open starts it with the extra url "search". search types a key into
 * contentView, advances the main looper a second and taps the headbar's 搜索 text. History is read
 * back from TPreference after each search. fromPage passes a JSON message to BridgeWebView's
 * private handleReturnData by reflection, as if the results page's script had queued it. The test
 * then checks which screen the app started and with what extras.
 */
package com.eltavel.MVP.Search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.eltavel.AppTest;
import com.eltavel.MVP.Dtos.RecommendItemBean;
import com.eltavel.Library.jsbridge.BridgeWebView;
import com.eltavel.MVP.Home.Brand_InformationActivity;
import com.eltavel.MVP.Home.FindCarResultActivity;
import com.eltavel.Utils.TPreference;
import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Arrays;

/** Job 6: search, with recommendations, a history of five and result links. */
public class SearchActivityTest extends AppTest {

    SearchActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("url", "search");
        return Robolectric.buildActivity(SearchActivity.class, i).setup().get();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text, or null; v itself
     * is checked before its children.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void search(SearchActivity a, String key) {
        a.contentView.setText(key);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // clicks within a second are dropped
        // The tap goes to whichever view under the headbar first shows 搜索.
        withText(a.findViewById(R.id.headbar), "搜索").performClick();
    }

    @Test
    public void recommendationsShowAndTheLastFiveSearchesAreKept() {
        SearchActivity a = open();
        waitFor(() -> withText(a.getWindow().getDecorView(), "冬季用车保养") != null);
        // Six searches with room for five: the first, 轿车, drops out, and the list runs oldest
        // first.
        for (String key : new String[]{"轿车", "SUV", "混动", "四驱", "保养", "车展"}) search(a, key);
        assertEquals(Arrays.asList("SUV", "混动", "四驱", "保养", "车展"), TPreference.getInstance().getHistoryData());
        // A key of two spaces is refused with a toast and is not stored, so the size stays 5.
        search(a, "  ");
        waitFor(() -> "请填写搜索内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, TPreference.getInstance().getHistoryData().size());
        search(a, "SU"); // part of a stored word is a new word
        // Adding SU pushes out the oldest entry, SUV.
        assertEquals(Arrays.asList("混动", "四驱", "保养", "车展", "SU"), TPreference.getInstance().getHistoryData());
    }

    @Test
    public void eachHistoryRowShowsAndSearchesItsOwnWord() {
        SearchActivity first = open();
        for (String key : new String[]{"SUV", "紧凑型", "混动"}) search(first, key);
        // A second screen is opened so its adapter loads the history the first screen wrote.
        SearchActivity a = open();
        FrameLayout parent = new FrameLayout(a);
        for (int i = 0; i < 3; i++) {
            // Rows are built with a throwaway FrameLayout as parent; row i must show history entry
            // i.
            TextView word = a.adapter.getView(i, null, parent).findViewById(R.id.item_content);
            assertEquals(TPreference.getInstance().getHistoryData().get(i), word.getText().toString());
        }
        // Advances the clock a second so the row tap that follows is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.adapter.getView(1, null, parent).findViewById(R.id.item_content).performClick();
        // Row 1 holds the second search, 紧凑型, and tapping it puts that word in the box.
        assertEquals("紧凑型", a.contentView.getText().toString());
    }

    @Test
    public void theResultsPageOpensASeriesOrTheFindCarResults() throws Exception {
        SearchActivity a = open();
        fromPage(a, "{\"data\":{}}"); // a message with no event is ignored
        // The message without an event starts no activity, so the application has none queued.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        fromPage(a, "{\"event\":\"openSeriesInfo\",\"data\":{\"seriesId\":\"1\"}}");
        Intent series = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Brand_InformationActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("1", series.getStringExtra("seriesId"));
        fromPage(a, "{\"event\":\"openSeriesList\",\"data\":{\"brandId\":\"2\"}}");
        Intent brand = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FindCarResultActivity.class.getName(), brand.getComponent().getClassName());
        // The brandId "2" arrives as the integer BId 2 inside a RecommendItemBean under the extra
        // "data".
        assertEquals(2, ((RecommendItemBean) brand.getSerializableExtra("data")).getResult().getBId());
    }

    /** What the results page's script sends through the bridge (frame.js call()). */
    static void fromPage(SearchActivity a, String data) throws Exception {
        BridgeWebView web = a.findViewById(R.id.webview);
        // The bridge's queue reply is a JSON array of one message for the onJSCall handler.
        String msg = "[{\"handlerName\":\"onJSCall\",\"data\":" + data + "}]";
        // handleReturnData is private, so it is reached by reflection; the message is URL-encoded
        // and prefixed with the bridge's return-queue URL.
        Method m = BridgeWebView.class.getDeclaredMethod("handleReturnData", String.class);
        m.setAccessible(true);
        m.invoke(web, "yy://return/_fetchQueue/" + URLEncoder.encode(msg, "UTF-8"));
    }
}
