/*
 * Keeps the View passed to bind, replacing any earlier one.
 */
package com.eltavel.MVP;

import android.view.View;

public class PlayerManager {
    private View view;

    public void bind(View view){
        this.view = view;
    }


}
