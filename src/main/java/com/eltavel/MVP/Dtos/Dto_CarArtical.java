/*
 * Holds article entries two levels down, as result and then list. Each entry keeps a title, a
 * picture link, a time, a channel name and an app link, all as strings. Dto_CarReview extends this
 * class and so uses the same nested types. No accessor copies or checks anything, so a caller must
 * check both result and list for null before walking the entries.
 */
package com.eltavel.MVP.Dtos;

import java.util.List;

public class Dto_CarArtical {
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

        /**
         * Every field here is a String and has no default, so any field missing from an entry
         * reads as null.
         */
        public static class ListBean {
            private String title;
            private String picUrl;
            /**
             * The time is plain text, so sorting or comparing entries by time means parsing it
             * first.
             */
            private String time;
            private String channelName;
            private String appUrl;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getAppUrl() {
                return appUrl;
            }

            public void setAppUrl(String appUrl) {
                this.appUrl = appUrl;
            }
        }
    }
}
