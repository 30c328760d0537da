/*
 * Robolectric tests of the personal-info screen, each starting from a logged-in account whose
 * nickname is already shown. Edits go through pop-up dialog fragments found by tag in the support
 * fragment manager: text edits through PopEditFragment, the phone number through PopPhoneFragment
 * and the city through PopWheelFragment. The birthday and the avatar come back as activity results
 * fed in through the shadow. Each test then checks the screen and the first user record on the
 * test server, and where it matters the cached user DTO in ServiceI_User.
 */
package com.eltavel.MVP.Auxiliary;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.Library.Wheel.WheelView;
import com.eltavel.Library.picture.entity.LocalMedia;
import com.eltavel.UserTest;
import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PersonActivityTest extends UserTest {

    private PersonActivity open() {
        logIn("chefan", "abc12345");
        PersonActivity a = Robolectric.buildActivity(PersonActivity.class).setup().get();
        // Waiting for the nickname proves the profile has loaded before any test edits it.
        waitFor(() -> "车迷小王".equals(text(a, R.id.right_nick)));
        return a;
    }

    private static String text(PersonActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types into the fields of the shared edit pop-up, in order, and submits it. */
    private static void submitPopEdit(PersonActivity a, String... values) {
        // Both the fragment and its dialog must exist: the dialog is only there after the fragment
        // is shown, and reading the decor view sooner would fail on a null dialog.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("PopEditFragment") != null
                && ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("PopEditFragment")).getDialog() != null);
        View root = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("PopEditFragment")).getDialog().getWindow().getDecorView();
        // Fields are filled by their child index in content_Layout, so the values must follow the
        // order the pop-up lays out its EditTexts; for the password pop-up the tests pass the old
        // password first.
        for (int i = 0; i < values.length; i++) {
            ((EditText) ((ViewGroup) root.findViewById(R.id.content_Layout)).getChildAt(i)).setText(values[i]);
        }
        root.findViewById(R.id.submit).performClick();
    }

    @Test
    public void editNickName() {
        PersonActivity a = open();
        click(a, R.id.item_nick);
        submitPopEdit(a, "周末自驾");
        waitFor(() -> "周末自驾".equals(text(a, R.id.right_nick)));
        // users record 0 is the logged-in account; the DTO check shows the app's cached user was
        // updated as well.
        assertEquals("周末自驾", server.records("users").get(0).get("nickName"));
        assertEquals("周末自驾", ServiceI_User.Service_User.getDto().getNickName());
    }

    @Test
    public void takenNickNameIsRefused() {
        PersonActivity a = open();
        click(a, R.id.item_nick);
        // A nickname the test server already holds for another account, so the change is refused
        // and both the record and the screen keep the old name.
        submitPopEdit(a, "老李说车");
        waitForToast("昵称已被使用");
        assertEquals("车迷小王", server.records("users").get(0).get("nickName"));
        assertEquals("车迷小王", text(a, R.id.right_nick));
    }

    @Test
    public void birthdayAndAvatar() throws Exception {
        PersonActivity a = open();
        click(a, R.id.item_birthday);
        org.robolectric.shadows.ShadowActivity sa = org.robolectric.Shadows.shadowOf(a);
        // The result code 20850 and the date extra are what the screen reads back from the
        // activity it started for the birthday.
        sa.receiveResult(sa.getNextStartedActivityForResult().intent, 20850, new android.content.Intent().putExtra("date", "1991-06-02"));
        waitFor(() -> "1991-06-02".equals(text(a, R.id.right_birthday)));
        assertEquals("1991-06-02", server.records("users").get(0).get("birthday"));

        click(a, R.id.item_head);
        java.io.File f = java.io.File.createTempFile("avatar", ".jpg");
        java.nio.file.Files.write(f.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        LocalMedia m = new LocalMedia("1", f.getPath(), "image/jpeg", 1);
        // The compress path points at the same file, so whichever path the upload reads, it reads
        // the four-byte JPEG.
        m.setCompressPath(f.getPath());
        java.util.ArrayList<LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(m);
        sa.receiveResult(sa.getNextStartedActivityForResult().intent, 100, new android.content.Intent().putParcelableArrayListExtra("selectMediaList", picked));
        // Done once the stored portrait is an uploaded address and the cached DTO holds that same
        // address.
        waitFor(() -> server.records("users").get(0).get("portrait").toString().contains("/upload/")
                && server.records("users").get(0).get("portrait").equals(ServiceI_User.Service_User.getDto().getPortrait()));
    }

    @Test
    public void phoneWithSmsCode() {
        PersonActivity a = open();
        click(a, R.id.item_phone);
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("PopPhoneFragment") != null
                && ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("PopPhoneFragment")).getDialog() != null);
        View pop = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("PopPhoneFragment")).getDialog().getWindow().getDecorView();
        ((EditText) pop.findViewById(R.id.vet_Phone)).setText("13500000005");
        // The picture code is read back from the test server and typed in before the SMS request
        // is made.
        pop.findViewById(R.id.vtv_GetCheckImg).performClick();
        waitFor(() -> server.captcha("") != null);
        ((EditText) pop.findViewById(R.id.vet_CheckImg)).setText(server.captcha(""));
        pop.findViewById(R.id.vtv_GetCheckCode).performClick();
        // The SMS code the server issued for this number is typed back, which completes the steps
        // before submit.
        waitFor(() -> server.smsCode("13500000005") != null);
        ((EditText) pop.findViewById(R.id.vet_CheckCode)).setText(server.smsCode("13500000005"));
        pop.findViewById(R.id.vtv_Submit).performClick();
        waitFor(() -> "13500000005".equals(text(a, R.id.right_phone)));
        assertEquals("13500000005", server.records("users").get(0).get("phone"));
    }

    @Test
    public void cityFromTheWheels() {
        PersonActivity a = open();
        click(a, R.id.item_city);
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("PopWheelFragment") != null
                && ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("PopWheelFragment")).getDialog() != null);
        View pop = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("PopWheelFragment")).getDialog().getWindow().getDecorView();
        ViewGroup wheels = pop.findViewById(R.id.content_Layout);
        // The two wheels are added after the pop-up opens, so the test waits for both.
        waitFor(() -> wheels.getChildCount() == 2);
        WheelView provinces = (WheelView) wheels.getChildAt(0), cities = (WheelView) wheels.getChildAt(1);
        provinces.setCurrentItem(1);
        // Choosing the second province reloads the city wheel; an adapter with three cities marks
        // the reload as done.
        waitFor(() -> cities.getViewAdapter() != null && cities.getViewAdapter().getItemsCount() == 3);
        cities.setCurrentItem(1);
        pop.findViewById(R.id.submit).performClick();
        waitFor(() -> text(a, R.id.right_city).contains("深圳"));
        // Index 1 on each wheel gives province 2 and city 202 in the test data.
        assertEquals(202, ((Number) server.records("users").get(0).get("cityId")).intValue());
        assertEquals(2, ((Number) server.records("users").get(0).get("provinceId")).intValue());
    }

    @Test
    public void passwordChangeNeedsTheOldOne() {
        PersonActivity a = open();
        click(a, R.id.item_upwd);
        // The wrong old password is refused first, then the item is reopened and the right one
        // accepted.
        submitPopEdit(a, "wrong-old", "newpass9", "newpass9");
        waitForToast("原密码错误");
        click(a, R.id.item_upwd);
        submitPopEdit(a, "abc12345", "newpass9", "newpass9");
        waitForToast("密码已修改");
        assertEquals("newpass9", server.records("users").get(0).get("password"));
    }
}
