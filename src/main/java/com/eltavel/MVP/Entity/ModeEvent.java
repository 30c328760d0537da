/*
 * An empty class with no fields or methods of its own.
 */
package com.eltavel.MVP.Entity;

public class ModeEvent {
}
