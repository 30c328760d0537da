/*
 * Wires the views of PersonalCenterActivity's layout into that activity's fields and sends taps on
 * seventeen of them to its onViewClicked method, then undoes all of it on request. The
 * two-argument constructor looks up each id under a source view, casts the view to the field's
 * declared type and stores it on the activity. For each clickable view it also keeps its own
 * reference here. unbind is meant to run once after construction: it clears the activity's fields
 * and detaches every listener attached here, using those kept references.
 */
package com.eltavel.xcp.ui.activity;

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

/**
 * Implements Butterknife's Unbinder, so whoever holds this object through that interface can
 * release all bindings with one call.
 */
public class PersonalCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. Its being null is the marker that the bindings
     * were already cleared, which makes a second unbind throw.
     */
    private PersonalCenterActivity target;

    /**
     * Each of these seventeen fields keeps one view that received a click listener, so that unbind
     * can later set that listener to null. Views bound only to activity fields get no entry here,
     * because nulling the activity field is all unbind does for them.
     */
    private View view7f0a0177;
    private View view7f0a0194;
    private View view7f0a019f;
    private View view7f0a0180;
    private View view7f0a00da;
    private View view7f0a010f;
    private View view7f0a009e;
    private View view7f0a00c6;
    private View view7f0a0095;
    private View view7f0a00d0;
    private View view7f0a00ac;
    private View view7f0a00ed;
    private View view7f0a00b6;
    private View view7f0a00f6;
    private View view7f0a00bd;
    private View view7f0a00d7;
    private View view7f0a0085;

    /**
     * Uses the window's decor view as the search root, so an id anywhere in the activity's window
     * can be found. The content view must already be set, or the required lookups below throw.
     */
    public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it and calls back into it.
     * That capture lasts as long as the listener stays on the view, regardless of this.target.
     */
    public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing under source or
        // the view is not an instance of the given class; the quoted string only names the field
        // in that message. Activity fields are assigned directly, so they cannot be private.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonToolBar.class);

        // Scratch variable reused by every clickable block for the lookup, the cast, the stored
        // reference and the listener, before moving on to the next id.
        View view;
        // The untyped lookup comes first so the same View can be both cast into the activity field
        // and remembered for unbind. The description names the field and the method, so a missing
        // id reports both uses.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        // Kept so unbind can detach this listener even after the activity's field has been nulled.
        view7f0a0177 = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and turns it
        // back on with a post to the view. Two taps landing before that post runs, even on two
        // different rows here, produce a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view funnels into the same onViewClicked method with the tapped
                // view as argument p0, so that argument is the only thing telling the rows apart.
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rll_sign_in, "field 'rllSignIn' and method 'onViewClicked'");
        target.rllSignIn = Utils.castView(view, R.id.rll_sign_in, "field 'rllSignIn'", RoundLinearLayout.class);
        view7f0a0194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // castView only checks that the view is an instance of the given class, so a subclass of
        // RoundTextView placed at this id also passes.
        view = Utils.findRequiredView(source, R.id.rtv_new_car, "field 'rtvNewCar' and method 'onViewClicked'");
        target.rtvNewCar = Utils.castView(view, R.id.rtv_new_car, "field 'rtvNewCar'", RoundTextView.class);
        view7f0a019f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
        target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
        view7f0a0180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The header image is cast to CircleImageView. If the layout puts a different class at
        // iv_header, castView throws instead of handing back a wrong type.
        view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
        target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
        view7f0a00da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Bound for field access only. It gets no listener and no reference here, so unbind just
        // nulls the activity field.
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);

        // The icon and label of this row are bound without listeners. Of the row's three views,
        // only rl_task_center below gets one; the lucky-draw, article, question and collect rows
        // repeat this split.
        target.ivTaskCenter = Utils.findRequiredViewAsType(source, R.id.iv_task_center, "field 'ivTaskCenter'", ImageView.class);
        target.tvTaskCenter = Utils.findRequiredViewAsType(source, R.id.tv_task_center, "field 'tvTaskCenter'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_task_center, "field 'rlTaskCenter' and method 'onViewClicked'");
        target.rlTaskCenter = Utils.castView(view, R.id.rl_task_center, "field 'rlTaskCenter'", RelativeLayout.class);
        view7f0a010f = view;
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
        view7f0a00ed = view;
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
        view7f0a00b6 = view;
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
        view7f0a00f6 = view;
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
        view7f0a00bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.ivMyComment = Utils.findRequiredViewAsType(source, R.id.iv_my_comment, "field 'ivMyComment'", ImageView.class);
        target.tvMyComment = Utils.findRequiredViewAsType(source, R.id.tv_my_comment, "field 'tvMyComment'", TextView.class);

        // For the interactive-space row, the view that receives taps is the outer
        // ll_interactive_space, not rl_interactive_space, which is bound as a field only. The
        // tribe and message-center rows below follow the same split.
        target.tvInteractiveSpacePoint = Utils.findRequiredViewAsType(source, R.id.tv_interactive_space_point, "field 'tvInteractiveSpacePoint'", TextView.class);
        target.tvInteractiveSpace = Utils.findRequiredViewAsType(source, R.id.tv_interactive_space, "field 'tvInteractiveSpace'", TextView.class);
        target.rlInteractiveSpace = Utils.findRequiredViewAsType(source, R.id.rl_interactive_space, "field 'rlInteractiveSpace'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.ll_interactive_space, "field 'llInteractiveSpace' and method 'onViewClicked'");
        target.llInteractiveSpace = Utils.castView(view, R.id.ll_interactive_space, "field 'llInteractiveSpace'", LinearLayout.class);
        view7f0a00d7 = view;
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
        view7f0a0095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.ivMessageCenter = Utils.findRequiredViewAsType(source, R.id.iv_message_center, "field 'ivMessageCenter'", ImageView.class);
        // This badge is typed as SuperTextView rather than TextView, so the activity's field must
        // accept a SuperTextView, and the view at tv_message_center_point must be one.
        target.tvMessageCenterPoint = Utils.findRequiredViewAsType(source, R.id.tv_message_center_point, "field 'tvMessageCenterPoint'", SuperTextView.class);
        target.tvMessageCenter = Utils.findRequiredViewAsType(source, R.id.tv_message_center, "field 'tvMessageCenter'", TextView.class);
        target.rlMessageCenter = Utils.findRequiredViewAsType(source, R.id.rl_message_center, "field 'rlMessageCenter'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.ll_message_center, "field 'llMessageCenter' and method 'onViewClicked'");
        target.llMessageCenter = Utils.castView(view, R.id.ll_message_center, "field 'llMessageCenter'", LinearLayout.class);
        view7f0a00d0 = view;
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
        view7f0a00c6 = view;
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
        view7f0a00ac = view;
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
        view7f0a0085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llNameClass = Utils.findRequiredViewAsType(source, R.id.ll_name_class, "field 'llNameClass'", LinearLayout.class);
        // Field names and ids differ here: tvAttentionNum takes tv_point_num, tvTreasureNum takes
        // tv_money_num and tvFansNum takes tv_medal_num. Trace by id, not by field name, to see
        // which number lands where.
        target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'tvAttentionNum'", TextView.class);
        target.tvTreasureNum = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tvTreasureNum'", TextView.class);
        target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_medal_num, "field 'tvFansNum'", TextView.class);
        // Only the RecyclerView itself is found and stored; nothing here sets its adapter or
        // layout manager.
        target.horizontalRlv = Utils.findRequiredViewAsType(source, R.id.horizontal_rlv, "field 'horizontalRlv'", RecyclerView.class);

        // The sign views are bound without listeners; taps for signing in are handled through
        // rll_sign_in above.
        target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.tvSignHint = Utils.findRequiredViewAsType(source, R.id.tv_sign_hint, "field 'tvSignHint'", TextView.class);

        // rl_my_comment is the one clickable view with no activity field. The lookup skips
        // castView and the description names only the method, so unbind has no target field to
        // null for it, only this listener to clear.
        view = Utils.findRequiredView(source, R.id.rl_my_comment, "method 'onViewClicked'");
        view7f0a009e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Runs in a fixed order: check the marker, clear it, null the activity fields, then detach the
     * listeners through the references kept by this class.
     */
    @Override
    public void unbind() {
        PersonalCenterActivity target = this.target;
        // A second call lands here because the first set this.target to null. The check runs
        // before anything is touched, so a repeated call changes no state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest so the binding drops its activity reference; the local copy is
        // what the following lines use.
        this.target = null;

        // Nulls each activity field the constructor set, so the activity stops referencing these
        // views. Activity code that reads these fields after unbind gets null.
        target.ivBg = null;
        target.commonTitleBar = null;
        target.tvLogin = null;
        target.rllSignIn = null;
        target.rtvNewCar = null;
        target.tvExit = null;
        target.ivHeader = null;
        target.llHeader = null;
        target.ivTaskCenter = null;
        target.tvTaskCenter = null;
        target.rlTaskCenter = null;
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
        target.llNameClass = null;
        target.tvAttentionNum = null;
        target.tvTreasureNum = null;
        target.tvFansNum = null;
        target.horizontalRlv = null;
        target.ivSign = null;
        target.tvSign = null;
        target.tvSignHint = null;

        // Detaching matters because each listener captured the activity through the constructor's
        // final target. Nulling the fields alone would leave these views still pointing back at
        // the activity.
        view7f0a0177.setOnClickListener(null);
        view7f0a0177 = null;
        view7f0a0194.setOnClickListener(null);
        view7f0a0194 = null;
        view7f0a019f.setOnClickListener(null);
        view7f0a019f = null;
        view7f0a0180.setOnClickListener(null);
        view7f0a0180 = null;
        view7f0a00da.setOnClickListener(null);
        view7f0a00da = null;
        view7f0a010f.setOnClickListener(null);
        view7f0a010f = null;
        view7f0a00ed.setOnClickListener(null);
        view7f0a00ed = null;
        view7f0a00b6.setOnClickListener(null);
        view7f0a00b6 = null;
        view7f0a00f6.setOnClickListener(null);
        view7f0a00f6 = null;
        view7f0a00bd.setOnClickListener(null);
        view7f0a00bd = null;
        view7f0a00d7.setOnClickListener(null);
        view7f0a00d7 = null;
        view7f0a0095.setOnClickListener(null);
        view7f0a0095 = null;
        view7f0a00d0.setOnClickListener(null);
        view7f0a00d0 = null;
        view7f0a00c6.setOnClickListener(null);
        view7f0a00c6 = null;
        view7f0a00ac.setOnClickListener(null);
        view7f0a00ac = null;
        view7f0a0085.setOnClickListener(null);
        view7f0a0085 = null;
        // Clears the listener on rl_my_comment, the one clickable view that has no activity field
        // to null. The order among these pairs is free, since each pair touches only its own view.
        view7f0a009e.setOnClickListener(null);
        view7f0a009e = null;
    }
}
