/*
 * Looks up the views with ids rv_video and srl in the given root view, stores them in
 * LongVideoChildFragment's rvVideo and srl, and clears both fields in unbind.
 */
package com.eltavel.xcp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavel.eltavel.R;

public class LongVideoChildFragment_ViewBinding implements Unbinder {
  private LongVideoChildFragment target;

  public LongVideoChildFragment_ViewBinding(LongVideoChildFragment target, View source) {
    this.target = target;

    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LongVideoChildFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideo = null;
    target.srl = null;
  }
}
