package com.eltavel.ui.fragments;

import com.eltavel.base.BaseFragment;

/**
 * 直播页面
 */
public class LiveFragment extends BaseFragment {
}
