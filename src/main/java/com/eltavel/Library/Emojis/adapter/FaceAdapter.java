/*
 * Binds each MsgEmojiDto to an emoji cell in a fixed grid of three rows by seven columns. The
 * constructor computes the cell size once, from the height passed in and the display width.
 * initView then applies that size to each cell and shows the item's drawable.
 */
package com.eltavel.Library.Emojis.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__Display;
import com.eltavel.Base.adapter.BaseTypeAdapter;
import com.eltavel.Library.Emojis.MsgEmojiDto;
import com.eltavel.eltavel.R;

public class FaceAdapter extends BaseTypeAdapter<MsgEmojiDto> {
    private int mKeyboadHeight;
    private int perHeight;
    private int perWidth;
    private int maxLines=3;
    private int maxColumns=7;

    public FaceAdapter(Context context, int keyboadHeight) {
        super(context);
        mKeyboadHeight = keyboadHeight;
        // Reserves 60 dp of the height before splitting it into maxLines rows. For example, with a
        // 900 px height and 60 dp equal to 180 px, each row is (900 - 180) / 3 = 240 px.
        perHeight=(mKeyboadHeight- __Type2.dp2PxInt(60))/maxLines;
        perWidth= __Display.getDisplayWidth()/maxColumns;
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
        __Display.setAbsItemViewSize(rl_emotion, perWidth,perHeight);
        // The item goes on the view as its tag, and getId is used directly as a drawable resource
        // id.
        imageView.setTag(item);
        imageView.setImageResource(item.getId());
    }

}
