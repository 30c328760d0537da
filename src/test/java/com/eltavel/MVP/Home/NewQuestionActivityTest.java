/*
 * Fills in the ask-a-question screen after logging in, choosing the topic and the reward on the
 * wheel picker, then checks what is sent and what is refused. The first user holds 120, so a
 * reward four items down, 10两, is accepted, and the topic 用车保养 reaches the server's items. The
 * second user holds 0, so any reward is refused and the amount stays at 0两; an empty title then
 * blocks the submission.
 */
package com.eltavel.MVP.Home;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewQuestionActivityTest extends LoggedInTest {

    @Test
    public void asksAQuestion() {
        logIn("chefan", "abc12345");
        NewQuestionActivity a = Robolectric.setupActivity(NewQuestionActivity.class);
        // The balance line is filled from the logged-in user's data, which is why logIn has to run
        // first.
        assertEquals("目前财富为120两", text(a, R.id.tv_cur_money));
        ((EditText) a.findViewById(R.id.et_ques_title)).setText("冬天电车续航怎么提升");
        ((EditText) a.findViewById(R.id.et_ques_content)).setText("北方冬天掉电快");
        click(a, R.id.ll_topic_type);
        pick(2);
        assertEquals("用车保养", text(a, R.id.tv_topic_type));
        click(a, R.id.ll_money);
        pick(4);
        assertEquals("10两", text(a, R.id.tv_money));
        click(a, R.id.submit);
        toast("提问成功");
        // The newest items record is the question just sent, and its menuName is the chosen topic.
        assertEquals("用车保养", server.records("items").get(server.records("items").size() - 1).get("menuName"));
        // A successful send empties the title field.
        assertEquals("", text(a, R.id.et_ques_title));
    }

    @Test
    public void refusesARewardAboveTheBalanceAndAnEmptyTitle() {
        logIn("editor", "edit2026");
        NewQuestionActivity a = Robolectric.setupActivity(NewQuestionActivity.class);
        assertEquals("目前财富为0两", text(a, R.id.tv_cur_money));
        click(a, R.id.ll_money);
        pick(1);
        toast("不能大于当前财富值");
        // After the refusal the reward falls back to 0两 instead of keeping the picked item.
        assertEquals("0两", text(a, R.id.tv_money));
        click(a, R.id.submit);
        toast("标题字数为空，且不能超过30....");
    }
}
