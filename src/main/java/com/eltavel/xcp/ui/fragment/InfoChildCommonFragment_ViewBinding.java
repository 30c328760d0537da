/*
 * Binds InfoChildCommonFragment's list and refresh layout from a layout root, throwing if either
 * id is missing or has another type, and clears both fields on unbind.
 */
package com.eltavel.xcp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavel.eltavel.R;

public class InfoChildCommonFragment_ViewBinding implements Unbinder {
  private InfoChildCommonFragment target;

  @UiThread
  public InfoChildCommonFragment_ViewBinding(InfoChildCommonFragment target, View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'rlv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoChildCommonFragment target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.srl = null;
  }
}
