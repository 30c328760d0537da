/*
 * Holds groups of items, where each group has an integer type and a list of items, and each item
 * has a key, a name and a value as strings. The grouping is only the nesting of lists; nothing
 * indexes items by key. Finding an item by key means walking every group's list, and a key that
 * appears twice is kept twice.
 */
package com.eltavel.MVP.Dtos;

import java.util.List;

public class EmojiBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * The type is a primitive int, so a group that was never set reads as type 0. The class
         * gives no meaning to any type value.
         */
        private int type;
        private List<ItemBean> item;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        public static class ItemBean {
            /**
             * All three fields are free text and none is checked. key, name and val can each be
             * null or repeated across items.
             */
            private String key;
            private String name;
            private String val;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }
        }
    }
}
