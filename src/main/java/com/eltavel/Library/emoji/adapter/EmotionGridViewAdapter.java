/*
 * Supplies a grid with one square image cell per emoji name, plus one last cell for the delete
 * key. Each image is looked up by name and by the emoji set type given at construction, through
 * EmotionUtils.
 */
package com.eltavel.Library.emoji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.eltavel.Library.emoji.utils.EmotionUtils;
import com.eltavel.eltavel.R;

import java.util.List;

/**
 * Grid of emoji images by name, with the delete key as the last cell (its item is null).
 */
public class EmotionGridViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> emotionNames;
    private final int itemSize;
    private final int emotionType;

    public EmotionGridViewAdapter(Context context, List<String> emotionNames, int itemSize, int emotionType) {
        this.context = context;
        this.emotionNames = emotionNames;
        this.itemSize = itemSize;
        this.emotionType = emotionType;
    }

    @Override
    public int getCount() {
        // One more than the names to make room for the delete cell, so an empty list still gives a
        // count of 1.
        return emotionNames.size() + 1;
    }

    @Override
    public String getItem(int position) {
        return position < emotionNames.size() ? emotionNames.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as they come, and only new cells get size and padding; for
        // example, itemSize 90 gives a padding of 15 on each side.
        ImageView iv = (ImageView) convertView;
        if (iv == null) {
            iv = new ImageView(context);
            int pad = itemSize / 6;
            iv.setPadding(pad, pad, pad, pad);
            iv.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        }
        // getCount() - 1 equals emotionNames.size(), so the delete icon goes only to the cell
        // after the last name.
        if (position == getCount() - 1) {
            iv.setImageResource(R.drawable.compose_emotion_delete);
        } else {
            int res = EmotionUtils.getImgByName(emotionType, emotionNames.get(position));
            if (res != -1) {
                iv.setImageResource(res);
            } else {
                iv.setImageDrawable(null);
            }
        }
        return iv;
    }
}
