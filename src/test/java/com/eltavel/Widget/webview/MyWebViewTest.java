package com.eltavel.Widget.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.eltavel.eltavel.R;

import com.eltavel.AppTest;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Home.HomeActivity;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.MVP.Home.PostMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

/** The web page bridge of MyWebView, as a page in NewsDetailActivity uses it. */
public class MyWebViewTest extends AppTest {
    /**
     * Passed as the url extra and reported as the finished page; the other URLs in these tests
     * share its host and port.
     */
    static final String PAGE = "http://eltavel.local:8080/app/news/1.html";

    /** Opens an article page and returns its web view. */
    public static MyWebView openPage(Class<? extends Activity> host) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tree is searched.
        Activity a = Robolectric.buildActivity(host, new Intent().putExtra("url", PAGE)).setup().get();
        // find returns null when the tree holds no MyWebView, which would make the next line
        // throw.
        MyWebView w = find(a.getWindow().getDecorView());
        android.webkit.WebView sys = (android.webkit.WebView) w.getView();
        // Signals the page load by calling the client's onPageFinished directly, since no page
        // content is loaded.
        shadowOf(sys).getWebViewClient().onPageFinished(sys, PAGE);
        waitFor(() -> true);
        return w;
    }

    /**
     * Depth-first search that checks a view before its children and returns the first MyWebView
     * found.
     */
    private static MyWebView find(View v) {
        if (v instanceof MyWebView) return (MyWebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                MyWebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** The page navigates to url, as a link or the bridge's yy:// signal does. */
    public static void navigate(MyWebView w, String url) {
        android.webkit.WebView sys = (android.webkit.WebView) w.getView();
        // Goes through shouldOverrideUrlLoading, the same path a link takes, so the app's own URL
        // routing decides the outcome.
        shadowOf(sys).getWebViewClient().shouldOverrideUrlLoading(sys, url);
        waitFor(() -> true);
    }

    /** The page calls WebViewJavascriptBridge.callHandler("onJSCall", {event, data}, callback). */
    public static void jsCall(MyWebView w, String event, String data) {
        // data is inserted as raw JSON, not as a quoted string, so callers pass an object literal;
        // event checkNetwork with data {} gives {"event":"checkNetwork","data":{}}.
        jsMessage(w, "{\"event\":\"" + event + "\",\"data\":" + data + "}");
    }

    public static void jsMessage(MyWebView w, String msg) {
        // The message becomes the string data of a one-entry queue with callback id cb_1, the
        // responseId that pageGetsAnswers looks for in the reply.
        String queue = "[{\"handlerName\":\"onJSCall\",\"callbackId\":\"cb_1\",\"data\":" + quote(msg) + "}]";
        try {
            // URLEncoder turns spaces into +, so each + is replaced with %20; a literal + in the
            // input is already %2B at that point and stays as it is.
            navigate(w, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8").replace("+", "%20"));
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this only turns the checked exception into a test
            // failure.
            throw new AssertionError(e);
        }
    }

    private static String quote(String s) {
        // Backslashes are escaped before quotes, because the reverse order would double the
        // backslashes added for the quotes; a"b becomes "a\"b".
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /**
     * Finds the first TextView, depth first, whose whole text equals the given string; it is used
     * to locate the confirm button by its label.
     */
    private static View text(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = text(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Each call removes one intent from the application's started-activity queue, so repeated
     * calls walk through the started activities in order.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String opened() {
        Intent i = nextStarted();
        if (i == null) return null;
        // An explicit intent is reduced to its simple class name by dropping everything up to the
        // last dot, so .MVP.Home.LoginActivity becomes LoginActivity. An implicit intent gives its
        // action, and null means nothing was started.
        return i.getComponent() == null ? i.getAction() : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void eachEventOpensItsScreen() {
        MyWebView w = openPage(NewsDetailActivity.class);
        while (nextStarted() != null) ;
        // Each row holds the event, its data and the expected screen; while logged out, the
        // sign-up, question, article and message events all end at LoginActivity.
        String[][] routes = {
                {"tribeArtSignUp", "{\"tribeArtId\":\"3\",\"tribeId\":\"1\",\"type\":\"1\"}", "LoginActivity"},
                {"toUserCoreSignin", "{}", "SignInActivity"},
                {"openNew", "{\"url\":\"http://eltavel.local:8080/app/news/2.html\",\"title\":\"t\"}", "NewsDetailActivity"},
                {"openNoTitleBarWindow", "{\"url\":\"http://eltavel.local:8080/app/news/2.html\",\"title\":\"t\"}", "NewsDetailActivity"},
                {"goChannelList", "{\"type\":\"1\",\"name\":\"n\",\"getDataUrl\":\"u\"}", "NVideoActivity"},
                {"goChannelList", "{\"type\":\"2\",\"name\":\"n\",\"getDataUrl\":\"u\",\"longTestId\":\"5\"}", "NEvaluatingActivity"},
                {"goChannelList", "{\"type\":\"3\",\"name\":\"n\",\"getDataUrl\":\"u\"}", "NEvaluatingActivity"},
                {"openTribeInfo", "{\"tribeId\":\"1\"}", "TribeDetailActivity"},
                {"openSeriesInfo", "{\"seriesId\":\"1\"}", "Brand_InformationActivity"},
                {"openJijieHaoWindow", "{\"authorId\":\"1\"}", "JiJieHaoAuthorActivity"},
                {"openAuthorWindow", "{\"userId\":\"1\"}", "JiJieHaoAuthorActivity"},
                {"openUserSet", "{}", "PersonActivity"},
                {"toLoginApp", "{}", "LoginActivity"},
                {"toCreateGarage", "{}", "CarPortActivity"},
                {"openImages", "{\"pos\":0,\"imgs\":[{\"url\":\"http://images.example/1.jpg\"}]}", "TouchProActivity"},
                {"openImage", "{\"url\":\"http://images.example/1.jpg\"}", "GalleryActivity"},
                {"createQuestion", "{}", "LoginActivity"},
                {"createTribeArticle", "{}", "LoginActivity"},
                {"sendMsg", "{\"userId\":\"2\",\"nickName\":\"n\",\"portrait\":\"\",\"msgSessionId\":\"\"}", "LoginActivity"},
                {"openBrowser", "{\"url\":\"http://m.carvo.example/\"}", Intent.ACTION_VIEW},
                {"toGiftList", "{}", "GiftListActivity"},
        };
        for (String[] r : routes) {
            jsCall(w, r[0], r[1]);
            // The assertion message carries both event and data, so a failing row can be told
            // apart even though goChannelList appears three times.
            assertEquals(r[0] + " " + r[1], r[2], opened());
        }
        // openLocalPage is sent with its fields at the top level of the message instead of under
        // data, so it bypasses jsCall.
        jsMessage(w, "{\"event\":\"openLocalPage\",\"path\":\"app/local/a.html\",\"title\":\"t\",\"params\":{}}");
        assertEquals("NewsDetailActivity", opened());
        // Plain navigations are routed by URL: a photo/gallery page opens GalleryActivity, and
        // tribe/4.html starts a screen with tribeId 4 as an extra.
        navigate(w, "http://eltavel.local:8080/photo/gallery/7.html");
        assertEquals("GalleryActivity", opened());
        navigate(w, "http://eltavel.local:8080/app/tribe/4.html");
        Intent tribe = nextStarted();
        assertEquals("4", tribe.getStringExtra("tribeId"));
    }

    @Test
    public void loggedInEventsOpenTheirScreens() {
        MyWebView w = openPage(NewsDetailActivity.class);
        ServiceI_User.Service_User user = new ServiceI_User.Service_User(w.getActivity());
        user.doNorUserLogin("chefan", "abc12345", null);
        // Waits for the login to finish; the static isLogin is shared state that the routes below
        // depend on.
        waitFor(ServiceI_User.Service_User::isLogin);
        while (nextStarted() != null) ;
        // These are the same four events that led to LoginActivity above, now reaching their own
        // screens.
        String[][] routes = {
                {"tribeArtSignUp", "{\"tribeArtId\":\"2\",\"tribeId\":\"1\",\"type\":\"1\"}", "TribeEnrollmentActivity"},
                {"createQuestion", "{}", "NewQuestionActivity"},
                {"createTribeArticle", "{}", "PostMessageActivity"},
                {"sendMsg", "{\"userId\":\"2\",\"nickName\":\"n\",\"portrait\":\"\",\"msgSessionId\":\"\"}", "ChatLetterActivity"},
        };
        for (String[] r : routes) {
            jsCall(w, r[0], r[1]);
            assertEquals(r[0], r[2], opened());
        }
        jsCall(w, "openEditTribeArt", "{\"id\":\"4\"}");
        Intent[] edit = new Intent[1];
        // The edit screen starts later, so the wait keeps polling; the one-element array gives the
        // lambda a slot it can assign the intent to.
        waitFor(() -> (edit[0] = nextStarted()) != null);
        assertEquals(PostMessageActivity.class.getName(), edit[0].getComponent().getClassName());
        // The jsonString extra carries the article being edited, checked here by its title text.
        assertTrue(edit[0].getStringExtra("jsonString").contains("第一次自驾"));
        // Logging out at the end keeps the static login state from carrying into later tests.
        user.clearUserInfo(null);
        waitFor(() -> !ServiceI_User.Service_User.isLogin());
    }

    @Test
    public void tabEventsSwitchTheHomeTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabHost tabs = home.findViewById(android.R.id.tabhost);
        // Each pair holds an event and the tab index it must select; toQuestionNewsList, for
        // example, selects tab 2.
        String[][] events = {{"toQuestionNewsList", "2"}, {"toTouTiaoList", "0"}, {"toShortVideo", "1"}, {"openTribeClick", "3"}};
        for (String[] e : events) {
            // A fresh article page is opened for each event, while the single HomeActivity stays
            // alive to have its tab switched.
            MyWebView w = openPage(NewsDetailActivity.class);
            jsCall(w, e[0], "{}");
            assertEquals(e[0], Integer.parseInt(e[1]), tabs.getCurrentTab());
        }
    }

    @Test
    public void pageGetsAnswers() {
        MyWebView w = openPage(NewsDetailActivity.class);
        android.webkit.WebView sys = (android.webkit.WebView) w.getView();
        jsCall(w, "checkNetwork", "{}");
        // The answer is loaded into the web view with cb_1 as responseId and the response data as
        // an escaped JSON string that begins with status.
        assertTrue(shadowOf(sys).getLastLoadedUrl().contains("responseId\":\"cb_1\",\"responseData\":\"{\\\\\"status"));
        jsCall(w, "proxyRequest", "{\"url\":\"api/app_setting.do\",\"method\":\"get\",\"params\":{\"version\":\"0.1\"}}");
        // proxyRequest answers only after the server replies, hence the wait here instead of a
        // direct check.
        waitFor(() -> shadowOf(sys).getLastLoadedUrl().contains("hasNewVersion"));
        jsCall(w, "toAppAlert", "{\"msg\":\"已收藏\"}");
        waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        jsCall(w, "userDefinedAlert", "{\"code\":1,\"result\":{\"msg\":\"签到成功\",\"money\":5}}");
        // userDefinedAlert shows a toast with a custom view, in which money 5 appears as +5.
        View reward = ShadowToast.getLatestToast().getView();
        assertEquals("签到成功", ((TextView) reward.findViewById(R.id.msg)).getText().toString());
        assertEquals("+5", ((TextView) reward.findViewById(R.id.value)).getText().toString());
        jsCall(w, "openWeChatPage", "{\"url\":\"/pages/index\"}");
        waitFor(() -> "请安装微信".equals(ShadowToast.getTextOfLatestToast()));
        jsCall(w, "toAppConfirm", "{\"msg\":\"确认删除?\",\"callBackMethod\":\"onDel\",\"btnArr\":[]}");
        // The confirm is a PopupWindow; clicking 确定 calls the page's callBackMethod with 1, which
        // gives javascript:onDel(1).
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(confirm.isShowing());
        View ok = text(confirm.getContentView(), "确定");
        ok.performClick();
        assertEquals("javascript:onDel(1)", shadowOf(sys).getLastLoadedUrl());
        // a request to another host than the app's server is not made, and nothing comes back
        jsCall(w, "proxyRequest", "{\"url\":\"http://localhost:8080/api/app_setting.do\",\"method\":\"get\",\"params\":{\"version\":\"0.1\"}}");
        // There is no event to wait for, so the test lets two seconds pass and then checks that
        // the last loaded URL is still the one from the confirm.
        long until = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals("javascript:onDel(1)", shadowOf(sys).getLastLoadedUrl());
        ViewGroup content = w.getActivity().findViewById(android.R.id.content);
        int views = content.getChildCount();
        // waiting 1 adds one view over the activity's content, and waiting 0 removes it again,
        // restoring the count.
        jsCall(w, "toAppLoadWaiting", "{\"waiting\":\"1\"}");
        assertEquals(views + 1, content.getChildCount());
        jsCall(w, "toAppLoadWaiting", "{\"waiting\":\"0\"}");
        assertEquals(views, content.getChildCount());
        View nav = w.getActivity().findViewById(R.id.navigation);
        assertEquals(View.VISIBLE, nav.getVisibility());
        // A targetType of 0 with an empty targetId hides the navigation view.
        jsCall(w, "getTargetConfig", "{\"targetType\":\"0\",\"targetId\":\"\"}");
        assertEquals(View.GONE, nav.getVisibility());
        jsCall(w, "closeAppWindow", "{}");
        assertTrue(w.getActivity().isFinishing());
    }
}
