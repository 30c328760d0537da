package com.eltavel.Library.emoji.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.eltavel.Library.emoji.adapter.EmotionGridViewAdapter;
import com.eltavel.Library.emoji.utils.EmotionUtils;
import com.eltavel.Library.emoji.utils.GlobalOnItemClickManagerUtils;

import java.util.ArrayList;

/**
 * Page of the classic emoji: all of them in a grid of seven columns, then the delete key. A tap
 * types the emoji into the edit text bound to GlobalOnItemClickManagerUtils.
 */
public class EmotiomComplateFragment extends Fragment {
    private static final int COLUMNS = 7;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(COLUMNS);
        grid.setGravity(Gravity.CENTER);
        int itemSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        grid.setAdapter(new EmotionGridViewAdapter(getActivity(),
                new ArrayList<>(EmotionUtils.getEmojiMap(EmotionUtils.EMOTION_CLASSIC_TYPE).keySet()),
                itemSize, EmotionUtils.EMOTION_CLASSIC_TYPE));
        grid.setOnItemClickListener(GlobalOnItemClickManagerUtils.getInstance(getActivity())
                .getOnItemClickListener(EmotionUtils.EMOTION_CLASSIC_TYPE));
        return grid;
    }
}
