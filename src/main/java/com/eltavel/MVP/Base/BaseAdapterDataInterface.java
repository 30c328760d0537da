/*
 * Contract for the list storage behind the list adapters: adding at the end, at an index or at the
 * head, removing, replacing, paging in and reading items.
 */
package com.eltavel.MVP.Base;

import java.util.List;

public interface BaseAdapterDataInterface<T> {
    List<T> Data();
    void add(T elem);
    void addAll(List<T> elem);
    void addAll(List<T> elem,int index);
    void addHistory(T elem);
    void addHistory(List<T> elem);
    void remove(int index);
    void remove(T elem);
    void replaceAll(List<T> elem);
    void onLoadData(List<T> list);
    T get(int position);
    void clear();
    int size();
    int getSize();
}
