/*
 * Holds the grid pages of one emoji type. dtos has one inner list per page, pages holds the page
 * count, and the chained setters return this so a page can be built in one expression.
 */
package com.eltavel.Library.Emojis;

import java.util.List;

public class EmojiPage {
    //页数
    private int pages;
    private int type;
    private List<List<MsgEmojiDto>> dtos;

    public int getPages() {
        return pages;
    }

    public EmojiPage setPages(int pages) {
        this.pages = pages;
        return this;
    }

    public int getType() {
        return type;
    }

    public EmojiPage setType(int type) {
        this.type = type;
        return this;
    }

    public List<List<MsgEmojiDto>> getDtos() {
        return dtos;
    }

    public EmojiPage setDtos(List<List<MsgEmojiDto>> dtos) {
        this.dtos = dtos;
        return this;
    }
}
