/*
 * When the shared emoji pop-up is dismissed, hides the soft keyboard through the fragment's
 * RecyclerView; ItemChildClickListener installs a new one on each reply click.
 */
package com.eltavel.MVP.Home.fragment;

import com.example.zeylibrary.utils.nor.__KeyBoard;
import com.eltavel.MVP.PopFragment.PopEmojiFragment;

class DismissListener implements PopEmojiFragment.OndismissListener {
        final ItemChildClickListener parent;

    DismissListener(ItemChildClickListener itemChildClickListener) {
        this.parent = itemChildClickListener;
    }

    @Override
    public void ondismiss() {
        __KeyBoard.hideSoftInput(this.parent.fragment.mRecyclerView);
    }
}
