/*
 * Holds one result object with a window style, an aspect ratio as a double, a title and a link.
 * The accessors only store and return values. An unset ratio reads as 0.0 and an unset string
 * reads as null.
 */
package com.eltavel.MVP.Dtos;

public class LottoBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String windowStyle;
        /**
         * A primitive double, so an unset ratio is 0.0. Any caller that divides by it or sizes a
         * view from it has to guard against 0.0 first.
         */
        private double aspectRatio;
        private String title;
        private String url;

        public String getWindowStyle() {
            return windowStyle;
        }

        public void setWindowStyle(String windowStyle) {
            this.windowStyle = windowStyle;
        }

        public double getAspectRatio() {
            return aspectRatio;
        }

        public void setAspectRatio(double aspectRatio) {
            this.aspectRatio = aspectRatio;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
