package com.eltavel.MVP.Search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.eltavel.AppTest;
import com.eltavel.Library.jsbridge.BridgeWebViewClient;
import com.eltavel.MVP.Dtos.RecommendItemBean;
import com.eltavel.MVP.Home.Brand_InformationActivity;
import com.eltavel.MVP.Home.FindCarResultActivity;
import com.eltavel.Widget.webview.MyWebView;
import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URLEncoder;

/** The search results page opens a series or a brand's series through the web page bridge. */
public class SearchActivitySeriesTest extends AppTest {

    /** What the results page sends when a series or a brand is tapped. */
    static Intent pageSends(String event, String data) throws Exception {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        MyWebView web = a.findViewById(R.id.webview);
        String queue = "[{\"handlerName\":\"onJSCall\",\"data\":" + org.json.JSONObject.quote("{\"event\":\"" + event + "\",\"data\":" + data + "}") + "}]";
        new BridgeWebViewClient(web).shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void opensTheSeriesPage() throws Exception {
        Intent next = pageSends("openSeriesInfo", "{\"seriesId\":\"3\"}");
        assertEquals(Brand_InformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("seriesId"));
    }

    @Test
    public void opensTheBrandsSeries() throws Exception {
        Intent next = pageSends("openSeriesList", "{\"brandId\":\"2\"}");
        assertEquals(FindCarResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, ((RecommendItemBean) next.getSerializableExtra("data")).getResult().getBId());
    }
}
