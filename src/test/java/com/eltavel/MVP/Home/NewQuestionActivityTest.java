package com.eltavel.MVP.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eltavel.Widget.loopview.LoopView;
import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NewQuestionActivityTest extends LoggedInTest {

    @Test
    public void asksAQuestion() {
        logIn("chefan", "abc12345");
        NewQuestionActivity a = Robolectric.setupActivity(NewQuestionActivity.class);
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
        assertEquals("0两", text(a, R.id.tv_money));
        click(a, R.id.submit);
        toast("标题字数为空，且不能超过30....");
    }

    /** Turns the wheel of the open picker down by k items, as a finger would, and submits. */
    static void pick(int k) {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View root = w.getContentView();
        LoopView wheel = root.findViewById(R.id.loopView);
        float dy = k * 2 * 14 * wheel.getResources().getDisplayMetrics().scaledDensity;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 300 - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 300 - dy, 0));
        root.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
