/*
 * A reply/comment input bar: a text field, an attached image item, a submit button and a row of
 * action icons chosen by the styleStatus bitmask. applyView binds the views from the layout.
 * setStyleStatus followed by setControlIconAndListener builds the icon row. The emoji icon toggles
 * a SelectFaceHelper panel, the camera and gallery icons pick a file and upload it, and sendCmt
 * then posts the resulting URL as a comment through mPickHttpEvent. The gift icon toggles a reward
 * flag. Showing or hiding the keyboard collapses the emoji and reward state when the visible
 * window is taller than a third of the display.
 */
package com.eltavel.Widget.editcontrolview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zeylibrary.Utils.__BuildDrawable;
import com.example.zeylibrary.utils.nor.__KeyBoard;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.Data.Interfaces.IOkHttpEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.Emojis.SelectFaceHelper;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.PopFragment.PopPhotoDialogFragment;
import com.eltavel.Utils.Tools;
import com.eltavel.Widget.baseview.AbsBaseView;
import com.eltavel.Widget.baseview.CLinearLayout;
import com.eltavel.Widget.customer.CEditText2;
import com.eltavel.Widget.customer.CImageViewItem;
import com.eltavel.eltavel.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditControl extends AbsBaseView<EditControl.Builder.ControlParams> {
    private CImageViewItem imageview;
    private CLinearLayout icon_viewgroup;
    private View show_viewgroup, emoji_Layout;
    private CEditText2 content;
    private IOkHttpEvent.ISimpleHttpEvent mPickHttpEvent;
    private TextView submit;
    private Event submitEvent;

    public interface Event {
        public void doPress();
    }

    private SelectFaceHelper mFaceHelper;
    /**
     * Bit flags 1, 2, 4, 8 and 16, combined with OR; for example STATUSEMOJI | STATUSPHOTO = 5
     * selects the emoji and gallery icons.
     */
    public static int STATUSEMOJI = 1;
    public static int STATUSCAMERA = STATUSEMOJI << 1;
    public static int STATUSPHOTO = STATUSEMOJI << 2;
    public static int STATUSREWARD = STATUSEMOJI << 3;
    public static int STATUSSUBMIT = STATUSEMOJI << 4;
    /**
     * The default sets only the submit bit, which has no icon branch, so setControlIconAndListener
     * adds no icons until another bit is set.
     */
    private int styleStatus = STATUSSUBMIT;
    private int dp = __Type2.dp2PxInt(__App.getAppContext(), 5);
    private boolean isShowEmoji = false;
    private boolean isShowReward = false;
    private List<Integer> resourIds = new ArrayList<Integer>();

    /**
     * The layout constructor supplies empty default params, since no Builder is involved.
     */
    public EditControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setParam(new EditControl.Builder.ControlParams());
    }


    public EditControl(Context context, EditControl.Builder.ControlParams param) {
        super(context, param);
    }

    @Override
    public int bindLayoutId() {
        return R.layout.editcontrol_layout;
    }

    @Override
    public void applyView() {
        show_viewgroup = findView(R.id.show_viewgroup);
        emoji_Layout = findView(R.id.emoji_Layout);
        icon_viewgroup = findView(R.id.icon_viewgroup);
        imageview = findView(R.id.imageview);
        content = findView(R.id.content);
        // Asks for the soft keyboard as soon as the layout is bound.
        __KeyBoard.showSoftInput(content);
        submit = setOnClickListener(R.id.submit, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitEvent != null) {
                    submitEvent.doPress();
                }
            }
        });
        // Returning false lets the EditText still handle the touch for focus and cursor placement.
        content.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showKeyBoard();
                return false;
            }
        });
    }

    /**
     * Shows the image item and makes its delete button hide it again; the returned instance allows
     * chaining.
     */
    public EditControl upLoadImg(String path) {
        imageview.setVisibility(View.VISIBLE);
        imageview.setEventDel(new CImageViewItem.EventDel() {
            @Override
            public void onDelClick() {
                imageview.setVisibility(View.GONE);
            }
        });
        imageview.upLoad(new File(path));
        return this;
    }

    /**
     * Whatever the image item reports; it depends on the upload started in upLoadImg.
     */
    public String getUpLoadPath() {
        return imageview.getHttpPath();
    }


    public EditControl setStyleStatus(int styleStatus) {
        this.styleStatus = styleStatus;
        return this;
    }

    public EditControl setPickHttpEvent(IOkHttpEvent.ISimpleHttpEvent pickHttpEvent) {
        this.mPickHttpEvent = pickHttpEvent;
        return this;
    }

    public EditControl setSubmitEvent(Event submitEvent) {
        this.submitEvent = submitEvent;
        return this;
    }

    /**
     * Rebuilds the icon list from styleStatus in a fixed order (emoji, camera, gallery, gift);
     * e.g. 9 gives emoji then gift. If no icon bit is set, the existing row is left untouched
     * because the varargs overload is never called.
     */
    public EditControl setControlIconAndListener() {
        resourIds.clear();
        if ((styleStatus & STATUSEMOJI) > 0) {
            resourIds.add(R.drawable.icon_jw_emoji);
        }
        if ((styleStatus & STATUSCAMERA) > 0) {
            resourIds.add(R.drawable.photo);
        }
        if ((styleStatus & STATUSPHOTO) > 0) {
            resourIds.add(R.drawable.img);
        }
        if ((styleStatus & STATUSREWARD) > 0) {
            resourIds.add(R.drawable.gift);
        }
        if (resourIds != null && resourIds.size() > 0) {
            final View[] views = new View[resourIds.size()];
            int i = 0, lenght = resourIds.size();
            for (; i < lenght; i++) {
                // Each listener captures its own drawable id and switches on it to decide the
                // action.
                final int resourId = resourIds.get(i);
                ImageView mImageView = new ImageView(getContext());
                mImageView.setImageResource(resourId);
                mImageView.setBackgroundColor(Color.TRANSPARENT);
                mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                mImageView.setPadding(dp, dp, dp, dp);
                mImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (resourId) {
                            case R.drawable.icon_jw_emoji:
                                if (isShowEmoji) {
                                    hideEmoji();
                                } else {
                                    showEmoji();
                                }
                                break;
                            case R.drawable.photo:
                                // Both picker variants send the chosen file straight to sendCmt,
                                // so setPickHttpEvent should be called before the user picks.
                                new PopPhotoDialogFragment(1)
                                        .setEvent(new PopPhotoDialogFragment.Event.ISimpleEvent() {
                                            @Override
                                            public void getNoCropOnePhotoFile(File file) {
                                                super.getNoCropOnePhotoFile(file);
                                                EditControl.this.sendCmt(file);
                                            }
                                        }).showDialog(getContext());
                                break;
                            case R.drawable.img:
                                new PopPhotoDialogFragment(0)
                                        .setEvent(new PopPhotoDialogFragment.Event.ISimpleEvent() {
                                            @Override
                                            public void getNoCropOnePhotoFile(File file) {
                                                super.getNoCropOnePhotoFile(file);
                                                EditControl.this.sendCmt(file);
                                            }
                                        }).showDialog(getContext());
                                break;
                            case R.drawable.gift:
                                if (isShowReward) {
                                    hideReward();
                                } else {
                                    showReward();
                                }
                                break;
                        }
                    }
                });
                views[i] = mImageView;
            }
            setControlIconAndListener(views);
        }
        return this;
    }

    /**
     * Hides the keyboard first so the emoji panel takes its place. The helper is created on first
     * show and reused afterwards.
     */
    public void showEmoji() {
        __KeyBoard.hideSoftInput(this);
        isShowEmoji = true;
        emoji_Layout.setVisibility(View.VISIBLE);
        if (mFaceHelper == null) {
            mFaceHelper = new SelectFaceHelper(getContext(), emoji_Layout);
            mFaceHelper.setFaceOpreateListener(new SelectFaceHelper.OnFaceOprateListener() {
                @Override
                public void onFaceSelected(SpannableString spanEmojiStr) {
                    if (spanEmojiStr != null) {
                        content.append(spanEmojiStr);
                    }
                }

                @Override
                public void onFaceDeleted() {
                    // At cursor 0 nothing is deleted. If the character before the cursor is "]"
                    // and a "[" lies at or before it, the whole tag goes; e.g. "hi[smile]" with
                    // cursor 9 finds "[" at 2 and deletes 2..9, leaving "hi". Otherwise one
                    // character is removed.
                    int selection = content.getSelectionStart();
                    String text = content.getText().toString();
                    if (selection > 0) {
                        // character right before the cursor; "]" closes an emoji tag like "[name]"
                        String text2 = text.substring(selection - 1, selection);
                        int start = text.lastIndexOf("[", selection - 1);
                        if ("]".equals(text2) && start >= 0) {
                            int end = selection;
                            content.getText().delete(start, end);
                            return;
                        }
                        content.getText().delete(selection - 1, selection);
                    }
                }
            });
        }
    }

    public void hideEmoji() {
        isShowEmoji = false;
        emoji_Layout.setVisibility(View.GONE);
    }

    /**
     * Only records the flag and hides the keyboard; no view is shown here.
     */
    public void showReward() {
        __KeyBoard.hideSoftInput(this);
        isShowReward = true;
    }

    public void hideReward() {
        isShowReward = false;
    }

    public void showKeyBoard() {
        // The panels are collapsed only when the visible frame exceeds a third of the display;
        // e.g. with a 1920px display the threshold is 640, so a visible 1800px frame triggers
        // hideShowLayout.
        if (getAppHeight((Activity) getContext()) > Tools.getDisplayHeight() / 3) {
            hideShowLayout();
        }
        __KeyBoard.showSoftInput(content);
    }

    public void hideKeyBoard() {
        if (getAppHeight((Activity) getContext()) > Tools.getDisplayHeight() / 3) {
            hideShowLayout();
        }
        __KeyBoard.hideSoftInput(content);
    }

    public void hideShowLayout() {
        hideEmoji();
        hideReward();
    }

    /**
     * Uploads the picked file and posts a comment using only the first returned URL, which is
     * passed in two argument positions along with mPickHttpEvent.
     */
    private void sendCmt(File file) {
        RetrofitServiceManager http = new RetrofitServiceManager();
        http.subscribeImg((Activity) getContext(), file, new IRetrofitHttp.SimpleIRetrofitHttpT<List<String>>() {
            @Override
            public void onSuccess(List<String> strings) {
                String url = strings.get(0);
                ServiceI_User.Service_User.doSendCmt(url, "0", -1, url, mPickHttpEvent);
            }
        });

    }

    /**
     * Clears the row, then lays the given views out with 10dp margins.
     */
    public EditControl setControlIconAndListener(View... views) {
        icon_viewgroup.removeAllViews();
        int mr = (int) (__BuildDrawable.DP(10));
        icon_viewgroup.initUniformWidthView(0, mr, mr, 4, views);
        return this;
    }

    public CImageViewItem getImageview() {
        return imageview;
    }

    public String getContent() {
        return content.getText().toString();
    }

    public EditControl clearContent() {
        content.setText("");
        return this;
    }

    /**
     * The visible display frame shrinks while the soft keyboard covers part of the window, so this
     * height drops when the keyboard is open.
     */
    public static int getAppHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    /**
     * Holds its own ControlParams and passes them to the params constructor in create.
     */
    public static class Builder extends AbsBaseView.Builder {
        @Override
        public EditControl create(Context context) {
            EditControl view = new EditControl(context, params);
            return view;
        }

        public static class ControlParams extends AbsBaseView.Builder.BaseViewPresenter {
            public ControlParams() {
            }
        }

        private ControlParams params;

        public Builder() {
            params = new ControlParams();
        }
    }
}
