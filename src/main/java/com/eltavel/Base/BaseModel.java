/*
 * Declares an interface with no methods or constants; implementing it adds no behavior.
 */
package com.eltavel.Base;

public interface BaseModel {
}
