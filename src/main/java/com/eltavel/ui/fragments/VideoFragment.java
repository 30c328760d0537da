package com.eltavel.ui.fragments;

import com.eltavel.base.BaseFragment;

/**
 * Video page; it adds no behaviour beyond BaseFragment.
 */
public class VideoFragment extends BaseFragment {
}
