package com.eltavel.Widget.editrecyclerview;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import com.example.zeylibrary.base.baserecyclerviewadapter.entity.MultiItemEntity;

/**
 * One block of a post being written: a text, an image, a preview placeholder or a video. The type
 * is the ordinal of Type and also picks the item layout.
 */
public class Media implements MultiItemEntity {

    public enum Type {
        TEXT, IMAGE, PREVIEW, Video
    }

    private final int type;
    private String id;
    private String desc;
    private Editable eDesc;
    private String imagePath;
    private String imgUrl;
    private int width;
    private int height;
    private boolean imgDsecShow;
    private boolean drag;
    private boolean isNew;
    private boolean local;

    public Media(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /** The live text of the item's edit box; its text (desc) while no box has been bound to it. */
    public Editable geteDesc() {
        return eDesc != null ? eDesc : new SpannableStringBuilder(desc == null ? "" : desc);
    }

    public void seteDesc(Editable eDesc) {
        this.eDesc = eDesc;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isImgDsecShow() {
        return imgDsecShow;
    }

    public void setImgDsecShow(boolean imgDsecShow) {
        this.imgDsecShow = imgDsecShow;
    }

    public boolean isDrag() {
        return drag;
    }

    public void setDrag(boolean drag) {
        this.drag = drag;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }
}
