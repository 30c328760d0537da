/*
 * Holds question entries under result and then list. Each entry keeps its text fields as strings,
 * and its pictures as a list of links rather than the single link the article entries use. The
 * accessors only store and return references, so nulls pass through unchanged at every level.
 */
package com.eltavel.MVP.Dtos;

import java.util.List;

public class Dto_CarQuestion {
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
            private String title;
            private String time;
            /**
             * The answer count is a String, not a number, so arithmetic or numeric sorting needs a
             * parse, and text that is not a number fails there, not here.
             */
            private String answerCount;
            private String expertAnswerContent;
            /**
             * Unlike the other fields, this one is a list. It can be null or empty, and a caller
             * must handle both before taking the first picture.
             */
            private List<String> picUrl;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getAnswerCount() {
                return answerCount;
            }

            public void setAnswerCount(String answerCount) {
                this.answerCount = answerCount;
            }

            public String getExpertAnswerContent() {
                return expertAnswerContent;
            }

            public void setExpertAnswerContent(String expertAnswerContent) {
                this.expertAnswerContent = expertAnswerContent;
            }

            public List<String> getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(List<String> picUrl) {
                this.picUrl = picUrl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
