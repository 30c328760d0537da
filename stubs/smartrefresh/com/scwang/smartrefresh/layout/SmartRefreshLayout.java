// Small working replacement of SmartRefreshLayout 1.0.x, which no registry serves: only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Pull-to-refresh and load-more around one content view. A child implementing RefreshHeader or
 * RefreshFooter is the header or footer; without one, a line of text is used. Pulling the content
 * down at its top shows the header, and letting go past the header's height starts a refresh;
 * pulling up at its bottom does the same for loading more. The header and footer move with the
 * content. The listener ends its work with finishRefresh / finishLoadmore.
 * Loading more is off until a load-more listener is set (or setEnableLoadmore(true)); with auto
 * load-more on (the default) it also starts when the content is scrolled to its end.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_MS = 250;

    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private RefreshState state = RefreshState.None;
    private int spinner;
    private int initializedHeaderHeight = -1;
    private ValueAnimator animator;

    private boolean enableRefresh = true;
    private boolean enableLoadmore;
    private boolean manualLoadmore;
    private boolean enableAutoLoadmore = true;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;

    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private boolean draggingDown;

    private final RefreshKernel kernel = () -> this;

    /** Starts loading more when the content has been scrolled to its end. */
    private final View.OnScrollChangeListener scrollListener = (v, x, y, oldX, oldY) -> {
        if (state == RefreshState.None && enableLoadmore && enableAutoLoadmore
                && v.canScrollVertically(-1) && !v.canScrollVertically(1)) {
            startLoad();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- parts and layout ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findParts();
    }

    private void findParts() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
                // Lists and scroll views report their scrolling (flings too) through this listener.
                content.setOnScrollChangeListener(scrollListener);
            }
        }
        int height = Math.round(60 * getResources().getDisplayMetrics().density);
        if (header == null) {
            header = new TextIndicator(getContext(), false);
            addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
        if (footer == null) {
            footer = new TextIndicator(getContext(), true);
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
        notifyState(RefreshState.None, RefreshState.None);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (header == null) {
            findParts();
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        if (content != null) {
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                content.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
            } else {
                measureChild(content, widthMeasureSpec, heightMeasureSpec);
                height = resolveSize(content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
            }
        }
        measureEdge(header.getView(), innerWidth);
        measureEdge(footer.getView(), innerWidth);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    private static void measureEdge(View view, int width) {
        int h = view.getLayoutParams().height;
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                h >= 0 ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        int right = getWidth() - getPaddingRight(), bottom = getHeight() - getPaddingBottom();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        View headerView = header.getView();
        headerView.layout(left, top - headerView.getMeasuredHeight(), right, top);
        View footerView = footer.getView();
        footerView.layout(left, bottom, right, bottom + footerView.getMeasuredHeight());
        if (initializedHeaderHeight != headerHeight()) {
            initializedHeaderHeight = headerHeight();
            header.onInitialized(kernel, headerHeight(), headerHeight());
        }
        moveSpinner(spinner, false);
    }

    private int headerHeight() {
        return header.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return footer.getView().getMeasuredHeight();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDragIfPulled(ev.getY())) {
                    drag(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    /** Starts a drag when the move passes the touch slop towards an edge the content cannot scroll past. */
    private boolean startDragIfPulled(float y) {
        if (dragging) {
            return true;
        }
        if (state != RefreshState.None) {
            return false;
        }
        float dy = y - downY;
        if (dy > touchSlop && enableRefresh && !canScroll(-1)) {
            draggingDown = true;
        } else if (dy < -touchSlop && enableLoadmore && !canScroll(1)) {
            draggingDown = false;
        } else {
            return false;
        }
        dragging = true;
        // The drag is measured from where the slop was passed, so the header does not jump.
        downY = y;
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    private boolean canScroll(int direction) {
        return content != null && content.canScrollVertically(direction);
    }

    private void drag(float dy) {
        if (draggingDown) {
            int h = headerHeight();
            int offset = (int) Math.min(Math.max(0, dy * DRAG_RATE), 3f * Math.max(h, 1));
            moveSpinner(offset, true);
            setState(offset >= h ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            int h = footerHeight();
            int offset = (int) Math.max(Math.min(0, dy * DRAG_RATE), -3f * Math.max(h, 1));
            moveSpinner(offset, true);
            setState(-offset >= h ? RefreshState.ReleaseToLoad : RefreshState.PullToUpLoad);
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoad();
        } else {
            close();
        }
    }

    // ---- refresh and load ----

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateSpinner(headerHeight(), null);
        header.onRefreshReleased(this, headerHeight(), headerHeight());
        header.onStartAnimator(this, headerHeight(), headerHeight());
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoad() {
        setState(RefreshState.Loading);
        animateSpinner(-footerHeight(), null);
        footer.onStartAnimator(this, footerHeight(), footerHeight());
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
    }

    private void close() {
        animateSpinner(0, () -> setState(RefreshState.None));
    }

    /** Opens the header and starts a refresh, as if the user had pulled; false if one cannot start now. */
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        setState(RefreshState.PullDownToRefresh);
        // Posted so that the header has been measured when it opens.
        post(() -> {
            if (state == RefreshState.PullDownToRefresh) {
                animateSpinner(headerHeight(), this::startRefresh);
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // The library's finishRefresh() waits until the refresh has run for about a second before
        // it finishes; this stub finishes at once, so a quick reload closes the header right away.
        return finishRefresh(true);
    }

    /** Ends a running refresh: the header shows the result for the time it asks, then closes. */
    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            postDelayed(this::close, header.onFinish(this, success));
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        // The library's finishLoadmore() likewise waits until loading has run for about a second;
        // this stub finishes at once.
        return finishLoadmore(true);
    }

    /** Ends a running load: the footer shows the result for the time it asks, then closes. */
    @Override
    public SmartRefreshLayout finishLoadmore(boolean success) {
        if (state == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            postDelayed(this::close, footer.onFinish(this, success));
        }
        return this;
    }

    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    public RefreshFooter getRefreshFooter() {
        if (footer == null) {
            findParts();
        }
        return footer;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        manualLoadmore = true;
        enableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        enableAutoLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Also turns loading more on, unless setEnableLoadmore decided it. */
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        if (!manualLoadmore) {
            enableLoadmore = listener != null;
        }
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadmoreListener(listener);
    }

    // ---- spinner and state ----

    private void setState(RefreshState newState) {
        if (state != newState) {
            RefreshState old = state;
            state = newState;
            notifyState(old, newState);
        }
    }

    private void notifyState(RefreshState old, RefreshState newState) {
        if (header == null) {
            findParts();
        }
        header.onStateChanged(this, old, newState);
        footer.onStateChanged(this, old, newState);
    }

    private void animateSpinner(int target, Runnable onEnd) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, target);
        animator.setDuration(ANIMATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue(), false));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        animator.start();
    }

    /** Moves the content, header and footer by offset (down positive) and tells the header or footer. */
    private void moveSpinner(int offset, boolean byUser) {
        spinner = offset;
        if (content != null) {
            content.setTranslationY(offset);
        }
        header.getView().setTranslationY(Math.max(offset, 0));
        footer.getView().setTranslationY(Math.min(offset, 0));
        if (offset > 0) {
            int h = headerHeight();
            float percent = h == 0 ? 1 : offset / (float) h;
            if (byUser) {
                header.onPullingDown(percent, offset, h, h);
            } else {
                header.onReleasing(percent, offset, h, h);
            }
        } else if (offset < 0) {
            int h = footerHeight();
            footer.onPullingUp(h == 0 ? 1 : -offset / (float) h, -offset, h, h);
        }
    }
}
