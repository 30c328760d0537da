package com.eltavel.ui.fragments;

import com.eltavel.MVP.Home.TouchPro.BaseFragment;

/**
 * 直播页面
 */
public class LiveFragment extends BaseFragment {
}
