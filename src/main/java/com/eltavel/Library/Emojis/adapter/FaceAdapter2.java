/*
 * Binds MsgEmojiDto items to emoji grid cells whose shape depends on faceType: 0 gives three rows
 * of seven, and any other value gives two rows of four. The constructor fixes the cell size from
 * the given height and the display width. initView sizes the image and either shows the delete
 * drawable or loads the item's URL through Glide. It also starts a download when the cached PNG is
 * absent and sets a caption for items of non-zero type.
 */
package com.eltavel.Library.Emojis.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.utils.io.__File;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__Display;
import com.eltavel.Base.adapter.BaseTypeAdapter;
import com.eltavel.Common._c;
import com.eltavel.Library.Emojis.MsgEmojiDto;
import com.eltavel.Utils.DownLoadEmoji;
import com.eltavel.eltavel.R;

public class FaceAdapter2 extends BaseTypeAdapter<MsgEmojiDto> {
    private int mKeyboadHeight;
    private int perHeight;
    private int perWidth;
    private int faceType;

    public FaceAdapter2(Context context, int keyboadHeight, int faceType) {
        super(context);
        mKeyboadHeight = keyboadHeight;
        this.faceType = faceType;
        // Non-zero faceType gives bigger cells. With a 700 px height and 70 dp equal to 210 px,
        // each row is (700 - 210) / 2 = 245 px.
        if (faceType != 0) {
            perHeight = (mKeyboadHeight - __Type2.dp2PxInt(70)) / 2;
            perWidth = (__Display.getDisplayWidth()) / 4;
        } else {
            perHeight = (mKeyboadHeight - __Type2.dp2PxInt(70)) / 3;
            perWidth = (__Display.getDisplayWidth()) / 7;
        }
    }

    @Override
    protected int[] setArrLayoutId() {
        int layoutIds[] = new int[]{R.layout.layout_libs_emoji_face_item};
        return layoutIds;
    }

    @Override
    protected void initView(int position, int type) {
        MsgEmojiDto item = getData().get(position);
        ImageView imageView = viewHolder.getView(R.id.face_iv);
        RelativeLayout rl_emotion = viewHolder.getView(R.id.rl_emotion);
        __Display.setAbsItemViewSize(rl_emotion, perWidth, perHeight);

        // Resolves the delete drawable's id by name so that an item carrying that id can be
        // recognised.
        int deleteImageName = mContext.getResources().getIdentifier(
                "compose_emotion_delete", "drawable",
                mContext.getPackageName());
        // Items of non-zero type, other than delete, get a square image equal to the cell's
        // smaller side minus 40 dp. For example, min(270, 245) - 120 = 125 px when 40 dp is 120
        // px. All other items get a fixed 30 dp square.
        if (item.getType() != 0 && item.getId() != deleteImageName) {
            int searchImagePxSize = Math.min(perWidth, perHeight)
                    - __Display.dp2px(mContext, 40);

            __Display.setViewSize(imageView, searchImagePxSize,
                    searchImagePxSize);
        } else {
            __Display.setViewSize(imageView, __Display.dp2px(mContext, 30),
                    __Display.dp2px(mContext, 30));
        }
        if (deleteImageName == item.getId()) {
            imageView.setImageResource(R.drawable.compose_emotion_delete);
        } else {
            // Only URLs ending in .gif or .png are loaded. Otherwise the view's Glide request is
            // cleared and the bitmap emptied, so no earlier image stays.
            if (!TextUtils.isEmpty(item.getUrl())
                    && item.getUrl().endsWith(".gif")) {
                Glide.with(mContext)
                        .load(item.getUrl())
                        .asGif()
                        .placeholder(R.drawable.ic_emotion)
                        .into(imageView);
            } else if (!TextUtils.isEmpty(item.getUrl())
                    && item.getUrl().endsWith(".png")) {
                Glide.with(mContext)
                        .load(item.getUrl())
                        .placeholder(R.drawable.ic_emotion)
                        .into(imageView);
            } else {
                Glide.clear(imageView);
                imageView.setImageBitmap(null);
            }

            // Cache the emoji image locally if it isn't there yet
            if (!__File.fileIsExists(_c.CACHE_EMOJI_BASIC + "/" + item.getPath() + ".png")) {
                // The cache directory is created before the download starts.
                __File.mkDirs(_c.CACHE_PATH, _c.CACHE_EMOJI_BASIC);
                DownLoadEmoji.downloadBitmap(mContext, item.getUrl());
            }
        }

        TextView face_name = viewHolder.getView(R.id.face_name);
        // Captions show only for non-zero types with a character; in every other case the text is
        // reset.
        if (!TextUtils.isEmpty(item.getCharacter()) && item.getType() != 0) {
            face_name.setText(item.getCharacter());
        } else {
            face_name.setText("");
        }

    }

}
