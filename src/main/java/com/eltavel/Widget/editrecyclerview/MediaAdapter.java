/*
 * RecyclerView adapter that shows a shared list of Media items, creating a text or image MediaView
 * from each item's type. Each bound view gets its item, the whole list and this adapter as its
 * delete listener. A deletion is reported back to onDelete, which removes the item from the same
 * list and animates the removal.
 */
package com.eltavel.Widget.editrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<ViewHolder> implements MediaView.OnDeleteMediaListener {
    public static final int TEXT = 0;
    public static final int IMAGE = 1;
    private List<String> imageList = new ArrayList<>();
    private View rootView;
    private List<Media> dataList;
    private Context mContext;

    public MediaAdapter(Context context, List<Media> list, View view) {
        rootView = view;
        dataList = list;
        mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TEXT:
                return new ViewHolder(new TextMediaView(parent.getContext()));
            case IMAGE:
                return new ViewHolder(new ImageMediaView(parent.getContext()));
        }
        return new ViewHolder(null);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Binding is skipped when the position is past the end of the list.
        if (dataList.size() > position) {
            Media media = dataList.get(position);
            ((MediaView) holder.itemView).initData(media);
            ((MediaView) holder.itemView).setMediaList(dataList);
            ((MediaView) holder.itemView).setOnDeleteMediaListener(this);
        }
    }


    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onDelete(MediaView view) {
        if (view==null){
            return;
        }
        Media media = view.getMedia();
        // The position is looked up in the list instead of being taken from the holder, and an
        // item no longer present gives -1 and is ignored.
        int position = dataList.indexOf(media);
        if (position < 0) {
            return;
        }
        dataList.remove(position);
        notifyItemRemoved(position);
    }

}
