/*
 * Supplies the search screen's bar: a back icon, a one-line edit field in the centre and a text
 * search button on the right. Back and search taps, and the accepted keyboard actions, are
 * forwarded to the NHeadBar.Listener through LeftClickListener, RightClickListener and
 * EditorActionListener, each keeping this object to reach the listener; textWatcher is handed to
 * EditClearListener with the field. refreshUI colours the views the getters stored, so it must run
 * after them, as setInflaterView ensures.
 */
package com.eltavel.Widget.bars;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__KeyBoard;
import com.example.zeylibrary.utils.nor.__Resource;
import com.eltavel.Data.Interfaces.ISimpleTextWatcher;
import com.eltavel.Utils.EditClearListener;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.CEditText2;
import com.eltavel.eltavel.R;

class SearchInflaterView implements NHeadBar.InflaterView {
    final Activity activity;
    final NHeadBar headBar;
    final NHeadBar.Listener listener;
    final ISimpleTextWatcher textWatcher;
    private LinearLayout mCentreLayout;
    private CEditText2 mCenterView;
    private ImageView mLeftView;
    private TextView mRightView;

    SearchInflaterView(NHeadBar headBar, Activity activity, NHeadBar.Listener listener, ISimpleTextWatcher textWatcher) {
        this.headBar = headBar;
        this.activity = activity;
        this.listener = listener;
        this.textWatcher = textWatcher;
    }

    @Override
    public View getLeftInfalter() {
        mLeftView = new ImageView(activity);
        // Uses the bar's own 12dp padding field rather than a Build setting.
        mLeftView.setPadding(headBar.pd, headBar.pd, headBar.pd, headBar.pd);
        mLeftView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mLeftView.setAdjustViewBounds(true);
        mLeftView.setImageResource(R.drawable.white_back);
        mLeftView.setOnClickListener(new LeftClickListener(this));
        return mLeftView;
    }

    @Override
    public View getContentInfalter() {
        mCenterView = new CEditText2(activity);
        mCenterView.setCursorDrawable(R.drawable.shape_textcursordrawable);
        mCenterView.setMinLines(1);
        mCenterView.setMaxLines(1);
        mCenterView.setHint("请输入内容");
        mCenterView.setEllipsize(TextUtils.TruncateAt.END);
        mCenterView.setInputType(InputType.TYPE_CLASS_TEXT);
        // The keyboard shows a search action; EditorActionListener decides which actions start the
        // search.
        mCenterView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mCenterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int d = __Type2.dp2PxInt(__App.getAppContext(), 10f);
        mCenterView.setPadding(d, 0, d, 0);
        // The new EditClearListener is not kept in a field.
        new EditClearListener(mCenterView, textWatcher);
        mCenterView.setOnEditorActionListener(new EditorActionListener(this));
        mCentreLayout = new LinearLayout(activity);
        mCentreLayout.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
        // 6dp margins top and bottom make the field shorter than the bar: 44 − 2 × 6 = 32dp.
        lp.setMargins(0, __Type2.dp2PxInt(__App.getAppContext(), 6f), 0, __Type2.dp2PxInt(__App.getAppContext(), 6f));
        mCentreLayout.addView(mCenterView, lp);
        mCenterView.setFocusable(true);
        mCenterView.setFocusableInTouchMode(true);
        // Focus and the keyboard are requested while the field is still being built, before
        // NHeadBar has added it to the window.
        mCenterView.requestFocus();
        __KeyBoard.showSoftInput(mCenterView);
        return mCentreLayout;
    }

    @Override
    public View getRightInfalter() {
        mRightView = new TextView(activity);
        mRightView.setText("搜索");
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightView.setGravity(Gravity.CENTER);
        mRightView.setBackgroundColor(Color.TRANSPARENT);
        // A text button rather than an image, so the right slot shows the word directly.
        mRightView.setOnClickListener(new RightClickListener(this));
        return mRightView;
    }

    @Override
    public void refreshUI() {
        // The search text is white on the theme's red bar.
        __Theme.setTextColor(R.attr.skin_font_white, mRightView);
        __Theme.setBackgroundColor(R.attr.skin_font_red,headBar);
        // The field background is rebuilt from the current theme's white and line colours on each
        // refresh.
        __Theme.setNorEditText(__Resource.getSelectLableDrawable_(__Theme.getColor(R.attr.skin_white),__Theme.getColor(R.attr.skin_line), 1, 2), mCenterView);
    }

    @Override
    public View getMaskInfalter() {
        // No mask, so nothing is layered beneath the slots.
        return null;
    }
}
