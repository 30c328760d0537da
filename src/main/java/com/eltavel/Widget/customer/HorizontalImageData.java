package com.eltavel.Widget.customer;

import java.io.File;

/**
 * One picture of a HorizontalImageView: a local file until it is uploaded, then its url, with an
 * optional tip (upload state) and delete mark.
 */
public class HorizontalImageData {
    private File imgFile;
    private String url;
    private String tip;
    private boolean showTip;
    private boolean showDel;

    public File getImgFile() {
        return imgFile;
    }

    public void setImgFile(File imgFile) {
        this.imgFile = imgFile;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public boolean isShowTip() {
        return showTip;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    public boolean isShowDel() {
        return showDel;
    }

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
    }
}
