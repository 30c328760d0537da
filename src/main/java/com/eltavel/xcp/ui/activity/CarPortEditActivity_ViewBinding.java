/*
 * Connects CarPortEditActivity to its layout. The constructor looks up nineteen views by id under
 * a root view and stores each one in a field of the activity. Ten of these views also get a
 * debouncing click listener that forwards every click to the activity's onViewClicked. The ten
 * clickable views are kept in this binder's own fields as well, so unbind can detach their
 * listeners after the activity's fields have been cleared. unbind reverses the binding and may be
 * called only once.
 */
package com.eltavel.xcp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.eltavel.Widget.customer.HorizontalImageView;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CarPortEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which treats a null here as a second call and
   * rejects it.
   */
  private CarPortEditActivity target;

  /**
   * Each of these holds a view that received a click listener, kept so unbind can remove that
   * listener without going through the activity.
   */
  private View itemSelectBound;

  private View tvFeedBound;

  private View carPriceBound;

  private View itemPriceBound;

  private View itemCityBound;

  private View itemTimeBound;

  private View itemUseBound;

  private View itemWearBound;

  private View itemMileageBound;

  private View tvDoneBound;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public CarPortEditActivity_ViewBinding(CarPortEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source or the view is not of the stated
   * type; the quoted text names the field and method in that error.
   */
  public CarPortEditActivity_ViewBinding(final CarPortEditActivity target, View source) {
    this.target = target;

    View view;
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonToolBar.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    // Lookup and cast are separate steps so the same untyped view can be cast into the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.item_select, "field 'itemSelect' and method 'onViewClicked'");
    target.itemSelect = Utils.castView(view, R.id.item_select, "field 'itemSelect'", LinearLayout.class);
    itemSelectBound = view;
    // The debouncing listener drops rapid repeat clicks; all ten listeners call the same
    // onViewClicked, which has to tell the views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed, "field 'tvFeed' and method 'onViewClicked'");
    target.tvFeed = Utils.castView(view, R.id.tv_feed, "field 'tvFeed'", TextView.class);
    tvFeedBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_price, "field 'carPrice' and method 'onViewClicked'");
    target.carPrice = Utils.castView(view, R.id.car_price, "field 'carPrice'", EditText.class);
    carPriceBound = view;
    // carPrice is an EditText, yet it still gets a click listener like the row layouts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_price, "field 'itemPrice' and method 'onViewClicked'");
    target.itemPrice = Utils.castView(view, R.id.item_price, "field 'itemPrice'", LinearLayout.class);
    itemPriceBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views such as carCity are bound without a listener, so they take no part in
    // unbind's listener cleanup.
    target.carCity = Utils.findRequiredViewAsType(source, R.id.car_city, "field 'carCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_city, "field 'itemCity' and method 'onViewClicked'");
    target.itemCity = Utils.castView(view, R.id.item_city, "field 'itemCity'", LinearLayout.class);
    itemCityBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carTime = Utils.findRequiredViewAsType(source, R.id.car_time, "field 'carTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_time, "field 'itemTime' and method 'onViewClicked'");
    target.itemTime = Utils.castView(view, R.id.item_time, "field 'itemTime'", LinearLayout.class);
    itemTimeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_use, "field 'itemUse' and method 'onViewClicked'");
    target.itemUse = Utils.castView(view, R.id.item_use, "field 'itemUse'", LinearLayout.class);
    itemUseBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carWear = Utils.findRequiredViewAsType(source, R.id.car_wear, "field 'carWear'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_wear, "field 'itemWear' and method 'onViewClicked'");
    target.itemWear = Utils.castView(view, R.id.item_wear, "field 'itemWear'", LinearLayout.class);
    itemWearBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carMileage = Utils.findRequiredViewAsType(source, R.id.car_mileage, "field 'carMileage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_mileage, "field 'itemMileage' and method 'onViewClicked'");
    target.itemMileage = Utils.castView(view, R.id.item_mileage, "field 'itemMileage'", LinearLayout.class);
    itemMileageBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // itemPic is bound as a LinearLayout but, unlike the other item rows, gets no click listener.
    target.itemPic = Utils.findRequiredViewAsType(source, R.id.item_pic, "field 'itemPic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", RoundTextView.class);
    tvDoneBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
    target.imgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'imgs'", HorizontalImageView.class);
  }

  /**
   * Releases the binding; a second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  public void unbind() {
    CarPortEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that the null check above catches a repeat call.
    this.target = null;

    // Every bound field of the activity is nulled so the activity no longer holds references to
    // its views.
    target.commonTitleBar = null;
    target.carName = null;
    target.itemSelect = null;
    target.tvFeed = null;
    target.carPrice = null;
    target.itemPrice = null;
    target.carCity = null;
    target.itemCity = null;
    target.carTime = null;
    target.itemTime = null;
    target.itemUse = null;
    target.carWear = null;
    target.itemWear = null;
    target.carMileage = null;
    target.itemMileage = null;
    target.itemPic = null;
    target.tvDone = null;
    target.tagFlow = null;
    target.imgs = null;

    // Listeners are removed too, because each anonymous listener captures the activity; the stored
    // views are then dropped as well.
    itemSelectBound.setOnClickListener(null);
    itemSelectBound = null;
    tvFeedBound.setOnClickListener(null);
    tvFeedBound = null;
    carPriceBound.setOnClickListener(null);
    carPriceBound = null;
    itemPriceBound.setOnClickListener(null);
    itemPriceBound = null;
    itemCityBound.setOnClickListener(null);
    itemCityBound = null;
    itemTimeBound.setOnClickListener(null);
    itemTimeBound = null;
    itemUseBound.setOnClickListener(null);
    itemUseBound = null;
    itemWearBound.setOnClickListener(null);
    itemWearBound = null;
    itemMileageBound.setOnClickListener(null);
    itemMileageBound = null;
    tvDoneBound.setOnClickListener(null);
    tvDoneBound = null;
  }
}
