package com.eltavel.Library.convenientbanner.holder;

/**
 * Makes a new page holder for every page the banner shows.
 */
public interface CBViewHolderCreator<H> {

    H createHolder();
}
