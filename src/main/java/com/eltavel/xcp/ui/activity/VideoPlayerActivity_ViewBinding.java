/*
 * Binds the video player screen's views to the activity's fields by id and sends clicks on the
 * vertical pager and on the back container to the activity's single onViewClicked method. unbind
 * undoes this by clearing the fields and detaching both listeners. Every lookup is required, so
 * binding fails at once if the layout lacks an id. Binding must happen after the content view is
 * set, and each binding can be unbound only once.
 */
package com.eltavel.xcp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.eltavel.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  /**
   * Kept so unbind can remove the click listener from the pager view after the activity's field
   * has been set to null.
   */
  private View viewVerticalViewpager;

  private View viewRlBack;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be inflated
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.vertical_viewpager, "field 'mVerticalViewpager' and method 'onViewClicked'");
    target.mVerticalViewpager = Utils.castView(view, R.id.vertical_viewpager, "field 'mVerticalViewpager'", VerticalViewPager.class);
    viewVerticalViewpager = view;
    // The debouncing listener filters repeated clicks that come in quick succession, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.player_tv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws here instead of clearing
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticalViewpager = null;
    target.ivBack = null;
    target.rlBack = null;
    target.root = null;

    viewVerticalViewpager.setOnClickListener(null);
    viewVerticalViewpager = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
