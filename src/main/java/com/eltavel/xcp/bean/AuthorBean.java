/*
 * Holds one author's record as plain String fields, each with a getter and a setter, with no
 * checks or conversions.
 */
package com.eltavel.xcp.bean;

public class AuthorBean {
    private String id;
    private String name;
    private String logo;
    private String info;
    /**
     * A count held as text; StringTools.stringToInt reads it as 0 when it is missing or not an
     * int.
     */
    private String artVideoCount;
    /**
     * Both existence flags are text as well, so compare them as strings rather than as booleans.
     */
    private String isExistArt;
    private String isExistVideo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getArtVideoCount() {
        return artVideoCount;
    }

    public void setArtVideoCount(String artVideoCount) {
        this.artVideoCount = artVideoCount;
    }

    public String getIsExistArt() {
        return isExistArt;
    }

    public void setIsExistArt(String isExistArt) {
        this.isExistArt = isExistArt;
    }

    public String getIsExistVideo() {
        return isExistVideo;
    }

    public void setIsExistVideo(String isExistVideo) {
        this.isExistVideo = isExistVideo;
    }
}
