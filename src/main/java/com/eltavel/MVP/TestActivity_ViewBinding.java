/*
 * Binds TestActivity.iv to the view with id iv through ButterKnife's Unbinder contract; unbind
 * clears that field and works only once.
 */
package com.eltavel.MVP;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavel.eltavel.R;

public class TestActivity_ViewBinding implements Unbinder {

    private TestActivity target;

    public TestActivity_ViewBinding(TestActivity target){
        // Looks up views from the window's decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    public TestActivity_ViewBinding(TestActivity target, View source) {
        this.target = target;
        // ButterKnife throws if no ImageView with that id is found under source.
        target.iv =  Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'",ImageView.class);
    }

    @Override
    public void unbind() {
        TestActivity target = this.target;
        // A second unbind throws, since target was nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.iv = null;
    }
}
