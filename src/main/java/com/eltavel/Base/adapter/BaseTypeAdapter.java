/*
 * Base ListView adapter that keeps its rows in a BaseAdapterData holder and builds each row from
 * the layout that getItemViewType picks out of the ids given by setArrLayoutId. getView inflates
 * or reuses a row, puts its BaseViewHolder in the shared viewHolder field, then calls initView,
 * which reads that field to fill the row. Static and instance helpers size a nested ListView to
 * all its rows, scroll to a row and test for the bottom edge.
 */
package com.eltavel.Base.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类注释：  ListView   适配器最顶层   有拓展作用
 * Subclasses name one layout per view type in setArrLayoutId and fill the row of viewHolder in
 * initView.
 */
public abstract class BaseTypeAdapter<T> extends BaseAdapter {
    /**
     * Set by getView just before each initView call, so it only points at the right row inside
     * initView.
     */
    protected BaseViewHolder viewHolder;/*缓存类*/
    protected Context mContext;
    /**
     * Routes the holder's _notifyDataSetChanged to this adapter so the list redraws when the data
     * changes.
     */
    private BaseAdapterData<T> mData = new BaseAdapterData<T>() {
        @Override
        public void _notifyDataSetChanged() {
            notifyDataSetChanged();
        }
    };
    protected List<Integer> mLayouts = new ArrayList<>();

    protected abstract int[] setArrLayoutId();

    /**
     * setArrLayoutId runs here, before the subclass's own field initializers, so it must not
     * depend on them.
     */
    public BaseTypeAdapter(Context mContext) {
        this.mContext = mContext;
        for (int i : setArrLayoutId()) {
            mLayouts.add(i);
        }
    }

    /**
     * Always type 0, so only the first layout is used unless a subclass overrides this with an
     * index below getViewTypeCount.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return mLayouts.size();
    }

    protected abstract void initView(int position, int type) throws Exception;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // An exception from inflating or from initView is printed, and the row view is returned as
        // far as it got.
        try {
            if (mData.size() > 0) {
                int type = getItemViewType(position);
                if (convertView == null) {
                    // Inflated with no parent, so the layout_ attributes of the row's root are
                    // ignored.
                    convertView = LayoutInflater.from(mContext).inflate(mLayouts.get(type), null);
                    viewHolder = new BaseViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (BaseViewHolder) convertView.getTag();
                }
                initView(position, type);//进行view的加载
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public void refreshUI() {
    }

    public BaseAdapterData<T> getData() {
        return mData;
    }

    /**
     * 计算ListView全部行的高度并设给它，使嵌套在另一列表中的ListView不用滚动就能显示所有行
     */
    public void getTotalHeightofListView(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh, with no convertView, then measured at most as wide as the
            // list and at its natural height.
            View item = adapter.getView(i, null, listView);
            item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: 3 rows of 100px with a 2px divider give 300 + 2*2 = 304.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /**
     * 滚动到指定行(该行顶部对齐列表顶部)，完成后在UI线程回调 onSelected
     */
    public void goToPoistion(Activity activity, final ListView listView, final int position, final OnSetSelectionListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listView.setSelectionFromTop(position, 0);
                if (listener != null) {
                    listener.onSelected();
                }
            }
        });
    }

    /**
     * 列表是否已滚动到底部：最后一行可见且其底部不超出列表。A row just added to the data is not laid
     * out yet, so the row before it being fully visible also counts as the bottom.
     *
     * @param size 数据条数
     */
    public static boolean isListViewReachBottomEdge(ListView listView, int size) {
        // An empty list, or one with no rows laid out, counts as at the bottom.
        if (size <= 0 || listView.getChildCount() == 0) {
            return true;
        }
        // With size 10, a last visible position of 7 returns false; 8 or 9 goes on to the check of
        // the last child's bottom.
        if (listView.getLastVisiblePosition() < size - 2) {
            return false;
        }
        View last = listView.getChildAt(listView.getChildCount() - 1);
        return last.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
    }

    /**
     * goToPoistion 滚动完成的回调
     */
    public interface OnSetSelectionListener {
        void onSelected();
    }
}
