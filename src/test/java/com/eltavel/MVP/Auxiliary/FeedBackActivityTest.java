/*
 * Robolectric tests of the feedback screen. The first test fills the category, the text and two
 * picked images, feeds the picker result back through the activity shadow and waits for both
 * uploads. It then submits and checks the record the test server stored. The second test shows
 * that a submit with empty text is stopped in the app, so the server's record count stays as it
 * was.
 */
package com.eltavel.MVP.Auxiliary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.eltavel.Library.picture.entity.LocalMedia;
import com.eltavel.UserTest;
import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedBackActivityTest extends UserTest {

    @Test
    public void sendFeedbackWithCategoryContactsTextAndImages() throws Exception {
        logIn("chefan", "abc12345");
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // These are the contact details the screen shows after the login above.
        assertEquals("wang@eltavel.local", ((TextView) a.findViewById(R.id.email)).getText().toString());
        assertEquals("13800000001", ((TextView) a.findViewById(R.id.phone)).getText().toString());
        a.findViewById(R.id.bug).performClick();
        type(a, R.id.content, "视频页面偶尔白屏");
        click(a, R.id.vivQuestion_OpenPhoto);
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File f = File.createTempFile("feedback", ".jpg");
            // Four bytes: a JPEG start marker and end marker with nothing between, enough for a
            // file that looks like an image.
            Files.write(f.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
            media.add(new LocalMedia(String.valueOf(i), f.getPath(), "image/jpeg", 1));
        }
        // -1 is Activity.RESULT_OK. The intent handed back must be the one the screen started, so
        // that the shadow routes the result to its request.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, -1,
                new Intent().putParcelableArrayListExtra("selectMediaList", media));
        // The upload paths are joined with commas, so two parts mean both images are uploaded
        // before submit is pressed.
        waitFor(() -> a.scrool_imgeview.getUploaderHttpPath().split(",").length == 2);
        click(a, R.id.submit);
        waitForToast("感谢您的反馈");
        // The newest feedback record is the one this submit created.
        Map<String, Object> fb = server.records("feedback").get(server.records("feedback").size() - 1);
        // 6 is the errorType that the bug category, clicked above, sends.
        assertEquals("6", fb.get("errorType"));
        assertTrue(fb.get("info").toString().contains("视频页面偶尔白屏"));
        assertEquals(2, ((List<?>) fb.get("picUrls")).size());
        // The text field is cleared after a successful send.
        assertEquals("", ((TextView) a.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void emptyTextIsNotSent() {
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Counted before the submit, so the final assertion proves nothing was posted.
        int before = server.records("feedback").size();
        type(a, R.id.email, "a@b.cn");
        type(a, R.id.phone, "13800000009");
        click(a, R.id.submit);
        waitForToast("内容不能为空");
        assertEquals(before, server.records("feedback").size());
    }
}
