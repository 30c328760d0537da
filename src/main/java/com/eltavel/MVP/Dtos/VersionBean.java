/*
 * Holds a version-check result as plain mutable fields: a top-level message and integer code wrap
 * a ResultBean, which carries the app and web-frame versions, download URLs, domain and login
 * settings, and a nested GlobalSetting. Nothing is validated or derived. Each getter returns
 * exactly what its setter last stored, and every field keeps Java's default (null or 0) until it
 * is set.
 */
package com.eltavel.MVP.Dtos;

/**
 * 版本信息
 */

public class VersionBean {
    /**
     * msg : 成功
     * code : 0
     */

    private String msg;
    /**
     * Null until setResult is called, so callers must check it before reading any version field
     * through getResult().
     */
    private ResultBean result;
    private int code;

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

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class ResultBean {
        /**
         * version : 1
         * hasNewVersion : true
         */

        private String version;
        /**
         * Kept as a String, not a boolean, so callers compare the text themselves; nothing in this
         * class interprets it.
         */
        private String hasNewVersion;
        private String downLoadUrl;

        /**
         * An int, unlike the String version field, so it can be compared numerically, while the
         * app version needs parsing first.
         */
        private int webFrameVersion;
        private String webFrameDownLoadUrl;

        private String appBundleId;

        private String allowLoadDomain;//允许加载的域名 逗号分隔

        private String thirdLoginEnable;

        /**
         * Null unless set, so calling getGlobalSetting().getGrayscale() on a fresh ResultBean
         * throws a NullPointerException.
         */
        private GlobalSetting globalSetting;

        public GlobalSetting getGlobalSetting() {
            return globalSetting;
        }

        public void setGlobalSetting(GlobalSetting globalSetting) {
            this.globalSetting = globalSetting;
        }

        public String getDownLoadUrl() {
            return downLoadUrl;
        }

        public void setDownLoadUrl(String downLoadUrl) {
            this.downLoadUrl = downLoadUrl;
        }

        public String getHasNewVersion() {
            return hasNewVersion;
        }

        public void setHasNewVersion(String hasNewVersion) {
            this.hasNewVersion = hasNewVersion;
        }

        public int getWebFrameVersion() {
            return webFrameVersion;
        }

        public void setWebFrameVersion(int webFrameVersion) {
            this.webFrameVersion = webFrameVersion;
        }

        public String getWebFrameDownLoadUrl() {
            return webFrameDownLoadUrl;
        }

        public void setWebFrameDownLoadUrl(String webFrameDownLoadUrl) {
            this.webFrameDownLoadUrl = webFrameDownLoadUrl;
        }

        public String getAppBundleId() {
            return appBundleId;
        }

        public void setAppBundleId(String appBundleId) {
            this.appBundleId = appBundleId;
        }

        public String getAllowLoadDomain() {
            return allowLoadDomain;
        }

        public void setAllowLoadDomain(String allowLoadDomain) {
            this.allowLoadDomain = allowLoadDomain;
        }

        public String getThirdLoginEnable() {
            return thirdLoginEnable;
        }

        public void setThirdLoginEnable(String thirdLoginEnable) {
            this.thirdLoginEnable = thirdLoginEnable;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * Static nested class, so its instances exist without any enclosing VersionBean or ResultBean.
     */
    public static class GlobalSetting {
        public int getGrayscale() {
            return grayscale;
        }

        public void setGrayscale(int grayscale) {
            this.grayscale = grayscale;
        }

        /**
         * Public as well as wrapped by accessors, so code can read or write it directly. Both
         * routes reach the same int, which defaults to 0.
         */
        public int grayscale;

    }

}
