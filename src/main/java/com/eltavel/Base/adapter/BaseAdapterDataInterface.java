/*
 * Declares the list operations an adapter's data holder offers: reading by position, inserting at
 * the front, the end or an index, removing, replacing, and exposing the backing list.
 */
package com.eltavel.Base.adapter;

import java.util.List;

public interface BaseAdapterDataInterface<T>{
    int size();

    T get(int position);

    void addDescTop(List<T> mData);

    void addHistory(T mDatum);
    void addHistory(List<T> mData);


    void add(T mDatum);

    void addAll(List<T> mData);

    void addAll(List<T> mData, int position);

    void clear();

    void remove(T mDatum);

    void remove(int position);

    void replaceAll(List<T> mData);
    void onLoadData(List<T> mDatas) ;
    List<T> Data();
    int getSize();

}
