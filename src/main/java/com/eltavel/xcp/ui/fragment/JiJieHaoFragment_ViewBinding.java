/*
 * Looks up the fragment's list and refresh layout by id in the root view and assigns them to its
 * fields. Unbind sets both fields back to null and may run only once.
 */
package com.eltavel.xcp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavel.eltavel.R;

public class JiJieHaoFragment_ViewBinding implements Unbinder {
    private JiJieHaoFragment target;

    public JiJieHaoFragment_ViewBinding(JiJieHaoFragment target, View source) {
        this.target = target;

        // This lookup fails with an exception if the view is missing or has another type.
        target.mRlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mRlv'", RecyclerView.class);
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        JiJieHaoFragment target = this.target;
        // A second unbind throws because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlv = null;
        target.mSrl = null;
    }
}
