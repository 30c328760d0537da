/*
 * Builds an input bar at runtime. It has a multi-line text field, a row of submit, reward, emoji,
 * camera and photo controls chosen by a bit mask, and an assist panel underneath that swaps
 * between an emoji grid and a reward grid at keyboard height. The constructor only computes sizes;
 * Creat must be called afterwards to build and add the child views. Setters such as setmStatus and
 * setvetContentListener take effect only if called before Creat. Clicks and the keyboard's send
 * key report to an IControlListener. A keyboard listener shows or hides the assist panel and uses
 * isClickCotrolButton to tell a keyboard closed by a panel button from one closed in any other
 * way.
 */
package com.eltavel.Widget.customer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__KeyBoard;
import com.eltavel.Library.Emojis.SelectFaceHelper;
import com.eltavel.Library.Emojis.util.ParseEmojiMsgUtil;
import com.eltavel.Utils.CSoftKeyBoardListener;
import com.eltavel.Utils.TPreference;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import java.util.ArrayList;

public class CEditControlView extends LinearLayout {

    /**
     * Package-private so that the click listener classes can read it; it stays null until Creat
     * runs buildEditContent.
     */
    EditText vetContent;
    private CImageViewItem vivPic;
    private ImageView vivReward;
    private Button vbtSubmit;
    private ImageView vivMoji;
    private ImageView vivCamera;
    private ImageView vivPhoto;
    private RelativeLayout rlContentView;
    private RelativeLayout.LayoutParams lpContentView;
    private FrameLayout flControlView;
    /**
     * Holds both the emoji and the reward views; the panel buttons and the keyboard callbacks
     * toggle its visibility.
     */
    FrameLayout flAssistView;
    private FrameLayout.LayoutParams lpAssistView;
    private CSoftKeyBoardListener softKeyBoardListener;
    private boolean isNewBuild = true;
    private int mWidthDraw;
    private int mHeightDraw;
    private int defaultPadding;
    private ArrayList<String> mSelectPath;
    /**
     * Created in buildAssist with CEditControlView$1 as its item listener, which is how reward
     * clicks reach the confirmation dialog.
     */
    CRewardView vRewardView;
    /**
     * Created lazily by the emoji button's listener, which stores it here so that later clicks
     * reuse it.
     */
    SelectFaceHelper mFaceHelper;
    private int mMarginParams;

    /**
     * Each bit enables one control in Creat, tested with a bitwise AND. For example, STATUSEMOJI |
     * STATUSSUBMIT is 0b10001, or 17, which builds only the emoji icon and the send button.
     */
    public static int STATUSEMOJI = 0b00000001;//00000001
    public static int STATUSCAMERA = 0b00000001 << 1; //00000010
    public static int STATUSPHOTO = 0b00000001 << 2;//00000100
    public static int STATUSREWARD = 0b00000001 << 3;//00001000
    public static int STATUSSUBMIT = 0b00000001 << 4;//00010000
    /**
     * Defaults to all five bits, 31, from the constructor; it also decides where the reward icon
     * goes in buildControlView.
     */
    private int mStatus;

    Context mContext;

    private AttributeSet mAttrs;

    private int mHeightControl;
    private int mWidthControl;
    private int vivPadding;

    public CEditControlView(Context context) {
        this(context, null);
    }

    public CEditControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The Build instance is thrown away; only the fields it sets on this view matter.
        new Build(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    View vEmojiView;

    /**
     * Replaces the default mask, so it must be called before Creat; calling it later changes
     * nothing that was already built.
     */
    public CEditControlView setmStatus(int mStatus) {
        this.mStatus = mStatus;
        return this;
    }

    private class Build {

        public Build(Context mContext, AttributeSet attrs) {
            mStatus =
                    STATUSEMOJI
                            | STATUSCAMERA
                            | STATUSPHOTO
                            | STATUSREWARD
                            | STATUSSUBMIT;
            mAttrs = attrs;
            CEditControlView.this.mContext = mContext;
            defaultPadding = __Type2.dp2PxInt(__App.getAppContext(), 5);
            vivPadding = __Type2.dp2PxInt(__App.getAppContext(), 5);
            mMarginParams = __Type2.dp2PxInt(__App.getAppContext(), 5);
            // The row spans the display width less the left and right padding this view gets in
            // Creat.
            mWidthDraw = Tools.getDisplayWidth() - defaultPadding * 2;
            // Five equal slots, each with a margin before it and one margin after the last. At a
            // 1080-pixel display and 15 pixels per 5 dp: mWidthDraw is 1050, and (1050 - (30 +
            // 60)) / 5 gives slots of 192.
            mWidthControl = (mWidthDraw - (defaultPadding * 2 + mMarginParams * 4)) / 5;
        }
    }


    public CEditControlView Creat() {
        // Children stack from the bottom, so the text field, the control row and the assist panel
        // stay together at the bottom of the view.
        setGravity(Gravity.BOTTOM);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(defaultPadding, defaultPadding, defaultPadding, 0);
        rlContentView = new RelativeLayout(mContext);
        lpContentView = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(rlContentView, lpContentView);
        flControlView = new FrameLayout(mContext);
        flControlView.setBackgroundColor(Color.TRANSPARENT);
        flControlView.setPadding(0, defaultPadding / 2, 0, defaultPadding / 2);
        FrameLayout.LayoutParams lpControlView = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                __Type2.dp2PxInt(__App.getAppContext(), 40));
        addView(flControlView, lpControlView);
        flAssistView = new FrameLayout(mContext);
        lpAssistView = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Added with default params; lpAssistView is built but not passed here.
        addView(flAssistView);
        // The assist panel is built first, so flAssistView already exists when buildEditContent's
        // requestFocus fires the focus listener that calls onEditText.
        buildAssist();
        if ((mStatus & CEditControlView.STATUSSUBMIT) > 0) {
            buildSubmit();
        }
        if ((mStatus & CEditControlView.STATUSREWARD) > 0) {
            buildReward();
        }
        if ((mStatus & CEditControlView.STATUSEMOJI) > 0) {
            buildEmoji();
        }
        if ((mStatus & CEditControlView.STATUSCAMERA) > 0) {
            buildCamera();
        }
        if ((mStatus & CEditControlView.STATUSPHOTO) > 0) {
            buildPhoto();
        }
        // The text field is built last, after the row. refreshUI below needs both the field and,
        // when the submit bit is set, the send button.
        buildEditContent();
        refreshUI();
        return this;
    }

    private void buildAssist() {
        // Inflated with no parent, then added to flAssistView below with match-parent width and
        // wrap-content height.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_libs_emoji_layout, null);
        vEmojiView = view.findViewById(R.id.emoji_Layout);
        view.setBackgroundColor(Color.TRANSPARENT);
        flAssistView.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        vRewardView = new CRewardView(mContext);
        vRewardView.setLinstener(new CEditControlView$1(this));
        flAssistView.addView(vRewardView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int height;
        // The keyboard height is cached in preferences under "keyboardheight", where 0 means no
        // height has been measured yet. In that case 787 pixels is used until the keyboard first
        // shows.
        if ((height = (int) TPreference.getInstance().Get("keyboardheight", 0)) == 0) {
            height = 787;
            vRewardView.Creat(Tools.getDisplayWidth(), height);
            // The reward view's params exist because addView above gave it params; both views are
            // sized the same so that swapping them keeps the panel height.
            vRewardView.getLayoutParams().height = height;
            vEmojiView.getLayoutParams().height = height;
        } else {
            vRewardView.Creat(Tools.getDisplayWidth(), height);
            vRewardView.getLayoutParams().height = height;
            vEmojiView.getLayoutParams().height = height;
        }
        // Requires an Activity context; any other context throws ClassCastException.
        softKeyBoardListener = new CSoftKeyBoardListener((Activity) mContext, new CSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                int vHeight = (Integer) TPreference.getInstance().Get("keyboardheight", 0);
                if (vHeight == 0 && height != 0) {//首次获得键盘真实高度时保存
                    TPreference.getInstance().Set("keyboardheight", height);
                    // Only the first nonzero height is stored and applied. Later keyboards of a
                    // different height do not resize the panels, and the reward grid keeps the
                    // size it was created with.
                    vRewardView.getLayoutParams().height = height;
                    vEmojiView.getLayoutParams().height = height;
                }
                // Any keyboard showing clears the flag and keeps the panel open under it, so the
                // next hide collapses the panel unless a panel button sets the flag first.
                isClickCotrolButton = false;
                flAssistView.setVisibility(VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                // When the keyboard closes without a panel button, for example because the user
                // dismisses it, the assist panel collapses with it.
                if (!isClickCotrolButton) {
                    flAssistView.setVisibility(GONE);
                }
            }
        });
        // The panel starts out showing the emoji grid; the reward grid appears only after the
        // reward button is clicked.
        vRewardView.setVisibility(GONE);
        view.setVisibility(VISIBLE);
    }

    private boolean isContentListener;

    /**
     * Lets the keyboard's send key on the edit field submit, as the submit button does. Call before
     * Creat, which builds the field.
     */
    public CEditControlView setvetContentListener() {
        isContentListener = true;
        return this;
    }

    /**
     * Creat must have run, since flAssistView is null before that.
     */
    public void setflVisible(int visible) {
        flAssistView.setVisibility(visible);
    }

    private void buildEditContent() {
        vetContent = new CEditText2(getContext());
        int padding = __Type2.dp2PxInt(__App.getAppContext(), 8);
        vetContent.setPadding(padding, padding, padding, padding);
        vetContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        vetContent.setMaxLines(4);
        vetContent.setMinLines(2);

        vetContent.setBackground(__Theme.getDrawable(R.drawable.shape_textcursordrawable));

        vetContent.setGravity(Gravity.TOP | Gravity.LEFT);
        RelativeLayout.LayoutParams lpEdit = new RelativeLayout.LayoutParams(mWidthDraw, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The field is as wide as the control row, mWidthDraw, so its edges line up with the
        // slots.
        rlContentView.addView(vetContent, lpEdit);

        // Clicks go through CEditControlView$3, while focus changes are handled by the listener
        // below. Together they reopen the panel both when the field gains focus and when a focused
        // field is tapped again.
        vetContent.setOnClickListener(new CEditControlView$3(this));
        vetContent.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    onEditText();
                }
            }
        });
        if (isContentListener) {
            vetContent.setImeOptions(EditorInfo.IME_ACTION_SEND);
            vetContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Returning false for other actions, or when no listener is set, lets the
                    // editor handle the key as usual.
                    if (actionId != EditorInfo.IME_ACTION_SEND || controlListener == null) {
                        return false;
                    }
                    controlListener.setvvtSubmitListener(vetContent, getContent());
                    return true;
                }
            });
        }
        // The focus listener is already attached, so this focus request also shows the assist
        // panel right away.
        vetContent.requestFocus();
    }

    public void onEditText() {
        flAssistView.setVisibility(VISIBLE);
    }

    private void buildSubmit() {
        vbtSubmit = new Button(mContext);
        vbtSubmit.setText("发送");
        vbtSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        vbtSubmit.setOnClickListener(new CEditControlView$5(this));

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mWidthControl, LayoutParams.MATCH_PARENT);
        // Slot 5 is the last slot; its left margin from getMargin(5) plus its width and the right
        // margin mMarginParams fill mWidthDraw. With the numbers above, 843 + 192 + 15 = 1050.
        lp.setMargins(getMargin(5), __Type2.dp2PxInt(__App.getAppContext(), 1.f), mMarginParams, __Type2.dp2PxInt(__App.getAppContext(), 1.f));
        flControlView.addView(vbtSubmit, lp);
    }

    private void buildEmoji() {
        vivMoji = buildControlView(R.drawable.icon_jw_emoji);
        // Only the emoji and reward icons get click listeners; camera and photo icons are added
        // without one.
        vivMoji.setOnClickListener(new CEditControlView$6(this));
    }

    private void buildCamera() {
        vivCamera = buildControlView(R.drawable.photo);
    }

    private void buildPhoto() {
        vivPhoto = buildControlView(R.drawable.img);
    }

    private void buildReward() {
        vivReward = buildControlView(R.drawable.gift);
        vivReward.setOnClickListener(new CEditControlView$7(this));
    }

    /**
     * An empty field returns "" without calling convertToMsg; any other text is converted from the
     * Editable.
     */
    public String getContent() {
        return vetContent.getText().toString().equals("") ? ""
                : ParseEmojiMsgUtil.convertToMsg(vetContent.getText());
    }

    /**
     * Can be set before or after Creat, because every callback reads this field at the time of the
     * event.
     */
    public CEditControlView setControlListener(IControlListener controlListener) {
        this.controlListener = controlListener;
        return this;
    }


    public ArrayList<String> getmSelectPath() {
        return mSelectPath;
    }

    public void setmSelectPath(ArrayList<String> mSelectPath) {
        this.mSelectPath = mSelectPath;
    }

    /**
     * Adds an icon in a slot chosen by its drawable: emoji takes slot 1, camera slot 2, photo slot
     * 3. Reward takes slot 4 when both camera and photo are enabled, slot 3 when only camera is
     * enabled, otherwise slot 2.
     */
    private ImageView buildControlView(int resId) {

        ImageView iv = new ImageView(mContext);
        iv.setImageResource(resId);
        iv.setBackgroundColor(Color.TRANSPARENT);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setPadding(vivPadding, vivPadding, vivPadding, vivPadding);
        FrameLayout.LayoutParams ivPic = new FrameLayout.LayoutParams(mWidthControl, LayoutParams.MATCH_PARENT);
        if (resId == R.drawable.icon_jw_emoji) {
            iv.setBackgroundColor(Color.TRANSPARENT);
            ivPic.setMargins(getMargin(1), 0, 0, 0);
        } else if (resId == R.drawable.photo) {
            iv.setBackgroundColor(Color.TRANSPARENT);
            ivPic.setMargins(getMargin(2), 0, 0, 0);
        } else if (resId == R.drawable.img) {
            iv.setBackgroundColor(Color.TRANSPARENT);
            ivPic.setMargins(getMargin(3), 0, 0, 0);
        } else if (resId == R.drawable.gift) {
            iv.setBackgroundColor(Color.TRANSPARENT);
            // With only the photo bit set, the reward icon goes to slot 2, the same slot that a
            // camera icon would take.
            if ((mStatus & CEditControlView.STATUSCAMERA) > 0 && (mStatus & CEditControlView.STATUSPHOTO) > 0) {
                ivPic.setMargins(getMargin(4), 0, 0, 0);
            } else if ((mStatus & CEditControlView.STATUSCAMERA) > 0) {
                ivPic.setMargins(getMargin(3), 0, 0, 0);
            } else {
                ivPic.setMargins(getMargin(2), 0, 0, 0);
            }
        }
        flControlView.addView(iv, ivPic);
        return iv;
    }

    /**
     * Must run after Creat, since it styles the text field. The send button is styled only when
     * the submit bit is set, because otherwise it does not exist.
     */
    public void refreshUI() {
        __Theme.setBackgroundColor(R.attr.skin_white, this);
        __Theme.setBackgroundResource(R.attr.skin_shape_edittext_norbg, vetContent);
        __Theme.setHintTextColor(R.attr.skin_content_tip_color, vetContent);
        __Theme.setTextColor(R.attr.skin_font_black, vetContent);
        if ((mStatus & CEditControlView.STATUSSUBMIT) > 0) {
            __Theme.setBackgroundResource(R.attr.skin_selector_bg_red_border_white, vbtSubmit);
            __Theme.setTextColor(R.attr.skin_font_white, vbtSubmit);
        }
        __Theme.setNorViewAlpha(flControlView);
    }

    public void requestFocusrefo() {
        vetContent.requestFocus();
    }

    public void hideControlView() {
        // Hides the panel as well as the keyboard; the keyboard-hide callback alone would leave
        // the panel open if a panel button had set the flag.
        __KeyBoard.hideSoftInput(vetContent);
        flAssistView.setVisibility(View.GONE);
    }

    /**
     * Returns the field at once. Focus, and the keyboard when isShowInput is true, are applied
     * only after three queued posts: one to the window's decor view, one to a new Handler on the
     * thread running that post, and one to the field itself.
     */
    public EditText requestFocus(Window dialogWindow, final boolean isShowInput) {
        dialogWindow.getDecorView().post(new Runnable() {
            @Override
            public void run() {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        vetContent.post(new Runnable() {
                            @Override
                            public void run() {
                                vetContent.requestFocus();
                                if (isShowInput) {
                                    __KeyBoard.showSoftInput(vetContent);
                                }
                            }
                        });
                    }
                });
            }
        });
        return vetContent;
    }

    /**
     * Reward and submit events come from the listener classes and the send action; the emoji
     * callback fires after the emoji panel opens.
     */
    public interface IControlListener {
        void setvivRewardListener(int rewardNumber);

        void setvivMojiListener();

        void setvvtSubmitListener(EditText edContent, String content);

        void setUpPicListener(String path);

        /**
         * Has no-op implementations, so a caller can subclass it and override only the callbacks
         * it needs.
         */
        class ISimpleControlListener implements IControlListener {

            @Override
            public void setvivRewardListener(int rewardNumber) {

            }

            @Override
            public void setvivMojiListener() {

            }

            @Override
            public void setvvtSubmitListener(EditText edContent, String content) {

            }

            @Override
            public void setUpPicListener(String path) {

            }
        }
    }

    /**
     * Null until setControlListener is called; every caller checks it before use.
     */
    IControlListener controlListener;

    private int getMargin(int index) {
        // Slot index n gets a left margin of (n - 1) slot widths plus n margins. With 192-pixel
        // slots and 15-pixel margins, slot 1 is at 15 and slot 4 at 3 × 192 + 4 × 15 = 636.
        int margin = (index - 1) * (mWidthControl) + index * (mMarginParams);
        return margin;
    }

    public IControlListener getControlListener() {
        return controlListener;
    }

    /**
     * Starts true, so a keyboard hide that happens before any keyboard show leaves the panel as it
     * is.
     */
    boolean isClickCotrolButton = true;
}
