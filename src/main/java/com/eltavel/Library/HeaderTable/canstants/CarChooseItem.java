/*
 * Negative sentinel codes for cell values.
 */
package com.eltavel.Library.HeaderTable.canstants;

public class CarChooseItem {
	public  final static int CHOOSE = -1001;
	public  final static int NONE = -1002;
	public  final static int STANDARD = -1000;

    /**
     * Parses the object's string form as an int, so non-numeric text throws NumberFormatException;
     * "-1000" gives true, "-1002" gives false.
     */
    public static boolean isContainInChoose(Object object) {
			  int  result = Integer.valueOf(object.toString());
		    return  result == STANDARD || result == CHOOSE;
    }
 }
