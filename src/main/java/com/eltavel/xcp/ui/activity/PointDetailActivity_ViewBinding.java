/*
 * Looks up the activity's views once, when the binding is built, and writes them into its fields;
 * unbind nulls those fields again. The binding holds the activity only between the two calls, and
 * a second unbind throws.
 */
package com.eltavel.xcp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

/**
 * Binds the list, refresh layout and toolbar of PointDetailActivity. Each lookup is required and
 * throws on a missing or mistyped view.
 */
public class PointDetailActivity_ViewBinding implements Unbinder {
  private PointDetailActivity target;

  public PointDetailActivity_ViewBinding(PointDetailActivity target) {
    // An activity binds against its whole window, so the ids are searched from the decor view
    // down.
    this(target, target.getWindow().getDecorView());
  }

  public PointDetailActivity_ViewBinding(PointDetailActivity target, View source) {
    this.target = target;

    target.mRlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mRlv'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'mCommonTitleBar'", CommonToolBar.class);
  }

  @Override
  public void unbind() {
    PointDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here is what makes a second unbind reach the throw above.
    this.target = null;

    target.mRlv = null;
    target.mSrl = null;
    target.mCommonTitleBar = null;
  }
}
