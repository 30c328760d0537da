/*
 * Holds one page of comment-style entries together with a status code and message at the top
 * level. Result carries the page number and the list. Each entry carries numeric ids, the user's
 * name, a portrait link, content, a picture link and two integer fields. The accessors only read
 * and write fields, so a caller reads code and msg, then result, then the list, and checks each
 * step for null.
 */
package com.eltavel.MVP.Dtos;

import java.util.List;

public class Dto_PlayLiveList {
    /**
     * The code is a primitive int, so a code that was never set reads as 0. The bean gives 0 no
     * meaning of its own.
     */
    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * The page number as stored. This class does nothing to move to the next page or keep
         * pages in order.
         */
        private int pageNo;
        private List<ListBean> list;

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Both ids are primitive ints, so unset values read as 0. The user's name and portrait
             * sit beside userId and are not checked against it.
             */
            private int cmtId;
            private int userId;
            private String userName;
            private String portrait;
            private String content;
            private String picUrl;
            /**
             * An integer whose meaning is not defined in this class. It reads as 0 when unset.
             */
            private int msgInfo;
            /**
             * Held as an int, so only whole amounts fit. A fractional value such as 1.5 cannot be
             * stored in this field.
             */
            private int rewardMoney;

            public int getCmtId() {
                return cmtId;
            }

            public void setCmtId(int cmtId) {
                this.cmtId = cmtId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public int getMsgInfo() {
                return msgInfo;
            }

            public void setMsgInfo(int msgInfo) {
                this.msgInfo = msgInfo;
            }

            public int getRewardMoney() {
                return rewardMoney;
            }

            public void setRewardMoney(int rewardMoney) {
                this.rewardMoney = rewardMoney;
            }
        }
    }
}
