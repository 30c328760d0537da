/*
 * Wraps a list of gift entries under one result field. GiftListActivity does not use this wrapper;
 * it parses the reply's result straight into GiftListBean items.
 */
package com.eltavel.xcp.bean;

import java.util.List;

public class GiftResult {
    private List<GiftListBean> result;

    public List<GiftListBean> getResult() {
        return result;
    }

    public void setResult(List<GiftListBean> result) {
        this.result = result;
    }

    /**
     * One gift. GiftListActivity treats an inventory of exactly "0" as sold out, and it otherwise
     * passes name and score on to the detail page.
     */
    public static class GiftListBean {
        private String name;
        private String picUrl;
        /**
         * Inventory and score are strings, so stock and cost arrive as text and are never parsed
         * here.
         */
        private String inventory;
        /**
         * newIcon is a bare int flag, and this class assigns its values no meaning.
         */
        private int newIcon;
        private String score;
        private String time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getInventory() {
            return inventory;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public int getNewIcon() {
            return newIcon;
        }

        public void setNewIcon(int newIcon) {
            this.newIcon = newIcon;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
