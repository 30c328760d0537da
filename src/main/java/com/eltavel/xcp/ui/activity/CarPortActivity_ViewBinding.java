/*
 * Binds CarPortActivity's view fields to their layout ids and sends tv_join clicks to
 * onViewClicked through a debouncing listener. The constructor looks each view up under one root
 * and fails if a required id is missing. unbind clears the same fields and the click listener and
 * may be called only once.
 */
package com.eltavel.xcp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

public class CarPortActivity_ViewBinding implements Unbinder {
  private CarPortActivity target;

  private View tvJoinView;

  public CarPortActivity_ViewBinding(CarPortActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CarPortActivity_ViewBinding(final CarPortActivity target, View source) {
    this.target = target;

    View view;
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonToolBar.class);
    target.rvCarport = Utils.findRequiredViewAsType(source, R.id.rv_carport, "field 'rvCarport'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onViewClicked'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", RoundTextView.class);
    // Kept so unbind can detach the listener after the target's field has been cleared.
    tvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarPortActivity target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.rvCarport = null;
    target.srl = null;
    target.llEmpty = null;
    target.tvJoin = null;

    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
  }
}
