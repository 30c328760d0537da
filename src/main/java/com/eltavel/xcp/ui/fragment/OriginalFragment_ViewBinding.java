/*
 * Binds OriginalFragment's tab strip, pager and reload text to the views with ids tl_tabs,
 * vp_point and tv_reload, and sets those fields back to null on unbind.
 */
package com.eltavel.xcp.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltavel.eltavel.R;

public class OriginalFragment_ViewBinding implements Unbinder {
    private OriginalFragment target;

    @UiThread
    public OriginalFragment_ViewBinding(OriginalFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, so binding fails early instead of leaving a null field.
        target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SlidingTabLayout.class);
        target.vpPoint = Utils.findRequiredViewAsType(source, R.id.vp_point, "field 'vpPoint'", ViewPager.class);
        target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
    }

    @Override
    public void unbind() {
        OriginalFragment target = this.target;
        // The first unbind clears target, so calling it a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTabs = null;
        target.vpPoint = null;
        target.tvReload = null;
    }
}
