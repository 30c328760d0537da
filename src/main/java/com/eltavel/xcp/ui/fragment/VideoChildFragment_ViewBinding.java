/*
 * A ButterKnife binder that fills VideoChildFragment's title bar and pager fields from the source
 * view by id, and nulls them on unbind. A second unbind throws.
 */
package com.eltavel.xcp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.Widget.customer.CViewPager;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

public class VideoChildFragment_ViewBinding implements Unbinder {
    private VideoChildFragment target;

    public VideoChildFragment_ViewBinding(VideoChildFragment target, View source) {
        this.target = target;

        // Throws if either id is missing from the layout or the view has a different type.
        target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonToolBar.class);
        target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", CViewPager.class);
    }

    @Override
    public void unbind() {
        VideoChildFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind on this binder fails fast.
        this.target = null;

        target.commonTitleBar = null;
        target.vpVideo = null;
    }
}
