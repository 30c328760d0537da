/*
 * Moves a header and one content child down together as the user pulls, and runs a status machine
 * INIT → PREPARE → LOADING → COMPLETE → INIT. Touches go through dispatchTouchEvent, which turns
 * finger movement into setOffset calls. A release calls onRelease, which may call startRefresh,
 * and settle then animates through scrollTo to the resting offset. mOffsetY is the shared
 * position: setOffset shifts the children directly, and onLayout re-applies it on every layout.
 * Every status change is broadcast to the registered PtrUIHandlers over a copy of the list, so a
 * handler may remove itself during a callback.
 */
package com.example.zeylibrary.libs.pulltorefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新布局：一个头部（setHeaderView）和一个内容子控件。
 * Pulling down on content that is at its top (PtrHandler.checkCanDoRefresh) moves both down;
 * releasing at or past the header height starts the refresh (PtrHandler.onRefreshBegin), and the
 * header stays shown until refreshComplete(). Without a PtrHandler the layout does not pull.
 */
public class PtrFrameLayout extends ViewGroup {

    /**
     * Statuses in the order a refresh passes through them; checkReset returns to INIT from PREPARE
     * or COMPLETE once the offset is back at 0.
     */
    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    /**
     * The content moves this many times slower than the finger.
     */
    private static final float RESISTANCE = 1.7f;
    /**
     * Length in milliseconds of every settle animation, whatever the distance.
     */
    private static final int SCROLL_DURATION = 300;

    private View mHeaderView;
    /**
     * The last child that is not the header, chosen in onFinishInflate.
     */
    private View mContent;
    private PtrHandler mPtrHandler;
    private final List<PtrUIHandler> mUIHandlers = new ArrayList<>();
    private byte mStatus = PTR_STATUS_INIT;
    private boolean mKeepHeaderWhenRefresh = true;

    /**
     * Measured header height: both the pull distance that arms a refresh and the offset the header
     * rests at while loading.
     */
    private int mHeaderHeight;
    /**
     * Current pull distance in px, never negative; the header's bottom and the content's top sit
     * this far below the top padding.
     */
    private int mOffsetY;
    /**
     * Fraction of a pixel left over from the resisted finger movement, carried to the next move so
     * slow drags still add up.
     */
    private float mPendingDy;
    private float mLastY;
    private boolean mUnderTouch;
    /**
     * Whether the children were sent ACTION_CANCEL during the current gesture.
     */
    private boolean mSentCancel;
    /**
     * The settle animation; it is cancelled whenever a new one starts or a finger goes down.
     */
    private ValueAnimator mScroller;

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void setHeaderView(View header) {
        // Replaces any earlier header; the new one gets full width and its own height, matching
        // how onMeasure measures it.
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The last non-header child wins, so the layout should hold a single content view;
        // children added by code after inflation are not picked up.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeaderView) {
                mContent = getChildAt(i);
            }
        }
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    protected void addPtrUIHandler(PtrUIHandler handler) {
        mUIHandlers.add(handler);
    }

    public void removePtrUIHandler(PtrUIHandler handler) {
        mUIHandlers.remove(handler);
    }

    /**
     * 刷新时是否保持头部显示
     */
    public void setKeepHeaderWhenRefresh(boolean keepOrNot) {
        mKeepHeaderWhenRefresh = keepOrNot;
    }

    /**
     * 不用下拉，直接开始刷新（回调 onRefreshBegin）
     */
    public void autoRefresh() {
        // Ignored while a pull, refresh or completion is already in progress.
        if (mStatus != PTR_STATUS_INIT) {
            return;
        }
        // Passes through PREPARE so handlers see the same sequence as for a manual pull.
        mStatus = PTR_STATUS_PREPARE;
        for (PtrUIHandler handler : new ArrayList<>(mUIHandlers)) {
            handler.onUIRefreshPrepare(this);
        }
        startRefresh();
        // Before the first measure mHeaderHeight is 0, so this settles nowhere; onMeasure then
        // moves the offset to the header height.
        settle();
    }

    /**
     * 刷新完成，头部收回
     */
    public void refreshComplete() {
        // Only a running refresh can complete, so extra calls do nothing.
        if (mStatus != PTR_STATUS_LOADING) {
            return;
        }
        mStatus = PTR_STATUS_COMPLETE;
        for (PtrUIHandler handler : new ArrayList<>(mUIHandlers)) {
            handler.onUIRefreshComplete(this);
        }
        // With a finger down, the header stays where the finger holds it and onRelease settles it
        // later.
        if (!mUnderTouch) {
            settle();
        }
    }

    private void startRefresh() {
        mStatus = PTR_STATUS_LOADING;
        for (PtrUIHandler handler : new ArrayList<>(mUIHandlers)) {
            handler.onUIRefreshBegin(this);
        }
        // autoRefresh can run before a PtrHandler is set; in that case only the UI handlers hear
        // about the refresh.
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    /**
     * Scrolls to where the current status rests: the header height while refreshing (when the
     * header is kept), else the top.
     */
    private void settle() {
        // E.g. with a 120px header: loading with the header kept rests at 120, anything else at 0.
        scrollTo(mStatus == PTR_STATUS_LOADING && mKeepHeaderWhenRefresh ? mHeaderHeight : 0);
    }

    private void scrollTo(int target) {
        if (mScroller != null) {
            mScroller.cancel();
        }
        // No movement is needed, so no animation end will call checkReset; it is called directly
        // instead.
        if (target == mOffsetY) {
            checkReset();
            return;
        }
        // Animates from the current offset, e.g. 200 → 120 over 300 ms, with each frame going
        // through setOffset.
        mScroller = ValueAnimator.ofInt(mOffsetY, target);
        mScroller.setDuration(SCROLL_DURATION);
        mScroller.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        mScroller.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                checkReset();
            }
        });
        mScroller.start();
    }

    /**
     * Back at the top after a pull that did not refresh, or after a finished refresh.
     */
    private void checkReset() {
        if (mOffsetY == 0 && mStatus != PTR_STATUS_INIT && mStatus != PTR_STATUS_LOADING) {
            mStatus = PTR_STATUS_INIT;
            for (PtrUIHandler handler : new ArrayList<>(mUIHandlers)) {
                handler.onUIReset(this);
            }
        }
    }

    private void setOffset(int offset) {
        // Clamped so the header can never be pushed above its hidden position.
        offset = Math.max(offset, 0);
        int dy = offset - mOffsetY;
        if (dy == 0) {
            return;
        }
        // The first pixel of a pull from rest starts a new PREPARE cycle.
        if (mOffsetY == 0 && mStatus == PTR_STATUS_INIT) {
            mStatus = PTR_STATUS_PREPARE;
            for (PtrUIHandler handler : new ArrayList<>(mUIHandlers)) {
                handler.onUIRefreshPrepare(this);
            }
        }
        mOffsetY = offset;
        if (mHeaderView != null) {
            // offsetTopAndBottom shifts by the difference without a new layout; because onLayout
            // also uses mOffsetY, a later layout lands on the same spot.
            mHeaderView.offsetTopAndBottom(dy);
        }
        if (mContent != null) {
            mContent.offsetTopAndBottom(dy);
        }
        invalidate();
        for (PtrUIHandler handler : new ArrayList<>(mUIHandlers)) {
            handler.onUIPositionChange(this, mUnderTouch, mStatus, mOffsetY, mHeaderHeight);
        }
        // For animated moves, the animation's end listener does the reset instead.
        if (mUnderTouch) {
            // Pushed back to the top by the finger.
            checkReset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Without a header, a content view or a PtrHandler, the layout behaves as a plain
        // ViewGroup.
        if (!isEnabled() || mContent == null || mHeaderView == null || mPtrHandler == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A fresh gesture: forget the previous cancel and any carried fraction of a pixel.
                mUnderTouch = true;
                mSentCancel = false;
                mPendingDy = 0;
                mLastY = e.getY();
                if (mScroller != null) {
                    // Catches a settling header where it is, so the finger can keep dragging it.
                    mScroller.cancel();
                }
                // The children still get the DOWN, so taps and scrolling work when no pull
                // follows.
                super.dispatchTouchEvent(e);
                // Keep getting the moves even when no child takes the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - mLastY;
                mLastY = e.getY();
                // Pulling down asks the handler only when starting from rest; pushing up counts
                // only while the header is out.
                boolean pulling = dy > 0
                        ? mOffsetY > 0 || mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView)
                        : mOffsetY > 0;
                if (pulling) {
                    // E.g. finger moves of 10px: 10 / 1.7 = 5.88, so step 5 with 0.88 carried; the
                    // next move gives 0.88 + 5.88 = 6.76, so step 6.
                    mPendingDy += dy / RESISTANCE;
                    // The cast truncates toward zero, so negative moves carry their remainder the
                    // same way.
                    int step = (int) mPendingDy;
                    mPendingDy -= step;
                    setOffset(mOffsetY + step);
                    // Checked after setOffset: the move that first opens the header cancels the
                    // children, and a move that closes it gives them a fresh DOWN.
                    if (mOffsetY > 0 && !mSentCancel) {
                        // The children stop handling this gesture while the header is pulled.
                        mSentCancel = true;
                        sendToChildren(e, MotionEvent.ACTION_CANCEL);
                    } else if (mOffsetY == 0 && mSentCancel) {
                        // Pushed back to the top: the children get the gesture again.
                        mSentCancel = false;
                        sendToChildren(e, MotionEvent.ACTION_DOWN);
                    }
                    // Consumed, so the children see no moves while a pull is under way.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mUnderTouch = false;
                // A release with the header out may start a refresh; at offset 0 there is nothing
                // to settle.
                if (mOffsetY > 0) {
                    onRelease();
                    if (mSentCancel) {
                        // The children were cancelled, so they must not get an UP that could act
                        // as a click.
                        return true;
                    }
                    // A tap while the refreshing header shows still reaches the content.
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private void sendToChildren(MotionEvent e, int action) {
        // A copy, so the caller's event keeps its action; super skips this class's own touch
        // handling.
        MotionEvent event = MotionEvent.obtain(e);
        event.setAction(action);
        super.dispatchTouchEvent(event);
        event.recycle();
    }

    private void onRelease() {
        // E.g. with a 120px header, a release at 130 starts loading and settles to 120, while a
        // release at 90 settles to 0 and resets; a pull during loading just settles back.
        if (mStatus == PTR_STATUS_PREPARE && mHeaderHeight > 0 && mOffsetY >= mHeaderHeight) {
            startRefresh();
        }
        settle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The area inside the padding, which the content fills exactly.
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (mHeaderView != null) {
            // Full width, unlimited height, so the header takes its natural height.
            measureChild(mHeaderView, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mHeaderHeight = mHeaderView.getMeasuredHeight();
        }
        if (mContent != null) {
            mContent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // An autoRefresh before the first measure could not show the header yet.
        if (mStatus == PTR_STATUS_LOADING && mKeepHeaderWhenRefresh && mOffsetY == 0 && !mUnderTouch
                && (mScroller == null || !mScroller.isRunning())) {
            // Set without animation; the onLayout that follows places both children at the header
            // height.
            mOffsetY = mHeaderHeight;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // At offset 0 the header lies entirely above the top padding, with its bottom on the
        // content's top.
        int top = getPaddingTop() + mOffsetY;
        if (mHeaderView != null) {
            mHeaderView.layout(left, top - mHeaderHeight, left + mHeaderView.getMeasuredWidth(), top);
        }
        if (mContent != null) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
    }
}
