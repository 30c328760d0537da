/*
 * Plain data holder with no logic: one nested ActSettingBean carrying three strings (name, webUrl,
 * picUrl) and the int popFrequence, each behind a getter and setter.
 */
package com.eltavel.MVP.Dtos;

public class ActivityBean {
    /**
     * Null until setActSettingBean is called, so getActSettingBean().getName() throws a
     * NullPointerException on a fresh bean.
     */
    private ActSettingBean actSettingBean;

    public ActSettingBean getActSettingBean() {
        return actSettingBean;
    }

    public void setActSettingBean(ActSettingBean actSettingBean) {
        this.actSettingBean = actSettingBean;
    }

    /**
     * Static, so it can be built without an ActivityBean; popFrequence is 0 until set.
     */
    public static class ActSettingBean {
        private String name;
        private String webUrl;
        private String picUrl;
        private int popFrequence;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getPopFrequence() {
            return popFrequence;
        }

        public void setPopFrequence(int popFrequence) {
            this.popFrequence = popFrequence;
        }
    }
}
