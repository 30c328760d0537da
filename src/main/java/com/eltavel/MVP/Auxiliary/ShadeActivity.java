/*
 * Shows a brief full-screen transition when the theme changes. onCreate flips the theme, inflates
 * the layout and shows the day or night panel to match the new mode. A background thread then
 * waits 1100 ms and finishes the activity on the UI thread with fade animations.
 */
package com.eltavel.MVP.Auxiliary;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

public class ShadeActivity extends Activity {
    private LinearLayout day, night;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Toggled before setContentView so the inflated layout and the isNightMode check below
        // both see the new theme.
        __Theme.onToggleTheme();
        setContentView(R.layout.layout_primary_togglestyle);
        day = (LinearLayout) findViewById(R.id.shade_Layout_day);
        night = (LinearLayout) findViewById(R.id.shade_Layout_night);
        if(__Theme.isNightMode()){
            day.setVisibility(View.GONE);
            night.setVisibility(View.VISIBLE);
        } else {
            day.setVisibility(View.VISIBLE);
            night.setVisibility(View.GONE);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the thread is interrupted, the finish is never posted and the screen
                    // stays open.
                    Thread.sleep(1100);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                            overridePendingTransition(R.anim.anim_in_alpha, R.anim.anim_out_alpha);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
