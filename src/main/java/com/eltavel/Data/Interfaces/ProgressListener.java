/*
 * Switches a view between empty, error and loading states, or by a type string.
 */
package com.eltavel.Data.Interfaces;

import android.view.View;

public interface ProgressListener {
    void toggleState(String type);

    void showEmpty();

    void showError();

    void showLoad();

    void hideView(View v);
}
