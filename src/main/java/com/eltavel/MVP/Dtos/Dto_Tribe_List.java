/*
 * Holds tribe entries as id and name pairs directly under result. The accessors are plain field
 * reads and writes, so an unset result is null and the stored list is returned without a copy.
 */
package com.eltavel.MVP.Dtos;

import java.util.List;

public class Dto_Tribe_List {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * A primitive id, so it reads as 0 when unset.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
