/*
 * Shows a short custom toast announcing a reward: the message and the score prefixed with "+",
 * spanning the full display width near the bottom of the screen.
 */
package com.eltavel.xcp.util;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Display;
import com.eltavel.eltavel.R;

/**
 * 奖励积分提示
 */

public class RewardToast {

    public static void show( String content, String score) {
        View convertView = LayoutInflater.from(__App.getAppContext()).inflate(R.layout.toast_reward, null);
        TextView msg = convertView.findViewById(R.id.msg);
        TextView value = convertView.findViewById(R.id.value);
        LinearLayout parent_toast = convertView.findViewById(R.id.parent);
        msg.setText(content);
        value.setText("+" + score);
        // Height comes from the qb_px_180 pixel dimension, converted to dp with __Display.px2dp
        // and then back to pixels by applyDimension using the display metrics.
        int height=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, __Display.px2dp(__App.getAppContext(),__App.getAppContext().getResources().getDimension(R.dimen.qb_px_180)), __App.getAppContext().getResources().getDisplayMetrics());
        parent_toast.setLayoutParams(new RelativeLayout.LayoutParams(__Display.getDisplayWidth(), height));
        Toast toast = new Toast(__App.getAppContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        // The toast sits one twelfth of the display height above the bottom: 160 px on a 1920 px
        // tall display.
        toast.setGravity(Gravity.BOTTOM, 0, __Display.getDisplayHeight() / 12);
        toast.setView(convertView);
        toast.show();
    }
}
