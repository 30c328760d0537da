package com.eltavel.Library.picture.config;

/**
 * Kinds of media the selector deals in: ofImage/ofVideo pick what the selector shows, and a
 * selected item carries one of them (or ofVideoLink for a video given by its web link).
 */
public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofVideoLink() {
        return 4;
    }

    /**
     * Maps a MIME type such as "image/jpeg" or "video/mp4" to ofImage() or ofVideo(); anything
     * else (or null) gives 0.
     */
    public static int isPictureType(String pictureType) {
        if (pictureType == null) {
            return 0;
        }
        if (pictureType.startsWith("image")) {
            return ofImage();
        }
        if (pictureType.startsWith("video")) {
            return ofVideo();
        }
        return 0;
    }

    private PictureMimeType() {
    }
}
