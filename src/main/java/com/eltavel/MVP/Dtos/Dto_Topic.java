/*
 * Describes one activity topic under a single result object. It holds ids, each paired with a name
 * for the tribe, the activity type, the province and the city, and then the activity's times, head
 * count, money and notes as strings. Its body is an ordered list of content items, each with a
 * type, content and description. Every accessor only reads or writes its field. Nothing checks
 * that an id matches its paired name, or that the times or numbers can be parsed.
 */
package com.eltavel.MVP.Dtos;

import java.util.List;

public class Dto_Topic {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * The status is a primitive int, so an unset status reads as 0. This class defines no
         * values for it.
         */
        private int id;
        private int status;
        /**
         * The id and the name are kept as separate fields. Setting one does not update the other,
         * so whoever changes the tribe must set both.
         */
        private int tribeId;
        private String tribeName;
        private String title;
        private String coverUrl;
        /**
         * An integer with no meaning given here. It reads as 0 when unset.
         */
        private int tribeArtType;
        /**
         * The same id-plus-name pattern as the tribe. activityTypeId and activityTypeName have to
         * be kept in step by the caller.
         */
        private int activityTypeId;
        private String activityTypeName;
        /**
         * Province and city each have an id and a name. Nothing links the city to its province, so
         * a mismatched pair is stored as given.
         */
        private int provinceId;
        private String provinceName;
        private int cityId;
        private String cityName;
        private String address;
        /**
         * All three times are strings, so checking that the start comes before the end, or that
         * sign-up closes in time, means parsing them first.
         */
        private String activityStartTime;
        private String activityEndTime;
        private String signupEndTime;
        /**
         * The head count is a String, so it can hold text that is not a number. It must be parsed
         * before any comparison.
         */
        private String numberPeople;
        /**
         * The money is also a String, so no rounding or currency handling happens here. A caller
         * converts it before doing any arithmetic.
         */
        private String activityMoney;
        private String beCarefulMatter;
        /**
         * The item order is the order of the stored list. The getter returns that same list, so
         * any change made through it also changes this bean.
         */
        private List<ContentItemListBean> contentItemList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTribeId() {
            return tribeId;
        }

        public void setTribeId(int tribeId) {
            this.tribeId = tribeId;
        }

        public String getTribeName() {
            return tribeName;
        }

        public void setTribeName(String tribeName) {
            this.tribeName = tribeName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getTribeArtType() {
            return tribeArtType;
        }

        public void setTribeArtType(int tribeArtType) {
            this.tribeArtType = tribeArtType;
        }

        public int getActivityTypeId() {
            return activityTypeId;
        }

        public void setActivityTypeId(int activityTypeId) {
            this.activityTypeId = activityTypeId;
        }

        public String getActivityTypeName() {
            return activityTypeName;
        }

        public void setActivityTypeName(String activityTypeName) {
            this.activityTypeName = activityTypeName;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public void setActivityStartTime(String activityStartTime) {
            this.activityStartTime = activityStartTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public void setActivityEndTime(String activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public String getSignupEndTime() {
            return signupEndTime;
        }

        public void setSignupEndTime(String signupEndTime) {
            this.signupEndTime = signupEndTime;
        }

        public String getNumberPeople() {
            return numberPeople;
        }

        public void setNumberPeople(String numberPeople) {
            this.numberPeople = numberPeople;
        }

        public String getActivityMoney() {
            return activityMoney;
        }

        public void setActivityMoney(String activityMoney) {
            this.activityMoney = activityMoney;
        }

        public String getBeCarefulMatter() {
            return beCarefulMatter;
        }

        public void setBeCarefulMatter(String beCarefulMatter) {
            this.beCarefulMatter = beCarefulMatter;
        }

        public List<ContentItemListBean> getContentItemList() {
            return contentItemList;
        }

        public void setContentItemList(List<ContentItemListBean> contentItemList) {
            this.contentItemList = contentItemList;
        }

        /**
         * contentType is a String, so branching on it takes equals and not ==. All three fields
         * are null when unset.
         */
        public static class ContentItemListBean {
            private String contentType;
            private String content;
            private String contentDesc;

            public String getContentType() {
                return contentType;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getContentDesc() {
                return contentDesc;
            }

            public void setContentDesc(String contentDesc) {
                this.contentDesc = contentDesc;
            }
        }
    }
}
