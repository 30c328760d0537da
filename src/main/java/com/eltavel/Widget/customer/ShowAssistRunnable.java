/*
 * Posted 250 ms after an emoji tap hides the keyboard; it shows the assist panel and the emoji
 * layout, which a reward tap may have hidden.
 */
package com.eltavel.Widget.customer;

import android.view.View;

class ShowAssistRunnable implements Runnable {
    final EmojiClickListener listener;
    ShowAssistRunnable(EmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.editView.flAssistView.setVisibility(View.VISIBLE);
        listener.editView.vEmojiView.setVisibility(View.VISIBLE);
    }
}
