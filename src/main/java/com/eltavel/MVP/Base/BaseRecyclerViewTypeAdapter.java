/*
 * Base RecyclerView adapter that keeps items in a BaseAdapterData whose notify hook calls
 * notifyDataSetChanged. It inflates rows from the setLayouts ids, indexed by view type, and binds
 * them through the subclass's initView. When an item listener is set, a click reports the row
 * view, its position and its item.
 */
package com.eltavel.MVP.Base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类注释：  RecyclerView   适配器最顶层   有拓展作用
 *
 */
public abstract class BaseRecyclerViewTypeAdapter<T,H extends BaseRecylerViewHolder> extends RecyclerView.Adapter<H>{
    protected BaseAdapterData<T> mData = new BaseAdapterData<T>() {
        @Override
        public void _notifyDataSetChanged(){
            notifyDataSetChanged();
        }
    };
    protected OnItemClickListener  mOnItemClickListener;/*Item监听事件*/
    public interface OnItemClickListener<T>{void setOnItemClick(View view, int position, T data);}
    protected OnViewClickListener mOnViewClickListener;/*xml监听事件*/
    public interface OnViewClickListener<T>{void setOnItemClick(View view, int position, T data);}
    protected List<Integer> mLayouts = new ArrayList<>();
    protected abstract int[] setLayouts();
    public BaseRecyclerViewTypeAdapter() {
        // setLayouts runs inside this superclass constructor, before subclass field initializers,
        // so it must not rely on subclass instance fields.
        for(int i:setLayouts()){mLayouts.add(i);}
    }
    @Override
    public int getItemViewType(int position) {
        // The default is 0, so every row uses the first layout unless a subclass returns another
        // index into mLayouts.
        return super.getItemViewType(position);
    }
    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no items this returns null instead of a holder, and onBindViewHolder skips null
        // holders.
        return mData.size() > 0 ?(H)new BaseRecylerViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        mLayouts.get(viewType), parent, false)):null;
    }
    protected abstract void initView(BaseRecylerViewHolder holder, int position);
    @Override
    public void onBindViewHolder(final H holder,final int position) {
        if (holder == null)
            return;
        try {
            // Binding errors are printed and swallowed, so one bad row does not stop the list, and
            // the click listener is still attached.
            initView(holder,position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(mOnItemClickListener != null){
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time, so the click reports the item
                    // at that index when clicked.
                    mOnItemClickListener.setOnItemClick(holder.getConvertView(),position,mData.get(position));
                }
            });
        }
        // Per-row hook, empty here.
        refreshUI();
    }
    @Override
    public int getItemCount() {
        return mData.size();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    public int getSize() {
        return mData != null?mData.size():0;
    }
    public void setSelectIndex(ListView listView){
        listView.setSelection(getSize());
    }
    public void refreshUI(){
    }
    public BaseAdapterData<T> getData() {
        return mData;
    }
    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.mOnViewClickListener = onViewClickListener;
    }
}
