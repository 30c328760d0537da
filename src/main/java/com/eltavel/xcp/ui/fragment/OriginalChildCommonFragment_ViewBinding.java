/*
 * Connects OriginalChildCommonFragment's list and refresh-layout fields to the views with ids lv
 * and srl in the inflated layout, and clears them again on unbind.
 */
package com.eltavel.xcp.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavel.eltavel.R;

public class OriginalChildCommonFragment_ViewBinding implements Unbinder {
    private OriginalChildCommonFragment target;

    @UiThread
    public OriginalChildCommonFragment_ViewBinding(OriginalChildCommonFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout without these views fails at bind time.
        target.rlv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'rlv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OriginalChildCommonFragment target = this.target;
        // The first unbind sets target to null, so a second unbind is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlv = null;
        target.srl = null;
    }
}
