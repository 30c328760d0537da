/*
 * Shows a titled single-input edit dialog with cancel and confirm buttons. It is set up through
 * chained setters before show(), and those values are applied to the views in onViewCreated.
 * ButterKnife binding fills the view fields and sends both button clicks to onViewClicked, which
 * passes through SingleClickAspect before handleViewClicked reports either a cancel or the trimmed
 * text to the OnClickBtnListener. A clipboard listener, registered in onViewCreated and removed in
 * onDestroyView, copies any trimmed clip starting with "http" into the input. finalContent holds
 * the last confirmed non-empty text, so the tip row can be hidden once the user edits away from
 * it, unless valid is set.
 */
package com.eltavel.MVP.PopFragment;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__Display;
import com.example.zeylibrary.utils.nor.__KeyBoard;
import com.eltavel.Utils.EditClearListener;
import com.eltavel.Widget.customer.ScrollEditText;
import com.eltavel.eltavel.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @describe: 编辑输入弹窗
 */

public class BaseEditDialogFragment extends DialogFragment {

  /**
   * 标题
   */
  TextView tvTitle;

  /**
   * 输入框
   */
  ScrollEditText etContent;

  /**
   * 错误提示
   */
  TextView tvTip;

  /**
   * 错误提示布局
   */
  LinearLayout llTip;

  /**
   * 取消
   */
  TextView tvLeftBtn;

  /**
   * 确认
   */
  TextView tvRightBtn;

  /**
   * Last non-empty text confirmed with the right button; afterTextChanged compares against it, and
   * while it is null the tip row is never hidden by typing.
   */
  private String finalContent;
  /**
   * Assigned by the ButterKnife bind calls; onDestroyView unbinds it, which nulls every bound view
   * field.
   */
  private Unbinder unbinder;

  ClipboardManager clipboardManager;

  private Dialog mDialog;
  private String title;
  /**
   * Read only in onCreateDialog, so setCanceledOnTouchOutside has an effect only when called
   * before the dialog is created.
   */
  protected boolean canceledOnTouchOutside = false;
  private String leftBtnText;
  private String rightBtnText;
  private OnClickBtnListener mOnClickBtnListener;

  // 默认获取焦点就拉起键盘
  private boolean showSoftInput = true;

  // 是否正则是否是需要修改的内容的
  private boolean valid;

  /**
   * clickRightBtn receives the input trimmed and may be called with an empty string; clickLeftBtn
   * runs just before the dialog dismisses itself.
   */
  public interface OnClickBtnListener {
    /**
     * 取消
     */
    void clickLeftBtn();

    /**
     * 确定
     *
     * @param text 输入框文字
     */
    void clickRightBtn(String text);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    mDialog = new Dialog(getContext());

    // No title bar and a transparent window background, so only the inflated layout's own
    // background is visible.
    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    /*是否可以在点击外部时取消对话框（Dialog）*/
    mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

    /*设置对话框内容大小*/
    Window window = mDialog.getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    // Subtracts twice dp2PxInt(10f) from the display width; if that call returns 30, a 1080-pixel
    // display gives 1080 - 60 = 1020 pixels.
    params.width = __Display.getDisplayWidth() - __Type2.dp2PxInt(10f) * 2;
    window.setAttributes(params);
    return mDialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.layout_edit_dialog_fragment, container);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);

    // Null or empty title, button texts and tip text leave whatever text the layout already has.
    if (!TextUtils.isEmpty(title)) {
      tvTitle.setText(title);
    }

    // 直接弹出键盘
    if (showSoftInput) {
      // The field is made focusable in touch mode and given focus before the keyboard request, so
      // the keyboard has a focused target.
      etContent.setFocusable(true);
      etContent.setFocusableInTouchMode(true);
      etContent.requestFocus();
      __KeyBoard.showSoftInput(etContent);
    }

    if (!TextUtils.isEmpty(leftBtnText)) {
      tvLeftBtn.setText(leftBtnText);
    }

    if (!TextUtils.isEmpty(rightBtnText)) {
      tvRightBtn.setText(rightBtnText);
    }

    new EditClearListener(etContent);

    etContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Hides the tip with INVISIBLE, so its space is kept, once the text differs from the last
        // confirmed value. For example, confirm "abc", the caller shows the tip, then typing
        // "abcd" hides it. Retyping "abc" does not show it again.
        if (!valid
            && finalContent != null
            && !editable.toString().equals(finalContent)) {
          llTip.setVisibility(View.INVISIBLE);
        }
      }
    });

    /*获得剪贴板管理器*/
    clipboardManager = (ClipboardManager) getActivity()
        .getSystemService(Context.CLIPBOARD_SERVICE);

    // Added on every onViewCreated and removed in onDestroyView, which keeps one registration per
    // view lifetime.
    clipboardManager.addPrimaryClipChangedListener(onPrimaryClipChangedListener);

  }

  /**
   * 设置是否默认弹出键盘
   */
  public BaseEditDialogFragment showSoftInputDefalut(boolean showSoftInput) {
    this.showSoftInput = showSoftInput;
    return this;
  }

  public LinearLayout getLlTip() {
    return llTip;
  }

  /**
   * GONE removes the tip row from layout, unlike the INVISIBLE set by the text watcher. This needs
   * the bound views, so call it only between onViewCreated and onDestroyView.
   */
  public void setLlTipVisibel(boolean isShow) {
    llTip.setVisibility(isShow ? View.VISIBLE : View.GONE);
  }

  // 设置提示的文字
  public void setTvTipText(String text) {
    if (!TextUtils.isEmpty(text)) {
      tvTip.setText(text);
    }
  }

  /**
   * When true, editing the text no longer hides the tip row.
   */
  public void setValid(boolean valid) {
    this.valid = valid;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Asks for the keyboard on every start, whatever showSoftInput says.
    __KeyBoard.showSoftInput(etContent);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The listener is removed before unbinding, so a clipboard change can no longer reach
    // etContent after it has been nulled.
    clipboardManager.removePrimaryClipChangedListener(onPrimaryClipChangedListener);
    unbinder.unbind();
  }

  public BaseEditDialogFragment setTitle(String title) {
    // A null or empty argument stores "", which onViewCreated treats as no title.
    this.title = "";
    if (!TextUtils.isEmpty(title)) {
      this.title = title;
    }
    return this;
  }

  public BaseEditDialogFragment setTitle(int titleRId) {
    try {
      // getResources() needs the fragment attached to a host. An unknown id is caught and stored
      // as "", so the layout's default text stays.
      this.title = getResources().getString(titleRId);
    } catch (Resources.NotFoundException e) {
      e.printStackTrace();
      this.title = "";
    }
    return this;
  }

  public BaseEditDialogFragment setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
    this.canceledOnTouchOutside = canceledOnTouchOutside;
    return this;
  }

  public BaseEditDialogFragment setLeftBtnText(String leftBtnText) {
    this.leftBtnText = leftBtnText;
    return this;
  }

  public BaseEditDialogFragment setLeftBtnText(int leftBtnTextRId) {
    try {
      this.leftBtnText = getResources().getString(leftBtnTextRId);
    } catch (Resources.NotFoundException e) {
      e.printStackTrace();
      this.leftBtnText = "";
    }

    return this;
  }

  public BaseEditDialogFragment setRightBtnText(String rightBtnText) {
    this.rightBtnText = rightBtnText;
    return this;
  }

  public BaseEditDialogFragment setRightBtnText(int rightBtnText) {
    try {
      this.rightBtnText = getResources().getString(rightBtnText);
    } catch (Resources.NotFoundException e) {
      e.printStackTrace();
      this.rightBtnText = "";
    }
    return this;
  }

  public BaseEditDialogFragment setOnClickBtnListener(OnClickBtnListener mOnClickBtnListener) {
    this.mOnClickBtnListener = mOnClickBtnListener;
    return this;
  }

  // 点击事件经 SingleClickAspect 防重复点击后执行 handleViewClicked
  public void onViewClicked(View view) {
    try {
      // Each click builds a join point and hands SingleClickAspect a closure holding this
      // fragment, the view and that join point. The aspect decides whether the closure runs
      // handleViewClicked.
      JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
      SingleClickAspect.aspectOf().aroundJoinPoint(
          new BaseEditDialogFragmentClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Anything thrown by the advice is rethrown unchanged through rethrow's unchecked cast, with
      // no wrapping.
      throw rethrow(throwable);
    }
  }

  /**
   * The left button hides the keyboard, notifies and dismisses only when a listener is set. The
   * right button never dismisses, leaving the listener to close the dialog or show the tip.
   */
  static final void handleViewClicked(BaseEditDialogFragment fragment, View view, JoinPoint joinPoint) {
    switch (view.getId()) {
      case R.id.tv_left:
        if (fragment.mOnClickBtnListener != null) {
          // 收起键盘
          __KeyBoard.hideSoftInput(fragment.etContent);
          fragment.mOnClickBtnListener.clickLeftBtn();
          fragment.dismiss();
        }
        break;
      case R.id.tv_right:
        // Only non-empty text is stored as finalContent, untrimmed. The listener gets the trimmed
        // text even when it is empty; for example, " a b " is stored as is and passed as "a b".
        if (!TextUtils.isEmpty(fragment.etContent.getText().toString())) {
          fragment.finalContent = fragment.etContent.getText().toString();
        }

        if (fragment.mOnClickBtnListener != null) {
          fragment.mOnClickBtnListener.clickRightBtn(fragment.etContent.getText().toString().trim());
        }
        break;
      default:
        break;
    }
  }

  public void show(FragmentManager manager) {
    // Every call uses the same fixed tag "tag".
    super.show(manager, "tag");
  }

//------------------------------------------------------------------------------ 监听剪切板 -------------------------------------------------------------------------------

  /*监听剪贴板*/
  ClipboardManager.OnPrimaryClipChangedListener onPrimaryClipChangedListener
      = new ClipboardManager.OnPrimaryClipChangedListener() {
    @Override
    public void onPrimaryClipChanged() {
      /*获得剪贴数据*/
      if (clipboardManager.hasPrimaryClip()
          && clipboardManager.getPrimaryClip().getItemCount() > 0) {
        // 返回数据
        CharSequence clipText = clipboardManager.getPrimaryClip().getItemAt(0).getText();
        // Trimmed text of the first clip item, or null when that item carries no text.
        CharSequence addedText = clipText == null ? null : clipText.toString().trim();
        if (addedText != null) {
          String context = addedText.toString();

          // Only text beginning with "http" replaces the input, with the cursor moved to its end;
          // other clipboard text is ignored.
          if (context.startsWith("http")) {

          /*解析尝试去复制得到的内容*/
            etContent.setText(addedText.toString());
            etContent.setSelection(addedText.toString().length());
          }
        }
      }
    }
  };

//---------------------------------------------------------------------------------------- AOP -----------------------------------------------------------

  private static JoinPoint.StaticPart joinPointStatic;

  static {
    // Built once when the class loads; onViewClicked uses joinPointStatic on every click.
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory;
    factory = new Factory("BaseEditDialogFragment.java", BaseEditDialogFragment.class);
    // Describes onViewClicked(View) as a method-execution join point; SingleClickAspect receives
    // it inside the join point made per click.
    joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.eltavel.MVP.PopFragment.BaseEditDialogFragment", "android.view.View", "view", "", "void"), 258);
  }

  // 不经声明地重新抛出受检异常
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked Throwable leave a method that declares none. The
    // RuntimeException return type only lets callers write "throw rethrow(...)".
    throw (T) thrown;
  }
}
