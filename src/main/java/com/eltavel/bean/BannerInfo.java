/*
 * Holds one banner's data: a URL string and its description text, read and written through plain
 * getters and setters.
 */
package com.eltavel.bean;

public class BannerInfo {
    private String banner_url;
    private String discribe;

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public String getDiscribe() {
        return discribe;
    }

    public void setDiscribe(String discribe) {
        this.discribe = discribe;
    }

}
