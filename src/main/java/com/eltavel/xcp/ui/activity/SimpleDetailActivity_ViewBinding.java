/*
 * Binds SimpleDetailActivity's title bar and web view from the window's decor view, and throws if
 * either id is absent or has another type. unbind clears both fields and fails with
 * IllegalStateException if called again.
 */
package com.eltavel.xcp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.Widget.webview.MyWebView;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

public class SimpleDetailActivity_ViewBinding implements Unbinder {
  private SimpleDetailActivity target;

  public SimpleDetailActivity_ViewBinding(SimpleDetailActivity target) {
    // The decor view is only a usable root after the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public SimpleDetailActivity_ViewBinding(SimpleDetailActivity target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonToolBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", MyWebView.class);
  }

  @Override
  public void unbind() {
    SimpleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.webView = null;
  }
}
