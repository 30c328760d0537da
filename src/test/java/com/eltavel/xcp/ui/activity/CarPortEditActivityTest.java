/*
 * Fills in and submits the car editor the way a user would. The model and purchase date come back
 * as activity results, and the city comes from a wheel picker in a popup. Text fields are typed, a
 * tag is chosen, and photos come back from the media picker and are uploaded. A carPortId of 0
 * creates a new car stored after the existing one, while 1 loads that car for editing. The edit
 * test shows saving refused until the uploaded photo count reaches three.
 */
package com.eltavel.xcp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.eltavel.Widget.loopview.LoopView;
import android.widget.TextView;

import com.eltavel.UserTest;
import com.eltavel.Widget.customer.HorizontalImageView;
import com.eltavel.MVP.Home.AddPKCarActivity;
import com.eltavel.MVP.Home.SelectMediaActivity;
import com.eltavel.eltavel.R;
import com.eltavel.Library.picture.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarPortEditActivityTest extends UserTest {

    /** Answers the photo picker as SelectMediaActivity does, with small image files. */
    private static void pickPhotos(CarPortEditActivity a, int n) throws Exception {
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("car", ".jpg");
            Files.write(f.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
            media.add(new LocalMedia(String.valueOf(i), f.getPath(), "image/jpeg", 1));
        }
        ((android.view.View) a.findViewById(R.id.imgs).findViewById(R.id.iv_add).getParent()).performClick();
        // The result is matched to the request that the click just started, so no other activity
        // must be started for a result in between.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, -1, new Intent().putParcelableArrayListExtra("selectMediaList", media));
    }

    /** Lets the main looper and the server run for a while, as a user looking at the screen. */
    private static void pause(long ms) {
        // Waits on wall-clock time so that waitFor keeps running until the time has passed;
        // pause(1500) lasts at least one and a half seconds.
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static int uploaded(CarPortEditActivity a) {
        // Counts the URLs the image strip holds after uploading, which the tests wait on before
        // saving.
        return ((HorizontalImageView) a.findViewById(R.id.imgs)).getUploadUrl().size();
    }

    @Test
    public void addANewCar() throws Exception {
        logIn("chefan", "abc12345");
        // carPortId 0 opens an empty form for a new car.
        CarPortEditActivity a = Robolectric.buildActivity(CarPortEditActivity.class, new Intent().putExtra("carPortId", 0L)).setup().get();
        click(a, R.id.item_select);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AddPKCarActivity.class.getName(), pick.getComponent().getClassName());
        // The model chooser's answer carries the ids and names of both model and series;
        // model_name is what is saved as modelName.
        shadowOf(a).receiveResult(pick, 273, new Intent().putExtra("model_id", "2").putExtra("model_name", "2026款 1.5T 豪华型")
                .putExtra("series_id", "1").putExtra("series_name", "奥峰 A3"));
        click(a, R.id.item_time);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, 20850, new Intent().putExtra("date", "2026-10-01"));
        click(a, R.id.item_city);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pause(1500);
        LoopView provinces = pop.findViewById(R.id.loopView1);
        // The drag length is 14 times scaledDensity times 2, so 56 pixels at a scaledDensity of 2.
        float item = 14 * a.getResources().getDisplayMetrics().scaledDensity * 2;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The touch goes down at y 100, then moves and lifts at 100 minus that length, an
            // upward drag on the province wheel; the picker then gives 广东广州, provinceId 2 and
            // cityId 201.
            provinces.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 100 : 100 - item, 0));
        }
        pause(1500);
        pop.findViewById(R.id.btnSubmit).performClick();
        assertEquals("广东广州", ((TextView) a.findViewById(R.id.car_city)).getText().toString());
        type(a, R.id.car_price, "13.2");
        type(a, R.id.car_wear, "7.1");
        type(a, R.id.car_mileage, "1200");
        ((ViewGroup) a.findViewById(R.id.tag_flow)).getChildAt(3).performClick();
        pickPhotos(a, 3);
        // All three picked photos must finish uploading before done is pressed.
        waitFor(() -> uploaded(a) == 3);
        click(a, R.id.tv_done);
        waitFor(a::isFinishing);
        // Index 1 is the new car, since the existing record sits at index 0.
        Map<String, Object> car = server.records("carports").get(1);
        assertEquals("2026款 1.5T 豪华型", car.get("modelName"));
        assertEquals("2026-10-01", car.get("buyTime"));
        assertEquals(3, ((List<?>) car.get("picUrls")).size());
        assertEquals("[自驾游]", car.get("mainUse").toString());
        // The ids are read through Number, so any numeric type in the parsed record is accepted.
        assertEquals(201, ((Number) car.get("cityId")).intValue());
        assertEquals(2, ((Number) car.get("provinceId")).intValue());
    }

    @Test
    public void editNeedsThreePhotos() throws Exception {
        logIn("chefan", "abc12345");
        // carPortId 1 loads the server's existing car, whose price 12.5 appears once loading is
        // done.
        CarPortEditActivity a = Robolectric.buildActivity(CarPortEditActivity.class, new Intent().putExtra("carPortId", 1L)).setup().get();
        waitFor(() -> "2026款 1.5T 舒适型".equals(((TextView) a.findViewById(R.id.car_name)).getText().toString()));
        assertEquals("12.5", ((TextView) a.findViewById(R.id.car_price)).getText().toString());
        type(a, R.id.car_price, "11.9");
        click(a, R.id.tv_done);
        // The existing car has one photo, so saving is refused with 请至少选择3张照片; picking two more
        // brings the uploaded count to three.
        waitForToast("请至少选择3张照片");
        pickPhotos(a, 2);
        waitFor(() -> uploaded(a) == 3);
        click(a, R.id.tv_done);
        waitFor(a::isFinishing);
        // Editing changes the existing record in place, so there is still one car, now with
        // buyPrice 11.9 and three picture URLs.
        assertEquals(1, server.records("carports").size());
        assertEquals("11.9", server.records("carports").get(0).get("buyPrice"));
        assertTrue(((List<?>) server.records("carports").get(0).get("picUrls")).size() == 3);
    }
}
