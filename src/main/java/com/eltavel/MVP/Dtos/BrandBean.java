/*
 * Three levels of plain data with no logic: a brand holds a list of ItemBeanX groups, and each
 * group has a name and a list of ItemBean entries with id, name, picture link and a price range.
 * Every getter returns the stored object itself and every setter keeps the caller's list, so
 * changing a list obtained here changes the bean.
 */
package com.eltavel.MVP.Dtos;

import java.util.List;

/**
 * A car brand with its makers and their series. beanList is kept on the client only: the list
 * puts the hot brands under one group entry.
 */
public class BrandBean {
    private String id;
    private String name;
    private String letters;
    /**
     * An int, 0 until set; no method here reads or checks it.
     */
    private int hot;
    private String picUrl;
    private List<ItemBeanX> item;
    /**
     * Typed as BrandBean itself, so a brand can hold other brands, one level deep or more; null
     * until set.
     */
    private List<BrandBean> beanList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public List<ItemBeanX> getItem() {
        return item;
    }

    public void setItem(List<ItemBeanX> item) {
        this.item = item;
    }

    public List<BrandBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<BrandBean> beanList) {
        this.beanList = beanList;
    }

    /**
     * Static nested, like ItemBean inside it, so instances need no enclosing BrandBean.
     */
    public static class ItemBeanX {
        private String name;
        private List<ItemBean> item;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        /**
         * Shares its simple name with CTab_VideoBean.ResultBean.ItemBean, so a file using both
         * must qualify one of them.
         */
        public static class ItemBean {
            private String id;
            private String name;
            private String picUrl;
            /**
             * Prices are strings, so they must be parsed before comparing: as strings "9" sorts
             * after "10".
             */
            private String minPrice;
            private String maxPrice;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public String getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }

            public String getMaxPrice() {
                return maxPrice;
            }

            public void setMaxPrice(String maxPrice) {
                this.maxPrice = maxPrice;
            }
        }
    }
}
