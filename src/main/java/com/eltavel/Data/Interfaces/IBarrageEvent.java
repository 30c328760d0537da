/*
 * Contract for a view that is fed string lists, can be cleared, and can be shown or hidden.
 */
package com.eltavel.Data.Interfaces;

import java.util.List;

public interface IBarrageEvent {

    void addData(List<String> list);

    void clearData();

    void showView();

    void hideView();
}
