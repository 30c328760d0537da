/*
 * Holds the reply that says what to play after a video: a result wrapper around one next-video
 * entry and a list of further video entries, each with a url, a title and a cover url as plain
 * strings. The classes only carry data through getters and setters, with no checks, so the result,
 * either entry or the list may be null when the reply leaves them out.
 */
package com.eltavel.MVP.Dtos;

import java.util.List;

public class NextVideoMessageBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private NextVideoBean nextVideo;
        /**
         * The setter stores the given list object itself, and an absent list stays null rather
         * than empty, so callers must check before iterating.
         */
        private List<ListCmdVideoBean> listCmdVideo;

        public NextVideoBean getNextVideo() {
            return nextVideo;
        }

        public void setNextVideo(NextVideoBean nextVideo) {
            this.nextVideo = nextVideo;
        }

        public List<ListCmdVideoBean> getListCmdVideo() {
            return listCmdVideo;
        }

        public void setListCmdVideo(List<ListCmdVideoBean> listCmdVideo) {
            this.listCmdVideo = listCmdVideo;
        }

        public static class NextVideoBean {
            private String url;
            private String title;
            private String coverUrl;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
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
        }

        /**
         * Has the same three fields as NextVideoBean but is a separate type, so one cannot be
         * passed where the other is expected.
         */
        public static class ListCmdVideoBean {
            private String url;
            private String title;
            private String coverUrl;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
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
        }
    }
}
