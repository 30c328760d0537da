/*
 * Connects the activity's view fields to layout views by id, and clears them again. With the
 * one-argument constructor, the window's decor view is used as the search root. Each lookup is
 * required, so a missing id or a wrong view type fails at bind time rather than later as a null
 * field. unbind nulls target before clearing the fields, so a second call finds null and throws.
 */
package com.eltavel.MVP.Users;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.Widget.customer.CMsgValidateView;
import com.eltavel.eltavel.R;

public class BindMobilePhoneActivity_ViewBinding implements Unbinder {
  private BindMobilePhoneActivity target;

  public BindMobilePhoneActivity_ViewBinding(BindMobilePhoneActivity target) {
    // Searches the whole window, so the activity's layout must already be set when binding
    // happens.
    this(target, target.getWindow().getDecorView());
  }

  public BindMobilePhoneActivity_ViewBinding(BindMobilePhoneActivity target, View source) {
    this.target = target;

    target.headbar = Utils.findRequiredViewAsType(source, R.id.headbar, "field 'headbar'", NHeadBar.class);
    target.tvQuickLogin = Utils.findRequiredViewAsType(source, R.id.tv_quick_login, "field 'tvQuickLogin'", TextView.class);
    target.llQuickLogin = Utils.findRequiredViewAsType(source, R.id.ll_quick_login, "field 'llQuickLogin'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivValid = Utils.findRequiredViewAsType(source, R.id.iv_valid, "field 'ivValid'", ImageView.class);
    target.etImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'etImgCode'", EditText.class);
    target.ivImgCode = Utils.findRequiredViewAsType(source, R.id.iv_img_code, "field 'ivImgCode'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.vvCode = Utils.findRequiredViewAsType(source, R.id.vv_code, "field 'vvCode'", CMsgValidateView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    // vQuickLogin is only a plain View, so it is looked up without a type cast.
    target.vQuickLogin = Utils.findRequiredView(source, R.id.v_quick_login, "field 'vQuickLogin'");
    target.rlQuickLogin = Utils.findRequiredViewAsType(source, R.id.rl_quick_login, "field 'rlQuickLogin'", RelativeLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    BindMobilePhoneActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the views be released even while the activity object is still
    // held elsewhere.
    target.headbar = null;
    target.tvQuickLogin = null;
    target.llQuickLogin = null;
    target.etPhone = null;
    target.ivValid = null;
    target.etImgCode = null;
    target.ivImgCode = null;
    target.etCode = null;
    target.vvCode = null;
    target.tvLogin = null;
    target.vQuickLogin = null;
    target.rlQuickLogin = null;
    target.tvMsg = null;
  }
}
