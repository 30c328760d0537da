package com.eltavel.MVP.Auxiliary;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.PopFragment.PopEditFragment;
import com.eltavel.UserTest;
import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PersonActivityTest extends UserTest {

    private PersonActivity open() {
        logIn("chefan", "abc12345");
        PersonActivity a = Robolectric.buildActivity(PersonActivity.class).setup().get();
        waitFor(() -> "车迷小王".equals(text(a, R.id.right_nick)));
        return a;
    }

    private static String text(PersonActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types into the first field of the shared edit pop-up and submits it. */
    private static void submitPopEdit(PersonActivity a, String value) {
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("PopEditFragment") != null
                && ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("PopEditFragment")).getDialog() != null);
        View root = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("PopEditFragment")).getDialog().getWindow().getDecorView();
        ((EditText) ((ViewGroup) root.findViewById(R.id.content_Layout)).getChildAt(0)).setText(value);
        root.findViewById(R.id.submit).performClick();
    }

    @Test
    public void editNickName() {
        PersonActivity a = open();
        click(a, R.id.item_nick);
        submitPopEdit(a, "周末自驾");
        waitFor(() -> "周末自驾".equals(text(a, R.id.right_nick)));
        assertEquals("周末自驾", server.records("users").get(0).get("nickName"));
        assertEquals("周末自驾", ServiceI_User.Service_User.getDto().getNickName());
    }

    @Test
    public void takenNickNameIsRefused() {
        PersonActivity a = open();
        click(a, R.id.item_nick);
        submitPopEdit(a, "老李说车");
        waitForToast("昵称已被使用");
        assertEquals("车迷小王", server.records("users").get(0).get("nickName"));
        assertEquals("车迷小王", text(a, R.id.right_nick));
    }
}
