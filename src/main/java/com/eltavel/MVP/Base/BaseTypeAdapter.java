/*
 * Base ListView adapter that stores items in a BaseAdapterData wired to notifyDataSetChanged. It
 * inflates rows from the layout ids given by setArrLayoutId. getView reuses each row's
 * BaseViewHolder through the view tag and leaves it in the viewHolder field. It then calls the
 * subclass's initView, which reads that field.
 */
package com.eltavel.MVP.Base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类注释：  ListView   适配器最顶层   有拓展作用
 */
public abstract class BaseTypeAdapter<T> extends BaseAdapter {/*ListView NewsTypeAdapter*/
    /**
     * Holder of the row being built; it is valid only during the initView call made from getView.
     */
    protected BaseViewHolder viewHolder;/*缓存类*/
    protected Context mContext;
    private BaseAdapterData<T> mData = new BaseAdapterData<T>() {
        @Override
        public void _notifyDataSetChanged(){
            notifyDataSetChanged();
        }
    };
    protected List<Integer> mLayouts = new ArrayList<>();
    protected abstract int[] setArrLayoutId();
    public BaseTypeAdapter(Context mContext) {
        this.mContext = mContext;
        // setArrLayoutId runs in this superclass constructor, before subclass field initializers.
        for (int i:setArrLayoutId()){
            mLayouts.add(i);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Always 0 here, so only the first layout is used unless a subclass returns another value
        // below getViewTypeCount.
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
    protected abstract void initView(int position, int type)
            throws Exception;
    /**
     * ListView是通过getView获取数据的
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // With no items nothing is inflated, and convertView is returned as given, possibly
            // null.
            if(mData.size() > 0) {
                int type = getItemViewType(position);
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(
                            mLayouts.get(type), null);
                    viewHolder = new BaseViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (BaseViewHolder) convertView.getTag();
                }
                initView(position, type);//进行view的加载
            }
        } catch (Exception e) {
            // Errors from initView are printed, and the row is still returned.
            e.printStackTrace();
        }

        return convertView;
    }

    public void setSelectIndex(ListView listView){
        listView.setSelection(mData.size());
    }
    public void refreshUI(){
    }
    public BaseAdapterData<T> getData() {
        return mData;
    }

}
