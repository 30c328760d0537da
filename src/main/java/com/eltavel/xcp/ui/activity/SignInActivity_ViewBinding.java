/*
 * Wires SignInActivity to its layout. The constructor looks up the title bar, money text, sign
 * button and grid by id and writes them into the activity's package-private fields. It also gives
 * six views a DebouncingOnClickListener that calls onViewClicked, and keeps each clickable view in
 * its own field so unbind can detach its listener. unbind works once: it clears the activity
 * fields and listeners, and a second call throws IllegalStateException.
 */
package com.eltavel.xcp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.Widget.customer.SuperTextView;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View viewIvNewCar;

  private View viewTvLuckyDraw;

  private View viewIvMission;

  private View viewIvTribeSign;

  private View viewTvSignInRules;

  private View viewStvSign;

  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonToolBar.class);
    target.tvMyMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_my_money_num, "field 'tvMyMoneyNum'", TextView.class);
    // stv_sign is both a field and a click target, so it is looked up once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.stv_sign, "field 'stvSign' and method 'onViewClicked'");
    target.stvSign = Utils.castView(view, R.id.stv_sign, "field 'stvSign'", SuperTextView.class);
    viewStvSign = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted reset runs;
    // this is separate from whatever SingleClickAspect does inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_lucky_draw, "method 'onViewClicked'");
    viewTvLuckyDraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in_rules, "method 'onViewClicked'");
    viewTvSignInRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_car, "method 'onViewClicked'");
    viewIvNewCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mission, "method 'onViewClicked'");
    viewIvMission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tribe_sign, "method 'onViewClicked'");
    viewIvTribeSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.tvMyMoneyNum = null;
    target.stvSign = null;
    target.rlv = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by the
    // view.
    viewStvSign.setOnClickListener(null);
    viewStvSign = null;
    viewTvLuckyDraw.setOnClickListener(null);
    viewTvLuckyDraw = null;
    viewTvSignInRules.setOnClickListener(null);
    viewTvSignInRules = null;
    viewIvNewCar.setOnClickListener(null);
    viewIvNewCar = null;
    viewIvMission.setOnClickListener(null);
    viewIvMission = null;
    viewIvTribeSign.setOnClickListener(null);
    viewIvTribeSign = null;
  }
}
