package com.eltavel.MVP.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TribeBuildActivityTest extends LoggedInTest {

    /** The leader's "修改" on the tribe page opens the editor filled with the tribe; saving shows on the page. */
    @Test
    public void theLeaderEditsTheTribe() {
        logIn("laoli", "lili2026");
        TribeDetailActivity tribe = TribeDetailActivityTest.open(1);
        click(tribe, R.id.imagebutton_attention);
        TribeBuildActivity a = Robolectric.buildActivity(TribeBuildActivity.class, shadowOf(tribe).getNextStartedActivity()).setup().get();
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
}
