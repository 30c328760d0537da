/*
 * Drag-sortable multi-type adapter for an editor built from Media items: type 0 is a text block,
 * type 1 an image with an optional caption, and types 2 and 3 video blocks, each mapped to its own
 * layout in the constructor and filled in convert. Text and caption EditTexts write edits straight
 * back into their Media through solveEditText, and touches on them are reported to
 * onEditTouchListener. Image and video-cover views are sized from the decoded bitmap, bounded by
 * the display width and maxHeight, and the computed size is stored back into the Media. While an
 * item is being dragged, its full layout is hidden and a compact move card is shown instead.
 */
package com.eltavel.Widget.editrecyclerview;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseItemMultiDraggableAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.example.zeylibrary.utils.io.__File;
import com.example.zeylibrary.utils.nor.__Display;
import com.example.zeylibrary.utils.nor.__KeyBoard;
import com.eltavel.Common._c;
import com.eltavel.Library.emoji.utils.SpanStringUtils;
import com.eltavel.Utils.Tools;
import com.eltavel.eltavel.R;

import java.util.List;

public class TopicAdapter extends BaseItemMultiDraggableAdapter<Media, BaseViewHolder> {
    /**
     * Told when a finger lifts inside a text field and when a new item takes focus on its own; may
     * be null.
     */
    private onEditTouchListener onEditTouchListener;
    /**
     * Receives taps on a type 3 video block; may be null.
     */
    OnItemPreviewListener previewListener;
    /**
     * Upper bound in pixels for the height of image and video previews.
     */
    private int maxHeight;

    public void setOnEditTouchListener(TopicAdapter.onEditTouchListener onEditTouchListener) {
        this.onEditTouchListener = onEditTouchListener;
    }

    public TopicAdapter(List<Media> data, int maxHeight) {
        super(data);
        // These view type numbers must match the cases handled in convert.
        addItemType(0, R.layout.layout_topic_text);
        addItemType(1, R.layout.layout_topic_pic);
        addItemType(2, R.layout.layout_topic_vedio);
        addItemType(3, R.layout.layout_topic_txvedio);
        this.maxHeight = maxHeight;
    }

    /**
     * 处理edittext冲突
     *
     * @param helper
     * @param item
     */
    private void solveEditText(final BaseViewHolder helper, final Media item, int position) {
        final EditText et_desc = helper.getView(R.id.et_desc);
        // Holders are recycled, so the watcher left by the previous binding is removed first;
        // otherwise setting this item's text would fire it and overwrite the previous item's desc.
        if (et_desc.getTag() instanceof TextWatcher) {
            et_desc.removeTextChangedListener((TextWatcher) et_desc.getTag());
        }
        if (item.getDesc() != null) {
            // Stored text is rebuilt with emoji spans before it is shown.
            et_desc.setText(SpanStringUtils.getEmotionContent(1, mContext, et_desc, item.getDesc()));
        } else {
            helper.setText(R.id.et_desc, "");
        }
        // The Media keeps the shown Editable next to the plain string, so both match the text at
        // bind time.
        item.seteDesc(et_desc.getText());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit updates both the plain desc and the spanned copy, and empty text
                // stores an empty string and an empty builder, not null.
                if (editable.length() > 0) {
                    item.setDesc(editable.toString());
                    item.seteDesc(et_desc.getText());
                } else {
                    item.setDesc("");
                    item.seteDesc(new SpannableStringBuilder(""));
                }
            }
        };
        et_desc.addTextChangedListener(textWatcher);
        // The watcher is kept in the view's tag so the next binding can find and remove it.
        et_desc.setTag(textWatcher);
        et_desc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (onEditTouchListener != null) {
                        onEditTouchListener.onTouch(v);
                    }
                }
                // Returning false leaves the touch to the EditText, so cursor placement and focus
                // still work.
                return false;
            }
        });
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Media item, int position) {
        switch (helper.getItemViewType()) {
            case 0://文字说明
                //控件绑定，填充数据及数据回调
                solveEditText(helper, item, position);
                EditText et_desc1 = helper.getView(R.id.et_desc);
                // A newly added text block takes focus, reports itself to onEditTouchListener and
                // opens the soft keyboard.
                if (item.isNew()) {
                    et_desc1.setFocusable(true);
                    et_desc1.setFocusableInTouchMode(true);
                    et_desc1.requestFocus();//获取焦点 光标出现
                    if (onEditTouchListener != null) onEditTouchListener.onTouch(et_desc1);
                    __KeyBoard.showSoftInputQuickly(et_desc1);
                }
                //是否正在拖拽
                if (item.isDrag()) {
                    // The move card shows the text with emoji spans, or a placeholder line when
                    // the text is empty.
                    if (TextUtils.isEmpty(item.getDesc()))
                        helper.setText(R.id.text_move, "暂未添加文字说明");
                    else
                        helper.setText(R.id.text_move, SpanStringUtils.getEmotionContent(1, mContext, null, item.getDesc()));
                    helper.setVisible(R.id.ll_topic_text_main, false);
                    helper.setVisible(R.id.cv_text_move, true);
                } else {
                    helper.setVisible(R.id.ll_topic_text_main, true);
                    helper.setVisible(R.id.cv_text_move, false);
                }
                break;
            case 1://图片说明
                solveEditText(helper, item, position);
                final EditText et_desc = helper.getView(R.id.et_desc);
                final LinearLayout ll_del_pic_desc = helper.getView(R.id.ll_del_pic_desc);
                LinearLayout ll_pic_desc = helper.getView(R.id.ll_pic_desc);
                final String path = item.getImagePath();
                ImageView iv_image = helper.getView(R.id.iv_image);

                // Starts from the size stored on the Media, so a rebound item keeps its earlier
                // computed size until the bitmap arrives.
                __Display.setViewSize(iv_image, item.getWidth(), item.getHeight());
                // The item is tagged on the row view so the asynchronous callback can tell whether
                // the row has since been bound to another item.
                helper.itemView.setTag(R.id.iv_image, item);
                // This first load decodes a bitmap capped at display width by half of it, only to
                // measure it; the image actually shown comes from the second load below.
                Glide.with(helper.itemView.getContext()).load(path)
                        .asBitmap()
                        .override(__Display.getDisplayWidth(), __Display.getDisplayWidth() / 2)
                        .placeholder(R.drawable.zwt)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // Callbacks for a row that has been rebound to another item are
                                // dropped.
                                if (helper.itemView.getTag(R.id.iv_image) != item) return;
                                // The long-press hint and bottom bar appear only after the image
                                // has loaded.
                                helper.setVisible(R.id.tv_long_press, true);
                                helper.setVisible(R.id.rl_bottom, true);
                                // Sizing uses twice the decoded dimensions. If narrower than the
                                // display, the size is kept unless twice the height reaches the
                                // display height, and then it is scaled to maxHeight. Otherwise it
                                // is scaled to the display width, then capped at maxHeight. E.g.
                                // decoded 800x600, display 1080 wide, maxHeight 1000: 1600 >=
                                // 1080, so h = 1080*1200/1600 = 810 < 1000, giving 1080x810.
                                int w = resource.getWidth() * 2;
                                int h = resource.getHeight() * 2;
                                if (resource.getWidth() * 2 < __Display.getDisplayWidth()) {
                                    if (resource.getHeight() * 2 >= __Display.getDisplayHeight()) {
                                        h = maxHeight;
                                        w = maxHeight * resource.getWidth() * 2 / (resource.getHeight() * 2);
                                    }
                                } else {
                                    h = (__Display.getDisplayWidth() * (resource.getHeight() * 2)) / (resource.getWidth() * 2);
                                    if (h < maxHeight) {
                                        w = __Display.getDisplayWidth();
                                    } else {
                                        w = maxHeight * __Display.getDisplayWidth() / h;
                                        h = maxHeight;
                                    }
                                }
                                // The result is saved so later bindings size the view at once.
                                item.setWidth(w);
                                item.setHeight(h);

                                //设置width height完成后再次load
                                __Display.setViewSize(iv_image, w, h);
                                Glide.with(helper.itemView.getContext()).load(path)
                                        .placeholder(R.drawable.zwt)
                                        .into(iv_image);
                            }
                        });

                // When the caption is shown, its field and remove button are visible and the add
                // button is hidden; for a new item the cursor moves to the end of any text and the
                // keyboard opens.
                if (item.isImgDsecShow()) {
                    et_desc.setVisibility(View.VISIBLE);
                    if (item.isNew()) {
                        et_desc.setFocusable(true);
                        et_desc.setFocusableInTouchMode(true);
                        et_desc.requestFocus();//获取焦点 光标出现
                        if (onEditTouchListener != null) {
                            onEditTouchListener.onTouch(et_desc);
                        }
                        if (!TextUtils.isEmpty(et_desc.getText().toString()))
                            et_desc.setSelection(et_desc.getText().toString().length());
                        __KeyBoard.showSoftInputQuickly(et_desc);
                    }
                    ll_del_pic_desc.setVisibility(View.VISIBLE);
                    ll_pic_desc.setVisibility(View.GONE);
                } else {
                    et_desc.setVisibility(View.GONE);
                    ll_del_pic_desc.setVisibility(View.GONE);
                    ll_pic_desc.setVisibility(View.VISIBLE);
                }
                ImageView iv_pic_move = helper.getView(R.id.iv_pic_move);
                // The move card loads the same path rewritten by Tools.replacePickUrl for the
                // big-picture size.
                Glide.with(helper.itemView.getContext()).load(Tools.replacePickUrl(path, _c.PICSIZE_BIGPIC))
                        .into(iv_pic_move);
                helper.addOnClickListener(R.id.ll_pic_desc);
                helper.addOnClickListener(R.id.ll_del_pic_desc);
                //拖拽
                if (item.isDrag()) {
                    //主页面不显示，拖拽页面显示
                    helper.setVisible(R.id.ll_topic_pic_main, false);
                    helper.setVisible(R.id.cv_pic_move, true);
                } else {
                    helper.setVisible(R.id.ll_topic_pic_main, true);
                    helper.setVisible(R.id.cv_pic_move, false);
                }
                break;
            case 2://视频
                // Type 2 fixes the video view to the display width and three fifths of that in
                // height, e.g. 1080x648.
                __Display.setViewSize(helper.getView(R.id.iv_video), __Display.getDisplayWidth(), __Display.getDisplayWidth() * 3 / 5);
                if (item.isDrag()) {
                    helper.setVisible(R.id.ll_topic_vedio_main, false);
                    helper.setVisible(R.id.cv_vedio_move, true);
                } else {
                    helper.setVisible(R.id.ll_topic_vedio_main, true);
                    helper.setVisible(R.id.cv_vedio_move, false);
                }
                break;
            case 3://视频
                // The type 3 frame is the display width minus 10dp on each side, e.g. 1080 - 2*20
                // = 1040 when 10dp is 20px, and three fifths of the display width high.
                final int width = __Display.getDisplayWidth() - __Display.dp2px(mContext, 10) * 2;
                final int height = __Display.getDisplayWidth() * 3 / 5;
                __Display.setViewSize(helper.getView(R.id.rl), width, height);
                __Display.setViewSize(helper.getView(R.id.iv_player), __Display.getDisplayWidth() / 12, __Display.getDisplayWidth() / 12);
                String imgurl = "";
                // The cover comes from the local image path when that file exists, otherwise from
                // imgUrl, and a null result becomes an empty string.
                if (!TextUtils.isEmpty(item.getImagePath()) && __File.fileIsExists(item.getImagePath())) {
                    imgurl = item.getImagePath();
                } else {
                    imgurl = item.getImgUrl();
                }
                if (imgurl == null)
                    imgurl = "";
                // Same check for rebound rows as for images, keyed by the video view id.
                helper.itemView.setTag(R.id.iv_video, item);
                // Both listener callbacks return true, which tells Glide the listener has handled
                // the result, so the empty SimpleTarget below never receives it and the listener
                // sets the view itself.
                Glide.with(mContext).load(imgurl)
                        .asBitmap()
                        .placeholder(R.drawable.default_vedio_background)
                        .error(R.drawable.default_vedio_background)
                        .centerCrop()
                        .listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                // On failure the frame goes back to its default size and the
                                // default background is drawn.
                                if (helper.itemView.getTag(R.id.iv_video) != item) return true;
                                __Display.setViewSize(helper.getView(R.id.iv_video), width, height);
                                Glide.with(mContext)
                                        .load(R.drawable.default_vedio_background)
                                        .centerCrop()
                                        .into((ImageView) helper.getView(R.id.iv_video));
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                if (helper.itemView.getTag(R.id.iv_video) != item) return true;
                                int w = resource.getWidth();
                                int h = resource.getHeight();
                                // Same bounds as for images, but on the raw bitmap size against
                                // the frame. If narrower than the frame and at least the frame
                                // height, the height becomes maxHeight; if wider, the bitmap is
                                // scaled to frame width and then capped. E.g. 1280x720 in a 1040
                                // frame with maxHeight 1000: h = 1040*720/1280 = 585, so 1040x585.
                                if (resource.getWidth() < width) {
                                    if (resource.getHeight() >= height) {
                                        h = maxHeight;
                                        w = maxHeight * resource.getWidth() / resource.getHeight();
                                    }
                                } else {
                                    h = (width * resource.getHeight()) / resource.getWidth();
                                    if (h < maxHeight) {
                                        w = width;
                                    } else {
                                        w = maxHeight * width / h;
                                        h = maxHeight;
                                    }
                                }
                                item.setWidth(w);
                                item.setHeight(h);
                                __Display.setViewSize(helper.getView(R.id.iv_video), w, h);
                                ((ImageView) helper.getView(R.id.iv_video)).setImageBitmap(resource);
                                return true;
                            }
                        }).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                    }
                });
                helper.setVisible(R.id.ll_topic_vedio_main, true);
                // Tapping the video frame asks previewListener to preview this item.
                helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (previewListener != null) {
                            previewListener.onPreview(item);
                        }
                    }
                });
                break;
        }
        //移除按钮
        helper.addOnClickListener(R.id.rl_delete);

    }

    public void setPreviewListener(OnItemPreviewListener previewListener) {
        this.previewListener = previewListener;
    }

    public interface onEditTouchListener {
        void onTouch(View v);
    }


    public interface OnItemPreviewListener {
        void onPreview(Media media);
    }

}
