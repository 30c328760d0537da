/*
 * Tests how the home screen reacts to push messages. push sends a message as a local broadcast,
 * and next pops the latest activity start recorded on the application. The first test covers four
 * cases: an unread-count text opens the message page, an openurl tribe link opens that tribe, a
 * broadcast sent outside the app opens nothing, and an RxBus map with event 128 shows a dialog.
 * The second test checks that logging in leads the server to record a push binding for user 1.
 */
package com.eltavel.MVP.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.eltavel.AppTest;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.Utils.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** Push messages reach the home screen through its receiver or RxBus event 128, and are handled by kind. */
public class HomeActivityPushTest extends AppTest {

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The push service's receiver inside the app hands the message on. */
    private static void push(String custom, String txt) {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent(HomeActivity.MESSAGE_RECEIVED_ACTION)
                .putExtra("custom", custom).putExtra("txt", txt));
        // The condition is already true, so this call only gives queued work a turn before the
        // caller checks the result.
        waitFor(() -> true);
    }

    @Test
    public void messagesAreHandledByKind() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> true);
        while (next() != null) ;
        push("", "您有3条未读消息哦");
        Intent unread = next();
        assertEquals(NewsDetailActivity.class.getName(), unread.getComponent().getClassName());
        // The url is also the failure message. It must end with the msg_url string resource.
        assertTrue(unread.getStringExtra("url"), unread.getStringExtra("url").endsWith(home.getString(com.eltavel.eltavel.R.string.msg_url)));

        push("openurl@http://eltavel.local:8080/app/tribe/5.html", "");
        Intent tribe = next();
        assertEquals(TribeDetailActivity.class.getName(), tribe.getComponent().getClassName());
        // The tribe id comes from the number in the link's page name, 5 in this case.
        assertEquals("5", tribe.getStringExtra("tribeId"));

        // the same broadcast from another app opens nothing
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(HomeActivity.MESSAGE_RECEIVED_ACTION)
                .putExtra("custom", "openurl@http://eltavel.local:8080/app/tribe/5.html"));
        waitFor(() -> true);
        // A null here means the global broadcast recorded no activity start.
        assertNull(next());

        Map<String, Object> alert = new HashMap<>();
        alert.put("event", 128);
        alert.put("custom", "alert:周末试驾会");
        // A map with event 128 and text in custom becomes a dialog that shows that text unchanged.
        RxBus.sendRx(alert);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("alert:周末试驾会", message.getText().toString());
    }

    @Test
    public void tokenIsBoundAfterLogIn() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> true);
        ServiceI_User.Service_User user = new ServiceI_User.Service_User(home);
        user.doNorUserLogin("chefan", "abc12345", null);
        // The binding is checked on the server's records. String.valueOf lets the userId match
        // whether it is stored as a number or as a string.
        waitFor(() -> server.records("pushBindings").stream().anyMatch(b -> "1".equals(String.valueOf(b.get("userId")))));
        // Logs out afterwards, so the static log-in flag is back to false before the test ends.
        user.clearUserInfo(null);
        waitFor(() -> !ServiceI_User.Service_User.isLogin());
    }
}
