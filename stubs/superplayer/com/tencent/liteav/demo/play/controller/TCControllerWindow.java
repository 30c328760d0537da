/*
 * Stand-in for Tencent's SuperPlayer view module (com.tencent.liteav.demo.play): the controls over
 * a SuperPlayerView in window mode: back, title, play/pause, time, full screen, and a line for the
 * bullet comments (danmu) of the current second.
 */
package com.tencent.liteav.demo.play.controller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TCControllerWindow extends LinearLayout {
    public final TextView back;
    public final TextView title;
    public final TextView danmu;
    public final TextView playPause;
    public final TextView time;
    public final TextView fullScreen;

    public TCControllerWindow(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout top = new LinearLayout(context);
        back = text(top, "返回");
        title = text(top, "");
        addView(top);
        danmu = text(this, "");
        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        playPause = text(bottom, "播放");
        time = text(bottom, "00:00/00:00");
        fullScreen = text(bottom, "全屏");
        addView(bottom);
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    private static TextView text(LinearLayout parent, String text) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(16, 8, 16, 8);
        parent.addView(view);
        return view;
    }
}
