/*
 * Binds the news-detail screen's title bar, web view, refresh layout, navigation bar and container
 * layouts from a root view into the activity's fields. unbind clears them all again. No click
 * listeners are attached, so unbinding only nulls fields.
 */
package com.eltavel.MVP.Home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavel.Widget.bars.NNavigation;
import com.eltavel.Widget.webview.MyWebView;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Searches from the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched type throws IllegalStateException naming the quoted field. Each
    // of these seven views must therefore exist in the inflated layout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'titleBar'", CommonToolBar.class);
    target.detailWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'detailWebView'", MyWebView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'webLayout'", RelativeLayout.class);
    target.needoffset = Utils.findRequiredViewAsType(source, R.id.rl_needoffset, "field 'needoffset'", RelativeLayout.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", NNavigation.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // Calling unbind twice throws here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.detailWebView = null;
    target.srl = null;
    target.webLayout = null;
    target.needoffset = null;
    target.navigation = null;
    target.llContent = null;
  }
}
