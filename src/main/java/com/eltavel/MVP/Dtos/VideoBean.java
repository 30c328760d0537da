/*
 * Holds video state shared by Model_Tribe and Model_TribeArticle: an integer marker with a boolean
 * view, a file identifier, and a local playing flag whose setter returns this for chaining.
 */
package com.eltavel.MVP.Dtos;

public class VideoBean {
    private int isTxVideo;
    private String qcloudFileId;
    private boolean isPlaying;

    public boolean isPlaying() {
        return isPlaying;
    }

    public VideoBean setPlaying(boolean playing) {
        isPlaying = playing;
        return this;
    }

    public boolean isTxVideo() {
        // Only exactly 1 counts as true, so 0, 2 or -1 all give false.
        return isTxVideo == 1;
    }


    public int getIsTxVideo() {
        return isTxVideo;
    }

    public void setIsTxVideo(int isTxVideo) {
        this.isTxVideo = isTxVideo;
    }

    public String getQcloudFileId() {
        return qcloudFileId;
    }

    public void setQcloudFileId(String qcloudFileId) {
        this.qcloudFileId = qcloudFileId;
    }
}
