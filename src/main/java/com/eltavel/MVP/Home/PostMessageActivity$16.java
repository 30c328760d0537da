/*
 * Applies the topic picked in the single-column picker. It shows the topic's text, and for the two
 * known topic strings it sets ll_message_edit visibility and stores n in tribeArtType.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import com.eltavel.Widget.loopview.SingleLoopView;

class PostMessageActivity$16 implements SingleLoopView.OnClickSubmitListener {

    final PostMessageActivity activity;

    PostMessageActivity$16(final PostMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getResult(final String s, final int n) {
        this.activity.tv_topic.setText(s);
        // Any other string only updates the label; visibility and tribeArtType stay as they were.
        if (s.equals("普通话题")) {
            this.activity.ll_message_edit.setVisibility(View.GONE);
            this.activity.tribeArtType = n;
        }
        else if (s.equals("活动话题")) {
            this.activity.ll_message_edit.setVisibility(View.VISIBLE);
            this.activity.tribeArtType = n;
        }
    }
}
