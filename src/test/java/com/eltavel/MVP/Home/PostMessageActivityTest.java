package com.eltavel.MVP.Home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import android.widget.PopupWindow;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.eltavel.MVP.Entity.Model_TribeArticle;
import com.eltavel.Widget.editrecyclerview.TopicAdapter;
import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PostMessageActivityTest extends LoggedInTest {

    @Test
    public void publishesATopicThatThenShowsInTheTribe() {
        logIn("chefan", "abc12345");
        PostMessageActivity a = Robolectric.setupActivity(PostMessageActivity.class);
        ((EditText) a.findViewById(R.id.et_title)).setText("周末去草原自驾露营");
        click(a, R.id.rl_clan);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        pick(0);
        assertEquals("自驾游部落", text(a, R.id.tv_clan));
        click(a, R.id.ll_text);
        RecyclerView blocks = a.findViewById(R.id.rv_list);
        waitFor(() -> blocks.getChildCount() == 2);
        ((EditText) blocks.getChildAt(1).findViewById(R.id.et_desc)).setText("带上帐篷和烧烤架");
        click(a, R.id.tv_issue);
        PopupWindow ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ask.getContentView().findViewById(R.id.tv_continue_editing).performClick();
        toast("提交成功，待审核");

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
        click(a, R.id.tv_issue);
        toast("请输入6—30个标题字符！");
        ((EditText) a.findViewById(R.id.et_title)).setText("电车冬季续航分享");
        click(a, R.id.tv_save);
        toast("保存成功");
        click(a, R.id.rl_clan);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        pick(1);
        click(a, R.id.tv_issue);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_continue_editing).performClick();
        toast("请选择已加入的部落");
    }

    /** A photo, a video and a cover come from the gallery; they are uploaded and the post keeps them. */
    @Test
    public void imageAndVideoBlocksAndACoverAreUploadedAndPublished() throws Exception {
        logIn("chefan", "abc12345");
        PostMessageActivity a = Robolectric.buildActivity(PostMessageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PostMessageActivity.class).putExtra("tribeId", 1).putExtra("tribeName", "自驾游部落")).setup().get();
        ((EditText) a.findViewById(R.id.et_title)).setText("草原自驾的照片和视频");
        RecyclerView blocks = a.findViewById(R.id.rv_list);
        choose(a, R.id.ll_picture, file("sky.png", null));
        waitFor(() -> ((TopicAdapter) blocks.getAdapter()).getData().size() == 1);
        choose(a, R.id.ll_video, file("clip.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}));
        waitFor(() -> ((TopicAdapter) blocks.getAdapter()).getData().size() == 2);
        blocks.scrollToPosition(0);
        waitFor(() -> a.findViewById(R.id.iv_add_cover) != null);
        choose(a, R.id.iv_add_cover, file("cover.png", null));
        waitFor(() -> a.findViewById(R.id.ll_change_cover).getVisibility() == View.VISIBLE);
        click(a, R.id.tv_issue);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_continue_editing).performClick();
        toast("提交成功，待审核");

        Map<String, Object> post = server.records("tribeArts").get(server.records("tribeArts").size() - 1);
        List<Map<String, Object>> items = (List<Map<String, Object>>) post.get("contentItemList");
        assertEquals("4", items.get(0).get("contentType")); // the video goes first
        assertEquals("1", items.get(1).get("contentType"));
        assertEquals(server.records("videos").get(0).get("fileId"), items.get(0).get("content"));
        assertNotNull(post.get("coverUrl").toString().contains("/upload/") ? "" : null);
        assertNotNull(items.get(1).get("content").toString().contains("/upload/") ? "" : null);
    }

    /** A file in the phone's storage: these bytes, or a small picture. */
    static File file(String name, byte[] bytes) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            if (bytes != null) out.write(bytes);
            else Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Taps the view, which opens the media selector and through it the gallery, where the user chooses the file. */
    static void choose(Activity a, int id, File f) {
        click(a, id);
        ShadowActivity.IntentForResult select = shadowOf(a).getNextStartedActivityForResult();
        SelectMediaActivity s = Robolectric.buildActivity(SelectMediaActivity.class, select.intent).setup().get();
        ShadowActivity.IntentForResult gallery = shadowOf(s).getNextStartedActivityForResult();
        shadowOf(s).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        shadowOf(a).receiveResult(select.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }
}
