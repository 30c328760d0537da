/*
 * Declares an empty public class with no fields or methods.
 */
package com.eltavel.Common;

public class _t {
}
