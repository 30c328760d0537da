/*
 * Static helpers for list video playback. requestPlayUrl takes a video id, and bindListView sets a
 * scroll listener on a ListView whose callbacks do nothing.
 */
package com.eltavel.Widget.txvideoview;

import android.widget.AbsListView;
import android.widget.ListView;

public class VideoUtils {


    public static void requestPlayUrl(String videoId){

    }

    public static void bindListView(ListView listView){
        // setOnScrollListener replaces any scroll listener already set on the list, because a
        // ListView holds only one.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }
}
