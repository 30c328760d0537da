/*
 * Basic user info: an account id, a name and a nested UserLineBean. Setters return this for
 * chaining.
 */
package com.eltavel.MVP.Entity;

/**
 * 用户 部分 信息
 */

public class UserBean {

    private String accountId;
    private String userName;

    private UserLineBean userLineBean;

    /**
     * Starts with a new UserLineBean, so getUserLineBean does not return null unless null is set
     * later.
     */
    public UserBean(){
        setUserLineBean(new UserLineBean());
    }
    public String getAccountId() {
        return accountId;
    }

    public UserBean setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public UserBean setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public UserBean setUserLineBean(UserLineBean userLineBean) {
        this.userLineBean = userLineBean;
        return this;
    }

    public UserLineBean getUserLineBean() {
        return userLineBean;
    }

    /**
     * Calls userLineBean.toString() directly, so it throws NullPointerException after
     * setUserLineBean(null).
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "accountId='" + accountId + '\'' +
                ", userName='" + userName + '\'' +
                ", userLineBean=" + userLineBean.toString() +
                '}';
    }
}
