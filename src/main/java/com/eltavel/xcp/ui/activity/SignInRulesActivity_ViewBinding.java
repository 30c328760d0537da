/*
 * Binds the title bar and the four rule TextViews of SignInRulesActivity by id, with no click
 * listeners; unbind nulls those five fields once and throws IllegalStateException on a second
 * call.
 */
package com.eltavel.xcp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

public class SignInRulesActivity_ViewBinding implements Unbinder {
  private SignInRulesActivity target;

  public SignInRulesActivity_ViewBinding(SignInRulesActivity target) {
    // Looks views up from the window's decor view, so the content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public SignInRulesActivity_ViewBinding(SignInRulesActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type, and the quoted text
    // names the field in the error message.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonToolBar.class);
    target.tv1Details = Utils.findRequiredViewAsType(source, R.id.tv_1_details, "field 'tv1Details'", TextView.class);
    target.tv2Details = Utils.findRequiredViewAsType(source, R.id.tv_2_details, "field 'tv2Details'", TextView.class);
    target.tv3Details = Utils.findRequiredViewAsType(source, R.id.tv_3_details, "field 'tv3Details'", TextView.class);
    target.tv4Details = Utils.findRequiredViewAsType(source, R.id.tv_4_details, "field 'tv4Details'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInRulesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.tv1Details = null;
    target.tv2Details = null;
    target.tv3Details = null;
    target.tv4Details = null;
  }
}
