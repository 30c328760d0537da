package com.eltavel.Library.Emojis;

/**
 * One cell of the emoji panel: an emoji (key, name, image url, local path, set type) or, with
 * only an id, the delete key; with nothing set, a blank filler.
 */
public class MsgEmojiDto {
    /** Drawable id (the delete key's). */
    private int id;
    private String url;
    private String character;
    private String key;
    private String path;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
