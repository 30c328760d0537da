/*
 * Launches the media picker and relays what the user chose. initView reads the launch options from
 * intent extras, then opens the camera, the gallery, or a local-video/link chooser. The camera and
 * gallery paths start SelectMediaManger with request code 188. onActivityResult either starts
 * PostMessageActivity with the chosen list or returns it to the caller under SELECT_MEDIA_LIST
 * with code SelectMediaActivityFinish. Every branch of onActivityResult ends in closeActivity.
 */
package com.eltavel.MVP.Home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.zeylibrary.utils.nor.__Check;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Library.picture.PictureSelector;
import com.eltavel.Library.picture.config.PictureMimeType;
import com.eltavel.Library.picture.entity.LocalMedia;
import com.eltavel.Utils.SelectMediaManger;

import java.util.ArrayList;

public class SelectMediaActivity extends BaseActivity {
    /**
     * Values for the KEY_SHOW_TYPE extra. initView opens the camera for SHOW_TYPE_CAMERA and the
     * gallery or link chooser for SHOW_TYPE_GALLERY; any other value opens nothing.
     */
    public final static int SHOW_TYPE_GALLERY = 0;

    public final static int SHOW_TYPE_CAMERA = 1;

    private final static String TAG = "SelectMediaActivity";

    private int showType;

    private int selectionMode;

    public final static String KEY_SHOW_TYPE = "KEY_SHOW_TYPE";

    public final static String KEY_SLECTION_MODE = "KEY_SLECTION_MODE";

    private boolean preview = false;

    public final static String KEY_PREIVEW = "KEY_PREIVEW";

    private boolean enableCrop = false;

    public final static String KEY_ENABLE_CROP = "KEY_ENABLE_CROP";

    private int mimeType;

    public final static String KEY_SHOW_MIMETYPE = "KEY_SHOW_MIMETYPE";

    private boolean showVideoLink;

    public final static String KEY_SHOW_VIDEO_LINK = "KEY_SHOW_VIDEO_LINK";

    private boolean showSkip;

    public final static String KEY_SHOW_SKIP = "KEY_SHOW_SKIP";

    private int maxSelectNum = 15;

    public final static String KEY_MAX_SELECT_NUM = "KEY_MAX_SELECT_NUM";

    /**
     * When true, the picked media go to a new PostMessageActivity instead of back to the caller as
     * a result.
     */
    private boolean needNewActivity;

    public final static String KEY_NEED_NEW_ACTIVITY = "KEY_NEED_NEW_ACTIVITY";

    public final static String SELECT_MEDIA_LIST = "selectMediaList";

    private ArrayList<LocalMedia> selectList;

    private boolean needVideo = true;

    public final static String KEY_NEED_VIDEO = "KEY_NEED_VIDEO";

    private String msg;

    public final static String KEY_MSG = "KEY_MSG";


    private RxPermissions rxPermissions;

    public static final int PERMISSION_REQUEST_CODE = 166;

    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Override
    public void initView() {
       // Without extras every option keeps its field value: showType stays 0, which is
       // SHOW_TYPE_GALLERY, maxSelectNum stays 15 and msg stays null.
       if (getIntent() != null && getIntent().getExtras() != null) {
           Bundle mBundle = getIntent().getExtras();
           showType = mBundle.getInt(KEY_SHOW_TYPE, SHOW_TYPE_GALLERY);
           selectionMode = mBundle.getInt(KEY_SLECTION_MODE, 0);
           preview = mBundle.getBoolean(KEY_PREIVEW, false);
           enableCrop = mBundle.getBoolean(KEY_ENABLE_CROP, false);
           mimeType = mBundle.getInt(KEY_SHOW_MIMETYPE, PictureMimeType.ofImage());
           showVideoLink = mBundle.getBoolean(KEY_SHOW_VIDEO_LINK, false);
           showSkip = mBundle.getBoolean(KEY_SHOW_SKIP, false);
           maxSelectNum = mBundle.getInt(KEY_MAX_SELECT_NUM, 15);
           needNewActivity = mBundle.getBoolean(KEY_NEED_NEW_ACTIVITY, false);
           needVideo = mBundle.getBoolean(KEY_NEED_VIDEO, true);
           msg = mBundle.getString(KEY_MSG, "此功能需要用到相机和像册,请在候选的使用过程中选择对应的选项");
       }
        selectList = new ArrayList<>();
       switch (showType) {
           case SHOW_TYPE_CAMERA:
               openCamera();
               break;
           case SHOW_TYPE_GALLERY:
               if (showVideoLink) showLinkEntry();
               else openPicke();
               break;
       }
    }

    @Override
    public void initData() {

    }

    /**
     * 打开相机 场景
     */
    public void openCamera() {
        // Request code 188 must match the case in onActivityResult. Besides setNeedVideo, which
        // only the gallery path sets, openMode 0 here versus 1 in openPicke is the only builder
        // difference.
        SelectMediaManger.with(this)
                .openMode(0)
                .setEnableCrop(enableCrop)
                .setSelectionMode(selectionMode)
                .setMimeType(mimeType)
                .setPreview(preview)
                .setShowVideoLink(showVideoLink)
                .setMaxSelectNum(maxSelectNum)
                .create()
                .selectionMedia(selectList)
                .setShowSkip(showSkip)
                .setPermissionsMsg(msg)
                .forResult(188);
    }

    /**
     * 视频链接: the user chooses a local video from the gallery (not offered when needVideo is
     * false) or a link; a link is returned as one ofVideoLink item without an address, which the
     * caller asks for and checks.
     */
    private void showLinkEntry() {
        // The layout holds both the album entry and the link panel; this path hides the first and
        // shows the second.
        findViewById(com.eltavel.eltavel.R.id.tv_open_album).setVisibility(View.GONE);
        findViewById(com.eltavel.eltavel.R.id.ll_video_link).setVisibility(View.VISIBLE);
        findViewById(com.eltavel.eltavel.R.id.tv_local_video).setVisibility(needVideo ? View.VISIBLE : View.GONE);
        findViewById(com.eltavel.eltavel.R.id.tv_local_video).setOnClickListener(v -> openPicke());
        findViewById(com.eltavel.eltavel.R.id.tv_video_link).setOnClickListener(v -> {
            selectList.add(new LocalMedia(null, null, null, PictureMimeType.ofVideoLink()));
            // Uses SelectMediaActivityFinish rather than RESULT_OK, so the caller must test for
            // 100.
            setResult(SelectMediaActivityFinish, new Intent().putParcelableArrayListExtra(SELECT_MEDIA_LIST, selectList));
            closeActivity();
        });
    }

    /**
     * 获取相册 场景
     */
    public void openPicke() {
        SelectMediaManger.with(this)
                .openMode(1)
                .setEnableCrop(enableCrop)
                .setSelectionMode(selectionMode)
                .setMimeType(mimeType)
                .setPreview(preview)
                .setShowVideoLink(showVideoLink)
                .setMaxSelectNum(maxSelectNum)
                .create()
                .selectionMedia(selectList)
                .setShowSkip(showSkip)
                .setNeedVideo(needVideo)
                .setPermissionsMsg(msg)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: with needNewActivity false and three images picked, the picker returns
        // RESULT_OK with request 188. The three-item list is then set as the result with code 100,
        // and the screen closes.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The cast requires the picker to return an ArrayList; any other List type
                    // would throw ClassCastException here.
                    selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // When __Check.isEmpty accepts the result, a new empty ArrayList is sent on
                    // instead.
                    if (__Check.isEmpty(selectList)) selectList = new ArrayList<>();
                    if (needNewActivity) {
                        // No setResult on this branch, so the caller receives RESULT_CANCELED
                        // unless a result was set earlier.
                        Intent intent = new Intent(this, PostMessageActivity.class);
                        intent.putParcelableArrayListExtra("KEY_LOCAL_MEDIAS", selectList);
                        startActivity(intent);
                    }
                    else {
                        Intent intent = new Intent();
                        intent.putParcelableArrayListExtra(SelectMediaActivity.SELECT_MEDIA_LIST, selectList);
                        setResult(SelectMediaActivityFinish, intent);
                    }
                    break;
                    default:
                        break;

            }
            closeActivity();
        } else if (resultCode == 1000) {
            if (needNewActivity) {
                startActivity(new Intent(this, PostMessageActivity.class));
            }
            closeActivity();
        } else {
            // Cancellation and any other result code close the screen without setting a result.
            closeActivity();
        }
    }

    private void closeActivity() {
        // overridePendingTransition must follow finish() directly to take effect. The 0 disables
        // the enter animation, and anim a1 plays as this screen leaves.
        finish();
        overridePendingTransition(0, com.eltavel.eltavel.R.anim.a1);
    }

    /**
     * Result code for a successful pick returned to the caller, used in place of RESULT_OK.
     */
    public final static int SelectMediaActivityFinish = 100;

    @Override
    protected int getLayoutId() {
        return com.eltavel.eltavel.R.layout.layout_activity_select_media;
    }
}
