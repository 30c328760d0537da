/*
 * Checks the garage list screen. When logged in, it shows the server's car, opens the editor on a
 * click and deletes the car through a long-press popup. When logged out, it shows the empty view
 * and leaves the server's one car in place.
 */
package com.eltavel.xcp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.eltavel.UserTest;
import com.eltavel.eltavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CarPortActivityTest extends UserTest {

    @Test
    public void listOpenAndDeleteACar() {
        logIn("chefan", "abc12345");
        CarPortActivity a = Robolectric.buildActivity(CarPortActivity.class).setup().get();
        waitFor(() -> hasText(a, "2026款 1.5T 舒适型"));
        assertTrue(hasText(a, "已通过"));

        // A click on the row starts CarPortEditActivity with the car's id as a long extra, 1 for
        // the listed car.
        click(a, R.id.car_port_parent);
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CarPortEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1L, edit.getLongExtra("carPortId", 0));

        a.findViewById(R.id.car_port_parent).performLongClick();
        // The long press opens a popup, and tv_left confirms the delete; the list then shows its
        // empty view and the server holds no carports.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_left).performClick();
        waitFor(() -> a.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertTrue(server.records("carports").isEmpty());
    }

    @Test
    public void loggedOutListIsEmpty() {
        CarPortActivity a = Robolectric.buildActivity(CarPortActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // The stored car still exists, so the empty view comes from being logged out, not from an
        // empty server.
        assertEquals(1, server.records("carports").size());
    }
}
