package com.eltavel.Library.Wheel;

/**
 * Told when a wheel's current item changes, from oldValue to newValue (item positions).
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
