package com.eltavel.MVP.Entity;

import com.eltavel.MVP.Dtos.Dto_Article;

/**
 * 文章 (the article the old bottom bar acts on): Dto_Article with the comment being praised and
 * the praise state, and showCmt given as text.
 */
public class articleBean extends Dto_Article {
    private String commentid;
    private String praise;

    public String getCommentid() {
        return commentid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    /**
     * A non-number counts as 0 (hidden).
     */
    public void setShowCmt(String showCmt) {
        int value;
        try {
            value = Integer.parseInt(showCmt.trim());
        } catch (RuntimeException e) {
            value = 0;
        }
        setShowCmt(value);
    }
}
