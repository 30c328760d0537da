/*
 * Looks up the three views of SeriesParamsActivity by id and assigns them to its fields, then
 * clears them again on unbind.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.Library.HeaderTable.widght.HeaderListLayout;
import com.eltavel.Widget.customer.CProgressBackGround;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

public class SeriesParamsActivity_ViewBinding implements Unbinder {
  private SeriesParamsActivity target;

  public SeriesParamsActivity_ViewBinding(SeriesParamsActivity target) {
    // With only the activity given, views are searched under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SeriesParamsActivity_ViewBinding(SeriesParamsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the stated class,
    // naming the field in the message.
    target.headerListLayout = Utils.findRequiredViewAsType(source, R.id.HeaderListLayout, "field 'headerListLayout'", HeaderListLayout.class);
    target.cprogress = Utils.findRequiredViewAsType(source, R.id.cprogress, "field 'cprogress'", CProgressBackGround.class);
    target.headbar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'headbar'", CommonToolBar.class);
  }

  @Override
  public void unbind() {
    SeriesParamsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerListLayout = null;
    target.cprogress = null;
    target.headbar = null;
  }
}
