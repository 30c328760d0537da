/*
 * Binds TCVodPlayerActivity's vertical pager and back image, and sends back-image clicks,
 * debounced, to onViewClicked. The back view is kept in its own field so unbind can detach its
 * listener. unbind nulls the two activity fields and throws IllegalStateException on a second
 * call.
 */
package com.eltavel.xcp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.eltavel.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class TCVodPlayerActivity_ViewBinding implements Unbinder {
  private TCVodPlayerActivity target;

  private View viewPlayerTvBack;

  public TCVodPlayerActivity_ViewBinding(TCVodPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TCVodPlayerActivity_ViewBinding(final TCVodPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'mVerticalViewPager'", VerticalViewPager.class);
    // One lookup serves both the mTvBack field, after a cast to ImageView, and the click listener.
    view = Utils.findRequiredView(source, R.id.player_tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.player_tv_back, "field 'mTvBack'", ImageView.class);
    viewPlayerTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TCVodPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticalViewPager = null;
    target.mTvBack = null;

    viewPlayerTvBack.setOnClickListener(null);
    viewPlayerTvBack = null;
  }
}
