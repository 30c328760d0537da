package com.eltavel.Library.picture;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import com.eltavel.Library.picture.config.PictureMimeType;
import com.eltavel.Library.picture.entity.LocalMedia;

import java.util.List;

/**
 * Options of one selection, set in a chain and started with forResult. The selection is made in
 * the system's gallery or camera, so only the options that act on it or on the result are kept
 * (kind of media, single or multiple choice, maximum count, crop and its ratio, compression and
 * its grade, the permission message); the others (theme, previews, GIFs, crop frame styling,
 * click sound, camera cell, skip button, video link entry, preselection) belong to a selector
 * screen of its own and have no effect here.
 */
public class PictureSelectionModel {
    final Activity activity;
    final int mimeType;
    final boolean camera;
    int maxSelectNum = 9;
    boolean multiple;
    boolean enableCrop;
    int aspectX;
    int aspectY;
    boolean compress;
    int compressGrade = 3;
    String permissionsMsg;
    /** Where the camera writes the picture taken. */
    Uri cameraUri;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** 2 allows several items, any other value one. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.multiple = selectionMode == 2;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        this.aspectX = x;
        this.aspectY = y;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel compressGrade(int compressGrade) {
        this.compressGrade = compressGrade;
        return this;
    }

    public PictureSelectionModel setPermissionsMsg(String permissionsMsg) {
        this.permissionsMsg = permissionsMsg;
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel isVideoLink(boolean isVideoLink) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean open) {
        return this;
    }

    public PictureSelectionModel compressMode(int mode) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        return this;
    }

    public PictureSelectionModel setShowSkip(boolean showSkip) {
        return this;
    }

    public PictureSelectionModel setNeedVideo(boolean needVideo) {
        return this;
    }

    /**
     * Opens the camera or the gallery; the activity gets requestCode back in onActivityResult.
     * Without the camera permission the message is shown and the permission asked for instead.
     */
    public void forResult(int requestCode) {
        boolean video = mimeType == PictureMimeType.ofVideo();
        Intent intent;
        if (camera) {
            if (Build.VERSION.SDK_INT >= 23
                    && activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (permissionsMsg != null) {
                    Toast.makeText(activity, permissionsMsg, Toast.LENGTH_LONG).show();
                }
                activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
                return;
            }
            intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            if (!video) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(video ? "video/*" : "image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple && maxSelectNum > 1);
        }
        PictureSelector.pending = this;
        activity.startActivityForResult(intent, requestCode);
    }
}
