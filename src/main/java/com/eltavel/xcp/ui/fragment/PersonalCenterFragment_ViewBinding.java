/*
 * Wires a PersonalCenterFragment to the views of its inflated layout. The constructor looks up
 * each required view by resource id under the given root, casts it to the declared widget type and
 * stores it in a fragment field. Twenty of these views also get a debounced click listener, and
 * each listener forwards the tap to the fragment's single onViewClicked method. Each clickable
 * view is kept in a private field of this object so unbind can later detach its listener. The
 * constructor runs once after the layout exists, unbind at most once afterwards, and a second
 * unbind throws.
 */
package com.eltavel.xcp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.eltavel.Widget.customer.SuperTextView;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind clears it; unbind treats a null
   * value here as proof that it has already run.
   */
  private PersonalCenterFragment target;

  /**
   * Each of these View fields holds the same object as the matching fragment field. The copy is
   * kept here so unbind can still remove the click listener after the fragment fields have been
   * nulled.
   */
  private View tvLoginView;

  private View rllSignInView;

  private View rtvNewCarView;

  private View tvExitView;

  private View tvDestoryView;

  private View ivHeaderView;

  private View rlTaskCenterView;

  private View rlYouxuanCenterView;

  private View rlLuckyDrawView;

  private View rlMyArticleView;

  private View rlMyQuestionView;

  private View rlMyCollectView;

  private View llInteractiveSpaceView;

  private View llTribeView;

  private View llMessageCenterView;

  private View rlSettingView;

  private View rlFeedbackView;

  private View rlAboutXcpView;

  private View rlHappyToSendView;

  /**
   * This is the only reference the binding keeps to the comment row, because no fragment field
   * receives that view.
   */
  private View rlMyCommentView;

  /**
   * Every lookup runs eagerly. If an id is missing from source, or the view found has an
   * unexpected type, ButterKnife's Utils throws IllegalStateException, quoting the description
   * string. Fragment fields assigned before the failing lookup stay set.
   */
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
    this.target = target;

    // Views that need no listener are bound in a single findRequiredViewAsType call, which finds
    // the view and casts it together.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonToolBar.class);
    View view;
    // Clickable views take two steps. findRequiredView comes first so the untyped View can be kept
    // for unbind, then castView fills the typed fragment field. The description names both the
    // field and the method, so a missing-view error points at both uses.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    // Kept for unbind. The listener below captures the constructor's final target parameter, so
    // the fragment stays reachable from this view until that listener is removed.
    tvLoginView = view;
    // DebouncingOnClickListener ignores a tap that arrives before it has re-enabled itself on the
    // main thread after the previous one. In ButterKnife that enabled flag is shared by all such
    // listeners, so a quick tap on a second row can be dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed through unchanged. All twenty views reach the same
        // onViewClicked, so that method has to tell them apart itself.
        target.onViewClicked(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rll_sign_in, "field 'rllSignIn' and method 'onViewClicked'");
    target.rllSignIn = Utils.castView(view, R.id.rll_sign_in, "field 'rllSignIn'", RoundLinearLayout.class);
    rllSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_new_car, "field 'rtvNewCar' and method 'onViewClicked'");
    target.rtvNewCar = Utils.castView(view, R.id.rtv_new_car, "field 'rtvNewCar'", RoundTextView.class);
    rtvNewCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_destory, "field 'tvDestory' and method 'onViewClicked'");
    target.tvDestory = Utils.castView(view, R.id.tv_destory, "field 'tvDestory'", TextView.class);
    tvDestoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar image forwards clicks on its own. The header layout bound just after it gets no
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    ivHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header layout and the task-center icon and label below are only stored for the fragment
    // to use; none of them forwards clicks.
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.ivTaskCenter = Utils.findRequiredViewAsType(source, R.id.iv_task_center, "field 'ivTaskCenter'", ImageView.class);
    target.tvTaskCenter = Utils.findRequiredViewAsType(source, R.id.tv_task_center, "field 'tvTaskCenter'", TextView.class);
    // In this row and the similar rows that follow, the icon and label are plain fields. Only the
    // enclosing RelativeLayout gets the listener, so the row acts as a single click target.
    view = Utils.findRequiredView(source, R.id.rl_task_center, "field 'rlTaskCenter' and method 'onViewClicked'");
    target.rlTaskCenter = Utils.castView(view, R.id.rl_task_center, "field 'rlTaskCenter'", RelativeLayout.class);
    rlTaskCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivYouxuanCenter = Utils.findRequiredViewAsType(source, R.id.iv_youxuan_center, "field 'ivYouxuanCenter'", ImageView.class);
    target.tvYouxuanCenter = Utils.findRequiredViewAsType(source, R.id.tv_youxuan_center, "field 'tvYouxuanCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_youxuan_center, "field 'rlYouxuanCenter' and method 'onViewClicked'");
    target.rlYouxuanCenter = Utils.castView(view, R.id.rl_youxuan_center, "field 'rlYouxuanCenter'", RelativeLayout.class);
    rlYouxuanCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLuckyDraw = Utils.findRequiredViewAsType(source, R.id.iv_lucky_draw, "field 'ivLuckyDraw'", ImageView.class);
    target.tvLuckyDraw = Utils.findRequiredViewAsType(source, R.id.tv_lucky_draw, "field 'tvLuckyDraw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_lucky_draw, "field 'rlLuckyDraw' and method 'onViewClicked'");
    target.rlLuckyDraw = Utils.castView(view, R.id.rl_lucky_draw, "field 'rlLuckyDraw'", RelativeLayout.class);
    rlLuckyDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMyArticle = Utils.findRequiredViewAsType(source, R.id.iv_my_article, "field 'ivMyArticle'", ImageView.class);
    target.tvMyArticle = Utils.findRequiredViewAsType(source, R.id.tv_my_article, "field 'tvMyArticle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_article, "field 'rlMyArticle' and method 'onViewClicked'");
    target.rlMyArticle = Utils.castView(view, R.id.rl_my_article, "field 'rlMyArticle'", RelativeLayout.class);
    rlMyArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMyQuestion = Utils.findRequiredViewAsType(source, R.id.iv_my_question, "field 'ivMyQuestion'", ImageView.class);
    target.tvMyQuestion = Utils.findRequiredViewAsType(source, R.id.tv_my_question, "field 'tvMyQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_question, "field 'rlMyQuestion' and method 'onViewClicked'");
    target.rlMyQuestion = Utils.castView(view, R.id.rl_my_question, "field 'rlMyQuestion'", RelativeLayout.class);
    rlMyQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMyCollect = Utils.findRequiredViewAsType(source, R.id.iv_my_collect, "field 'ivMyCollect'", ImageView.class);
    target.tvMyCollect = Utils.findRequiredViewAsType(source, R.id.tv_my_collect, "field 'tvMyCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_collect, "field 'rlMyCollect' and method 'onViewClicked'");
    target.rlMyCollect = Utils.castView(view, R.id.rl_my_collect, "field 'rlMyCollect'", RelativeLayout.class);
    rlMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMyComment = Utils.findRequiredViewAsType(source, R.id.iv_my_comment, "field 'ivMyComment'", ImageView.class);
    target.tvMyComment = Utils.findRequiredViewAsType(source, R.id.tv_my_comment, "field 'tvMyComment'", TextView.class);
    // The interactive-space, tribe and message-center groups are wired differently from the rows
    // above. Their RelativeLayout is bound without a listener, and the LinearLayout bound after it
    // is the one that forwards clicks.
    target.tvInteractiveSpacePoint = Utils.findRequiredViewAsType(source, R.id.tv_interactive_space_point, "field 'tvInteractiveSpacePoint'", TextView.class);
    target.tvInteractiveSpace = Utils.findRequiredViewAsType(source, R.id.tv_interactive_space, "field 'tvInteractiveSpace'", TextView.class);
    target.rlInteractiveSpace = Utils.findRequiredViewAsType(source, R.id.rl_interactive_space, "field 'rlInteractiveSpace'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_interactive_space, "field 'llInteractiveSpace' and method 'onViewClicked'");
    target.llInteractiveSpace = Utils.castView(view, R.id.ll_interactive_space, "field 'llInteractiveSpace'", LinearLayout.class);
    llInteractiveSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTribe = Utils.findRequiredViewAsType(source, R.id.iv_tribe, "field 'ivTribe'", ImageView.class);
    target.tvTribePoint = Utils.findRequiredViewAsType(source, R.id.tv_tribe_point, "field 'tvTribePoint'", TextView.class);
    target.tvTribe = Utils.findRequiredViewAsType(source, R.id.tv_tribe, "field 'tvTribe'", TextView.class);
    target.rlTribe = Utils.findRequiredViewAsType(source, R.id.rl_tribe, "field 'rlTribe'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tribe, "field 'llTribe' and method 'onViewClicked'");
    target.llTribe = Utils.castView(view, R.id.ll_tribe, "field 'llTribe'", LinearLayout.class);
    llTribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMessageCenter = Utils.findRequiredViewAsType(source, R.id.iv_message_center, "field 'ivMessageCenter'", ImageView.class);
    // This badge is cast to SuperTextView rather than TextView. If the layout declares another
    // widget type for this id, castView fails during construction.
    target.tvMessageCenterPoint = Utils.findRequiredViewAsType(source, R.id.tv_message_center_point, "field 'tvMessageCenterPoint'", SuperTextView.class);
    target.tvMessageCenter = Utils.findRequiredViewAsType(source, R.id.tv_message_center, "field 'tvMessageCenter'", TextView.class);
    target.rlMessageCenter = Utils.findRequiredViewAsType(source, R.id.rl_message_center, "field 'rlMessageCenter'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_message_center, "field 'llMessageCenter' and method 'onViewClicked'");
    target.llMessageCenter = Utils.castView(view, R.id.ll_message_center, "field 'llMessageCenter'", LinearLayout.class);
    llMessageCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.itemSetting = Utils.findRequiredViewAsType(source, R.id.item_setting, "field 'itemSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFeedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'ivFeedback'", ImageView.class);
    target.itemOpinion = Utils.findRequiredViewAsType(source, R.id.item_opinion, "field 'itemOpinion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAboutXcp = Utils.findRequiredViewAsType(source, R.id.iv_about_xcp, "field 'ivAboutXcp'", ImageView.class);
    target.tvAboutXcp = Utils.findRequiredViewAsType(source, R.id.tv_about_xcp, "field 'tvAboutXcp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_about_xcp, "field 'rlAboutXcp' and method 'onViewClicked'");
    target.rlAboutXcp = Utils.castView(view, R.id.rl_about_xcp, "field 'rlAboutXcp'", RelativeLayout.class);
    rlAboutXcpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The profile name, level, counters and sign-in views from here down are display-only fields.
    // The binding stores them and attaches nothing to them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.llNameClass = Utils.findRequiredViewAsType(source, R.id.ll_name_class, "field 'llNameClass'", LinearLayout.class);
    target.tvPointNum = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'tvPointNum'", TextView.class);
    target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tvMoneyNum'", TextView.class);
    target.tvMedalNum = Utils.findRequiredViewAsType(source, R.id.tv_medal_num, "field 'tvMedalNum'", TextView.class);
    // The RecyclerView is only stored. No adapter or layout manager is set here, so it shows no
    // items until the fragment supplies them.
    target.horizontalRlv = Utils.findRequiredViewAsType(source, R.id.horizontal_rlv, "field 'horizontalRlv'", RecyclerView.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvSignHint = Utils.findRequiredViewAsType(source, R.id.tv_sign_hint, "field 'tvSignHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_happy_to_send, "field 'rlHappyToSend' and method 'onViewClicked'");
    target.rlHappyToSend = Utils.castView(view, R.id.rl_happy_to_send, "field 'rlHappyToSend'", RelativeLayout.class);
    rlHappyToSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This field is filled from the R.id.rootView lookup under source, independently of the source
    // argument itself.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.tvMoneyGuide = Utils.findRequiredViewAsType(source, R.id.tv_money_guide, "field 'tvMoneyGuide'", TextView.class);
    target.tvPointGuide = Utils.findRequiredViewAsType(source, R.id.tv_point_guide, "field 'tvPointGuide'", TextView.class);
    target.tvMedalGuide = Utils.findRequiredViewAsType(source, R.id.tv_medal_guide, "field 'tvMedalGuide'", TextView.class);
    // Unlike the other nineteen clickable views, this one is looked up only for its listener. No
    // fragment field receives it, so its description names just the method, and unbind has no
    // field to null for it.
    view = Utils.findRequiredView(source, R.id.rl_my_comment, "method 'onViewClicked'");
    rlMyCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the fragment's hold on the views and the views' hold on the fragment, so the layout
   * can be collected once nothing else references it.
   */
  @Override
  public void unbind() {
    PersonalCenterFragment target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeat call is rejected even if a later step in this
    // method threw.
    this.target = null;

    // Each typed fragment field set by the constructor is reset here. rl_my_comment does not
    // appear because it never had a field.
    target.commonTitleBar = null;
    target.tvLogin = null;
    target.ivBg = null;
    target.rllSignIn = null;
    target.rtvNewCar = null;
    target.tvExit = null;
    target.tvDestory = null;
    target.ivHeader = null;
    target.llHeader = null;
    target.ivTaskCenter = null;
    target.tvTaskCenter = null;
    target.rlTaskCenter = null;
    target.ivYouxuanCenter = null;
    target.tvYouxuanCenter = null;
    target.rlYouxuanCenter = null;
    target.ivLuckyDraw = null;
    target.tvLuckyDraw = null;
    target.rlLuckyDraw = null;
    target.ivMyArticle = null;
    target.tvMyArticle = null;
    target.rlMyArticle = null;
    target.ivMyQuestion = null;
    target.tvMyQuestion = null;
    target.rlMyQuestion = null;
    target.ivMyCollect = null;
    target.tvMyCollect = null;
    target.rlMyCollect = null;
    target.ivMyComment = null;
    target.tvMyComment = null;
    target.tvInteractiveSpacePoint = null;
    target.tvInteractiveSpace = null;
    target.rlInteractiveSpace = null;
    target.llInteractiveSpace = null;
    target.ivTribe = null;
    target.tvTribePoint = null;
    target.tvTribe = null;
    target.rlTribe = null;
    target.llTribe = null;
    target.ivMessageCenter = null;
    target.tvMessageCenterPoint = null;
    target.tvMessageCenter = null;
    target.rlMessageCenter = null;
    target.llMessageCenter = null;
    target.ivSetting = null;
    target.itemSetting = null;
    target.rlSetting = null;
    target.ivFeedback = null;
    target.itemOpinion = null;
    target.rlFeedback = null;
    target.ivAboutXcp = null;
    target.tvAboutXcp = null;
    target.rlAboutXcp = null;
    target.tvName = null;
    target.ivLevel = null;
    target.llNameClass = null;
    target.tvPointNum = null;
    target.tvMoneyNum = null;
    target.tvMedalNum = null;
    target.horizontalRlv = null;
    target.ivSign = null;
    target.tvSign = null;
    target.tvSignHint = null;
    target.rlHappyToSend = null;
    target.rootView = null;
    target.tvMoneyGuide = null;
    target.tvPointGuide = null;
    target.tvMedalGuide = null;

    // The fragment fields are already null, so the listeners are removed through the private View
    // copies. Passing null drops the anonymous listener and, with it, the listener's captured
    // reference to the fragment.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    rllSignInView.setOnClickListener(null);
    rllSignInView = null;
    rtvNewCarView.setOnClickListener(null);
    rtvNewCarView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    tvDestoryView.setOnClickListener(null);
    tvDestoryView = null;
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    rlTaskCenterView.setOnClickListener(null);
    rlTaskCenterView = null;
    rlYouxuanCenterView.setOnClickListener(null);
    rlYouxuanCenterView = null;
    rlLuckyDrawView.setOnClickListener(null);
    rlLuckyDrawView = null;
    rlMyArticleView.setOnClickListener(null);
    rlMyArticleView = null;
    rlMyQuestionView.setOnClickListener(null);
    rlMyQuestionView = null;
    rlMyCollectView.setOnClickListener(null);
    rlMyCollectView = null;
    llInteractiveSpaceView.setOnClickListener(null);
    llInteractiveSpaceView = null;
    llTribeView.setOnClickListener(null);
    llTribeView = null;
    llMessageCenterView.setOnClickListener(null);
    llMessageCenterView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlAboutXcpView.setOnClickListener(null);
    rlAboutXcpView = null;
    rlHappyToSendView.setOnClickListener(null);
    rlHappyToSendView = null;
    // This is the last of the twenty listener removals and matches the last view the constructor
    // wired. After it, this object holds no views and no fragment.
    rlMyCommentView.setOnClickListener(null);
    rlMyCommentView = null;
  }
}
