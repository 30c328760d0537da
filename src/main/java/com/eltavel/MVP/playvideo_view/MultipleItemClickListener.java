/*
 * Handles a tap on a playback-speed row. It clears every row's selection flag, marks the tapped
 * row, refreshes the list, then stores that row's rate on the PlayerView and applies it to the
 * player.
 */
package com.eltavel.MVP.playvideo_view;

import android.view.View;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.eltavel.xcp.bean.MultipleBean;
import com.eltavel.xcp.ui.adapter.MultipleAdapter;

class MultipleItemClickListener implements BaseQuickAdapter.OnItemClickListener{
    final PlayerViewClickListener listener;
    final MultipleAdapter multipleAdapter;

    MultipleItemClickListener(PlayerViewClickListener o, MultipleAdapter multipleAdapter) {
        listener = o;
        this.multipleAdapter = multipleAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < multipleAdapter.getData().size(); i++) {
            ((MultipleBean) multipleAdapter.getData().get(i)).setIsClick(0);
        }
        ((MultipleBean) multipleAdapter.getData().get(position)).setIsClick(1);
        multipleAdapter.notifyDataSetChanged();
        // multiply is read back by initMultipleData, so the next time the speed list opens this
        // row is the one preselected.
        listener.playerView.multiply = ((MultipleBean) multipleAdapter.getData().get(position)).getMultiply();
        listener.playerView.mVodPlayer.setRate(listener.playerView.multiply);
    }
}
