/*
 * Declares an empty public class with no fields or methods.
 */
package com.eltavel.Widget.bars;

public class DefaultNavigation {}
