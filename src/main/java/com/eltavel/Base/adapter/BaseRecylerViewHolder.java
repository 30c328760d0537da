/*
 * A RecyclerView holder that caches child views by id. Its setters look up a child and fill it
 * with text, a background color, a resource or bitmap image, or an image that Glide loads from a
 * URL. Each setter returns the view it changed.
 */
package com.eltavel.Base.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.Library.Glides.transformations.CircleTransform;
import com.eltavel.eltavel.R;

public class BaseRecylerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cache of child views keyed by view id, filled lazily by getView.
     */
    private SparseArray<View> views;
    private View convertView;

    public BaseRecylerViewHolder(View view) {
        super(view);
        this.views = new SparseArray<>();
        this.convertView = view;
    }

    public View getConvertView() {
        return convertView;
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // An id that is not found is cached as null and searched for again on the next call. The
        // cast to T is unchecked, so a wrong type fails at the caller.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ImageView setResourceImage(int viewId, int imageId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageId);
        return view;

    }

    public ImageView setBitmapImage(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return view;

    }

    public ImageView setHttpImage(int viewId, String url) {
        ImageView view = getView(viewId);
        // The shorter overloads chain down to the five-argument form, which uses a size of 300 by
        // 300 pixels.
        setHttpImage(view, url, R.drawable.xcplogo);
        return view;

    }

    public ImageView setHttpImage(ImageView viewId, String url) {
        return setHttpImage(viewId, url, R.drawable.xcplogo);

    }


    public ImageView setHttpImage(ImageView viewId, String url, int xcplogo) {

       return setHttpImage(viewId, url, xcplogo, 300, 300);
    }
    public ImageView setHttpImage(ImageView viewId, String url, int xcplogo, int w, int h) {

        // Glide is bound to the row view's context and loads the URL resized to w by h into the
        // image view.
        Glide.with  (getConvertView().getContext()).load(url).override(w, h).into(viewId);
        return viewId;
    }
    public ImageView setHttpHeadImage(ImageView viewId, String url) {
        // Both sides of the avatar are 50 dp converted to pixels. The image is center-cropped and
        // shows default_person while loading, and CircleTransform makes it round.
        int radius = __Type2.dp2PxInt(__App.getAppContext(),50);
        Glide.with(getConvertView().getContext()).load(url).placeholder(R.drawable.default_person) //预览图
                .override(radius, radius).centerCrop().transform(new CircleTransform(viewId.getContext())).into(viewId);
        return viewId;
    }
    public TextView setText(int viewId, String msg) {
        TextView view = getView(viewId);
        view.setText(msg);
        return view;
    }
    public TextView setText(int viewId, SpannableStringBuilder msg) {
        TextView view = getView(viewId);
        view.setText(msg);
        return view;
    }

    public View setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return view;
    }

}
