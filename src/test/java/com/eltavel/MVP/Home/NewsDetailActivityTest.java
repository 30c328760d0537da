/*
 * Drives the article page the way its web page would. fromPage injects bridge messages as if the
 * page's script had queued them, so the bottom bar config, praises, best answers, image opening
 * and list requests can be triggered without running any script. open builds the page and requests
 * its bar config, commentBox opens the comment fragment, and send with findSend types and submits
 * a comment. Results are read from toasts, from the server's records and from the views. Each test
 * starts logged out, after a fresh key exchange, and logs in only when it needs a user.
 */
package com.eltavel.MVP.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.EditText;

import com.eltavel.AppTest;
import com.eltavel.Data.http.HttpClientSecurity;
import com.eltavel.Library.jsbridge.BridgeWebView;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.PopFragment.PopEmojiFragment;
import com.eltavel.MVP.Users.LoginActivity;
import com.eltavel.Widget.bars.NNavigation;
import com.eltavel.eltavel.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Map;

/** Job 4: an article or Q&A page, its comments (sent, praised) and its best answer. */
public class NewsDetailActivityTest extends AppTest {

    @Before
    public void loggedOut() throws Exception {
        // the app keeps the log-in flag in a static field, which outlives one test's Application
        Field f = ServiceI_User.Service_User.class.getDeclaredField("isLogin");
        // The field is private, so setAccessible is needed; the null target works because the
        // field is static.
        f.setAccessible(true);
        f.setBoolean(null, false);
        // The key exchange runs before any log-in call in the test, as the app does at start.
        new HttpClientSecurity().initAesKey();
    }

    void logIn(String user, String password) {
        // Passes a null context and a null callback, so success is judged only by the static
        // log-in flag.
        new ServiceI_User.Service_User(null).doNorUserLogin(user, password, null);
        waitFor(ServiceI_User.Service_User::isLogin);
    }

    /** The page loaded, with the bottom bar's data from the server. */
    NewsDetailActivity open(String path, int type, int id) throws Exception {
        // The page url is the server root plus the relative path, for example app/art/3.html.
        NewsDetailActivity a = Robolectric.buildActivity(NewsDetailActivity.class,
                NewsDetailActivity.buildStartIntent("http://eltavel.local:8080/" + path)).setup().get();
        // the page's script asks for its bottom bar as it loads (detail.js)
        fromPage(a, "onJSCall", "{\"event\":\"getTargetConfig\",\"data\":{\"targetId\":\"" + id + "\",\"targetType\":\"" + type + "\"}}");
        NNavigation bar = a.findViewById(R.id.navigation);
        // getBean becomes non-null once the server's reply to the config request reaches the bar,
        // so callers get a page whose bottom bar is ready.
        waitFor(() -> bar.getBean() != null);
        return a;
    }

    /** What the page's script sends through the bridge (frame.js, detail.js): one message, its data as JSON. */
    static void fromPage(Activity a, String handler, String data) throws Exception {
        BridgeWebView web = a.findViewById(R.id.webview);
        // Wraps one message in a single-element JSON array, the queue format. data goes in as raw
        // JSON, so callers pass either an object or a string made with JSONObject.quote.
        String msg = "[{\"handlerName\":\"" + handler + "\",\"data\":" + data + "}]";
        // as BridgeWebViewClient hands on the page's queue
        Method m = BridgeWebView.class.getDeclaredMethod("handleReturnData", String.class);
        m.setAccessible(true);
        // handleReturnData is private, so it is called by reflection. It receives the fetch-queue
        // return url with the message URL-encoded as UTF-8.
        m.invoke(web, "yy://return/_fetchQueue/" + URLEncoder.encode(msg, "UTF-8"));
    }

    PopEmojiFragment commentBox(NewsDetailActivity a) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // clicks within a second are dropped
        a.findViewById(R.id.ll_bottom_comment).performClick();
        PopEmojiFragment[] box = new PopEmojiFragment[1];
        waitFor(() -> {
            // The box appears after the click has been handled, so the fragments are scanned until
            // a PopEmojiFragment has a view.
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof PopEmojiFragment && f.getView() != null) box[0] = (PopEmojiFragment) f;
            return box[0] != null;
        });
        return box[0];
    }

    static void send(PopEmojiFragment box, String text) {
        ((EditText) box.getView().findViewById(R.id.vetContent)).setText(text);
        android.view.ViewGroup v = (android.view.ViewGroup) box.getView();
        // The send button is found by its 发送 label anywhere in the box's view tree.
        findSend(v).performClick();
    }

    static Button findSend(android.view.View v) {
        // Searches depth first: the first Button labelled 发送 is returned, or null if there is
        // none.
        if (v instanceof Button && "发送".contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                Button b = findSend(((android.view.ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }

    long comments(String content) {
        return server.records("comments").stream().filter(c -> content.equals(c.get("content"))).count();
    }

    @Test
    public void aCommentWrittenInTheBottomBarIsStoredOnTheServer() throws Exception {
        logIn("chefan", "abc12345");
        NewsDetailActivity a = open("app/art/3.html", 1, 3);
        send(commentBox(a), "空间确实大");
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> c = server.records("comments").get(server.records("comments").size() - 1);
        assertEquals("空间确实大", c.get("content"));
        // Compared through Number.longValue, so any stored numeric type matches the article id 3
        // that was passed to open.
        assertEquals(3L, ((Number) c.get("targetId")).longValue());
    }

    @Test
    public void anEmptyCommentIsRefusedAndNotStored() throws Exception {
        logIn("chefan", "abc12345");
        NewsDetailActivity a = open("app/art/3.html", 1, 3);
        int before = server.records("comments").size();
        send(commentBox(a), "");
        waitFor(() -> "内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal happens in the app, so the number of stored comments stays what it was
        // before.
        assertEquals(before, server.records("comments").size());
    }

    @Test
    public void commentingLoggedOutOpensTheLogInPage() throws Exception {
        NewsDetailActivity a = open("app/art/3.html", 1, 3);
        // Waits the same second as commentBox before clicking. Logged out, the click starts
        // LoginActivity instead of opening the box.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.ll_bottom_comment).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theQuestionersPraiseAndBestAnswerFromThePageReachTheServer() throws Exception {
        logIn("chefan", "abc12345");
        NewsDetailActivity a = open("app/question/8.html", 6, 8);
        // The praise data is quoted, so it travels as a JSON string inside the message. Praise 1
        // on comment 1 with type 16 is accepted.
        fromPage(a, "onAddZan", org.json.JSONObject.quote("{\"code\":1,\"cmtId\":\"1\",\"praise\":\"1\",\"type\":\"16\"}"));
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // a second praise of the same comment is refused by the server and shown
        fromPage(a, "onAddZan", org.json.JSONObject.quote("{\"code\":1,\"cmtId\":\"1\",\"praise\":\"-1\",\"type\":\"16\"}"));
        waitFor(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));

        // submitType best on comment 1 of question 8 marks that comment; afterwards the server's
        // first comment record has best set to 1.
        fromPage(a, "selectBestAnswer", org.json.JSONObject.quote("{\"cmtId\":\"1\",\"questionId\":\"8\",\"submitType\":\"best\"}"));
        waitFor(() -> "已采纳为最佳答案".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1L, ((Number) server.records("comments").get(0).get("best")).longValue());
    }

    /** The shown view of this class below v for which the test holds (depth first). */
    static <T extends android.view.View> T view(android.view.View v, Class<T> c, java.util.function.Predicate<T> test) {
        if (c.isInstance(v) && v.isShown() && test.test(c.cast(v))) return c.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T found = view(((android.view.ViewGroup) v).getChildAt(i), c, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    static android.view.View button(PopEmojiFragment box, int drawable) {
        // Picks out an image button by the drawable resource it was created from, since the emoji
        // and album buttons are told apart by their icons.
        return view(box.getView(), android.widget.ImageView.class, i -> i.getDrawable() != null && shadowOf(i.getDrawable()).getCreatedFromResId() == drawable);
    }

    @Test
    public void aCommentWithAnEmojiAndAPictureIsSentAndListed() throws Exception {
        logIn("chefan", "abc12345");
        Robolectric.buildActivity(HomeActivity.class).setup(); // the app keeps the server's emoji at start
        // Commenting with a face needs the emoji to be stored in the local database first.
        waitFor(() -> !com.eltavel.Data.DB.Dao_Emoji.loadAll().isEmpty());
        NewsDetailActivity a = open("app/art/1.html", 1, 1);
        PopEmojiFragment box = commentBox(a);
        EditText text = box.getView().findViewById(R.id.vetContent);
        text.setText("外观好看");
        // Puts the cursor after the four characters, so the face is appended after them, as the
        // stored content shows.
        text.setSelection(4);
        // the emoji button opens the faces; the first face goes in at the cursor
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button(box, R.drawable.icon_jw_emoji).performClick();
        waitFor(() -> view(box.getView(), android.widget.GridView.class, g -> g.getCount() > 0) != null);
        // The first shown grid that has items is the face grid. Its item 0 appears in the sent
        // text as [em][微笑][/em].
        view(box.getView(), android.widget.GridView.class, g -> g.getCount() > 0).performItemClick(null, 0, 0);
        // the album button; the picker answers with a small compressed image, which is uploaded
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button(box, R.drawable.img).performClick();
        java.io.File f = java.io.File.createTempFile("cmt", ".jpg");
        java.nio.file.Files.write(f.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        // The same temporary file serves as both the media path and the compress path, so
        // whichever one is uploaded exists.
        com.eltavel.Library.picture.entity.LocalMedia m = new com.eltavel.Library.picture.entity.LocalMedia("1", f.getPath(), "image/jpeg", 1);
        m.setCompressPath(f.getPath());
        java.util.ArrayList<com.eltavel.Library.picture.entity.LocalMedia> picked = new java.util.ArrayList<>(java.util.List.of(m));
        // Answers the album picker's started intent with result code 100 and the picked list under
        // selectMediaList.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, 100, new Intent().putParcelableArrayListExtra("selectMediaList", picked));
        // getUpdataPicUrl is filled only when the upload answers, so sending waits for it.
        waitFor(() -> !box.getUpdataPicUrl().isEmpty());
        findSend(box.getView()).performClick();
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> c = server.records("comments").get(server.records("comments").size() - 1);
        assertEquals("外观好看[em][微笑][/em]", c.get("content"));
        String pic = c.get("picUrl").toString();
        // The stored picUrl lies under /upload/. Its file name is looked for again in the comment
        // list the page receives.
        assertTrue(pic.contains("/upload/"));
        // the loaded page lists its comments through the app (detail.js: proxyRequest api/comment/list)
        android.webkit.WebView sys = (android.webkit.WebView) ((BridgeWebView) a.findViewById(R.id.webview)).getView();
        // Signals the page's finish by hand, as a real load would, before the list request is
        // sent.
        shadowOf(sys).getWebViewClient().onPageFinished(sys, sys.getUrl());
        // The handler name closes its own JSON string and adds a callbackId field, so the reply
        // goes back to callback cb_1.
        fromPage(a, "onJSCall\",\"callbackId\":\"cb_1", "{\"event\":\"proxyRequest\",\"data\":{\"url\":\"api/comment/list\",\"method\":\"post\","
                + "\"params\":{\"targetType\":1,\"targetId\":1,\"pageNo\":1,\"pageSize\":50}}}");
        // The reply reaches the web view through a loaded url, so the uploaded file's name
        // appearing there shows that the new comment was listed.
        waitFor(() -> String.valueOf(shadowOf(sys).getLastLoadedUrl()).contains(pic.substring(pic.lastIndexOf('/') + 1)));
    }

    @Test
    public void theArticlesPicturesOpenInTheGalleryAndTheZoomView() throws Exception {
        NewsDetailActivity a = open("app/art/2.html", 1, 2);
        // detail.js: a tap on the second picture sends all of the article's pictures
        StringBuilder imgs = new StringBuilder();
        // Each picture of the second items record becomes one entry of the list the page would
        // send, all with the same summary.
        for (Object p : (java.util.List<?>) server.records("items").get(1).get("pics")) {
            imgs.append(imgs.length() == 0 ? "" : ",").append("{\"picUrl\":\"").append(p).append("\",\"summary\":\"冬季用车保养\"}");
        }
        // pos 1 opens the gallery at the second picture, so with three pictures its counter reads
        // 2 / 3.
        fromPage(a, "onJSCall", "{\"event\":\"openImages\",\"data\":{\"pos\":1,\"imgs\":[" + imgs + "]}}");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity gallery = Robolectric.buildActivity(TouchProActivity.class, next).setup().get();
        android.view.View page = view(gallery.getWindow().getDecorView(), android.widget.TextView.class, t -> "2 / 3".contentEquals(t.getText()));
        // The counter's grandparent is that picture's page, which holds its spinner and its
        // caption.
        page = (android.view.View) page.getParent().getParent();
        android.view.View spinner = page.findViewById(R.id.mProgressBar);
        waitFor(() -> !spinner.isShown()); // the picture has loaded into the zoomable view
        assertEquals("冬季用车保养", ((android.widget.TextView) page.findViewById(R.id.fi_content_tv)).getText().toString());

        // one picture alone opens in the zoom view, a page showing it
        fromPage(a, "onJSCall", "{\"event\":\"openImage\",\"data\":{\"url\":\"http://eltavel.local:8080/img/art2b.png\"}}");
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The single-picture intent is built into GalleryActivity, whose web view must load that
        // picture's url.
        Activity zoom = Robolectric.buildActivity(GalleryActivity.class, next).setup().get();
        android.webkit.WebView sys = (android.webkit.WebView) ((com.eltavel.Widget.webview.MyWebView) zoom.findViewById(R.id.webview)).getView();
        assertEquals("http://eltavel.local:8080/img/art2b.png", shadowOf(sys).getLastLoadedUrl());
    }

    @Test
    public void aVideoPageShowsItsPlayerWhichPlaysTheVideo() throws Exception {
        NewsDetailActivity a = open("app/video/5.html", 2, 5);
        // The controller window's title, play button and time views are read directly from its
        // fields.
        com.tencent.liteav.demo.play.controller.TCControllerWindow c = a.mPlayerView.getTCControllerWindow();
        // The player is shown only for a video page and its title fills in asynchronously, so both
        // are waited for together.
        waitFor(() -> a.mPlayerView.isShown() && c.title.length() > 0);
        assertEquals("试驾视频：城市SUV的底", c.title.getText().toString());
        // the cloud file id is turned into the video's address, which plays: pause offered, the length (3 s) shown
        waitFor(() -> "暂停".contentEquals(c.playPause.getText()) && c.time.getText().toString().endsWith("/00:03"));
    }
}
