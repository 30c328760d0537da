/*
 * Single callback asking the implementer to take input focus.
 */
package com.eltavel.Data.Interfaces;

public interface ISearchHistoryEvent {
    void requestFocus();
}
