/*
 * Drives the post editor end to end under Robolectric. Each test logs in, builds the activity,
 * fills the title and content blocks through real views, and steps through the popups and child
 * activities the editor opens. It then reads what server recorded or what another screen shows.
 * Child activities such as the media selector, the date picker and the gallery are built from the
 * intents the editor starts, and their results are handed back with receiveResult, so each step
 * has to come after the one that starts it. The static helpers at the end (pause, turn, days,
 * find, drag, file, choose) carry the touch, search and file work these tests share.
 */
package com.eltavel.MVP.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import android.widget.PopupWindow;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.eltavel.MVP.Entity.Model_TribeArticle;
import com.eltavel.Widget.webview.MyWebViewTest;
import com.eltavel.MVP.Auxiliary.SelectDateActivity;
import com.eltavel.Widget.editrecyclerview.TopicAdapter;
import com.eltavel.Widget.loopview.LoopView;
import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PostMessageActivityTest extends LoggedInTest {

    @Test
    public void publishesATopicThatThenShowsInTheTribe() {
        logIn("chefan", "abc12345");
        // Built without tribeId and tribeName extras, unlike the later tests, so the tribe is
        // chosen from the popup that rl_clan opens.
        PostMessageActivity a = Robolectric.setupActivity(PostMessageActivity.class);
        ((EditText) a.findViewById(R.id.et_title)).setText("周末去草原自驾露营");
        click(a, R.id.rl_clan);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Entry 0 of that popup is picked, and the tribe label then has to read its name.
        pick(0);
        assertEquals("自驾游部落", text(a, R.id.tv_clan));
        click(a, R.id.ll_text);
        RecyclerView blocks = a.findViewById(R.id.rv_list);
        // Tapping ll_text adds one text block, and the list then has two children; the block's
        // EditText is taken from child 1.
        waitFor(() -> blocks.getChildCount() == 2);
        ((EditText) blocks.getChildAt(1).findViewById(R.id.et_desc)).setText("带上帐篷和烧烤架");
        // Issuing first shows a popup, and tapping its tv_continue_editing button is what leads on
        // to the success toast here.
        click(a, R.id.tv_issue);
        PopupWindow ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ask.getContentView().findViewById(R.id.tv_continue_editing).performClick();
        toast("提交成功，待审核");

        // The new title is read back from tribe 1's post list, where it must be item 0 once the
        // list has loaded.
        TribeDetailActivity tribe = TribeDetailActivityTest.open(1);
        RecyclerView posts = tribe.findViewById(R.id.mRecyclerView);
        waitFor(() -> !((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().isEmpty());
        assertEquals("周末去草原自驾露营", ((Model_TribeArticle) ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().get(0)).getTitle());
    }

    @Test
    public void savesADraftButRefusesAShortTitleAndATribeNotJoined() {
        logIn("chefan", "abc12345");
        PostMessageActivity a = Robolectric.setupActivity(PostMessageActivity.class);
        ((EditText) a.findViewById(R.id.et_title)).setText("电车");
        // A two-character title is refused under the 6–30 character rule before the tribe is even
        // chosen.
        click(a, R.id.tv_issue);
        toast("请输入6—30个标题字符！");
        ((EditText) a.findViewById(R.id.et_title)).setText("电车冬季续航分享");
        // The eight-character title passes the length rule, so the draft save goes through.
        click(a, R.id.tv_save);
        toast("保存成功");
        click(a, R.id.rl_clan);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Entry 1 of the tribe popup leads to a refusal after the confirmation popup, with the
        // message about joined tribes.
        pick(1);
        click(a, R.id.tv_issue);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_continue_editing).performClick();
        toast("请选择已加入的部落");
    }

    /** A photo, a video and a cover come from the gallery; they are uploaded and the post keeps them. */
    @Test
    public void imageAndVideoBlocksAndACoverAreUploadedAndPublished() throws Exception {
        logIn("chefan", "abc12345");
        // The tribeId and tribeName extras preset tribe 1, so this test opens no tribe popup.
        PostMessageActivity a = Robolectric.buildActivity(PostMessageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PostMessageActivity.class).putExtra("tribeId", 1).putExtra("tribeName", "自驾游部落")).setup().get();
        ((EditText) a.findViewById(R.id.et_title)).setText("草原自驾的照片和视频");
        RecyclerView blocks = a.findViewById(R.id.rv_list);
        // The block is not there yet when choose returns, so the adapter's size is polled after
        // each choice.
        choose(a, R.id.ll_picture, file("sky.png", null));
        waitFor(() -> ((TopicAdapter) blocks.getAdapter()).getData().size() == 1);
        // The video file holds only the eight bytes given here, because file writes the bytes
        // instead of a picture when they are not null.
        choose(a, R.id.ll_video, file("clip.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}));
        waitFor(() -> ((TopicAdapter) blocks.getAdapter()).getData().size() == 2);
        // The list is scrolled back to the top before iv_add_cover is looked up, and the lookup is
        // polled until that view is found.
        blocks.scrollToPosition(0);
        waitFor(() -> a.findViewById(R.id.iv_add_cover) != null);
        choose(a, R.id.iv_add_cover, file("cover.png", null));
        // ll_change_cover turning visible is the sign, in this test, that the cover was taken.
        waitFor(() -> a.findViewById(R.id.ll_change_cover).getVisibility() == View.VISIBLE);
        click(a, R.id.tv_issue);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_continue_editing).performClick();
        toast("提交成功，待审核");

        // The last tribeArts record is the post just published.
        Map<String, Object> post = server.records("tribeArts").get(server.records("tribeArts").size() - 1);
        List<Map<String, Object>> items = (List<Map<String, Object>>) post.get("contentItemList");
        assertEquals("4", items.get(0).get("contentType")); // the video goes first
        assertEquals("1", items.get(1).get("contentType"));
        // The video block's content is the fileId of the first videos record, while the picture
        // and the cover carry URLs that contain /upload/.
        assertEquals(server.records("videos").get(0).get("fileId"), items.get(0).get("content"));
        assertTrue(post.get("coverUrl").toString().contains("/upload/"));
        assertTrue(items.get(1).get("content").toString().contains("/upload/"));
    }

    /**
     * An activity topic: its city from the two wheels, its dates from the calendar, two text blocks
     * (one with an emoji) that are then dragged into the other order.
     */
    @Test
    @Config(qualifiers = "h1600dp") // a tall screen shows both text blocks
    public void anActivityTopicWithCityDatesEmojiAndReorderedBlocks() throws Exception {
        logIn("chefan", "abc12345");
        PostMessageActivity a = Robolectric.buildActivity(PostMessageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PostMessageActivity.class).putExtra("tribeId", 1).putExtra("tribeName", "自驾游部落")).setup().get();
        ((EditText) a.findViewById(R.id.et_title)).setText("元旦川西自驾集合");
        RecyclerView blocks = a.findViewById(R.id.rv_list);
        // pause puts more than a second between the two taps on ll_text, the spacing
        // SeriesScreens.tap keeps because the app drops a second tap on a view within that
        // interval.
        click(a, R.id.ll_text);
        pause();
        click(a, R.id.ll_text);
        // With three children, children 1 and 2 are the two text blocks, and they are filled in
        // that order.
        waitFor(() -> blocks.getChildCount() == 3);
        ((EditText) blocks.getChildAt(1).findViewById(R.id.et_desc)).setText("带上帐篷");
        ((EditText) blocks.getChildAt(2).findViewById(R.id.et_desc)).setText("集合地点成都");
        // Dragging child 2 onto child 1 swaps the two blocks, so adapter position 2 now holds
        // "带上帐篷", as the later content check shows.
        drag(blocks, blocks.getChildAt(2), blocks.getChildAt(1));
        EditText second = blocks.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.et_desc);
        // A down and up touch focuses this EditText, and the cursor is moved to the end so the
        // emoji is appended after the text.
        second.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        second.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        second.setSelection(second.length());
        click(a, R.id.emotion_btn);
        GridView emoji = (GridView) find(a.findViewById(R.id.ll_emotion_layout), GridView.class);
        emoji.performItemClick(emoji.getChildAt(0), 0, 0);
        // face is the emoji string at grid item 0, read so the expected content can be built from
        // it.
        String face = (String) emoji.getAdapter().getItem(0);
        click(a, R.id.rl_topic_type);
        // Entry 1 of the topic type popup is what makes ll_message_edit visible.
        pick(1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_message_edit).getVisibility());
        click(a, R.id.rl_site);
        View wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pause(); // the wheels load the provinces and the first one's cities
        // One notch on the first wheel, then after a pause one notch on the second, gives 广东深圳,
        // which the post later stores as province 2 and city 202.
        turn(wheels.findViewById(R.id.loopView1), 1);
        pause();
        turn(wheels.findViewById(R.id.loopView2), 1);
        wheels.findViewById(R.id.btnSubmit).performClick();
        assertEquals("广东深圳", text(a, R.id.tv_site));
        click(a, R.id.rl_start_time);
        // The start-time row starts SelectDateActivity for a result; the picker is built from that
        // intent and its result is handed back to the editor.
        ShadowActivity.IntentForResult ask = shadowOf(a).getNextStartedActivityForResult();
        SelectDateActivity dates = Robolectric.buildActivity(SelectDateActivity.class, ask.intent).setup().get();
        List<View> days = days(dates.getWindow().getDecorView(), new ArrayList<>());
        // The first and third pickable days are tapped a second apart, so the end date has to come
        // out as the start plus two days.
        days.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        days.get(2).performClick();
        shadowOf(a).receiveResult(ask.intent, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
        String start = text(a, R.id.tv_start_time), end = text(a, R.id.tv_end_time);
        assertEquals(LocalDate.parse(start).plusDays(2).toString(), end);

        click(a, R.id.tv_issue);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_continue_editing).performClick();
        toast("提交成功，待审核");

        Map<String, Object> post = server.records("tribeArts").get(server.records("tribeArts").size() - 1);
        // start and end are compared as the exact strings the two date rows show.
        assertEquals(List.of(2L, 202L, start, end), List.of(post.get("provinceId"), post.get("cityId"), post.get("activityStartTime"), post.get("activityEndTime")));
        List<Map<String, Object>> items = (List<Map<String, Object>>) post.get("contentItemList");
        // The post keeps the order after the drag, not the order the blocks were typed in.
        assertEquals("集合地点成都", items.get(0).get("content"));
        assertEquals("带上帐篷" + face, items.get(1).get("content"));
    }

    /** A draft opened from the drafts page (openEditTribeArt) keeps the text of its block that was never on screen. */
    @Test
    public void aReopenedDraftIsSavedAndPublished() {
        logIn("chefan", "abc12345");
        // Calling the page's openEditTribeArt bridge with id 4 makes the app start an activity,
        // and the editor is built from that intent.
        MyWebViewTest.jsCall(MyWebViewTest.openPage(NewsDetailActivity.class), "openEditTribeArt", "{\"id\":\"4\"}");
        // A one-element array lets the lambda store the started intent.
        Intent[] edit = {null};
        waitFor(() -> (edit[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        PostMessageActivity a = Robolectric.buildActivity(PostMessageActivity.class, edit[0]).setup().get();
        ((EditText) a.findViewById(R.id.et_title)).setText("第一次自驾去草原");
        // Adding a block to the reopened draft brings the save toast right away.
        click(a, R.id.ll_text);
        toast("已实时保存");
        click(a, R.id.tv_issue);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_continue_editing).performClick();
        toast("提交成功，待审核");

        // The reopened draft keeps id 4, so its record is found by id and not by position.
        Map<String, Object> post = server.records("tribeArts").stream().filter(t -> ((Number) t.get("id")).intValue() == 4).findFirst().get();
        assertEquals("第一次自驾去草原", post.get("title"));
        // Block 0 still holds the draft's own text, though this test never showed or edited it.
        assertEquals("还没写完……", ((List<Map<String, Object>>) post.get("contentItemList")).get(0).get("content"));
    }

    /** The video button's picker offers a link; the server refuses one with its message and passes the other, which is published. */
    @Test
    public void aVideoLinkIsCheckedByTheServerAndPublished() {
        logIn("chefan", "abc12345");
        PostMessageActivity a = Robolectric.buildActivity(PostMessageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PostMessageActivity.class).putExtra("tribeId", 1).putExtra("tribeName", "自驾游部落")).setup().get();
        ((EditText) a.findViewById(R.id.et_title)).setText("草原自驾的视频链接");
        click(a, R.id.ll_video);
        ShadowActivity.IntentForResult select = shadowOf(a).getNextStartedActivityForResult();
        SelectMediaActivity s = Robolectric.buildActivity(SelectMediaActivity.class, select.intent).setup().get();
        // Tapping tv_video_link finishes the selector, and once its result reaches the editor and
        // the looper idles, the dialog fragment tagged "tag" holds the link field.
        s.findViewById(R.id.tv_video_link).performClick();
        shadowOf(a).receiveResult(select.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = a.getSupportFragmentManager().findFragmentByTag("tag").getView();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("http://example.com/a.html");
        dialog.findViewById(R.id.tv_right).performClick();
        // The refused link puts the server's message into tv_tip, which is polled for.
        waitFor(() -> "暂不支持该视频链接".equals(((TextView) dialog.findViewById(R.id.tv_tip)).getText().toString()));
        // A second passes before the next tap on tv_right, the same spacing SeriesScreens.tap
        // keeps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) dialog.findViewById(R.id.et_content)).setText("https://v.eltavel.local/show/88.html");
        dialog.findViewById(R.id.tv_right).performClick();
        // The accepted link becomes the only block.
        waitFor(() -> ((TopicAdapter) ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter()).getData().size() == 1);
        click(a, R.id.tv_issue);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_continue_editing).performClick();
        toast("提交成功，待审核");

        Map<String, Object> post = server.records("tribeArts").get(server.records("tribeArts").size() - 1);
        Map<String, Object> item = ((List<Map<String, Object>>) post.get("contentItemList")).get(0);
        // A link block is stored with contentType "2" and the link itself as content.
        assertEquals(List.of("2", "https://v.eltavel.local/show/88.html"), List.of(item.get("contentType"), item.get("content")));
    }

    /**
     * Returns once System.currentTimeMillis is past a point fixed 1500 ms after the call, polling
     * through waitFor.
     */
    static void pause() {
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Turns a wheel down by k items, as a finger would. */
    static void turn(LoopView wheel, int k) {
        // The finger moves k * 2 * 14 * scaledDensity pixels; with k = 1 and scaledDensity 1 that
        // is 28, so it goes from y 300 up to y 272.
        float dy = k * 2 * 14 * wheel.getResources().getDisplayMetrics().scaledDensity;
        long t = SystemClock.uptimeMillis();
        // All three events share one time stamp t and x 10.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 300 - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 300 - dy, 0));
        // A second of looper time lets the work posted after the release run before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The shown day cells that may be picked, in order. */
    static List<View> days(View v, List<View> out) {
        // A view that is not shown is skipped along with everything under it.
        if (!v.isShown()) return out;
        TextView day = v.findViewById(R.id.content);
        // An enabled view with a click listener and a non-empty content text counts as a day and
        // is not searched further; otherwise its children are searched in order, so days come out
        // in layout order.
        if (v.isEnabled() && v.hasOnClickListeners() && day != null && day.getText().length() > 0) out.add(v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) days(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    static View find(View v, Class<?> c) {
        // Depth-first search that returns the first view of class c in child order, or null.
        if (c.isInstance(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), c);
            if (found != null) return found;
        }
        return null;
    }

    /** A long press on the block, then the finger moves it onto the other block and lifts. */
    static void drag(RecyclerView list, View block, View onto) {
        // Every event in the drag carries the same time stamp t.
        long t = SystemClock.uptimeMillis();
        // The press lands 10 px in from the block's left edge, at its vertical middle.
        float x = block.getLeft() + 10, y = block.getTop() + block.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The long press is fired directly instead of by holding the touch.
        block.performLongClick();
        // The finger climbs 10 px a step with 20 ms of looper time each; a block at top 200 and
        // height 100 dragged onto a block at top 100 moves to 250, 240 and so on down to 110, then
        // lifts at 100.
        for (float ty = y; ty > onto.getTop(); ty -= 10) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, ty, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, onto.getTop(), 0));
        // A second of looper time after the lift lets the list settle before the caller reads
        // positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** An upload that fails is counted and dropped: the editor does not wait for it. */
    @Test
    public void aFailedUploadIsReportedAndDropped() throws Exception {
        logIn("chefan", "abc12345");
        PostMessageActivity a = Robolectric.setupActivity(PostMessageActivity.class);
        // Stopping the server before choosing makes the picture's upload fail.
        server.stop();
        choose(a, R.id.ll_picture, file("sky.png", null));
        // The failure is counted in the toast, and the list stays empty afterwards.
        toast("上传完成,成功0个,失败1个");
        assertEquals(0, ((TopicAdapter) ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter()).getData().size());
    }

    /** A file in the phone's storage: these bytes, or a small picture. */
    public static File file(String name, byte[] bytes) throws Exception {
        // The file goes into the app's external cache directory, and a file already there with
        // that name is overwritten.
        File f = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // When bytes is null, a 400×300 ARGB_8888 bitmap is written as a PNG at quality 100.
            if (bytes != null) out.write(bytes);
            else Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // try-with-resources closes the stream before the file is returned.
        return f;
    }

    /** Taps the view, which opens the media selector and through it (for a video, its local video entry) the gallery, where the user chooses the file. */
    public static void choose(Activity a, int id, File f) {
        click(a, id);
        ShadowActivity.IntentForResult select = shadowOf(a).getNextStartedActivityForResult();
        SelectMediaActivity s = Robolectric.buildActivity(SelectMediaActivity.class, select.intent).setup().get();
        // When ll_video_link is visible, as it is for the video button, tv_local_video is tapped
        // first so that the gallery is asked for.
        if (s.findViewById(R.id.ll_video_link).getVisibility() == View.VISIBLE) s.findViewById(R.id.tv_local_video).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(s).getNextStartedActivityForResult();
        // The gallery answers the selector with the file's Uri first; only after that is the
        // selector's own result read and handed to the editor.
        shadowOf(s).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        shadowOf(a).receiveResult(select.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }
}
