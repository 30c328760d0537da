/*
 * ButterKnife binding for HorizontalImageViewItem: it assigns the cover, del and tip views from
 * the source by id, failing if any is missing or has the wrong type.
 */
package com.eltavel.Widget.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.eltavel.R;

public class HorizontalImageViewItem_ViewBinding implements Unbinder {
  private HorizontalImageViewItem target;

  public HorizontalImageViewItem_ViewBinding(HorizontalImageViewItem target) {
    this(target, target);
  }

  public HorizontalImageViewItem_ViewBinding(HorizontalImageViewItem target, View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", ImageView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
  }

  @Override
  public void unbind() {
    HorizontalImageViewItem target = this.target;
    // Unbinding twice throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.del = null;
    target.tip = null;
  }
}
