/*
 * A recommendation group header made of its text and an integer content type, both set and read
 * through plain accessors.
 */
package com.eltavel.MVP.Entity;

/**
 * 推荐Head
 */
public class RecommendBean {
   private String GroupHeadContent; //头部内容
    private int ContentType;

    public String getGroupHeadContent() {
        return GroupHeadContent;
    }

    public void setGroupHeadContent(String groupHeadContent) {
        GroupHeadContent = groupHeadContent;
    }

    public int getContentType() {
        return ContentType;
    }

    public void setContentType(int contentType) {
        ContentType = contentType;
    }
}
