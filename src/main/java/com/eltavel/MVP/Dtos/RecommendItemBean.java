/*
 * Carries one page of recommended car series: a result with the item list plus the query it
 * answers, namely a numeric bId, the page number and size, use, price bounds and class size. The
 * outer bean, the result and each item all implement Serializable, so the whole reply can be
 * passed on as one serialized value. The JsonProperty annotation on bId comes from Jackson 1
 * (org.codehaus).
 */
package com.eltavel.MVP.Dtos;

import org.codehaus.jackson.annotate.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class RecommendItemBean implements Serializable {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        private List<ItemBean> item;
        /**
         * Pins the JSON name to bId. With the accessor pair getBId/setBId, Jackson's bean naming
         * would otherwise derive a property named bid, which would not match the bId key.
         */
        @JsonProperty("bId")
        private int bId;
        /**
         * pageNo and pageSize are ints and read as 0 when the reply omits them, and nothing here
         * checks that the item count matches pageSize.
         */
        private int pageNo;
        private int pageSize;
        private String use;
        /**
         * The price bounds are text, as are ItemBean's minPrice and maxPrice.
         */
        private String priceFrom;
        private String priceTo;
        private String classSize;

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        public int getBId() {
            return bId;
        }

        public void setBId(int bId) {
            this.bId = bId;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getUse() {
            return use;
        }

        public void setUse(String use) {
            this.use = use;
        }

        public String getPriceFrom() {
            return priceFrom;
        }

        public void setPriceFrom(String priceFrom) {
            this.priceFrom = priceFrom;
        }

        public String getPriceTo() {
            return priceTo;
        }

        public void setPriceTo(String priceTo) {
            this.priceTo = priceTo;
        }

        public String getClassSize() {
            return classSize;
        }

        public void setClassSize(String classSize) {
            this.classSize = classSize;
        }

        /**
         * Must be Serializable as well, because serializing a ResultBean also serializes its item
         * list and every object in it.
         */
        public static class ItemBean implements Serializable {
            private String id;
            private String name;
            private String picUrl;
            private String minPrice;
            private String maxPrice;
            private String mainSceneTags;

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

            public String getMainSceneTags() {
                return mainSceneTags;
            }

            public void setMainSceneTags(String mainSceneTags) {
                this.mainSceneTags = mainSceneTags;
            }
        }
    }
}
