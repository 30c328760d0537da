/*
 * Holds a sign-in record with cycleDay and isSign as ints and money as a string. This class
 * neither checks nor interprets any of them.
 */
package com.eltavel.xcp.bean;

public class SignInBean {
    private int cycleDay;
    private int isSign;
    private String money;

    public int getCycleDay() {
        return cycleDay;
    }

    public void setCycleDay(int cycleDay) {
        this.cycleDay = cycleDay;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
