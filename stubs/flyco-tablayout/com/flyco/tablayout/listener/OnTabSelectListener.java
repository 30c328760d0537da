// Small working replacement of FlycoTabLayout, which no registry serves: only the members this app calls.
package com.flyco.tablayout.listener;

/** Told when the user taps a tab: another tab (onTabSelect) or the current one (onTabReselect). */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
