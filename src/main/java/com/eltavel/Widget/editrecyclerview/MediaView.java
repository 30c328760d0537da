package com.eltavel.Widget.editrecyclerview;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Row view of one Media block; it keeps the block, the whole list, and who to tell when the row
 * asks to be deleted.
 */
public abstract class MediaView extends FrameLayout {

    public interface OnDeleteMediaListener {
        void onDelete(MediaView view);
    }

    protected Media media;
    protected List<Media> mediaList;
    protected OnDeleteMediaListener onDeleteMediaListener;

    public MediaView(Context context) {
        super(context);
    }

    /** Shows the block; subclasses draw it in bind(). */
    public void initData(Media media) {
        this.media = media;
        bind(media);
    }

    protected abstract void bind(Media media);

    public Media getMedia() {
        return media;
    }

    public void setMediaList(List<Media> mediaList) {
        this.mediaList = mediaList;
    }

    public void setOnDeleteMediaListener(OnDeleteMediaListener listener) {
        this.onDeleteMediaListener = listener;
    }

    protected void delete() {
        if (onDeleteMediaListener != null) {
            onDeleteMediaListener.onDelete(this);
        }
    }
}
