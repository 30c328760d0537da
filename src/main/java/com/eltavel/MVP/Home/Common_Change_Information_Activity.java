/*
 * Lets the user enter one text value. The "title" extra becomes the header title, the
 * "marked_words" extra becomes the input hint, and the soft keyboard opens on the field. The
 * header's cancel button uses CancelClickListener, which just finishes. The confirm button uses
 * ConfirmClickListener, which returns the text with CommotResultCode.
 */
package com.eltavel.MVP.Home;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.zeylibrary.utils.nor.__KeyBoard;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.eltavel.R;

/**
 * 公共修改信息Activity
 */

public class Common_Change_Information_Activity extends BaseActivity {


    private String mTitle;
    private String mMarked_words;

    public static final int CommotRequest_TAG_Code = 0x00003000;    //请求码
    public static final int CommotResultCode = 0x00003099; //公共修改信息ResultCode
    private NHeadBar mNHeadBar;
    /**
     * Package-private so that ConfirmClickListener can read the entered text.
     */
    EditText mEditText;
    private LinearLayout mRoot_View;

    @Override
    public void initView() {
        mNHeadBar = (NHeadBar) findView(R.id.head_bar);
        mEditText = (EditText) findView(R.id.et_message);
        mRoot_View = (LinearLayout) findView(R.id.root_view);
    }

    @Override
    public void initData() {
        __KeyBoard.showSoftInput(mEditText);
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        mMarked_words = intent.getStringExtra("marked_words");
        // Cancel is the left button and confirm the right, and both listeners hold this activity
        // so they can finish it.
        mNHeadBar.getTextBuild(this, "取消", new CancelClickListener(this), mTitle, "确定", new ConfirmClickListener(this));
        mEditText.setHint(mMarked_words);
    }

    @Override
    protected void refreshUI() {
        super.refreshUI(R.color.black);
        // The background comes from a theme attribute, so it changes with the skin.
        __Theme.setBackgroundResource(R.attr.skin_tribe_interval, mRoot_View);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_primary_commen_change_information;
    }
}
