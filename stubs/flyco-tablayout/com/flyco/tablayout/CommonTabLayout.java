// Small working replacement of FlycoTabLayout, which no registry serves: only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/** Tabs built from CustomTabEntity items; the owner switches its pages from the OnTabSelectListener. */
public class CommonTabLayout extends TabStrip {

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        int n = tabEntities.size();
        String[] titles = new String[n];
        int[] selected = new int[n];
        int[] unselected = new int[n];
        for (int i = 0; i < n; i++) {
            CustomTabEntity entity = tabEntities.get(i);
            titles[i] = entity.getTabTitle();
            selected[i] = entity.getTabSelectedIcon();
            unselected[i] = entity.getTabUnselectedIcon();
        }
        setTabs(titles, selected, unselected);
    }
}
