package com.eltavel.Library.emoji.emotionkeyboardview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.eltavel.eltavel.R;

/**
 * Switches the bottom of a screen between the soft keyboard and an emotion panel of the same
 * height. The emotion button toggles between them (its icon shows the one it will open). While
 * the panel shows, the foot bar is hidden and the emoji bar shown. The content view keeps its
 * height during a switch so that nothing jumps.
 */
public class EmotionKeyboard {
    private static final String PREFS = "EmotionKeyboard";
    private static final String KEY_SOFT_INPUT_HEIGHT = "soft_input_height";

    private final Activity activity;
    private final InputMethodManager inputManager;
    private final SharedPreferences prefs;
    private View emotionLayout;
    private LinearLayout llFoot;
    private LinearLayout emojiBar;
    private View contentView;
    private EditText editText;
    private ImageView emotionButton;

    private EmotionKeyboard(Activity activity) {
        this.activity = activity;
        inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static EmotionKeyboard with(Activity activity) {
        return new EmotionKeyboard(activity);
    }

    public EmotionKeyboard setEmotionView(View emotionView) {
        this.emotionLayout = emotionView;
        return this;
    }

    public EmotionKeyboard bindToLlFoot(LinearLayout llFoot) {
        this.llFoot = llFoot;
        return this;
    }

    public EmotionKeyboard bindToEmojiBar(LinearLayout emojiBar) {
        this.emojiBar = emojiBar;
        return this;
    }

    public EmotionKeyboard bindToContent(View contentView) {
        this.contentView = contentView;
        return this;
    }

    /**
     * The edit text the keyboard types into. Its own touch listeners are left alone (the screens
     * set their own), so the panel gives way to the keyboard through the emotion button.
     */
    public EmotionKeyboard bindToEditText(EditText editText) {
        this.editText = editText;
        editText.requestFocus();
        return this;
    }

    public EmotionKeyboard bindToEmotionButton(View emotionButton) {
        this.emotionButton = emotionButton instanceof ImageView ? (ImageView) emotionButton : null;
        emotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEmotionShown()) {
                    lockContentHeight();
                    hideEmotionLayout(true);
                    unlockContentHeightDelayed();
                } else if (isSoftInputShown()) {
                    lockContentHeight();
                    showEmotionLayout();
                    unlockContentHeightDelayed();
                } else {
                    showEmotionLayout();
                }
            }
        });
        return this;
    }

    /** Lets the window resize for the keyboard and starts with the keyboard hidden. */
    public EmotionKeyboard build() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        hideSoftInput();
        return this;
    }

    /** On back: closes the panel if it is open and says so. */
    public boolean interceptBackPress() {
        if (isEmotionShown()) {
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }

    public boolean getEmotionLayoutShown() {
        return isEmotionShown();
    }

    /** Icon of the emotion button: 0 shows the emotion icon, anything else the keyboard icon. */
    public void setEmojiButton(int state) {
        if (emotionButton != null) {
            emotionButton.setImageResource(state == 0 ? R.drawable.ic_emotion : R.drawable.ic_keyboard);
        }
    }

    private boolean isEmotionShown() {
        return emotionLayout != null && emotionLayout.isShown();
    }

    private void showEmotionLayout() {
        int softInputHeight = getSupportSoftInputHeight();
        if (softInputHeight == 0) {
            softInputHeight = prefs.getInt(KEY_SOFT_INPUT_HEIGHT,
                    (int) (260 * activity.getResources().getDisplayMetrics().density));
        }
        hideSoftInput();
        emotionLayout.getLayoutParams().height = softInputHeight;
        emotionLayout.setVisibility(View.VISIBLE);
        if (llFoot != null) {
            llFoot.setVisibility(View.GONE);
        }
        if (emojiBar != null) {
            emojiBar.setVisibility(View.VISIBLE);
        }
        setEmojiButton(1);
    }

    private void hideEmotionLayout(boolean showSoftInput) {
        if (isEmotionShown()) {
            emotionLayout.setVisibility(View.GONE);
            if (llFoot != null) {
                llFoot.setVisibility(View.VISIBLE);
            }
            if (emojiBar != null) {
                emojiBar.setVisibility(View.GONE);
            }
            setEmojiButton(0);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    /** Fixes the content's height so that it does not grow while the keyboard is away. */
    private void lockContentHeight() {
        if (contentView == null || !(contentView.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        params.height = contentView.getHeight();
        params.weight = 0.0F;
    }

    private void unlockContentHeightDelayed() {
        if (editText == null || contentView == null
                || !(contentView.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            return;
        }
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayout.LayoutParams) contentView.getLayoutParams()).weight = 1.0F;
                contentView.requestLayout();
            }
        }, 200L);
    }

    private void showSoftInput() {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        editText.post(new Runnable() {
            @Override
            public void run() {
                inputManager.showSoftInput(editText, 0);
            }
        });
    }

    private void hideSoftInput() {
        View focus = editText != null ? editText : activity.getCurrentFocus();
        if (focus != null) {
            inputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    private boolean isSoftInputShown() {
        return getSupportSoftInputHeight() != 0;
    }

    /**
     * Height the keyboard covers now, remembered for the panel; 0 if none. Less than 100dp
     * hidden is taken for the navigation bar, not a keyboard.
     */
    private int getSupportSoftInputHeight() {
        Rect r = new Rect();
        View decor = activity.getWindow().getDecorView();
        decor.getWindowVisibleDisplayFrame(r);
        int height = decor.getRootView().getHeight() - r.bottom;
        if (height < 100 * activity.getResources().getDisplayMetrics().density) {
            return 0;
        }
        prefs.edit().putInt(KEY_SOFT_INPUT_HEIGHT, height).apply();
        return height;
    }
}
