/*
 * Row holder that caches child views by id and offers setters for images, text and background
 * colour, each returning the view it touched. Network images are loaded with Picasso. Plain images
 * are resized and fitted, with a logo placeholder by default. Head images are square-cropped and
 * passed through CircleTransform.
 */
package com.eltavel.MVP.Base;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zeylibrary.utils.io.__Type2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.eltavel.Utils.transformations.CircleTransform;
import com.eltavel.eltavel.R;

/**
 * 类注释：  RecyclerView  帮助类
 */
public class BaseRecylerViewHolder extends RecyclerView.ViewHolder{
    /**
     * Child views keyed by resource id, filled lazily by getView.
     */
    private SparseArray<View> views;
    private View convertView;
    public BaseRecylerViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<View>();
        convertView = itemView;
    }
    public View getConvertView() {return convertView;}
    public <T extends View> T getView(int resId) {
        // A hit skips findViewById, and a miss looks the id up once and stores the result. A null
        // result is stored too but reads back as a miss, so it is searched again next time.
        View v = views.get(resId);
        if (v == null) {
            v = convertView.findViewById(resId);
            views.put(resId, v);
        }
        // Unchecked cast to the caller's requested type.
        return (T)v;
    }
    public ImageView setResourceImage(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return view;
    }
    public ImageView setBitmapImage(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return view;
    }

    public ImageView setHttpImage(int viewId, String url) {
        ImageView view = getView(viewId);
        // Defaults to R.drawable.xcplogo as placeholder and error image, with a 300 by 300 resize.
        return setHttpImage(view, url,R.drawable.xcplogo);
    }
    public ImageView setHttpImage(ImageView view, String url) {
        return setHttpImage(view, url,R.drawable.xcplogo);
    }
    public ImageView setHttpImage(ImageView view, String url,int defasultImg) {
        return setHttpImage(view, url,defasultImg,300,300);
    }
    /**
     * centerInside scales the image down to fit within the bounds and keeps its aspect ratio.
     * defasultImg is shown while loading and after a failure.
     */
    public ImageView setHttpImage(ImageView view, String url,int defasultImg,int resizeWidth,int resizeHeight) {
        RequestCreator request = Picasso.with(getConvertView().getContext()).load(url).resize(resizeWidth, resizeHeight)
                .centerInside();
        // A defasultImg of 0 sets no placeholder and no error image.
        if (defasultImg != 0) {
            request = request.placeholder(defasultImg).error(defasultImg);
        }
        request.into(view);
        return view;
    }
    public ImageView setHttpHeadImage(ImageView view, String url) {
        // The same converted size is used for both sides. centerCrop fills that square,
        // CircleTransform is applied, and R.drawable.default_person shows while loading.
        int photoPx = __Type2.dp2PxInt(50f);
        Picasso.with(getConvertView().getContext()).load(url).placeholder(R.drawable.default_person)
                .transform(new CircleTransform())
                .resize(photoPx, photoPx)
                .centerCrop()
                .into(view);
        return view;
    }
    public TextView setText(int viewId, String txt) {
        TextView view = getView(viewId);
        view.setText(txt);
        return view;
    }
    public TextView setText(int viewId, SpannableStringBuilder builder) {
        TextView view = getView(viewId);
        view.setText(builder);
        return view;
    }
    public View setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return view;
    }
}
