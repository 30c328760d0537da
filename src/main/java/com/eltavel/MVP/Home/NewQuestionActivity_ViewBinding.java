/*
 * Looks up the question-editing screen's views in a root view, stores them in the activity's
 * fields, and routes taps on the camera, gallery, topic-type, money and submit views to the
 * activity's single onViewClicked(View) handler. Every lookup is required, so the constructor can
 * only run after the activity's content has been inflated. unbind reverses the work: it nulls each
 * activity field and detaches the five listeners it attached. It may run only once per instance.
 */
package com.eltavel.MVP.Home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavel.Widget.customer.CScrollImageView;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

/**
 * Holds the activity until unbind. It also keeps the five clickable views, so their listeners can
 * still be removed after the activity's fields are cleared.
 */
public class NewQuestionActivity_ViewBinding implements Unbinder {
  private NewQuestionActivity target;

  private View ivOpenCameraView;
  private View ivOpenGalleryView;
  private View llTopicTypeView;
  private View llMoneyView;
  private View submitView;

  public NewQuestionActivity_ViewBinding(NewQuestionActivity target) {
    // Uses the window's decor view as the search root, so the ids can sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public NewQuestionActivity_ViewBinding(final NewQuestionActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the quoted field when the id is
    // absent or the view has the wrong type. A layout that drops one of these ids therefore fails
    // here at bind time, not later through a null field.
    target.headbar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'headbar'", CommonToolBar.class);
    target.etQuesTitle = Utils.findRequiredViewAsType(source, R.id.et_ques_title, "field 'etQuesTitle'", EditText.class);
    target.etQuesContent = Utils.findRequiredViewAsType(source, R.id.et_ques_content, "field 'etQuesContent'", EditText.class);
    // For clickable views the untyped view is fetched first. The same reference is then cast for
    // the field, saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_open_camera, "field 'ivOpenCamera' and method 'onViewClicked'");
    target.ivOpenCamera = Utils.castView(view, R.id.iv_open_camera, "field 'ivOpenCamera'", ImageView.class);
    ivOpenCameraView = view;
    // The debouncing listener ignores a tap that arrives before the previous tap has been handled.
    // The tapped view is passed through, so the shared handler can tell the five sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_gallery, "field 'ivOpenGallery' and method 'onViewClicked'");
    target.ivOpenGallery = Utils.castView(view, R.id.iv_open_gallery, "field 'ivOpenGallery'", ImageView.class);
    ivOpenGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivsQues = Utils.findRequiredViewAsType(source, R.id.ivs_ques, "field 'ivsQues'", CScrollImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_topic_type, "field 'llTopicType' and method 'onViewClicked'");
    target.llTopicType = Utils.castView(view, R.id.ll_topic_type, "field 'llTopicType'", LinearLayout.class);
    llTopicTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'onViewClicked'");
    target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    llMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCurMoney = Utils.findRequiredViewAsType(source, R.id.tv_cur_money, "field 'tvCurMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTopicType = Utils.findRequiredViewAsType(source, R.id.tv_topic_type, "field 'tvTopicType'", TextView.class);
    target.cbSpecial = Utils.findRequiredViewAsType(source, R.id.cb_special, "field 'cbSpecial'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewQuestionActivity target = this.target;
    // Calling unbind a second time fails here rather than touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the activity be collected even if this binding object outlives
    // it.
    this.target = null;

    target.headbar = null;
    target.etQuesTitle = null;
    target.etQuesContent = null;
    target.ivOpenCamera = null;
    target.ivOpenGallery = null;
    target.ivsQues = null;
    target.llTopicType = null;
    target.llMoney = null;
    target.tvCurMoney = null;
    target.tvMoney = null;
    target.tvTopicType = null;
    target.cbSpecial = null;
    target.submit = null;

    // Listeners are removed through the saved views, because the activity fields were nulled
    // above. Without this, the anonymous listeners would keep the activity reachable from the view
    // tree.
    ivOpenCameraView.setOnClickListener(null);
    ivOpenCameraView = null;
    ivOpenGalleryView.setOnClickListener(null);
    ivOpenGalleryView = null;
    llTopicTypeView.setOnClickListener(null);
    llTopicTypeView = null;
    llMoneyView.setOnClickListener(null);
    llMoneyView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
