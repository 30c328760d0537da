/*
 * Looks up the edit dialog's views by id into BaseEditDialogFragment's fields and wires both
 * buttons to onViewClicked through DebouncingOnClickListener. The two button views are kept so
 * unbind can detach their listeners. unbind nulls every bound field and works only once.
 */
package com.eltavel.MVP.PopFragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.Widget.customer.ScrollEditText;

import top.zibin.luban.R;

public class BaseEditDialogFragment_ViewBinding implements Unbinder {
  private BaseEditDialogFragment target;

  private View view2131297967;
  private View view2131298044;

  @UiThread
  public BaseEditDialogFragment_ViewBinding(final BaseEditDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must contain every view bound here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, com.eltavel.eltavel.R.id.et_content, "field 'etContent'", ScrollEditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, com.eltavel.eltavel.R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llTip = Utils.findRequiredViewAsType(source, com.eltavel.eltavel.R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    View view = Utils.findRequiredView(source, com.eltavel.eltavel.R.id.tv_left, "field 'tvLeftBtn' and method 'onViewClicked'");
    target.tvLeftBtn = Utils.castView(view, com.eltavel.eltavel.R.id.tv_left, "field 'tvLeftBtn'", TextView.class);
    // Kept only so unbind can later clear this button's click listener.
    view2131297967 = view;
    // Both buttons call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.eltavel.eltavel.R.id.tv_right, "field 'tvRightBtn' and method 'onViewClicked'");
    target.tvRightBtn = Utils.castView(view, com.eltavel.eltavel.R.id.tv_right, "field 'tvRightBtn'", TextView.class);
    view2131298044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BaseEditDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail with the IllegalStateException
    // above.
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.tvTip = null;
    target.llTip = null;
    target.tvLeftBtn = null;
    target.tvRightBtn = null;

    view2131297967.setOnClickListener(null);
    view2131297967 = null;
    view2131298044.setOnClickListener(null);
    view2131298044 = null;
  }
}
