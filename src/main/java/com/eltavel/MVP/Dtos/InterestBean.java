/*
 * Holds two lists of id and name entries, tribes and authors, side by side under result, together
 * with an index field on the same object. The index is stored and returned as given; nothing here
 * switches lists or checks its range. Both lists come back as the same objects the setters stored.
 */
package com.eltavel.MVP.Dtos;

import java.util.List;

public class InterestBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * index is kept on the client only: 0 while the tribes are shown, 1 for the authors.
     */
    public static class ResultBean {
        private List<TribeListBean> tribeList;
        private List<AuthorListBean> authorList;
        /**
         * A new ResultBean has index 0 because int fields start at 0, so it begins in the state
         * the class comment gives for 0. Any value other than 0 or 1 is stored without complaint.
         */
        private int index;

        public List<TribeListBean> getTribeList() {
            return tribeList;
        }

        public void setTribeList(List<TribeListBean> tribeList) {
            this.tribeList = tribeList;
        }

        public List<AuthorListBean> getAuthorList() {
            return authorList;
        }

        public void setAuthorList(List<AuthorListBean> authorList) {
            this.authorList = authorList;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        /**
         * TribeListBean and AuthorListBean have the same two fields but are separate types. One
         * cannot be assigned to the other, and moving an entry across means copying id and name by
         * hand.
         */
        public static class TribeListBean {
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

        public static class AuthorListBean {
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
