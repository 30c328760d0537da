/*
 * Starts each screen from its class name plus comma-separated key=value extras, then polls the
 * whole window tree until a view matches each given predicate. text() matches visible text by
 * substring. web() also fetches the URL over HTTP and requires a 200. Each activity is destroyed
 * after its checks, so one screen's timers do not run on into the next check.
 */
package com.eltavel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltavel.Data.http.HttpClientSecurity;
import com.eltavel.MVP.Home.QuestionActivity;
import com.eltavel.MVP.Users.NLoginActivity;
import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The screens that nothing in the app opens, each started directly with the extras it reads: it
 * opens without error and shows its content from the stub server.
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class OrphanScreensTest extends AppTest {
    /**
     * Shared by the web screens, which all expect this page to be loaded and served.
     */
    static final String PAGE = "http://eltavel.local:8080/app/activity.html";

    @Test
    public void oldVersionScreens() {
        check("com.eltavel.ui.activity.SplashScreen", "", v -> v.getId() == R.id.splash_logo && v.isShown());
        check("com.eltavel.ui.activity.GuideActivity", "", v -> v instanceof ViewPager && ((ViewPager) v).getAdapter().getCount() > 0);
        check("com.eltavel.ui.activity.LoginActivity", "", web("http://eltavel.local:8080/app/login.html"));
        check("com.eltavel.ui.activity.NewsDetailActivity", "url=http://eltavel.local:8080/app/art/1.html", web("http://eltavel.local:8080/app/art/1.html"));
        check("com.eltavel.ui.activity.CmtActivity", "targetId=1,className=News,referId=0", v -> v.getId() == R.id.edit_comment && v.isShown());
    }

    @Test
    public void oldHome() {
        // Its news tab is a web page on the server.
        check("com.eltavel.ui.activity.HomeActivity", "", web("http://eltavel.local:8080/app/news/list.html"));
    }

    @Test
    public void webScreens() {
        check("com.eltavel.MVP.LotterActivity", "url=" + PAGE + ",title=抽奖", web(PAGE));
        check("com.eltavel.MVP.Auxiliary.ExerciseActivity", "url=" + PAGE + ",title=活动,needTitle=true", web(PAGE));
        check("com.eltavel.MVP.Auxiliary.ExerciseChidrenActivity", "url=" + PAGE + ",title=活动", web(PAGE));
        check("com.eltavel.MVP.Home.NorWebActivity", "url=" + PAGE, web(PAGE));
        // Only a relative path is passed; the test expects the screen to resolve it against the
        // server to exactly PAGE.
        check("com.eltavel.MVP.Home.NormalActivity", "url=app/activity.html", web(PAGE));
    }

    @Test
    public void supersededScreens() {
        check("com.eltavel.MVP.Home.CarDataInfoActivity", "seriesId=1", text("12.98-14.58万"));
        check("com.eltavel.MVP.TestActivity", "", text("ZJijdsi"));
        // Passes only when the list's adapter holds exactly five items from the server.
        check("com.eltavel.xcp.ui.activity.VideoProgramActivity", "", v -> v instanceof RecyclerView && v.getId() == R.id.rlv && ((RecyclerView) v).getAdapter().getItemCount() == 5);
        check("com.eltavel.xcp.ui.activity.ExchangeListActivity", "", text("洗车券"));
    }

    @Test
    public void liveRooms() {
        // intent() can only add String extras, so the stream bundle is attached separately under
        // "data".
        Bundle stream = new Bundle();
        stream.putString("path", "http://eltavel.local:8080/live/1.m3u8");
        // The room's two messages from the server fill the list.
        Predicate<View> messages = v -> v instanceof ListView && ((ListView) v).getAdapter() != null
                && ((ListView) v).getAdapter().getCount() - ((ListView) v).getHeaderViewsCount() - ((ListView) v).getFooterViewsCount() == 2;
        // Both predicates must match, one after the other, before the room is closed.
        open(intent("com.eltavel.MVP.PlayLive.PlayLiveActivity", "liveId=1").putExtra("data", stream), text("新车发布会直播"), messages);
        open(intent("com.eltavel.MVP.PlayLive.NPlayLiveActivity", "liveId=1").putExtra("data", stream), messages);
    }

    @Test
    public void signedInScreens() {
        // The secure channel's key, as the app's start does, then a log-in through the old form.
        new HttpClientSecurity().initAesKey();
        // The log-in screen finishing is the sign that the log-in succeeded; the later screens
        // rely on that session.
        Activity login = Robolectric.buildActivity(NLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.vet_UserName)).setText("chefan");
        ((EditText) login.findViewById(R.id.vet_UserPwd)).setText("abc12345");
        login.findViewById(R.id.vtv_Submit).performClick();
        waitFor(login::isFinishing);
        check("com.eltavel.xcp.ui.activity.PersonalCenterActivity", "", text("车迷小王"));
        check("com.eltavel.MVP.IM.SendLetterActivity", "nickName=老李说车", text("老李说车"));
        check("com.eltavel.MVP.IM.ChatLetterActivity", "userId=2,nickName=老李说车,msgSessionId=1", text("好啊，几点出发？"));
        // The question form is cleared once the server has taken the question.
        Activity ask = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        EditText title = ask.findViewById(R.id.vetQuestion_Title);
        title.setText("冬天怎么预热发动机");
        ((EditText) ask.findViewById(R.id.vetQuestion_Content)).setText("早上冷车启动要等多久？");
        ask.findViewById(R.id.vbQeustion_Submit).performClick();
        waitFor(() -> title.getText().length() == 0);
    }

    // ------------------------------------------------------------------ helpers

    private static Intent intent(String cls, String extras) {
        try {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), Class.forName(cls));
            // Splits the extras on commas, and each entry at its first '=', so a value may contain
            // '=' but not a comma. Entries without '=' are skipped, which makes "" add nothing.
            // For example, "userId=2,nickName=x" puts two String extras, userId="2" and
            // nickName="x".
            for (String kv : extras.split(",")) if (kv.contains("=")) i.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
            return i;
        } catch (ClassNotFoundException e) {
            // A misspelled class name fails the test at once instead of opening nothing.
            throw new AssertionError(e);
        }
    }

    private void check(String cls, String extras, Predicate<View> shows) {
        open(intent(cls, extras), shows);
    }

    @SafeVarargs
    private final void open(Intent i, Predicate<View>... shows) {
        // setup() runs create, start and resume before any predicate is polled.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(classOf(i), i).setup();
        // Each poll rescans the whole tree, so views added later by server replies are found.
        for (Predicate<View> p : shows) waitFor(() -> has(c.get(), p));
        // Closed again, so that its timers (the live rooms poll every second) stop.
        c.pause().stop().destroy();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent i) {
        try {
            // The component is always set here, because intent() built the Intent from a class.
            return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean has(Activity a, Predicate<View> p) {
        List<View> all = new ArrayList<>();
        // Hidden views are collected too, so a predicate that cares about visibility must test
        // isShown() itself, as the splash and comment checks do.
        collect(a.getWindow().getDecorView(), all);
        for (View v : all) if (p.test(v)) return true;
        return false;
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        // Depth-first and parent before children; only the first match matters to has().
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static Predicate<View> text(String s) {
        return v -> v instanceof TextView && ((TextView) v).getText().toString().contains(s);
    }

    /** The screen's web view has loaded the page, and the server serves that page. */
    private static Predicate<View> web(String url) {
        // String.valueOf turns a missing URL into "null", so the check fails instead of throwing.
        // startsWith allows a query appended to the page. served() runs only after the first two
        // conditions hold, so only a WebView showing this page triggers an HTTP request.
        return v -> v instanceof WebView && String.valueOf(shadowOf((WebView) v).getLastLoadedUrl()).startsWith(url) && served(url);
    }

    private static boolean served(String url) {
        try {
            // A status other than 200 makes the predicate false so polling goes on, while a
            // connection error fails the test immediately.
            return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode() == 200;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
