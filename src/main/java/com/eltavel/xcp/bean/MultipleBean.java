/*
 * Pairs a multiplier value with a click flag stored as an int.
 */
package com.eltavel.xcp.bean;

public class MultipleBean {
    /**
     * Boxed Float, so it may be null, and unboxing a null value throws.
     */
    private Float multiply;
    private int isClick;

    public MultipleBean(Float multiply, int isClick) {
        this.multiply = multiply;
        this.isClick = isClick;
    }

    /**
     * isClick keeps its default of 0 when this constructor is used.
     */
    public MultipleBean(Float multiply) {
        this.multiply = multiply;
    }

    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    public Float getMultiply() {
        return multiply;
    }

    public void setMultiply(Float multiply) {
        this.multiply = multiply;
    }
}
