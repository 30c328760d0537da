/*
 * Shows a dialog with a title and one single-line input box for each hint string, then hands the
 * typed texts back through IPopEvent. Callers chain the setters, with setTitle first because it
 * resets the hints, contents and input type. initView1 finds the views and must run before
 * initDate2, which themes them and builds the inputs. Each created EditText is kept in viewList in
 * hint order. Submit, or Done on the last box, collects their texts for onSubmit; Cancel calls
 * onDismissed, and both then dismiss. Clicks are passed to SingleClickAspect as a closure that
 * runs the real handler.
 */
package com.eltavel.MVP.PopFragment;

import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.nor.__Resource;
import com.eltavel.Data.Interfaces.IPopEvent;
import com.eltavel.Utils.EditClearListener;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PopEditFragment extends BasePopFragment implements View.OnClickListener {
    /**
     * Static join-point description for onClick, built once in the static initializer and reused
     * by every onClick call to create its join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * 输入类型
     */
    private int inputType;
    /**
     * 输入栏hint
     */
    private String[] hintArStr;
    /**
     * 输入栏内容
     */
    private String[] contArStr;
    /**
     * 标题
     */
    private String titleStr = "";
    private LinearLayout cedit_Layout;
    private LinearLayout content_Layout;
    private TextView title;
    private Button cancel;
    private Button submit;
    /**
     * 回调函数
     */
    private IPopEvent popEvent;
    /**
     * 存储动态创建的输入框
     */
    private List<View> viewList = new ArrayList<>();

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("PopEditFragment.java", PopEditFragment.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.PopFragment.PopEditFragment",
                "android.view.View", "v", "", "void"), 157);
    }

    public PopEditFragment setIPopEvent(IPopEvent popEvent) {
        this.popEvent = popEvent;
        return this;
    }

    public PopEditFragment setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    /**
     * 设置标题,并恢复参数默认状态
     */
    public PopEditFragment setTitle(String title) {
        // Because hints, contents and input type are cleared here, calling setHintAr, setContAr or
        // setInputType before setTitle loses those values.
        this.hintArStr = null;
        this.contArStr = null;
        this.inputType = 0;
        this.titleStr = title;
        return this;
    }

    public PopEditFragment setHintAr(String[] hintArStr) {
        this.hintArStr = hintArStr;
        return this;
    }

    public PopEditFragment setContAr(String[] contArStr) {
        this.contArStr = contArStr;
        return this;
    }


    @Override
    protected void initView1() {
        // The title id comes from another library's R class, while the other ids come from the
        // app's R.
        title = findView(top.zibin.luban.R.id.title);
        submit = findView(R.id.submit);
        cancel = findView(R.id.cancel);
        cedit_Layout = findView(R.id.cedit_Layout);
        content_Layout = findView(R.id.content_Layout);
    }

    @Override
    protected void initDate2() {
        init();
    }

    private void init() {
        // Theming and title text both touch views found in initView1, so they only work after it
        // has run.
        setResource();

        title.setText(titleStr);
        initEditLayout();

        cancel.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    /**
     * 初始化输入部分，创建输入框
     */
    public void initEditLayout() {
        // Clearing viewList and the layout first lets this run again without duplicate boxes or
        // stale boxes being read on submit.
        viewList.clear();
        content_Layout.setOrientation(LinearLayout.VERTICAL);
        content_Layout.removeAllViews();
        // With null hints no box is created, and submit then sends an empty list.
        int size = hintArStr == null ? 0 : hintArStr.length;
        for (int i = 0; i < size; i++) {
            EditText editText = new EditText(getContext());
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            GradientDrawable drawable = __Resource.getSelectLableDrawable_(__Theme.getColor(R.attr.skin_white), __Theme.getColor(R.attr.skin_line), 1, 2);
            __Theme.setNorEditText(drawable, editText);
            new EditClearListener(editText);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            editText.setHint(hintArStr[i]);
            editText.setSingleLine();
            if (contArStr != null) {
                // Contents are indexed by hint position, so contArStr must be at least as long as
                // hintArStr; blank entries leave the box empty, and the cursor goes to the end of
                // prefilled text.
                String str = contArStr[i];
                if (__Check.notBlank(str)) {
                    editText.setText(str);
                    editText.setSelection(str.length());
                }
            }
            // 2：数字输入；1：密码输入
            if (inputType == 2) {
                // The type applies to every box; any value other than 1 or 2 (such as 0 after
                // setTitle) keeps the EditText default.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (inputType == 1) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // Only the last box gets Done: with three hints, boxes 0 and 1 get Next and box 2 gets
            // Done.
            if (i == size - 1) {
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            // Done calls onClick, so it goes through the same aspect path as
                            // tapping submit.
                            onClick(submit);
                        }
                        // Returning false leaves the IME's default handling of the action in
                        // place.
                        return false;
                    }
                });
            } else {
                editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }
            // Width -1 is MATCH_PARENT and height is 30dp; with d = 2dp in pixels, the margins are
            // 2d left and right and d top and bottom.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, __Type2.dp2PxInt(30));
            int dp2px = __Type2.dp2PxInt(2);
            params.setMargins(dp2px * 2, dp2px, dp2px * 2, dp2px);
            editText.setPadding(dp2px, 0, dp2px, 0);
            content_Layout.addView(editText, params);
            // Position i in viewList holds the box for hintArStr[i], so the submitted list lines
            // up with the hints.
            viewList.add(editText);
        }
    }

    /**
     * Static and handed the fragment explicitly so the closure can call it; ids other than cancel
     * and submit do nothing.
     */
    static final void onClick_aroundBody0(PopEditFragment fragment, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.cancel:
                // The listener is optional; the dialog is dismissed whether or not one is set.
                if (fragment.popEvent != null) {
                    fragment.popEvent.onDismissed();
                }
                fragment.dismiss();
                return;
            case R.id.submit:
                // Every box contributes its text, including empty strings, in creation order.
                List<String> list = new ArrayList<>();
                for (View view : fragment.viewList) {
                    list.add(((EditText) view).getText().toString());
                }
                if (fragment.popEvent != null) {
                    fragment.popEvent.onSubmit(list);
                }
                fragment.dismiss();
                return;

        }
    }

    /**
     * 点击经 SingleClickAspect 处理后再执行
     */
    @Override
    public void onClick(View v) {
        // The body runs only when the aspect's aroundJoinPoint proceeds the closure built from
        // {this, v, point}.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new PopEditFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any Throwable from the aspect through unchanged, without wrapping it.
            throw rethrow$(throwable);
        }
    }

    /**
     * Needs the views from initView1 and contentView to be present, or the theme calls get null
     * views.
     */
    public void setResource() {
        __Theme.setBackgroundResource(R.attr.skin_shape_edittext_norbg, cedit_Layout);
        __Theme.setTextColor(R.attr.skin_font_black, title);
        __Theme.setBackgroundResource(R.attr.skin_selector_bg_red_border_white, cancel, submit);
        __Theme.setTextColor(R.attr.skin_white, cancel, submit);
        __Theme.setBackgroundResource(R.attr.skin_shape_popbackground, contentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_cedit;

    }

    /**
     * The unchecked cast to a generic Throwable lets a checked exception be thrown from a method
     * that declares none; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
