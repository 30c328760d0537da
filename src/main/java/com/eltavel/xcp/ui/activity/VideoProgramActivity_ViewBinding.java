/*
 * Finds the title bar, recycler view and refresh layout of the video program screen by id and
 * stores them in the activity's fields. unbind sets them back to null. Every lookup is required,
 * so a layout missing any of these ids fails when binding. No click listeners are bound here.
 */
package com.eltavel.xcp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

public class VideoProgramActivity_ViewBinding implements Unbinder {
  private VideoProgramActivity target;

  public VideoProgramActivity_ViewBinding(VideoProgramActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoProgramActivity_ViewBinding(VideoProgramActivity target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonToolBar.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoProgramActivity target = this.target;
    // The binding is single-use: target is cleared before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.rlv = null;
    target.srl = null;
  }
}
