/*
 * Binds the three views InfoFragment uses and releases them again. The constructor looks each one
 * up by id in the given root view, throws if it is missing or of the wrong type, and assigns it to
 * the fragment's field; unbind sets those fields back to null.
 */
package com.eltavel.xcp.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltavel.eltavel.R;

public class InfoFragment_ViewBinding implements Unbinder {
    private InfoFragment target;

    public InfoFragment_ViewBinding(InfoFragment target, View source) {
        this.target = target;

        target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SlidingTabLayout.class);
        target.vpPoint = Utils.findRequiredViewAsType(source, R.id.vp_point, "field 'vpPoint'", ViewPager.class);
        target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
    }

    @Override
    public void unbind() {
        InfoFragment target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTabs = null;
        target.vpPoint = null;
        target.tvReload = null;
    }
}
