/*
 * Binds AboutActivity.superPrivate from the view hierarchy and clears it again on unbind.
 */
package com.eltavel.MVP.Auxiliary;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.Widget.customer.SuperTextView;
import com.eltavel.eltavel.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // Fails at once if the hierarchy lacks super_private or that view is not a SuperTextView.
    target.superPrivate = Utils.findRequiredViewAsType(source, R.id.super_private, "field 'superPrivate'", SuperTextView.class);
  }

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superPrivate = null;
  }
}
