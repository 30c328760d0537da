/*
 * Binds the author list screen's title bar, RecyclerView and SmartRefreshLayout fields from the
 * layout through ButterKnife, failing at bind time if any required id is absent or has another
 * type. unbind may run only once: it nulls target first, then the three fields, and a repeat call
 * throws IllegalStateException.
 */
package com.eltavel.xcp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

public class JiJieHaoAuthorListActivity_ViewBinding implements Unbinder {
  private JiJieHaoAuthorListActivity target;

  public JiJieHaoAuthorListActivity_ViewBinding(JiJieHaoAuthorListActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public JiJieHaoAuthorListActivity_ViewBinding(JiJieHaoAuthorListActivity target, View source) {
    this.target = target;
    target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'mCommonTitleBar'",
        CommonToolBar.class);
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mRlv'",
        RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'",
        SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JiJieHaoAuthorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleBar = null;
    target.mRlv = null;
    target.mSrl = null;
  }
}
