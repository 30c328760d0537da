package com.eltavel.ui.fragments;

import com.eltavel.MVP.Home.TouchPro.BaseFragment;

/**
 * 问答页面: a tab of the old home screen; like VideoFragment and LiveFragment it adds no behaviour
 * beyond BaseFragment.
 */
public class AskFragment extends BaseFragment {
}
