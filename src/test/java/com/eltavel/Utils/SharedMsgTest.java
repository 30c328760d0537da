/*
 * Drives the app's share flow from two entry points and checks the platform list that the
 * resulting dialog offers. One entry point is a web page's share event sent over the bridge; the
 * other is the share icon in a tribe page's header bar. Both tests go through panel, which waits
 * for the latest AlertDialog to be showing. They then call pick, which checks the four-item list,
 * clicks one entry and waits for that platform's failure toast.
 */
package com.eltavel.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.eltavel.AppTest;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.MVP.Home.TribeDetailActivity;
import com.eltavel.Widget.webview.MyWebView;
import com.eltavel.Widget.webview.MyWebViewTest;
import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Sharing from a web page's bridge and from a tribe's page, through the share stand-in. */
public class SharedMsgTest extends AppTest {

    private static AlertDialog panel() {
        // Both checks are made on the latest dialog, so the wait continues while that dialog is
        // not an AlertDialog or is not yet showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks a platform on the share panel; as on a phone without its app, the share fails. */
    private static void pick(AlertDialog panel, int which, String label) {
        ListView list = panel.getListView();
        assertEquals(4, list.getAdapter().getCount());
        // The adapter item is compared directly with the label, so the list items must be the
        // display strings themselves; index 2 is QQ and index 0 is 微信好友 in these tests.
        assertEquals(label, list.getAdapter().getItem(which));
        shadowOf(list).performItemClick(which);
        // The expected toast is built from the label, so for QQ it reads 分享失败：未安装QQ客户端.
        waitFor(() -> ("分享失败：未安装" + label + "客户端").equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pageSharesThroughThePanel() {
        MyWebView w = MyWebViewTest.openPage(NewsDetailActivity.class);
        MyWebViewTest.jsCall(w, "share", "{\"type\":\"0\",\"title\":\"新车到店\",\"comment\":\"看看\","
                + "\"picUrl\":\"http://images.example/1.jpg\",\"url\":\"http://eltavel.local:8080/app/news/1.html\","
                + "\"targetType\":\"1\",\"targetId\":\"1\"}");
        pick(panel(), 2, "QQ");
        // A share with type 1 is not checked for a panel here; the test only waits for the 请安装微信
        // toast.
        MyWebViewTest.jsCall(w, "share", "{\"type\":\"1\",\"title\":\"新车到店\",\"url\":\"http://eltavel.local:8080/app/news/1.html\"}");
        waitFor(() -> "请安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tribeSharesItsPage() {
        TribeDetailActivity a = Robolectric.buildActivity(TribeDetailActivity.class,
                new Intent().putExtra("tribeId", "1")).setup().get();
        List<ImageView> icons = new ArrayList<>();
        // The header fills in asynchronously, so the list is rebuilt on each check and is accepted
        // only when exactly two ImageViews are found; clearing first stops earlier passes from
        // piling up.
        waitFor(() -> {
            icons.clear();
            collect(a.findViewById(R.id.headbar), icons);
            return icons.size() == 2;
        });
        // The second icon in depth-first order is the one that opens the share panel.
        icons.get(1).performClick();
        pick(panel(), 0, "微信好友");
    }

    /**
     * Collects ImageViews depth first, a parent before its children, which fixes the order that
     * icons.get(1) relies on.
     */
    private static void collect(View v, List<ImageView> out) {
        if (v instanceof ImageView) out.add((ImageView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
