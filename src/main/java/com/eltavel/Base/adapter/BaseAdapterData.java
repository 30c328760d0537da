/*
 * Keeps an in-memory list for an adapter and calls the abstract _notifyDataSetChanged hook after
 * each change, so a subclass can refresh its view. Items can be inserted at the front, appended at
 * the end or placed at a given index, and each mutator notifies once after it has changed the
 * list.
 */
package com.eltavel.Base.adapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapterData<T> implements BaseAdapterDataInterface<T> {
    /**
     * Starts as an empty list. Data() returns this same list, so a caller that edits it directly
     * changes the items without the notify hook running.
     */
    private List<T> mData = new ArrayList<>();

    @Override
    public int size() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public T get(int position) {
        return mData.get(position);
    }

    @Override
    public void addDescTop(List<T> mData) {

        // Each element is inserted at index 0, which reverses the batch: adding [a, b, c] to [x]
        // gives [c, b, a, x].
        for (T t : mData) {
            this.mData.add(0, t);
        }

        _notifyDataSetChanged();
    }

    @Override
    public void addHistory(T mDatum) {
        this.mData.add(0, mDatum);
        _notifyDataSetChanged();
    }
    @Override
    public void addHistory(List<T> mData) {
        // Unlike addDescTop, this keeps the batch order: adding [a, b] to [x] gives [a, b, x].
        this.mData.addAll(0, mData);
        _notifyDataSetChanged();
    }

    @Override
    public void add(T mDatum) {
        mData.add(mDatum);
        _notifyDataSetChanged();
    }

    @Override
    public void addAll(List<T> mData) {
        this.mData.addAll(mData);
        _notifyDataSetChanged();
    }

    @Override
    public void addAll(List<T> mData, int position) {
        this.mData.addAll(position, mData);
        _notifyDataSetChanged();
    }

    @Override
    public void clear() {
        mData.clear();
        _notifyDataSetChanged();
    }

    @Override
    public void remove(T mDatum) {
        mData.remove(mDatum);
        _notifyDataSetChanged();
    }

    @Override
    public void remove(int position) {
        mData.remove(position);
        _notifyDataSetChanged();
    }

    @Override
    public void replaceAll(List<T> mData) {
        // A null list just empties the data and still notifies.
        this.mData.clear();
        if (mData != null)
            this.mData.addAll(mData);
        _notifyDataSetChanged();
    }
    @Override
    public void onLoadData(List<T> mDatas) {
        if (mDatas != null) {
            // Inserting at index size appends to the end. A null list changes nothing and skips
            // the notify.
            int size = mData.size();
            mData.addAll(size, mDatas);
            _notifyDataSetChanged();
        }
    }
    @Override
    public List<T> Data() {
        return mData;
    }

    @Override
    public int getSize() {
        return mData != null ? mData.size() : 0;
    }

    abstract public void _notifyDataSetChanged();

}
