/*
 * Builds the whole view in code inside the constructor, so the dialog is ready to show once it
 * exists. The view is a white padded column holding the unfollow message and a 确定 text that
 * dismisses the dialog. It sits in a transparent, full-width window anchored to the bottom of the
 * screen.
 */
package com.eltavel.MVP.PopFragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltavel.MVP.Entity.Model_Tribe;

/**
 * Sheet at the bottom of the screen telling that the tribe is no longer followed; its button
 * closes it.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context, Model_Tribe tribe) {
        super(context);
        // Must run before setContentView below, because Android rejects a window feature request
        // once the dialog has content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp in pixels for the current screen, for example 48 px at density 3. It is used for
        // the layout padding and for the gap above the button.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        // A null tribe, or a tribe with no name, leaves just 已取消关注 with no quoted name.
        message.setText("已取消关注" + (tribe == null || tribe.getName() == null ? "" : "「" + tribe.getName() + "」"));
        layout.addView(message);
        TextView ok = new TextView(context);
        ok.setGravity(Gravity.CENTER);
        ok.setPadding(0, pad, 0, 0);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(ok);
        setContentView(layout);
        // The window can be null, and then the styling is skipped. The transparent background
        // removes the default dialog frame, so only the white layout shows.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
