/*
 * Binds CarPhotoActivity's three annotated view fields by id, and clears them again on unbind.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.Library.PullToRefresh.PullToRefreshListView;
import com.eltavel.Widget.customer.CProgressBackGround;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

public class CarPhotoActivity_ViewBinding implements Unbinder {
    private CarPhotoActivity target;

    public CarPhotoActivity_ViewBinding(CarPhotoActivity target) {
        // When no root view is given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public CarPhotoActivity_ViewBinding(CarPhotoActivity target, View source) {
        this.target = target;

        // Each lookup is "required": it fails with an error naming the field if the id is missing
        // or the view has the wrong type.
        target.refreshlistView = Utils.findRequiredViewAsType(source, R.id.refreshlist_view, "field 'refreshlistView'", PullToRefreshListView.class);
        target.cprogress = Utils.findRequiredViewAsType(source, R.id.cprogress, "field 'cprogress'", CProgressBackGround.class);
        target.headbar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'headbar'", CommonToolBar.class);
    }

    @Override
    public void unbind() {
        CarPhotoActivity target = this.target;
        // target is nulled after the first unbind, so a second call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshlistView = null;
        target.cprogress = null;
        target.headbar = null;
    }
}
