/*
 * Carries only an integer type, set through a chaining setter.
 */
package com.eltavel.MVP.Entity;

/**
 * 部落 属性
 */
public class TribeDto {

    private int type; //根据类型显示不同的方式



    public int getType() {
        return type;
    }

    public TribeDto setType(int type) {
        this.type = type;
        return this;
    }
}
