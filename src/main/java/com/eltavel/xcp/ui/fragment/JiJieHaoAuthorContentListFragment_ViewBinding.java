/*
 * Binds the list's RecyclerView and SmartRefreshLayout by id from the root view into the
 * fragment's fields, throwing if either is missing or of the wrong type; unbind sets both fields
 * back to null.
 */
package com.eltavel.xcp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavel.eltavel.R;

public class JiJieHaoAuthorContentListFragment_ViewBinding implements Unbinder {
  private JiJieHaoAuthorContentListFragment target;

  public JiJieHaoAuthorContentListFragment_ViewBinding(JiJieHaoAuthorContentListFragment target,
      View source) {
    this.target = target;

    target.mRlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mRlv'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JiJieHaoAuthorContentListFragment target = this.target;
    // Unbinding twice throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlv = null;
    target.mSrl = null;
  }
}
