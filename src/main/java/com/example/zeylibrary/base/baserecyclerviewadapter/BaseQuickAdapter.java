/*
 * Generic RecyclerView adapter that maps one data list onto item views and wraps it with an
 * optional header item, footer item, empty view and a self-driving load-more row. getItemCount and
 * getItemViewType derive the position layout from the current state on every call. For that
 * reason, each method that changes headers, footers, the empty view, the data or the load-more
 * switches must notify the RecyclerView, often with notifyDataSetChanged when several sections may
 * shift. onCreateViewHolder builds a holder per view type and links it back to the adapter.
 * onBindViewHolder either drives the load-more state or calls convert with the data index.
 */
package com.example.zeylibrary.base.baserecyclerviewadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zeylibrary.base.baserecyclerviewadapter.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView 通用适配器：一个布局（或 MultiTypeDelegate 按类型选布局），头部、尾部、空布局、加载更多。
 * Adapter positions run: headers (one item), data, footers (one item), load-more item. While the
 * data is empty and an empty view is set, the empty view is the only item.
 * Positions given to convert and to the listeners are data indexes (header item not counted).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View types of the fixed items. Data types from getDefItemViewType must differ from these
     * four values, or their items are treated as fixed.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    /**
     * In DEFAULT, binding the load-more item requests a page and moves to LOADING until the caller
     * reports. FAIL and END show a message until they are clicked or reset.
     */
    private static final int LOAD_MORE_DEFAULT = 1;
    private static final int LOAD_MORE_LOADING = 2;
    private static final int LOAD_MORE_FAIL = 3;
    private static final int LOAD_MORE_END = 4;

    /**
     * Set when the adapter is attached and whenever it creates a holder; null before either
     * happens.
     */
    protected Context mContext;
    protected int mLayoutResId;
    /**
     * Never null, because the constructor and setNewData replace null with an empty list. The
     * caller's list is used directly.
     */
    protected List<T> mData;

    /**
     * Each container holds all header (or footer) views, so they count as one adapter item. The
     * container is created on the first add.
     */
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private MultiTypeDelegate<T> mMultiTypeDelegate;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemChildLongClickListener mOnItemChildLongClickListener;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    /**
     * When true, the END message can be clicked to request again.
     */
    private boolean mLoadMoreEndClick;
    private int mLoadMoreStatus = LOAD_MORE_DEFAULT;

    public BaseQuickAdapter() {
        this(0, null);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /**
     * layoutResId is only used by getLayoutId when no MultiTypeDelegate is set.
     */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    /**
     * 绑定数据，position 为数据下标
     */
    protected abstract void convert(K helper, T item, int position);

    /*************************** 数据 ***************************/

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // An out-of-range index returns null instead of throwing.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /**
     * 换成新数据，加载更多回到初始状态
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        // Lets a list that was in END or FAIL state request pages again once the load-more item is
        // bound.
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        if (start == 0) {
            // The empty view or the load-more item may come or go with the first data.
            notifyDataSetChanged();
        } else {
            // Example: with a header and 5 items, adding 3 notifies positions 6 to 8.
            notifyItemRangeInserted(start + getHeaderLayoutCount(), newData.size());
        }
    }

    public void addData(T data) {
        // Wraps the single element so the empty-list and notification rules above apply.
        addData(java.util.Collections.singletonList(data));
    }

    public void remove(int position) {
        // position is a data index; an index out of range throws here before any notification.
        mData.remove(position);
        // Removing the last item may bring in the empty view or drop the load-more item, so the
        // whole list is refreshed.
        if (mData.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        // Example: no header, 5 items, removing index 1 removes position 1 and rebinds the 3 items
        // now at positions 1 to 3.
        int adapterPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(adapterPosition);
        // The items after it move up one place, so they are bound again with their new position.
        notifyItemRangeChanged(adapterPosition, mData.size() - position);
    }

    /*************************** 多类型 ***************************/

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        mMultiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return mMultiTypeDelegate;
    }

    /**
     * 数据条目的类型
     */
    protected int getDefItemViewType(int position) {
        // Without a delegate, every data item has type 0 and shares mLayoutResId.
        return mMultiTypeDelegate != null ? mMultiTypeDelegate.getDefItemViewType(mData, position) : 0;
    }

    /**
     * 数据条目类型对应的布局
     */
    protected int getLayoutId(int viewType) {
        return mMultiTypeDelegate != null ? mMultiTypeDelegate.getLayoutId(viewType) : mLayoutResId;
    }

    /**
     * 是否为头部、尾部、空布局或加载更多，而不是数据条目
     */
    public static boolean isFixedViewType(int viewType) {
        // Also used by the drag adapter and its callback to keep these items from being dragged or
        // dropped onto.
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW || viewType == LOADING_VIEW;
    }

    /*************************** 头部、尾部、空布局 ***************************/

    public void addHeaderView(View header) {
        addHeaderView(header, -1);
    }

    /**
     * index 为在头部中的位置，超出范围时加在最后
     */
    public void addHeaderView(View header, int index) {
        if (mHeaderLayout == null) {
            // The first header view supplies the Context, and the header container is always
            // vertical.
            mHeaderLayout = newFixedLayout(header.getContext(), LinearLayout.VERTICAL);
        }
        addToFixedLayout(mHeaderLayout, header, index);
    }

    public void addFooterView(View footer) {
        addFooterView(footer, -1, LinearLayout.VERTICAL);
    }

    /**
     * orientation 为尾部的排列方向（第一次添加时决定）
     */
    public void addFooterView(View footer, int index, int orientation) {
        if (mFooterLayout == null) {
            // orientation only takes effect when the container is created; later calls ignore it.
            mFooterLayout = newFixedLayout(footer.getContext(), orientation);
        }
        addToFixedLayout(mFooterLayout, footer, index);
    }

    public void removeFooterView(View footer) {
        if (mFooterLayout == null) {
            return;
        }
        mFooterLayout.removeView(footer);
        // When the last footer view goes, the footer item disappears and later positions shift.
        // Otherwise the container only relayouts.
        if (mFooterLayout.getChildCount() == 0) {
            notifyDataSetChanged();
        }
    }

    public int getHeaderLayoutCount() {
        // 0 or 1, however many header views exist; an emptied container counts as 0.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    /**
     * 数据为空时显示的布局
     */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Only the latest empty view is kept.
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    private boolean isEmptyShowing() {
        // While this is true, headers, footers and load-more are hidden and getItemCount is 1.
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    private LinearLayout newFixedLayout(Context context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        // A horizontal footer wraps its width and fills the height; a vertical container fills the
        // width and wraps its height.
        if (orientation == LinearLayout.HORIZONTAL) {
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return layout;
    }

    private void addToFixedLayout(LinearLayout layout, View view, int index) {
        int count = layout.getChildCount();
        // An out-of-range index, such as the -1 from the short overloads, appends. Example: with 2
        // children, index 5 becomes 2.
        layout.addView(view, index < 0 || index > count ? count : index);
        if (count == 0) {
            // The header or footer item itself appears.
            notifyDataSetChanged();
        }
    }

    /*************************** 加载更多 ***************************/

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        // The count is compared before and after the change, so the list refreshes only when the
        // load-more item appears or goes.
        int before = getLoadMoreViewCount();
        mRequestLoadMoreListener = listener;
        // Setting a listener also turns load-more on and resets its state.
        mLoadMoreEnable = true;
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        if (before != getLoadMoreViewCount()) {
            notifyDataSetChanged();
        }
    }

    /**
     * The request is posted from the load-more item itself, so the RecyclerView is not kept.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
    }

    public void setEnableLoadMore(boolean enable) {
        // Same before-and-after check as setOnLoadMoreListener.
        int before = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        if (before != getLoadMoreViewCount()) {
            notifyDataSetChanged();
        }
    }

    /**
     * 没有更多数据时的提示可点击，点击后再次请求加载
     */
    public void enableLoadMoreEndClick(boolean enable) {
        mLoadMoreEndClick = enable;
    }

    /**
     * 本次加载完成，滑到底部时可再次加载
     */
    public void loadMoreComplete() {
        setLoadMoreStatus(LOAD_MORE_DEFAULT);
    }

    /**
     * 没有更多数据
     */
    public void loadMoreEnd() {
        setLoadMoreStatus(LOAD_MORE_END);
    }

    /**
     * 加载失败，点击提示重试
     */
    public void loadMoreFail() {
        setLoadMoreStatus(LOAD_MORE_FAIL);
    }

    private void setLoadMoreStatus(int status) {
        mLoadMoreStatus = status;
        // The load-more item is always the last position, so only it is rebound. With no such
        // item, only the status changes.
        if (getLoadMoreViewCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private int getLoadMoreViewCount() {
        // No load-more item is shown while the data is empty, so an empty list never requests a
        // page on its own.
        return mRequestLoadMoreListener != null && mLoadMoreEnable && !mData.isEmpty() ? 1 : 0;
    }

    private View newLoadMoreView(Context context) {
        TextView view = new TextView(context);
        // 12dp converted to pixels; at density 2.0 this is 24 px.
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks in DEFAULT or LOADING do nothing. END retries only after
                // enableLoadMoreEndClick(true).
                if (mLoadMoreStatus == LOAD_MORE_FAIL || (mLoadMoreStatus == LOAD_MORE_END && mLoadMoreEndClick)) {
                    // Binding the item again in the default state starts the request.
                    setLoadMoreStatus(LOAD_MORE_DEFAULT);
                }
            }
        });
        return view;
    }

    private void bindLoadMoreView(TextView view) {
        if (mLoadMoreStatus == LOAD_MORE_DEFAULT) {
            // Reaching the load-more item asks for the next page, once until the caller reports back.
            mLoadMoreStatus = LOAD_MORE_LOADING;
            // Posted so the listener runs after this binding pass and can add data and notify the
            // adapter outside it.
            view.post(new Runnable() {
                @Override
                public void run() {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
            });
        }
        // A DEFAULT status became LOADING above, so the default branch shows the loading text.
        switch (mLoadMoreStatus) {
            case LOAD_MORE_FAIL:
                view.setText("加载失败，点击重试");
                break;
            case LOAD_MORE_END:
                view.setText("没有更多数据了");
                break;
            default:
                view.setText("正在加载...");
        }
    }

    /*************************** 监听 ***************************/

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        mOnItemChildLongClickListener = listener;
    }

    public OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return mOnItemChildLongClickListener;
    }

    /*************************** RecyclerView.Adapter ***************************/

    @Override
    public int getItemCount() {
        if (isEmptyShowing()) {
            return 1;
        }
        // Example: 1 header, 10 items, no footer and load-more on gives 12 items.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyShowing()) {
            return EMPTY_VIEW;
        }
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int index = position - headers;
        if (index < mData.size()) {
            // Data items take their type from getDefItemViewType with the data index.
            return getDefItemViewType(index);
        }
        // Past the data, the footer item comes first if there is one. Example: 1 header, 3 items,
        // a footer: position 4 is FOOTER_VIEW and position 5 is LOADING_VIEW.
        return index - mData.size() < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Refreshed here as well, because creating items and the load-more row use it.
        mContext = parent.getContext();
        View view;
        switch (viewType) {
            case HEADER_VIEW:
                // The shared container itself becomes the item view, taken from any earlier holder
                // first.
                view = detach(mHeaderLayout);
                break;
            case FOOTER_VIEW:
                view = detach(mFooterLayout);
                break;
            case EMPTY_VIEW:
                view = detach(mEmptyLayout);
                break;
            case LOADING_VIEW:
                view = newLoadMoreView(mContext);
                break;
            default:
                view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        }
        K holder = (K) new BaseViewHolder(view);
        // The holder needs the adapter for its child listeners and getDataPosition.
        holder.adapter = this;
        return holder;
    }

    /**
     * A header, footer or empty layout is one view: a new holder for it takes it from the old one.
     */
    private static View detach(View view) {
        // A view with no parent, as on first use, is returned as it is.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        // Header, footer and empty items need no binding, because their content lives in the
        // container views.
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            bindLoadMoreView((TextView) holder.itemView);
        } else if (!isFixedViewType(viewType)) {
            // hasOnClickListeners stops a recycled holder from getting a new listener on each
            // bind. The position is read when the click happens, so it stays correct after moves.
            if (mOnItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getDataPosition());
                        }
                    }
                });
            }
            // Turns the adapter position into the data index used for mData and convert.
            int index = position - getHeaderLayoutCount();
            convert(holder, mData.get(index), index);
        }
    }

    /*************************** 接口 ***************************/

    public interface OnItemClickListener {
        /**
         * position is the data index, not the adapter position.
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        /**
         * The returned value becomes the child's onLongClick result; true consumes the long press.
         */
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        /**
         * Runs through View.post after the load-more item is bound in DEFAULT. Answer with
         * loadMoreComplete, loadMoreEnd or loadMoreFail, or no further request follows.
         */
        void onLoadMoreRequested();
    }
}
