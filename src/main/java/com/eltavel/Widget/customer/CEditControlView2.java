/*
 * Builds an input bar as a vertical LinearLayout of three stacked areas: a content row with the
 * text box and an optional image thumbnail, a row of up to five fixed-width control buttons, and a
 * hidden assist panel, sized to the soft keyboard, that holds an emoji picker. Dimensions and the
 * default mStatus bits are fixed when the view is constructed. setmStatus, if used, must come
 * before Creat, which builds every area, adds the buttons chosen by mStatus and then applies theme
 * colors. Button taps go to listener classes in this package, which read and write the
 * package-visible fields here and reach the host through IControlListener. A soft-keyboard
 * listener and the flags isClickCotrolButton and softKeyBoardShow decide when the assist panel and
 * the keyboard replace each other.
 */
package com.eltavel.Widget.customer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__KeyBoard;
import com.eltavel.Library.Emojis.SelectFaceHelper2;
import com.eltavel.Library.Emojis.util.ParseEmojiMsgUtil;
import com.eltavel.Library.emoji.utils.SpanStringUtils;
import com.eltavel.MyApplication;
import com.eltavel.Utils.CSoftKeyBoardListener;
import com.eltavel.Utils.TPreference;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import java.io.File;
import java.util.ArrayList;

public class CEditControlView2 extends LinearLayout {
    /**
     * Bit flags combined in mStatus, one per control: 1 emoji, 2 camera, 4 photo, 8 reward, 16
     * submit. Creat and setResource test each one with a bitwise and.
     */
    public static int STATUSEMOJI = 1;
    public static int STATUSCAMERA = STATUSEMOJI << 1;
    public static int STATUSPHOTO = STATUSEMOJI << 2;
    public static int STATUSREWARD = STATUSEMOJI << 3;
    public static int STATUSSUBMIT = STATUSEMOJI << 4;
    /**
     * Left package-visible, like flAssistView, vEmojiView, controlListener and the two flags
     * below, so the click listeners and runnables in this package can reach them directly.
     */
    EditText vetContent;
    private CImageViewItem vivPic;
    private ImageView vivMoji, vivCamera, vivPhoto, vivReward;
    private RelativeLayout.LayoutParams lpContentView;
    private FrameLayout.LayoutParams lpAssistView;
    private FrameLayout flControlView;
    private RelativeLayout rlContentView;
    private Button vbtSubmit;
    FrameLayout flAssistView;
    private int defaultPadding, vivPadding, mMarginParams, mWidthControl, mWidthDraw;
    private int mStatus;
    private SelectFaceHelper2 mFaceHelper;
    View vEmojiView;
    private ArrayList<String> mSelectPath;
    IControlListener controlListener;
    /**
     * isClickCotrolButton is set true by the emoji and reward taps and false when the keyboard
     * opens. softKeyBoardShow is set false when the keyboard opens and true when it hides, so it
     * starts false and the first emoji tap takes the hide-keyboard branch.
     */
    boolean isClickCotrolButton = true, softKeyBoardShow = false;
    /**
     * Its constructor is run only for its side effects on the outer view. With density 3, each 5
     * dp becomes 15 px, so a 1080 px display gives mWidthDraw 1080 - 30 = 1050 and mWidthControl
     * (1050 - (30 + 60)) / 5 = 192. The default status is emoji, camera, photo and submit (23),
     * with no reward.
     */
    private class Build {
        public Build() {
            mStatus = STATUSEMOJI | STATUSCAMERA | STATUSPHOTO | STATUSSUBMIT;
            defaultPadding = __Type2.dp2PxInt(__App.getAppContext(), 5);
            vivPadding = __Type2.dp2PxInt(__App.getAppContext(), 5);
            mMarginParams = __Type2.dp2PxInt(__App.getAppContext(), 5);//左右边距
            mWidthDraw = Tools.getDisplayWidth() - defaultPadding * 2;//控件宽度 - 两竖边框(10个dp)
            mWidthControl = (mWidthDraw - (defaultPadding * 2 + mMarginParams * 4)) / 5;
        }
    }

    public CEditControlView2(Context context) {
        this(context, null);
    }

    public CEditControlView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Build();
    }

    /**
     * Read only by Creat and setResource, so it must be set before Creat. Turning on STATUSSUBMIT
     * afterwards would make setResource style a vbtSubmit that was never built.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    /**
     * The three areas are added first because every build method attaches to one of them, and
     * setResource runs last because it styles vetContent and vbtSubmit. The context must be an
     * Activity, since buildAssist casts it. Each call adds a fresh set of children, so it is meant
     * to run once.
     */
    public void Creat() {
        setGravity(Gravity.BOTTOM);
        setOrientation(VERTICAL);
        setPadding(defaultPadding, defaultPadding, defaultPadding, 0);
        {
            //内容显示区
            rlContentView = new RelativeLayout(getContext());
            rlContentView.setBackgroundColor(Color.TRANSPARENT);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the content row grows with the text
            // box.
            lpContentView = new RelativeLayout.LayoutParams(-1, -2);
            addView(rlContentView, lpContentView);
        }
        {
            //控制区
            flControlView = new FrameLayout(getContext());
            flControlView.setBackgroundColor(Color.TRANSPARENT);
            flControlView.setPadding(0, defaultPadding / 2, 0, defaultPadding / 2);
            // A fixed 40 dp row; every button slot takes its full height.
            FrameLayout.LayoutParams lpControlView = new FrameLayout.LayoutParams(-1, __Type2.dp2PxInt(__App.getAppContext(), 40));
            addView(flControlView, lpControlView);
        }
        {
            //附加区
            flAssistView = new FrameLayout(getContext());
            lpAssistView = new FrameLayout.LayoutParams(-1, -2);
            flAssistView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            addView(flAssistView);
            buildAssist();
        }
        buildEditContent();
        if ((mStatus & STATUSSUBMIT) > 0)
            buildSubmit();
        if ((mStatus & STATUSEMOJI) > 0)
            buildEmoji();
        if ((mStatus & STATUSCAMERA) > 0)
            buildCamera();
        if ((mStatus & STATUSPHOTO) > 0)
            buildPhoto();
        if ((mStatus & STATUSREWARD) > 0)
            buildReward();
        setResource();
    }


    /**
     * A 90 dp square thumbnail pinned to the right edge of the content row, which is why
     * setPicPath narrows the text box by 90 dp.
     */
    private void buildPic() {
        vivPic = new CImageViewItem(getContext());
        vivPic.setPadding(__Type2.dp2PxInt(__App.getAppContext(), 5), 0, 0, 0);
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(__Type2.dp2PxInt(__App.getAppContext(), 90), __Type2.dp2PxInt(__App.getAppContext(), 90));
        lps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlContentView.addView(vivPic, lps);
    }

    public EditText getvtContent() {
        return vetContent;
    }

    /**
     * Puts the emoji layout into the assist panel, sizes it to the keyboard height, connects the
     * emoji picker to the text box, hides the panel and starts watching the soft keyboard.
     */
    private void buildAssist() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_libs_emoji_layout, null);
        vEmojiView = view.findViewById(R.id.emoji_Layout);
        flAssistView.addView(view, new FrameLayout.LayoutParams(-1, -2));

        // "keyboardheight" holds the first non-zero height reported by keyBoardShow below. Until
        // one is stored, the panel uses a fallback of 787 px. The int cast relies on the stored
        // value being an Integer.
        Object keyboardHeight = TPreference.getInstance().Get("keyboardheight", 0);
        int keyboardheight = 787;
        if ((int) keyboardHeight == 0) {
            keyboardheight = 787;
        } else
            keyboardheight = (int) keyboardHeight;
        lpAssistView.height = keyboardheight;
        view.getLayoutParams().height = keyboardheight;
        vEmojiView.getLayoutParams().height = keyboardheight;

        //noinspection ConstantConditions
        if (mFaceHelper == null) {
            mFaceHelper = new SelectFaceHelper2(getContext(), vEmojiView, keyboardheight);
            mFaceHelper.setFaceOpreateListener(new SelectFaceHelper2.OnFaceOprateListener() {

                @Override
                public void onFaceSelected(SpannableString spanString) {
                    // Inserts the face text as plain text at the cursor, then re-parses the whole
                    // string so that face codes become spans. With "ab", the cursor at 1 and a
                    // 4-character face text, the text becomes a, face, b and the cursor is placed
                    // at 5. setText resets the cursor, hence the explicit setSelection.
                    String faceText = spanString.toString();
                    int index = vetContent.getSelectionStart();

                    StringBuilder sb = new StringBuilder(vetContent.getText().toString());
                    sb.insert(index, faceText);

                    vetContent.setText(SpanStringUtils.getEmotionContent(getContext(), vetContent, sb.toString()));
                    vetContent.setSelection(index + faceText.length());
                }

                @Override
                public void onFaceDeleted() {
                    // A key-down DEL makes the EditText delete before the cursor as the keyboard's
                    // backspace would, so a face span is removed the same way.
                    vetContent.dispatchKeyEvent(new KeyEvent(
                            KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
            });
        }
        // Hidden until the emoji or reward button shows it.
        flAssistView.setVisibility(GONE);
        // The cast needs the view's context to be an Activity.
        new CSoftKeyBoardListener((Activity) getContext(), new CSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Once the keyboard is open, the panel is no longer held open by a control tap,
                // and the emoji icon shows what the next tap will bring up. Only the first
                // non-zero height is saved.
                isClickCotrolButton = false;
                softKeyBoardShow = false;
                if (vivMoji != null)
                    vivMoji.setImageResource(R.drawable.ic_emotion);

                if ((int) TPreference.getInstance().Get("keyboardheight", 0) == 0 && height != 0)
                    TPreference.getInstance().Set("keyboardheight", height);
            }

            @Override
            public void keyBoardHide(int height) {
                // After the keyboard hides, the icon switches to the keyboard and softKeyBoardShow
                // turns true, so the next emoji tap reopens the keyboard. If the hide was not
                // started by an emoji or reward tap, the panel collapses too.
                if (vivMoji != null)
                    vivMoji.setImageResource(R.drawable.ic_keyboard);
                softKeyBoardShow = true;
                if (!isClickCotrolButton)
                    flAssistView.setVisibility(GONE);
            }
        });
    }

    /**
     * The text box spans the full draw width, holds 2 to 4 lines at 16 sp and opens the keyboard
     * as soon as it is built. Its click listener hides the assist panel.
     */
    private void buildEditContent() {
        vetContent = new CEditText2(getContext());
        int i = __Type2.dp2PxInt(__App.getAppContext(), 15);
        vetContent.setPadding(i, i, i, i);
        vetContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        vetContent.setMaxLines(4);
        vetContent.setMinLines(2);
        vetContent.setBackground(__Theme.getDrawable(R.drawable.shape_textcursordrawable));
        vetContent.setGravity(Gravity.TOP | Gravity.LEFT);
        vetContent.setId(R.id.vetContent);

        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(mWidthDraw, -2);
        rlContentView.addView(vetContent, lps);

        __KeyBoard.showSoftInput(vetContent);
        vetContent.requestFocus();
        vetContent.setOnClickListener(new EditContentClickListener(this));
    }

    /**
     * Narrows the text box by 90 dp (1050 - 270 = 780 px at density 3) to make room for the
     * thumbnail, and raises its minimum lines to 4. Any earlier thumbnail is removed and rebuilt,
     * so only one is shown. An exception is printed and swallowed, and steps already done stay
     * applied.
     */
    public void setPicPath(final String path, CImageViewItem.Event eventLisener, final CImageViewItem.EventDel delLisener, boolean isOpenUpLoad) {
        try {
            vetContent.getLayoutParams().width = mWidthDraw - __Type2.dp2PxInt(__App.getAppContext(), 90);
            vetContent.setMinLines(4);
            if (vivPic != null)
                rlContentView.removeView(vivPic);
            buildPic();
            vivPic.setVisibility(VISIBLE);
            vivPic.setEvent(eventLisener).setEventDel(delLisener).creat();
            vivPic.setOpenUpLoad(isOpenUpLoad).setImageFile(new File(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only hides the thumbnail; the next setPicPath removes it. Width and minimum lines go back to
     * the values set in buildEditContent.
     */
    public void onRemovePic() {
        if (vivPic != null)
            vivPic.setVisibility(GONE);
        vetContent.getLayoutParams().width = mWidthDraw;
        vetContent.setMinLines(2);
    }

    public void onClearData() {
        vetContent.setText("");
    }

    private void buildSubmit() {
        vbtSubmit = new Button(getContext());
        vbtSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        vbtSubmit.setText("发送");
        vbtSubmit.setOnClickListener(new SubmitClickListener(this));
        FrameLayout.LayoutParams lpStatus = new FrameLayout.LayoutParams(mWidthControl, -1);
        lpStatus.setMargins(getMargin(5), __Type2.dp2PxInt(__App.getAppContext(), 1), mMarginParams, __Type2.dp2PxInt(__App.getAppContext(), 1));
        flControlView.addView(vbtSubmit, lpStatus);
    }


    private void buildEmoji() {
        vivMoji = buildControlView(R.drawable.icon_jw_emoji);
        vivMoji.setOnClickListener(new EmojiClickListener(this));
    }

    private void buildCamera() {
        vivCamera = buildControlView(R.drawable.photo);
        vivCamera.setOnClickListener(new CameraClickListener(this));
    }

    private void buildPhoto() {
        vivPhoto = buildControlView(R.drawable.img);
        vivPhoto.setOnClickListener(new PhotoClickListener(this));
    }

    private void buildReward() {
        vivReward = buildControlView(R.drawable.gift);
        vivReward.setOnClickListener(new RewardClickListener(this));
    }

    /**
     * Empty text returns "" without calling the converter. Otherwise the Editable, spans included,
     * is passed to ParseEmojiMsgUtil.convertToMsg. The submit tap passes the raw text instead.
     */
    public String getContent() {
        if (vetContent.getText().toString().equals(""))
            return "";
        else
            return ParseEmojiMsgUtil.convertToMsg(vetContent.getText());
    }

    /**
     * Returns this for chaining. The tap handlers that notify the host check it for null first.
     */
    public CEditControlView2 setControlListener(IControlListener controlListener) {
        this.controlListener = controlListener;
        return this;
    }

    /**
     * Callbacks from the bar to its host. The tap handlers here call setvivMojiListener,
     * setvivCameraListener, setvivPhotoListener and the two-argument setvvtSubmitListener.
     */
    public interface IControlListener {
        void setvivMojiListener();
        void setvivCameraListener();
        void setvivPhotoListener();
        void setvivRewardListener(int mStatus);
        void setvvtSubmitListener(EditText vetContent, String content);
        void setvvtSubmitListener(EditText vetContent, String content, Bitmap bitmap);
        void setUpPicListener(String file);

        /**
         * No-op implementation, so a host can override only the callbacks it needs.
         */
        class ISimpleControlListener implements IControlListener {

            @Override
            public void setvivMojiListener() {

            }

            @Override
            public void setvivCameraListener() {

            }

            @Override
            public void setvivPhotoListener() {

            }

            @Override
            public void setvivRewardListener(int mStatus) {

            }

            @Override
            public void setvvtSubmitListener(EditText vetContent, String content) {

            }

            @Override
            public void setvvtSubmitListener(EditText vetContent, String content, Bitmap bitmap) {

            }

            @Override
            public void setUpPicListener(String file) {

            }
        }
    }

    /**
     * Kept for the host; no method in this class reads it.
     */
    public ArrayList<String> getmSelectPath() {
        return mSelectPath;
    }

    public void setmSelectPath(ArrayList<String> mSelectPath) {
        this.mSelectPath = mSelectPath;
    }

    /**
     * The resource id picks the slot: emoji 1, camera 2, photo 3, gift 4. Any other id gets no
     * margin and sits at the left edge. Slots are fixed left margins in a FrameLayout, so a
     * disabled control leaves a gap rather than shifting the others.
     */
    private ImageView buildControlView(int resId) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(resId);
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setPadding(vivPadding, vivPadding, vivPadding, vivPadding);
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(mWidthControl, -1);
        if (resId == R.drawable.icon_jw_emoji) {
            view.setBackgroundColor(Color.TRANSPARENT);
            lps.setMargins(getMargin(1), 0, 0, 0);
        } else if (resId == R.drawable.photo) {
            view.setBackgroundColor(Color.TRANSPARENT);
            lps.setMargins(getMargin(2), 0, 0, 0);
        } else if (resId == R.drawable.img) {
            view.setBackgroundColor(Color.TRANSPARENT);
            lps.setMargins(getMargin(3), 0, 0, 0);
        } else if (resId == R.drawable.gift) {
            view.setBackgroundColor(Color.TRANSPARENT);
            lps.setMargins(getMargin(4), 0, 0, 0);
        }
        flControlView.addView(view, lps);
        return view;
    }

    /**
     * Reapplies the theme attributes to the bar, the text box and the submit button. The button is
     * styled only when its flag is set, since vbtSubmit exists only then.
     */
    public void setResource() {
        __Theme.setBackgroundColor(R.attr.skin_white, this);
        __Theme.setBackgroundResource(R.attr.skin_shape_edittext_norbg, vetContent);
        __Theme.setHintTextColor(R.attr.skin_content_tip_color,vetContent);
        __Theme.setTextColor(R.attr.skin_font_black,vetContent);
        if ((mStatus & STATUSSUBMIT) > 0) {

            __Theme.setBackgroundResource(R.attr.skin_selector_bg_red_border_white, vbtSubmit);
            __Theme.setTextColor(R.attr.skin_font_white,vbtSubmit);
        }
        __Theme.setNorViewAlpha(flControlView);
    }

    /**
     * Collapses the bar to its content and control rows by hiding both the panel and the keyboard.
     */
    public void hideControlView() {
        flAssistView.setVisibility(GONE);
        __KeyBoard.hideSoftInput(vetContent);
    }

    /**
     * Left margin of slot num, from 1 to 5: num - 1 slots plus num gaps. With mWidthControl 192
     * and mMarginParams 15, slot 1 starts at 15, slot 2 at 222 and slot 5 at 843. The submit
     * button then ends at 843 + 192 + 15 = 1050, the full draw width.
     */
    private int getMargin(int num) {

        return (num - 1) * mWidthControl + num * mMarginParams;
    }

    public IControlListener getControlListener() {
        return controlListener;
    }

    /**
     * Reads a stored height for the current orientation, or -1 if none is stored. These keys are
     * separate from "keyboardheight" and "KeyboardHeight" used elsewhere here.
     */
    public static int getKeyBoardHeight() {
        Resources mResources = MyApplication.getRs();
        int orientation = mResources.getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return (int) TPreference.getInstance().Get("orientation_landscape_keybordheight", -1);
        } else {
            return (int) TPreference.getInstance().Get("orientation_portrait_keybordheight", -1);
        }
    }

    /**
     * Treats the screen height left over below the visible window frame as the keyboard. For
     * example, 2340 - 80 - 1460 = 800, which is stored. A result of 0 means no keyboard, and the
     * last stored value, or 787, is returned.
     */
    public static int getKeyboardHeight(Activity activity) {
        int i = getScreenHeight(activity) - getStatusBarHeight(activity) - getAppHeight(activity);
        if (i == 0) {
            Object o = TPreference.getInstance().Get("KeyboardHeight", 787);
            i = (Integer) o;
        } else {
            TPreference.getInstance().Set("KeyboardHeight", i);
        }
        return i;
    }

    /**
     * Subtracts a fixed 56 dp action bar: at density 3, 2340 - 80 - 168 - 800 = 1292. Because it
     * calls getKeyboardHeight, it may also update the stored keyboard height.
     */
    public static int getAppContentHeight(Activity activity) {
        return getScreenHeight(activity) - getStatusBarHeight(activity) - getActionBarHeight(activity) - getKeyboardHeight(activity);
    }

    public static int getScreenHeight(Activity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * The top of the visible frame, which equals the status bar height when nothing else sits
     * above the window.
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }

    /**
     * Height of the visible frame, which shrinks while the keyboard covers the window.
     */
    public static int getAppHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    public static int getActionBarHeight(Activity activity) {
        return __Type2.dp2PxInt(__App.getAppContext(), 56);
    }


    public void copy(String path) {
    }

}
