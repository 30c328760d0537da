/*
 * Attaches NEvaluatingActivity's RecyclerView and SmartRefreshLayout fields to views looked up by
 * id, and sets them back to null in unbind.
 */
package com.eltavel.MVP.Home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavel.eltavel.R;

public class NEvaluatingActivity_ViewBinding implements Unbinder {
  private NEvaluatingActivity target;

  public NEvaluatingActivity_ViewBinding(NEvaluatingActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public NEvaluatingActivity_ViewBinding(NEvaluatingActivity target, View source) {
    this.target = target;

    // A required lookup: the quoted text names the target field when the view is missing or of the
    // wrong type.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'rlv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NEvaluatingActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.srl = null;
  }
}
