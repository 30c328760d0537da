/*
 * A chainable builder that collects picture-picker options for an Activity and turns them into a
 * configured PictureSelectionModel. Start from with() or the constructor and chain the setters,
 * which each return this. create() then opens either the camera or the gallery, depending on
 * openMode, and applies both the chosen options and a set of fixed ones. By default it opens the
 * gallery with single selection of up to 15 images, cropping off and a 2:1 ratio.
 */
package com.eltavel.Utils;

import android.app.Activity;

import com.eltavel.Library.picture.PictureSelectionModel;
import com.eltavel.Library.picture.PictureSelector;
import com.eltavel.Library.picture.config.PictureMimeType;
import com.eltavel.eltavel.R;

public class SelectMediaManger {

    /**
     * Only SELECTION_MODE_MULTIPLE maps to the selector's value 2 in create(). Any other value
     * maps to 1.
     */
    public static final int SELECTION_MODE_SINGLE = 0;
    public static final int SELECTION_MODE_MULTIPLE = 1;
    /**
     * Any openMode other than OPEN_CAMERA opens the gallery.
     */
    public static final int OPEN_CAMERA = 0;
    public static final int OPEN_GALLERY = 1;

    private Activity activity;
    private int openMode = OPEN_GALLERY;
    private int selectionMode = SELECTION_MODE_SINGLE;
    /**
     * One flag drives video, image and audio preview together.
     */
    private boolean preview = false;
    private boolean enableCrop = false;
    private int aspect_ratio_x = 2;
    private int aspect_ratio_y = 1;
    private boolean isGif = false;
    private int mimeType = PictureMimeType.ofImage();
    private int maxSelectNum = 15;
    private boolean showVideoLink = false;


    public SelectMediaManger(Activity activity) {
        this.activity = activity;
    }

    public static SelectMediaManger with(Activity activity) {
        return new SelectMediaManger(activity);
    }

    public SelectMediaManger setShowVideoLink(boolean showVideoLink) {
        this.showVideoLink = showVideoLink;
        return this;
    }

    public SelectMediaManger setPreview(boolean preview) {
        this.preview = preview;
        return this;
    }

    public SelectMediaManger openMode(int openMode) {
        this.openMode = openMode;
        return this;
    }

    public SelectMediaManger setMimeType(int mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public SelectMediaManger setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public SelectMediaManger setEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public SelectMediaManger setAspectRatioX(int x) {
        this.aspect_ratio_x = x;
        return this;
    }

    public SelectMediaManger setAspectRatioY(int y) {
        this.aspect_ratio_y = y;
        return this;
    }

    public SelectMediaManger setIsGif(boolean isGif) {
        this.isGif = isGif;
        return this;
    }

    public SelectMediaManger setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * 开启PictureSelector
     *
     * @return 配置好的 PictureSelectionModel
     */
    public PictureSelectionModel create() {
        // Each call builds a new selector from the current field values, so create() can be called
        // again after the setters change.
        PictureSelector mPictureSelector = PictureSelector.create(activity);
        PictureSelectionModel pictureSelectionModel;

        if (openMode == OPEN_CAMERA) pictureSelectionModel = mPictureSelector.openCamera(mimeType);
        else pictureSelectionModel = mPictureSelector.openGallery(mimeType);

        // Some settings are fixed no matter what the setters say: minimum selection 1, compression
        // on with mode 1 and grade 3, camera button shown, crop frame shown and grid hidden.
        pictureSelectionModel
                .theme(R.style.picture_QQ_style)//主题样式
                .previewVideo(preview)//是否可预览视频
                .previewImage(preview)//是否可预览图片
                .maxSelectNum(maxSelectNum)//最大选择数量
                .minSelectNum(1)//最小选择数量
                .selectionMode(selectionMode == SELECTION_MODE_MULTIPLE ? 2 : 1)//多选  or 单选
                .glideOverride(160, 160)// glide 加载宽高
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(isGif)// 是否显示gif图片
                .compress(true)// 是否压缩
                .isVideoLink(showVideoLink)// 是否显示视频链接
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .compressMode(1)
                .enableCrop(enableCrop)// 是否裁剪
                .compressGrade(3)// 压缩档次
                .isCamera(true)// 是否显示拍照按钮
                .enablePreviewAudio(preview)// 是否可预览音频
        ;


        return pictureSelectionModel;
    }

}
