/*
 * Carries a photo gallery reply: a result with a list of groups, each labelled by a year string
 * and holding photo items with a picture url, a numeric gallery id and a summary. Only the
 * innermost item type implements Serializable, so a list of items can travel as a serialized value
 * while the groups and the result cannot.
 */
package com.eltavel.MVP.Dtos;

import java.io.Serializable;
import java.util.List;

public class PhotoBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * The year is text, and groups keep the order of the reply list, since nothing here
             * sorts them.
             */
            private String year;
            private List<ItemsBean> items;

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * One photo; lists of them travel to the gallery screens as an intent extra.
             */
            public static class ItemsBean implements Serializable {
                private String picUrl;
                /**
                 * An int, so a missing value reads as 0.
                 */
                private int galleryId;
                private String summary;

                public String getPicUrl() {
                    return picUrl;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }

                public int getGalleryId() {
                    return galleryId;
                }

                public void setGalleryId(int galleryId) {
                    this.galleryId = galleryId;
                }

                public String getSummary() {
                    return summary;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }
            }
        }
    }
}
