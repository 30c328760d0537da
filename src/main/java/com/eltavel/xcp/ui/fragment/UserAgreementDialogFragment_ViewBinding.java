/*
 * A ButterKnife binder for UserAgreementDialogFragment. The constructor looks up each view by id
 * in the inflated source view and stores it in a field of the fragment. unbind clears those fields
 * and its own reference, so one binder can be unbound only once.
 */
package com.eltavel.xcp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.Widget.customer.SuperTextView;

import top.zibin.luban.R;

public class UserAgreementDialogFragment_ViewBinding implements Unbinder {
    private UserAgreementDialogFragment target;

    public UserAgreementDialogFragment_ViewBinding(UserAgreementDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given type, so the layout must hold all ten views before the fragment uses them.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, com.eltavel.eltavel.R.id.content, "field 'contentView'", TextView.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, com.eltavel.eltavel.R.id.super_cancel, "field 'cancelButton'", SuperTextView.class);
        target.agreeButton = Utils.findRequiredViewAsType(source, com.eltavel.eltavel.R.id.super_agree, "field 'agreeButton'", SuperTextView.class);
        target.pushTv=Utils.findRequiredViewAsType(source, com.eltavel.eltavel.R.id.push_tv, "field 'pushTv'", TextView.class);
        // handleClick in PushCheckClickListener reads pushCheck and pushTv, so both must be bound
        // before that listener fires.
        target.pushCheck =Utils.findRequiredViewAsType(source, com.eltavel.eltavel.R.id.push_check, "field 'pushCheck'", ToggleButton.class);
        target.superClose = Utils.findRequiredViewAsType(source, com.eltavel.eltavel.R.id.super_close, "field 'superClose'", Button.class);
        target.lay1 = Utils.findRequiredViewAsType(source, com.eltavel.eltavel.R.id.uad_lay1, "field 'lay1'", LinearLayout.class);
        target.lay2 = Utils.findRequiredViewAsType(source, com.eltavel.eltavel.R.id.uad_lay2, "field 'lay2'", LinearLayout.class);
        target.lay3 = Utils.findRequiredViewAsType(source, com.eltavel.eltavel.R.id.uad_lay3, "field 'lay3'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserAgreementDialogFragment target = this.target;
        if (target == null) {
            // A second unbind reaches this point because target was set to null by the first one.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binder stops holding the fragment even if one of the
        // assignments below were to fail.
        this.target = null;

        target.titleView = null;
        target.contentView = null;
        target.cancelButton = null;
        target.agreeButton = null;
        target.pushTv = null;
        target.pushCheck = null;
        target.superClose = null;
        target.lay1 = null;
        target.lay2 = null;
        target.lay3 = null;
    }
}
