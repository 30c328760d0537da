package com.eltavel.Library.picture.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One selected image or video. path is the original file; cutPath and compressPath are the
 * cropped and compressed copies the selector wrote, if it did; link is the address the file got
 * once uploaded.
 */
public class LocalMedia implements Parcelable {
    private String id;
    private String path;
    private String cutPath;
    private String compressPath;
    private boolean cut;
    private String pictureType;
    private int mimeType;
    private String coverUrl;
    private String link;
    private boolean upload;

    public LocalMedia(String id, String path, String pictureType, int mimeType) {
        this.id = id;
        this.path = path;
        this.pictureType = pictureType;
        this.mimeType = mimeType;
    }

    public String getId() {
        return id;
    }

    /** The id the server gave an uploaded video. */
    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    /** The file's path once renamed for upload. */
    public void setPath(String path) {
        this.path = path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCut() {
        return cut;
    }

    /** Records the cropped copy and marks the item as cut. */
    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
        this.cut = cutPath != null;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /** The MIME type, e.g. "image/jpeg" (see PictureMimeType.isPictureType). */
    public String getPictureType() {
        return pictureType;
    }

    public int getMimeType() {
        return mimeType;
    }

    /** For a video: a still frame saved as a local file. */
    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    protected LocalMedia(Parcel in) {
        id = in.readString();
        path = in.readString();
        cutPath = in.readString();
        compressPath = in.readString();
        cut = in.readByte() != 0;
        pictureType = in.readString();
        mimeType = in.readInt();
        coverUrl = in.readString();
        link = in.readString();
        upload = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(path);
        dest.writeString(cutPath);
        dest.writeString(compressPath);
        dest.writeByte((byte) (cut ? 1 : 0));
        dest.writeString(pictureType);
        dest.writeInt(mimeType);
        dest.writeString(coverUrl);
        dest.writeString(link);
        dest.writeByte((byte) (upload ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
