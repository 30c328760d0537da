/*
 * Copies the login screen's views into LoginActivity's fields by looking each one up by resource
 * id under a source view and checking it against the field's type, then clears those same fields
 * on unbind. The one-argument constructor searches the activity window's decor view, so it can
 * only succeed after the activity's layout has been set. Any id missing from the hierarchy makes
 * the constructor throw, with the quoted field description in the message. unbind is meant to run
 * once: it detaches the target and nulls every field it bound.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The decor view is the root of the whole window, so ids placed anywhere in the layout set by
   * setContentView are found from it.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the fields can be bound from any view tree that contains these ids.
   * If one lookup throws, the fields bound before it stay assigned and the ones after it are left
   * untouched.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.headbar = Utils.findRequiredViewAsType(source, R.id.headbar, "field 'headbar'", NHeadBar.class);
    target.tvQuickLogin = Utils.findRequiredViewAsType(source, R.id.tv_quick_login, "field 'tvQuickLogin'", TextView.class);
    target.tvNormalLogin = Utils.findRequiredViewAsType(source, R.id.tv_normal_login, "field 'tvNormalLogin'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    target.llQuickLogin = Utils.findRequiredViewAsType(source, R.id.ll_quick_login, "field 'llQuickLogin'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivValid = Utils.findRequiredViewAsType(source, R.id.iv_valid, "field 'ivValid'", ImageView.class);
    target.etImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'etImgCode'", EditText.class);
    target.ivImgCode = Utils.findRequiredViewAsType(source, R.id.iv_img_code, "field 'ivImgCode'", ImageView.class);
    target.ivPsdCode = Utils.findRequiredViewAsType(source, R.id.iv_psd_code, "field 'ivPsdCode'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPsdCode = Utils.findRequiredViewAsType(source, R.id.et_psd_code, "field 'etPsdCode'", EditText.class);
    target.vvCode = Utils.findRequiredViewAsType(source, R.id.vv_code, "field 'vvCode'", CMsgValidateView.class);
    target.llNormalLogin = Utils.findRequiredViewAsType(source, R.id.ll_normal_login, "field 'llNormalLogin'", LinearLayout.class);
    target.llPsdCode = Utils.findRequiredViewAsType(source, R.id.ll_psd_code, "field 'llPsdCode'", LinearLayout.class);
    target.tvReplace = Utils.findRequiredViewAsType(source, R.id.tv_replace, "field 'tvReplace'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", RelativeLayout.class);
    target.sina = Utils.findRequiredViewAsType(source, R.id.sina, "field 'sina'", RelativeLayout.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", RelativeLayout.class);
    // vQuickLogin and vNormalLogin are fetched without a type check, so the layout may use any
    // View for them; every other lookup requires an instance of the class named in its call.
    target.vQuickLogin = Utils.findRequiredView(source, R.id.v_quick_login, "field 'vQuickLogin'");
    target.rlQuickLogin = Utils.findRequiredViewAsType(source, R.id.rl_quick_login, "field 'rlQuickLogin'", RelativeLayout.class);
    target.vNormalLogin = Utils.findRequiredView(source, R.id.v_normal_login, "field 'vNormalLogin'");
    target.rlNormalLogin = Utils.findRequiredViewAsType(source, R.id.rl_normal_login, "field 'rlNormalLogin'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local and nulling it before clearing the views means a second
    // unbind sees null and throws IllegalStateException instead of running again.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to the bound views, so code that reads these fields
    // after unbind gets null.
    target.headbar = null;
    target.tvQuickLogin = null;
    target.tvNormalLogin = null;
    target.etUsername = null;
    target.etPsw = null;
    target.llQuickLogin = null;
    target.etPhone = null;
    target.ivValid = null;
    target.etImgCode = null;
    target.ivImgCode = null;
    target.ivPsdCode = null;
    target.etCode = null;
    target.etPsdCode = null;
    target.vvCode = null;
    target.llNormalLogin = null;
    target.llPsdCode = null;
    target.tvReplace = null;
    target.tvLogin = null;
    target.tvPrivacy = null;
    target.qq = null;
    target.sina = null;
    target.wechat = null;
    target.vQuickLogin = null;
    target.rlQuickLogin = null;
    target.vNormalLogin = null;
    target.rlNormalLogin = null;
  }
}
