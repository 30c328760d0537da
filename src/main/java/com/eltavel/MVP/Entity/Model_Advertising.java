/*
 * Carries an advert reply as a list of content entries, each with a content id and a title as
 * text. The tribe fragment's advert click opens the content id of entry get(0), so that path needs
 * at least one entry.
 */
package com.eltavel.MVP.Entity;

import java.util.List;

public class Model_Advertising {
    private List<ContentListBean> contentList;

    public List<ContentListBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<ContentListBean> contentList) {
        this.contentList = contentList;
    }

    public static class ContentListBean {
        private String contentId;
        private String title;

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
