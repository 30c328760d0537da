/*
 * Wraps one item view and caches its children by id so repeated binding avoids findViewById. Each
 * setter resolves its target through getView, fills it with text, colour or an image, and returns
 * it for chaining. Remote images load asynchronously through Glide, or through Picasso for head
 * images, so a returned view may still show its placeholder or old image.
 */
package com.eltavel.MVP.Base;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.zeylibrary.utils.io.__Type2;
import com.squareup.picasso.Picasso;
import com.eltavel.Utils.transformations.CircleTransform;
import com.eltavel.eltavel.R;

/**
 * 工具 类，用于复用
 */

public class BaseViewHolder {
    /**
     * Child views by resource id, filled lazily by getView and tied to convertView for the
     * holder's lifetime.
     */
    private SparseArray<View> views;
    private View  convertView;

    public BaseViewHolder(View itemView) {
        views=new SparseArray<>();
        convertView=itemView;
    }
    public View getConvertView(){
        return convertView;
    }
    /**
     * The cast is unchecked, so asking for the wrong type fails with ClassCastException where the
     * result is assigned. An id that is not found caches null and is searched again on the next
     * call.
     */
    public <T extends View >T getView(int resId){
        View v=views.get(resId);
        if(null==v){
            v = convertView.findViewById(resId);
            views.put(resId,v);
        }
        return (T) v;
    }
    public ImageView setResourceImage(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return view;
    }

    public ImageView setBitmapImage(int viewId, Bitmap bitmap){
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return view;
    }
    /**
     * Sets the bitmap from the SimpleTarget callback, with no placeholder or resize, so the
     * previous image stays until loading finishes.
     */
    public ImageView setNorHttpImage(int viewId, String url){
        final ImageView view=getView(viewId);
        Glide.with(view.getContext())
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                         view.setImageBitmap(resource);
                    }
                });
        return view;
    }
    public ImageView setHttpImage(int viewId, String url){
        ImageView view = getView(viewId);
       return setHttpImage(view,url,R.drawable.xcplogo);

    }
    public ImageView setHttpImage(ImageView view, String url){
       return   setHttpImage(view,url,R.drawable.xcplogo);
    }

    public ImageView setHttpImage(ImageView view, String url,int resizeWidth, int resizeHeight){
        return   setHttpImage(view,url,R.drawable.zwt,resizeWidth,resizeHeight);
    }
    public ImageView setHttpImage(ImageView view, String url,int defasultImg) {
        return   setHttpImage(view,url,defasultImg,300,300);
    }
    /**
     * Every shorter overload ends here with a size of 300 by 300 unless one is given, and a
     * placeholder of xcplogo, or zwt for the width and height variant, unless one is passed.
     * fitCenter scales the image to fit inside the override size.
     */
    public ImageView setHttpImage(ImageView view, String url,int defasultImg,int resizeWidth,int resizeHeight){
        Glide.with(view.getContext())
                .load(url)
                .fitCenter()
                .override(resizeWidth, resizeHeight)
                .placeholder(defasultImg)
                .into(view);
        return view;
    }

    /**
     * Uses the holder's root context rather than the view's. Picasso's centerCrop needs the
     * preceding resize, here a square with sides of __Type2.dp2PxInt(50).
     */
    public ImageView setHttpHeadImage(ImageView view, String url){
        int photoPx = __Type2.dp2PxInt(50);
        Picasso.with(getConvertView().getContext())
                .load(url)//从网络获取
                .placeholder(R.drawable.default_person)
                .transform(new CircleTransform())
                .resize(photoPx,photoPx)
                .centerCrop()
                .into(view);

        return view;
    }

    public <T extends TextView>T setText(int viewId, String txt){
        T view = getView(viewId);
        view.setText(txt);
        return view;
    }

    public View setBackgroundColor(int viewId,int color){
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return view;
    }
}
