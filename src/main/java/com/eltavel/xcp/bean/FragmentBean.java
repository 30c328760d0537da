package com.eltavel.xcp.bean;

import android.support.v4.app.Fragment;

/**
 * One page of a tab pager: its fragment, tab title and position.
 */
public class FragmentBean {
    private Fragment cls;
    private String title;
    private int index;

    public Fragment getCls() {
        return cls;
    }

    public void setCls(Fragment cls) {
        this.cls = cls;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
