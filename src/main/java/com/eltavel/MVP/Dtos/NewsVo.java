/*
 * Public-field holder; the id defaults to -1 and both texts to null.
 */
package com.eltavel.MVP.Dtos;

public class NewsVo {
    public int _nId = -1;
    public String nContent = null;
    public String nCover = null;
}
