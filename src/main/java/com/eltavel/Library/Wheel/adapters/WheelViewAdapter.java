package com.eltavel.Library.Wheel.adapters;

import com.eltavel.MVP.Dtos.Dto_Wheel;

/**
 * The items of a wheel; each shows its name.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    Dto_Wheel getItem(int index);
}
