/*
 * Decides which video row in a RecyclerView should play, and tells the callback when to start,
 * resume or destroy playback for it. The scroll listener added in the constructor calls
 * autoPlaySuitablePos when scrolling stops and on zero-distance scroll events. That method walks
 * the visible rows from the top and picks the first video row that is less than half hidden at its
 * top. It stores that row in currentPos and reports it through the callback. On every scroll, a
 * chosen row that has left the visible range is paused, destroyed and cleared. The RecyclerView
 * must already have its adapter and a LinearLayoutManager, because both are cast and the adapter
 * is read only once.
 */
package com.eltavel.Widget.txvideoview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.utils.nor.__Check;
import com.tencent.rtmp.TXVodPlayer;
import com.eltavel.Data.DB.DaoAttention;

public class VideoRecyclerViewManager {
    private BaseQuickAdapter mAdapter;
    private Context mContext;
    private CaculatePosCallBack callBack;
    public RecyclerView mRecyclerView;
    private TXVodPlayer mPlayer;
    private SimpleOnscrollListener simpleOnscrollListener;
    /**
     * Child index, counted from the first visible row, of the row last chosen; it is passed to the
     * callback next to the adapter position.
     */
    private int curPos;
    /**
     * Adapter position last passed to start; it lets a repeated pick of the same row resume
     * instead of restarting.
     */
    private int lastPos;
    /**
     * Stays -1 until a row is chosen, and goes back to -1 once the chosen row has left the
     * visible range.
     */
    private int currentPos = -1;
    private LinearLayoutManager linearLayoutManager;
    private int firstVisiblePos;
    private int lastVisiblePos;
    private int visibleCount;

    public boolean isNeedPause() {
        return needPause;
    }

    public VideoRecyclerViewManager setNeedPause(boolean needPause) {
        this.needPause = needPause;
        return this;
    }

    /**
     * Starts true, and setRest(boolean) sets it back to true.
     */
    private boolean needPause=true;
    private boolean isRest;

    public boolean isRest() {
        return isRest;
    }


    /**
     * Same as setRest(rest, true), so this overload always re-enables pausing.
     */
    public VideoRecyclerViewManager setRest(boolean rest) {
        return setRest(rest, true);
    }

    /**
     * 设置 是否重置控件
     *
     * @param rest      是否
     * @param needPause 是否暂停
     */
    public VideoRecyclerViewManager setRest(boolean rest, boolean needPause) {
        isRest = rest;
        this.needPause = needPause;
        return this;
    }

    private int lastFirstVisiblePos;
    private int headCount;

    public VideoRecyclerViewManager(RecyclerView mRecyclerView, TXVodPlayer mPlayer, CaculatePosCallBack callBack, SimpleOnscrollListener simpleOnscrollListener) {
        this.mRecyclerView = mRecyclerView;
        this.mPlayer = mPlayer;
        // The adapter is read once here, so it must be set on the RecyclerView before this
        // constructor runs, and it must be a BaseQuickAdapter or the cast throws.
        this.mAdapter = (BaseQuickAdapter) this.mRecyclerView.getAdapter();
        this.mContext = this.mRecyclerView.getContext();
        this.callBack = callBack;
        this.simpleOnscrollListener = simpleOnscrollListener;
        // Adding the listener here is what makes construction enough to switch on auto-play.
        this.mRecyclerView.addOnScrollListener(new MyScrollListener());
    }

    public VideoRecyclerViewManager(RecyclerView mRecyclerView, TXVodPlayer mPlayer, CaculatePosCallBack callBack) {
        this(mRecyclerView, mPlayer, callBack, null);
    }

    class MyScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Picking only on IDLE stops rows that merely pass by during a fling from starting
            // playback.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                autoPlaySuitablePos(recyclerView);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //条目滑出目标区域检查
            int currentVisiblePos = currentPos;
            // This fires once when the chosen row leaves the screen, because currentPos is cleared
            // after destroy.
            if (currentVisiblePos != -1 && (currentVisiblePos < ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition()
                    || currentVisiblePos > ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition())) {
                if (mPlayer != null)
                    mPlayer.pause();
                if (callBack != null)
                    callBack.destroy(currentPos);
                currentPos = -1;
            }
            // RecyclerView reports onScrolled with zero deltas after a layout pass, so a row is
            // picked on first display without any user scroll.
            if (dx == 0 && dy == 0) {
                autoPlaySuitablePos(recyclerView);
            }
        }
    }

    /**
     * 检索符合要求的位置
     **/
    public void autoPlaySuitablePos(RecyclerView recyclerView) {
        linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition();
        lastVisiblePos = linearLayoutManager.findLastVisibleItemPosition();
        // For example, rows 3 to 5 visible give 3 - 3 + 1 = 3 rows to check.
        visibleCount = lastVisiblePos - firstVisiblePos + 1;
        // A first position of -1 (no rows laid out) skips the loop entirely.
        for (int i = 0, view; i < visibleCount && firstVisiblePos > -1; i++) {
            // Stops at positions past the data list, such as extra rows after the data, and also
            // stops when the list is empty.
            if (__Check.isEmpty(mAdapter.getData()) || !((firstVisiblePos + i) < mAdapter.getData().size())) {
                return;
            }
            view = i;
            int pos = firstVisiblePos + i;
            // Every data item must be a DaoAttention; rows that are not video rows are skipped.
            if (((DaoAttention) mAdapter.getItem(pos)).isTxVideo()) {
                // The child is looked up by its offset i from the first visible row, not by its
                // adapter position.
                View item = mRecyclerView.getChildAt(view);
                Rect r = new Rect();
                item.getLocalVisibleRect(r);
                int height = item.getHeight();
                // The visible rect's top is the number of pixels clipped off the top of the row.
                // With a height of 400, a top of 150 qualifies (150 < 200) but a top of 250 does
                // not.
                if (r.top < height / 2) {
                    int tempCurPos = firstVisiblePos + view;
                    currentPos = tempCurPos;
                    curPos = view;
                    // The same row picked again while the player is still playing gets resume;
                    // with no callback it falls through and start is skipped too.
                    if (lastPos == tempCurPos) {
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            if (callBack != null) {
                                callBack.resume(currentPos, curPos);
                                return;
                            }
                        }
                    }
                    lastPos = currentPos;
                    if (callBack != null)
                        callBack.start(currentPos, curPos);
                    // Only the first row that qualifies is handled on each pass.
                    return;
                }
            }
        }
    }
}
