/*
 * In-memory list behind the adapters. Each mutating method changes mData and then calls
 * _notifyDataSetChanged once, which the owning adapter maps to its own refresh.
 */
package com.eltavel.MVP.Base;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapterData<T> implements BaseAdapterDataInterface<T> {
    private  List<T> mData = new ArrayList<>();
    @Override
    public int size() {
        return mData != null?mData.size():0;
    }
    @Override
    public T get(int position) {
        return mData.get(position);
    }
    @Override
    public void addHistory(T elem) {
        // Inserts at the head, so the newest history item comes first.
        mData.add(0,elem);
        _notifyDataSetChanged();
    }
    @Override
    public void addHistory(List<T> elem) {
        // Each element goes to index 0, which reverses the batch: adding [a, b] to [x] gives [b,
        // a, x].
        for(T t:elem)
            mData.add(0,t);
        _notifyDataSetChanged();
    }
    @Override
    public void add(T elem) {
        mData.add(elem);
        _notifyDataSetChanged();
    }
    @Override
    public void addAll(List<T> elem) {
        mData.addAll(elem);
        _notifyDataSetChanged();
    }
    @Override
    public void addAll(List<T> elem,int index) {
        // index must be between 0 and size(), or ArrayList throws IndexOutOfBoundsException.
        mData.addAll(index,elem);
        _notifyDataSetChanged();
    }
    @Override
    public void clear(){
        mData.clear();
        _notifyDataSetChanged();
    }
    @Override
    public void remove(T elem) {
        mData.remove(elem);_notifyDataSetChanged();
    }
    @Override
    public void remove(int index) {
        mData.remove(index);_notifyDataSetChanged();
    }
    @Override
    public void replaceAll(List<T> elem) {
        mData.clear();
        // A null list just empties the data.
        if(elem!=null){mData.addAll(elem);}_notifyDataSetChanged();
    }
    @Override
    public void onLoadData(List<T> list) {
        // A null page is ignored with no notify. Otherwise the page is appended at the current
        // size, the same as addAll.
        if(list==null){
            return;
        }
        int CSize = mData.size();
        mData.addAll(CSize,list);
        _notifyDataSetChanged();
    }
    @Override
    public List<T> Data() {
        // Returns the live list, so edits made through it trigger no notify.
        return mData;
    }
    public abstract void _notifyDataSetChanged();
    @Override
    public int getSize() {
        return mData != null?mData.size():0;
    }
}
