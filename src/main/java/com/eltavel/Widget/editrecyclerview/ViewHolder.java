package com.eltavel.Widget.editrecyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * Holder of one MediaView row.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(MediaView itemView) {
        super(itemView);
    }
}
