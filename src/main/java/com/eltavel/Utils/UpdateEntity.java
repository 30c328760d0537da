package com.eltavel.utils;

/**
 * 版本检查结果 (package com.eltavel.utils of the older screens): result is the server's code,
 * then the new version, its description, download address and release date.
 */
public class UpdateEntity {
    private int result;
    private String version;
    private String description;
    private String downloadUrl;
    private String releaseDate;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }
}
