/*
 * Shows an image popup from a Bundle holding "url" and "picUrl", built by newInstance and filled
 * in convertView. Glide loads picUrl as a bitmap. When it arrives, the image is sized to the
 * display width minus 80 pixels with its aspect ratio kept, and the close icon appears. Tapping
 * the image opens url through PopActivityDialogActivityClickListener, and tapping the close icon
 * dismisses the dialog.
 */
package com.eltavel.MVP.PopFragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__Display;
import com.eltavel.Utils.Tools;
import com.eltavel.Widget.nicedialog.BaseNiceDialog;
import com.eltavel.Widget.nicedialog.ViewHolder;
import com.eltavel.Widget.webview.CircleWebView;
import com.eltavel.eltavel.R;

/**
 * 活动图片弹窗
 * 需要的参数：url、picUrl
 */

public class PopActivityDialog extends BaseNiceDialog {

  public ImageView activiyImage;
  public ImageView iv_del;
  public CircleWebView mWebView;

  public static PopActivityDialog newInstance(String url, String picUrl) {
    Bundle bundle = new Bundle();
    bundle.putString("url", url);
    bundle.putString("picUrl", picUrl);
    PopActivityDialog dialog = new PopActivityDialog();
    dialog.setArguments(bundle);
    return dialog;
  }

  @Override
  public int intLayoutId() {
    return R.layout.layout_dialog_activity;
  }

  @Override
  public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
    // Reads the arguments of the dialog passed in, so that dialog must come from newInstance or
    // carry the same two keys.
    Bundle bundle = dialog.getArguments();
    final String url = bundle.getString("url");
    final String picUrl = bundle.getString("picUrl");

    int dialogtWidth = Tools.getDisplayWidth() - __Type2.dp2PxInt(80);
    __Type2.px2DpInt(dialogtWidth);

    iv_del = (ImageView) holder.getView(R.id.iv_del);
    activiyImage = (ImageView) holder.getView(R.id.activiy_image);
    // The close icon stays hidden and untappable until the bitmap arrives.
    iv_del.setVisibility(View.GONE);
    Glide.with(getContext()).load(picUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
      @Override
      public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        float picsize = (float) resource.getWidth() / (float) resource.getHeight();
        int width = Tools.getDisplayWidth() - 80;
        activiyImage.setImageBitmap(resource);
        // Height is width divided by the width/height ratio. For example, a 1080-pixel display
        // gives width 1000, and an 800x400 image (ratio 2.0) is shown at 1000x500.
        __Display.setViewSize(activiyImage, width, (int) (width / picsize));
        __Display.setViewSize(iv_del, 80, 80);
        iv_del.setVisibility(View.VISIBLE);
      }
    });

    setOutCancel(true);

    activiyImage.setOnClickListener(new PopActivityDialogActivityClickListener(this, url));

    iv_del.setOnClickListener(new PopActivityDialogCloseClickListener(this));
  }
}
