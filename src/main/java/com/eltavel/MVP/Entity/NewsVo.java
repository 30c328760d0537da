/*
 * A news item with public fields: the id defaults to -1, and the content and cover default to
 * null.
 */
package com.eltavel.MVP.Entity;

/**
 *
 * 新闻实例
 */
public class NewsVo {
    public int _nId=-1;
    public String nContent=null;
    public String nCover=null;
}
