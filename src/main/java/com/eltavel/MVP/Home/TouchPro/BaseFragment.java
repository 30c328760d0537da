/*
 * Fragment base whose refToggleView hook does nothing unless a subclass overrides it.
 */
package com.eltavel.MVP.Home.TouchPro;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public void refToggleView(){
    }
}
