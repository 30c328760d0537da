/*
 * Assigns SettingActivity's tbPerson from the R.id.tb_person view, found either in a given view or
 * in the window's decor view. unbind clears the field and may be called only once; a second call
 * throws IllegalStateException.
 */
package com.eltavel.MVP.Auxiliary;

import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.eltavel.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // Fails if tb_person is missing or is not a ToggleButton.
        target.tbPerson = Utils.findRequiredViewAsType(source, R.id.tb_person, "field 'tbPerson'", ToggleButton.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbPerson = null;
    }
}
