/*
 * Empty fragment that only inherits BaseFragment's behaviour.
 */
package com.eltavel.ui.fragments;

import com.eltavel.MVP.Home.TouchPro.BaseFragment;

public class VideoFragment extends BaseFragment {
}
