package com.eltavel.MVP.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.eltavel.MVP.Entity.Model_TribeArticle;
import com.eltavel.eltavel.R;

import org.junit.Test;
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
}
