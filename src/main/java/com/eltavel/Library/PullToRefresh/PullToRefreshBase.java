/*
 * Lays out three views in a vertical LinearLayout: a hidden header, the content view a subclass
 * makes, and a hidden footer. A vertical drag at either end scrolls the whole layout to reveal the
 * header or footer. onInterceptTouchEvent uses the first move past the touch slop to decide
 * whether a pull begins and in which direction. onTouchEvent then scrolls and updates the label,
 * and on release either starts the refresh or slides back. The refreshing flag, shared with
 * startRefreshing and onRefreshComplete, blocks touch handling while a refresh runs, and each new
 * slide cancels the one ValueAnimator before starting.
 */
package com.eltavel.Library.PullToRefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eltavel.eltavel.R;

/**
 * A view that can be pulled down at its top (refresh) or up at its bottom (load more), as its
 * Mode allows. A pull past the height of the header or footer and released starts the refresh:
 * the header or footer stays in view and the listener is called; onRefreshComplete puts it away.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * start allows a pull down at the top and end a pull up at the bottom; onInterceptTouchEvent
     * checks these flags before a drag can begin.
     */
    public enum Mode {
        DISABLED(false, false),
        PULL_FROM_START(true, false),
        PULL_FROM_END(false, true),
        BOTH(true, true),
        /** Older name of PULL_FROM_END. */
        PULL_UP_TO_REFRESH(false, true);

        final boolean start;
        final boolean end;

        Mode(boolean start, boolean end) {
            this.start = start;
            this.end = end;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * The layout scrolls half as far as the finger moves: a 300 px drag pulls 150 px.
     */
    private static final float FRICTION = 2.0f;

    private final T refreshableView;
    private final LoadingLayout header;
    private final LoadingLayout footer;
    /**
     * 60 dp in pixels (120 px at density 2). It is the height of header and footer, the pull
     * needed to trigger a refresh, and the scroll offset held while refreshing.
     */
    private final int loadingHeight;
    /**
     * Finger movement a move must exceed before it can count as a pull.
     */
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    /**
     * Set from startRefreshing until onRefreshComplete. While it is set, both touch handlers
     * return false at once and setRefreshing does nothing.
     */
    private boolean refreshing;
    private boolean beingDragged;
    /**
     * Which end the current pull or refresh belongs to. It picks header or footer, the sign of the
     * scroll, and which OnRefreshListener2 method runs.
     */
    private boolean pullFromStart;
    /**
     * Y of the ACTION_DOWN. The pull is measured from here, so it includes the slop distance.
     */
    private float initialY;
    private float lastY;
    private ValueAnimator animator;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadingHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = new LoadingLayout(context, "下拉刷新", "松开刷新", "正在刷新...");
        footer = new LoadingLayout(context, "上拉加载更多", "松开加载更多", "正在加载...");
        LayoutParams headerLp = new LayoutParams(LayoutParams.MATCH_PARENT, loadingHeight);
        // A negative top margin equal to its height puts the header above the visible area; a
        // negative scroll of the layout brings it into view.
        headerLp.topMargin = -loadingHeight;
        addView(header, headerLp);
        refreshableView = createRefreshableView(context, attrs);
        // Zero height with weight 1 lets the content fill all the space left between header and
        // footer.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LayoutParams footerLp = new LayoutParams(LayoutParams.MATCH_PARENT, loadingHeight);
        // Likewise the footer sits below the bottom edge until the layout scrolls by a positive
        // amount.
        footerLp.bottomMargin = -loadingHeight;
        addView(footer, footerLp);
    }

    /**
     * Called from the base constructor, which runs before the subclass's own field initializers,
     * to build the content placed between header and footer.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the content is scrolled to its very top, so a pull down may begin. */
    protected abstract boolean isReadyForPullStart();

    /** True when the content is scrolled to its very end, so a pull up may begin. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        // Setting one listener kind clears the other, so callRefreshListener has at most one to
        // call.
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the header as refreshing and calls the listener, as a pull down would. */
    public final void setRefreshing() {
        if (refreshing) {
            return;
        }
        // A refresh started in code always uses the header.
        pullFromStart = true;
        startRefreshing();
    }

    /** Ends the refresh: the header or footer goes back out of view. */
    public final void onRefreshComplete() {
        refreshing = false;
        // Both labels go back to their pull text, whichever end was refreshing.
        header.setState(LoadingLayout.PULL);
        footer.setState(LoadingLayout.PULL);
        // Slides back to scroll 0 with no end action, hiding header and footer again.
        smoothScrollTo(0, null);
    }

    /** Re-applies the current theme's colours (skin_white ground, skin_font_gray labels). */
    public void refreshUI() {
        refreshUI(themeColor(R.attr.skin_white));
    }

    /** Sets the background of the whole view to color and the labels to the theme's grey. */
    public void refreshUI(int color) {
        setBackgroundColor(color);
        int font = themeColor(R.attr.skin_font_gray);
        header.label.setTextColor(font);
        footer.label.setTextColor(font);
    }

    private int themeColor(int attr) {
        TypedValue tv = new TypedValue();
        getContext().getTheme().resolveAttribute(attr, tv, true);
        // A theme attribute may hold a colour resource reference or the colour value itself; a
        // non-zero resourceId means a reference.
        return tv.resourceId != 0 ? getResources().getColor(tv.resourceId) : tv.data;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Disabled, turned off by mode, or already refreshing: the gesture is left entirely to the
        // content.
        if (!isEnabled() || mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - initialY;
                // Past the slop, the direction and whether the content is already at that end
                // decide the pull. A move down while the list is not at its top leaves
                // beingDragged false, and the list scrolls as usual.
                if (Math.abs(dy) > touchSlop) {
                    if (dy > 0 && mode.start && isReadyForPullStart()) {
                        beingDragged = true;
                        pullFromStart = true;
                    } else if (dy < 0 && mode.end && isReadyForPullEnd()) {
                        beingDragged = true;
                        pullFromStart = false;
                    }
                    lastY = ev.getY();
                }
                break;
            default:
                // Up, cancel and other actions end any pull decision still pending.
                beingDragged = false;
                break;
        }
        // Returning true takes the rest of the gesture from the content and sends it to
        // onTouchEvent.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (beingDragged) {
                    lastY = ev.getY();
                    // Example at density 2 (loadingHeight 120 px): the finger moves 300 px down,
                    // so pull is 150 and scroll is -150, and the header shows its release text
                    // because 150 >= 120.
                    int pull = (int) ((lastY - initialY) / FRICTION);
                    // The clamp keeps a pull from crossing over: moving back past the start point
                    // stops at 0 and never reveals the other end.
                    pull = pullFromStart ? Math.max(0, pull) : Math.min(0, pull);
                    scrollTo(0, -pull);
                    LoadingLayout layout = pullFromStart ? header : footer;
                    layout.setState(Math.abs(pull) >= loadingHeight ? LoadingLayout.RELEASE : LoadingLayout.PULL);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // getScrollY is negative for the header and positive for the footer, so its
                    // magnitude is what is compared with the height.
                    if (Math.abs(getScrollY()) >= loadingHeight) {
                        startRefreshing();
                    } else {
                        smoothScrollTo(0, null);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private void startRefreshing() {
        refreshing = true;
        (pullFromStart ? header : footer).setState(LoadingLayout.REFRESHING);
        // Slides to exactly the header's or footer's height so it stays fully in view. The
        // listener runs only after the slide has finished.
        smoothScrollTo(pullFromStart ? -loadingHeight : loadingHeight, new Runnable() {
            @Override
            public void run() {
                callRefreshListener();
            }
        });
    }

    private void callRefreshListener() {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (pullFromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private void smoothScrollTo(int y, final Runnable end) {
        // Cancelling the previous slide first keeps two animators from both driving the scroll.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollY(), y);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        if (end != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                // Android calls onAnimationEnd after onAnimationCancel as well. This flag keeps a
                // cancelled slide from still running its end action.
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled) {
                        end.run();
                    }
                }
            });
        }
        animator.start();
    }

    /** Header or footer: a spinner and a label that follow the pull. */
    static class LoadingLayout extends LinearLayout {
        /**
         * The state constants are also indexes into texts: pull, release, refreshing.
         */
        static final int PULL = 0;
        static final int RELEASE = 1;
        static final int REFRESHING = 2;

        final TextView label;
        final ProgressBar progress;
        private final String[] texts;

        LoadingLayout(Context context, String pull, String release, String refreshing) {
            super(context);
            texts = new String[]{pull, release, refreshing};
            setGravity(Gravity.CENTER);
            progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            progress.setVisibility(GONE);
            addView(progress);
            label = new TextView(context);
            label.setTextColor(Color.GRAY);
            // 8 dp of left padding keeps the label clear of the spinner.
            label.setPadding((int) (8 * getResources().getDisplayMetrics().density), 0, 0, 0);
            addView(label);
            setState(PULL);
        }

        void setState(int state) {
            label.setText(texts[state]);
            // The spinner shows only in the refreshing state.
            progress.setVisibility(state == REFRESHING ? VISIBLE : GONE);
        }
    }
}
