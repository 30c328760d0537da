// Small working replacement of FlycoTabLayout, which no registry serves: only the members this app calls.
package com.flyco.tablayout.listener;

/** One tab of a CommonTabLayout: a title (null for none) and icons (0 for none). */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
