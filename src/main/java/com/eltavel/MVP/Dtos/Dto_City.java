/*
 * Holds city entries, each an id and a name, nested under result and then list. The accessors are
 * plain field reads and writes, so an unset level reads as null and a list comes back as the same
 * object that was stored.
 */
package com.eltavel.MVP.Dtos;

import java.util.List;

public class Dto_City {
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
             * Primitive, so an unset id is 0. That 0 cannot be told apart from a real id of 0.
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
}
