/*
 * Carries the play reply for one video: a cover url, a signature string, up to three quality
 * variants that each wrap one player url, and a list of timed bullet comments. hd, sd and shd are
 * separate fields of the same UrlBean type, so any of them may be null when that quality is not in
 * the reply, and callers pick one themselves.
 */
package com.eltavel.MVP.Dtos;

import java.util.List;

public class VideoPlayBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String coverUrl;
        /**
         * The signature is kept as an opaque string and is not checked here.
         */
        private String signature;
        private UrlBean hd;
        private UrlBean sd;
        private UrlBean shd;
        /**
         * Entries keep the reply's order and nothing here sorts them by p, so a caller that needs
         * time order must sort them itself.
         */
        private List<bulletScreensItem> bulletScreens;

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public UrlBean getHd() {
            return hd;
        }

        public void setHd(UrlBean hd) {
            this.hd = hd;
        }

        public UrlBean getSd() {
            return sd;
        }

        public void setSd(UrlBean sd) {
            this.sd = sd;
        }

        public UrlBean getShd() {
            return shd;
        }

        public void setShd(UrlBean shd) {
            this.shd = shd;
        }

        public List<bulletScreensItem> getBulletScreens() {
            return bulletScreens;
        }

        public void setBulletScreens(List<bulletScreensItem> bulletScreens) {
            this.bulletScreens = bulletScreens;
        }

        /**
         * One quality of the video (hd, sd or shd).
         */
        public static class UrlBean {
            private String playerUrl;

            public String getPlayerUrl() {
                return playerUrl;
            }

            public void setPlayerUrl(String playerUrl) {
                this.playerUrl = playerUrl;
            }
        }

        /**
         * A bullet comment: p is the second of the video, m the text.
         */
        public static class bulletScreensItem {
            /**
             * An int, so a missing position reads as 0, the start of the video.
             */
            private int p;
            private String m;

            public int getP() {
                return p;
            }

            public void setP(int p) {
                this.p = p;
            }

            public String getM() {
                return m;
            }

            public void setM(String m) {
                this.m = m;
            }
        }
    }
}
