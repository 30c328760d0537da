package com.eltavel.Widget.bars;

/**
 * What a plain head bar was built with, handed back with its clicks.
 */
public class NorHeadBarInfo {
    public final String title;

    public NorHeadBarInfo(String title) {
        this.title = title;
    }
}
