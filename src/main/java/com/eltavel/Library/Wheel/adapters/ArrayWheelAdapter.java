package com.eltavel.Library.Wheel.adapters;

import android.content.Context;

import com.eltavel.MVP.Dtos.Dto_Wheel;

import java.util.List;

/**
 * Wheel items from a list, in list order. A null list gives no items.
 */
public class ArrayWheelAdapter<T extends Dto_Wheel> implements WheelViewAdapter {
    private final List<T> items;

    public ArrayWheelAdapter(Context context, List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int index) {
        return items.get(index);
    }
}
