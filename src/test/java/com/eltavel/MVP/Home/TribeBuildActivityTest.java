/*
 * Tests the tribe editor that the leader opens from tribe 1's page. It covers editing the
 * description, refusing a name already in use, and adding a custom tag through the one-field
 * editor. Each test logs in as the leader, opens tribe 1, taps imagebutton_attention and builds
 * the editor from the intent that tap starts; saved changes are checked by reopening tribe 1.
 */
package com.eltavel.MVP.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TribeBuildActivityTest extends LoggedInTest {

    /** The leader's "修改" on the tribe page opens the editor filled with the tribe; saving shows on the page. */
    @Test
    public void theLeaderEditsTheTribe() {
        logIn("laoli", "lili2026");
        TribeDetailActivity tribe = TribeDetailActivityTest.open(1);
        // For the leader this button starts the editor, while for another user the same button
        // follows the tribe.
        click(tribe, R.id.imagebutton_attention);
        TribeBuildActivity a = Robolectric.buildActivity(TribeBuildActivity.class, shadowOf(tribe).getNextStartedActivity()).setup().get();
        // The fields fill asynchronously, so the description is polled for before the name is
        // read.
        waitFor(() -> text(a, R.id.describecontent).equals("一起去远方"));
        assertEquals("自驾游部落", text(a, R.id.tribenamecontent));
        ((EditText) a.findViewById(R.id.describecontent)).setText("一起去远方，每月一次长途");
        click(a, R.id.vtv_Submit);
        toast("已保存");
        assertEquals("一起去远方，每月一次长途", text(TribeDetailActivityTest.open(1), R.id.describe));
    }

    @Test
    public void aNameInUseIsRefused() {
        logIn("laoli", "lili2026");
        TribeDetailActivity tribe = TribeDetailActivityTest.open(1);
        click(tribe, R.id.imagebutton_attention);
        TribeBuildActivity a = Robolectric.buildActivity(TribeBuildActivity.class, shadowOf(tribe).getNextStartedActivity()).setup().get();
        waitFor(() -> text(a, R.id.tribenamecontent).equals("自驾游部落"));
        ((EditText) a.findViewById(R.id.tribenamecontent)).setText("改装俱乐部");
        click(a, R.id.vtv_Submit);
        toast("部落名称已存在");
    }

    /** A tag of one's own comes from the one-field editor (Common_Change_Information_Activity). */
    @Test
    public void aTagOfOnesOwnIsAddedWithTheOneFieldEditor() {
        logIn("laoli", "lili2026");
        TribeDetailActivity tribe = TribeDetailActivityTest.open(1);
        click(tribe, R.id.imagebutton_attention);
        TribeBuildActivity a = Robolectric.buildActivity(TribeBuildActivity.class, shadowOf(tribe).getNextStartedActivity()).setup().get();
        // The tag chips appear after the editor opens, so the custom chip is polled for.
        waitFor(() -> byText(a.getWindow().getDecorView(), "@ 自定义") != null);
        byText(a.getWindow().getDecorView(), "@ 自定义").performClick();
        Intent ask = shadowOf(a).getNextStartedActivityForResult().intent;
        Common_Change_Information_Activity tag = Robolectric.buildActivity(Common_Change_Information_Activity.class, ask).setup().get();
        ((EditText) tag.findViewById(R.id.et_message)).setText("露营");
        byText(tag.getWindow().getDecorView(), "确定").performClick();
        // The tag editor's result goes back to the tribe editor before submitting, so the new tag
        // is included in the save.
        shadowOf(a).receiveResult(ask, shadowOf(tag).getResultCode(), shadowOf(tag).getResultIntent());
        click(a, R.id.vtv_Submit);
        toast("已保存");
        TribeDetailActivity after = TribeDetailActivityTest.open(1);
        assertNotNull(byText(after.findViewById(R.id.lableview), "露营"));
    }

    /**
     * Depth-first search for the first TextView whose text equals s exactly, or null.
     */
    static View byText(View v, String s) {
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), s);
            if (found != null) return found;
        }
        return null;
    }
}
