/*
 * Looks up the views with ids tl_tabs, vp_point and tv_reload in the given root view and stores
 * them in LongVideoFragment's tlTabs, vpPoint and tvReload. Each lookup is required, and unbind
 * sets all three fields back to null.
 */
package com.eltavel.xcp.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltavel.eltavel.R;

public class LongVideoFragment_ViewBinding implements Unbinder {
  private LongVideoFragment target;

  public LongVideoFragment_ViewBinding(LongVideoFragment target, View source) {
    this.target = target;

    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SlidingTabLayout.class);
    target.vpPoint = Utils.findRequiredViewAsType(source, R.id.vp_point, "field 'vpPoint'", ViewPager.class);
    target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
  }

  @Override
  public void unbind() {
    LongVideoFragment target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpPoint = null;
    target.tvReload = null;
  }
}
