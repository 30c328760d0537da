/*
 * Declares an empty class with no fields or methods.
 */
package com.eltavel.Utils;

public class ShareContentCustomize{
}
