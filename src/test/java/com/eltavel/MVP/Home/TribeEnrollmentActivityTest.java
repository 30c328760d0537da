/*
 * Tests signing up for a tribe activity post. The form opens with the user's phone filled in, the
 * first submission succeeds, and a second form for the same post and user is refused at submit.
 */
package com.eltavel.MVP.Home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TribeEnrollmentActivityTest extends LoggedInTest {

    /** Opened as the activity post's page asks (bridge "tribeArtSignUp", string extras). */
    static TribeEnrollmentActivity open() {
        // All three extras are passed as strings.
        return Robolectric.buildActivity(TribeEnrollmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), TribeEnrollmentActivity.class)
                .putExtra("tribeArtId", "2").putExtra("tribeId", "1").putExtra("type", "1")).setup().get();
    }

    @Test
    public void signsUpOnceForATribeActivity() {
        logIn("chefan", "abc12345");
        TribeEnrollmentActivity a = open();
        assertEquals("13800000001", text(a, R.id.phonecontent));
        ((EditText) a.findViewById(R.id.namecontent)).setText("王小明");
        ((EditText) a.findViewById(R.id.instructionscontent)).setText("两人一车");
        click(a, R.id.submit);
        toast("报名成功");

        // A fresh form for the same post is refused even though it is filled in again.
        TribeEnrollmentActivity again = open();
        ((EditText) again.findViewById(R.id.namecontent)).setText("王小明");
        click(again, R.id.submit);
        toast("您已经报过名了");
    }
}
