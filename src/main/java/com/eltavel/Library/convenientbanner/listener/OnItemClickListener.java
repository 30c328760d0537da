package com.eltavel.Library.convenientbanner.listener;

/**
 * Banner page tap; position is the index in the list given to setPages.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
