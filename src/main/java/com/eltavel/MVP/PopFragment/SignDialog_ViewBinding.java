/*
 * Binds a SignDialog's view fields to views found under a source view, and releases them again.
 * The constructor looks up seven views by id, each required to exist and to have the stated class,
 * and stores them on the dialog; unbind clears those fields and can succeed only once per binding.
 */
package com.eltavel.MVP.PopFragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.eltavel.R;

public class SignDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog until unbind; null afterwards marks the binding as already cleared.
     */
    private SignDialog target;

    public SignDialog_ViewBinding(SignDialog target, View source) {
        this.target = target;

        target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", FrameLayout.class);
        target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
        target.tvSignSuccess = Utils.findRequiredViewAsType(source, R.id.tv_sign_success, "field 'tvSignSuccess'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvToTribe = Utils.findRequiredViewAsType(source, R.id.tv_to_tribe, "field 'tvToTribe'", TextView.class);
        target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
        // The root id comes from a different R class than the other six ids.
        target.root = Utils.findRequiredViewAsType(source, com.umeng.socialize.core.R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SignDialog target = this.target;
        // A second call to unbind fails here instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.del = null;
        target.ivSign = null;
        target.tvSignSuccess = null;
        target.tvTip = null;
        target.tvToTribe = null;
        target.rlCenter = null;
        target.root = null;
    }
}
