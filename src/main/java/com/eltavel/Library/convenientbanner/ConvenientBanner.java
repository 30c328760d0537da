/*
 * Stacks a ViewPager and a row of indicator dots in a RelativeLayout. Pager positions map to data
 * indexes modulo the list size. That mapping lets the looping adapter report LOOP_COPIES times the
 * list size and start at a multiple of it, landing on index 0. The page-change listener, the dots
 * and the click handler all use the same mapping. Automatic turning is a Runnable posted on this
 * view that reposts itself; touches and detaching or attaching pause and restart it.
 */
package com.eltavel.Library.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.eltavel.Library.convenientbanner.holder.CBViewHolderCreator;
import com.eltavel.Library.convenientbanner.holder.Holder;
import com.eltavel.Library.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager: pages come from holders made by a CBViewHolderCreator, indicator dots show the
 * current page, startTurning moves to the next page at a fixed interval and a tap reports the
 * page's position in the data list. With looping on, the pager runs over many copies of the list
 * so it can be swiped past either end; without it, turning goes from the last page to the first.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    /**
     * The one alternative to the default placement, centred at the bottom.
     */
    public enum PageIndicatorAlign {
        ALIGN_PARENT_RIGHT
    }

    /** Copies of the list the looping pager runs over; it starts in the middle one. */
    private static final int LOOP_COPIES = 1000;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final List<ImageView> dots = new ArrayList<>();
    /**
     * Never null: setPages replaces null with an empty list.
     */
    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator holderCreator;
    private OnItemClickListener onItemClickListener;
    private int[] indicatorRes;
    private boolean canLoop = true;
    /**
     * Whether turning was requested. The posted task may be removed and posted again while this
     * stays true.
     */
    private boolean turning;
    private long turningTime;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            // Stops reposting when there is at most one page. A touch release or reattaching posts
            // the task again.
            if (turning && getCount() > 1) {
                // Without looping, the modulo wraps from the last page to 0. With 3 items looping
                // there are 3000 pages, starting at 1500.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % getCount());
                postDelayed(this, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        indicatorLayout.setPadding(pad, pad, pad, pad);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Added after the pager, so the dots are drawn over it, centred at the bottom.
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(indicatorLayout, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps the pager position to the data index, so the right dot lights whichever
                // copy is showing.
                selectDot(getRealPosition(position));
            }
        });
    }

    /**
     * Replaces the pages. Null data (or a null creator) clears the banner.
     */
    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas = (datas == null || holderCreator == null) ? new ArrayList<T>() : datas;
        // A new adapter makes the pager rebuild every page for the new list.
        viewPager.setAdapter(new BannerAdapter());
        // Jumps without animation to the first page of the middle copy (1500 for 3 items) so the
        // user can swipe either way.
        viewPager.setCurrentItem(getStartItem(), false);
        // The number of dots follows the list size, so dots set up earlier are rebuilt for the new
        // list.
        if (indicatorRes != null) {
            setPageIndicator(indicatorRes);
        }
        return this;
    }

    /**
     * One dot per page: res[0] for the other pages, res[1] for the current one.
     */
    public ConvenientBanner<T> setPageIndicator(int[] res) {
        // Kept so a later setPages can rebuild the dots.
        indicatorRes = res;
        indicatorLayout.removeAllViews();
        dots.clear();
        int gap = (int) (3 * getResources().getDisplayMetrics().density);
        // An empty list gives no dots.
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            indicatorLayout.addView(dot);
            dots.add(dot);
        }
        selectDot(getRealPosition(viewPager.getCurrentItem()));
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicatorLayout.getLayoutParams();
        if (align == PageIndicatorAlign.ALIGN_PARENT_RIGHT) {
            // Passing 0 removes the centring rule, which would otherwise stay alongside the right
            // alignment.
            lp.addRule(CENTER_HORIZONTAL, 0);
            lp.addRule(ALIGN_PARENT_RIGHT);
        }
        // Setting the params again makes the layout apply the changed rules.
        indicatorLayout.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public void setCanLoop(boolean canLoop) {
        if (this.canLoop == canLoop) {
            return;
        }
        this.canLoop = canLoop;
        // The data index survives the switch: with 3 items, page 2 without looping becomes 1502
        // with looping, and back again to 2.
        int real = getRealPosition(viewPager.getCurrentItem());
        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(getStartItem() + real, false);
    }

    /**
     * Moves to the next page every turningTime milliseconds until stopTurning.
     */
    public ConvenientBanner<T> startTurning(long turningTime) {
        // Removing the task first keeps a repeated call from leaving two tasks posted.
        removeCallbacks(turnTask);
        this.turningTime = turningTime;
        turning = true;
        postDelayed(turnTask, turningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    /** A finger on the banner holds the turning; it goes on when the finger is lifted. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (turning) {
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(turnTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(turnTask);
                // After release, the next turn waits a full interval.
                postDelayed(turnTask, turningTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps the posted task from running and reposting while the banner is off the window.
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            removeCallbacks(turnTask);
            postDelayed(turnTask, turningTime);
        }
    }

    private boolean looping() {
        // A single page does not loop; the pager then shows the list as is.
        return canLoop && datas.size() > 1;
    }

    private int getCount() {
        return looping() ? datas.size() * LOOP_COPIES : datas.size();
    }

    private int getStartItem() {
        return looping() ? datas.size() * (LOOP_COPIES / 2) : 0;
    }

    private int getRealPosition(int position) {
        // The empty check avoids a modulo by zero.
        return datas.isEmpty() ? 0 : position % datas.size();
    }

    private void selectDot(int real) {
        // Both the normal and the selected image are needed; otherwise the dots are left without
        // images.
        if (indicatorRes == null || indicatorRes.length < 2) {
            return;
        }
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(i == real ? indicatorRes[1] : indicatorRes[0]);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return ConvenientBanner.this.getCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int real = getRealPosition(position);
            // A new holder and view are made each time the pager asks for a page at a position.
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), real, datas.get(real));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Reports the data index, not the pager position, so a tap on any copy of
                        // a page gives the same number.
                        onItemClickListener.onItemClick(real);
                    }
                }
            });
            container.addView(view);
            // The view itself is the page key, which is why isViewFromObject compares by identity.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
